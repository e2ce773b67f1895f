/*
 * Publishes one shopping-list row to Firebase Realtime Database when its list is shared. execute
 * re-reads the joined row by id. For a shared list, it stamps the list node with the current time
 * and the app version, writes the row as a FirebaseProduct tagged with the current user's key, and
 * posts a ResponseSuccess carrying the product. ReflectShoppingListProductsChangesUseCase calls it
 * after its local writes.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.FirebaseProduct;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class UpdateFirebaseProductUseCase extends UseCaseAbstract {

    private final static String TAG = "UpdateFirebaseProductUseCase";

    /**
     * Database root. Lists live under "shoppinglist" followed by the list db key, and their rows
     * live under that list's "products" keyed by row db key.
     */
    private final DatabaseReference rootRef;

    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;

    public UpdateFirebaseProductUseCase(ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.rootRef = FirebaseDatabase.getInstance().getReference();
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        setRequest(IntelliListConstants.Request.UpdateFirebaseProductUseCase);
    }

    public void execute(@NonNull CompositeDisposable compositeDisposable, @NonNull final MutableLiveData<ResponseAbstract> response,
                        @NonNull final ShoppingListProduct shoppingListProduct,
                        @NonNull String version, SharedUser currentUser) {
        // With no logged-in user, nothing is read or written, and no response is posted.
        if (currentUser == null) {
            Log.d(TAG, "execute: User not logged");
            return;
        }
        compositeDisposable.add(
                shoppingListProductDaoRepository
                        .selectJoinShoppingListProductDepartmentById(shoppingListProduct.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(joinShoppingListProductDepartment -> {
                            Log.d(TAG, "execute: " + joinShoppingListProductDepartment);
                            // Unshared lists stay local: the result is 0, nothing is written and
                            // no response is posted. An empty lookup likewise completes without
                            // any response.
                            if (joinShoppingListProductDepartment.isShared()) {
                                DatabaseReference shoppingListRef = rootRef.child("shoppinglist").child(joinShoppingListProductDepartment.getShoppingListDbKey());
                                // The list's msec and version are set before the product node,
                                // each as a separate write call.
                                shoppingListRef.child("msec").setValue(System.currentTimeMillis());
                                shoppingListRef.child("version").setValue(version);
                                final DatabaseReference firebaseProductRef = shoppingListRef.child("products").child(joinShoppingListProductDepartment.getDbKey());
                                final FirebaseProduct firebaseProduct = joinShoppingListProductDepartment.toFirebaseProduct();
                                firebaseProduct.setUserKey(currentUser.getUserKey());
                                // The completion listener only logs. The success response below is
                                // posted without waiting for this write to finish.
                                firebaseProductRef.setValue(firebaseProduct).addOnCompleteListener(task -> Log.d(TAG, "onComplete: FirebaseProduct update " + firebaseProduct.toString()));
                                response.setValue(new ResponseSuccess<>(getRequest(), joinShoppingListProductDepartment.toProduct()));
                                // The 1 or 0 is only logged, as the number of rows sent.
                                return Maybe.just(1);
                            }
                            return Maybe.just(0);
                        }).subscribe(
                        aLong -> Log.d(TAG, "execute(Success): " + aLong + " row updated"),
                        error -> {
                            Log.e(TAG, "execute(Error): ", error);
                            response.setValue(new ResponseError(getRequest(), error));
                        }));
    }
}

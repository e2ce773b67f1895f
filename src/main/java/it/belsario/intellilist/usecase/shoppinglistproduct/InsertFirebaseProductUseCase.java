/*
 * Publishes a locally stored shopping-list product to its shared list in the Firebase Realtime
 * Database and saves the generated Firebase key back on the local row. It first reads the product
 * joined with its department by local id. If that row is not shareable, it stops with a result of
 * 0. Otherwise it stamps the list's time and version, pushes the product under "products" and
 * updates the local row with the new key. The observer gets one success with no payload or one
 * error. If no user is logged in, or the join finds no row, the Maybe chain ends without calling
 * either callback.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.FirebaseProduct;
import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class InsertFirebaseProductUseCase extends UseCaseAbstract {

    private static final String TAG = "InsertShoppingListProductUseCase";

    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;
    /**
     * Root of the database, obtained once in the constructor.
     */
    private final DatabaseReference rootRef;

    public InsertFirebaseProductUseCase(ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        rootRef = FirebaseDatabase.getInstance().getReference();
        setRequest(IntelliListConstants.Request.InsertFirebaseProductUseCase);
    }

    public void execute(CompositeDisposable disposable,
                        MutableLiveData<ResponseAbstract> observer,
                        ShoppingListProduct shoppingListProduct,
                        String version,
                        SharedUser currentUser) {

        // Without a user there is no userKey to store on the product, so nothing is read or
        // written and the observer is not notified.
        if (currentUser == null) {
            Log.d(TAG, "execute: User not logged");
            return;
        }

        disposable.add(
                shoppingListProductDaoRepository.selectJoinShoppingListProductDepartmentById(
                        shoppingListProduct.getId()
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(
                                (JoinShoppingListProductDepartment department) -> {
                                    Log.d(TAG, "execute: " + department);
                                    // Only products of shareable lists are sent. Maybe.just(0)
                                    // skips Firebase and the local update, yet the subscriber
                                    // still logs "0 row updated" and posts success.
                                    if (!department.isShareable()) {
                                        return Maybe.just(0);
                                    }

                                    // The list key comes from the joined row, not from the caller.
                                    DatabaseReference shoppinglistRef = rootRef.child("shoppinglist")
                                            .child(department.getShoppingListDbKey());
                                    shoppinglistRef.child("msec")
                                            .setValue(System.currentTimeMillis());
                                    shoppinglistRef.child("version")
                                            .setValue(version);
                                    // push() creates a new child whose key is generated on the
                                    // device, so getKey() returns it at once, before the write
                                    // reaches the server.
                                    DatabaseReference productRef = shoppinglistRef
                                            .child("products")
                                            .push();
                                    String productDbKey = productRef.getKey();
                                    FirebaseProduct firebaseProduct =
                                            department.toFirebaseProduct();
                                    // The Firebase copy carries its own key and the key of the
                                    // user who added it.
                                    firebaseProduct.setDbKey(productDbKey);
                                    firebaseProduct.setUserKey(currentUser.getUserKey());
                                    // The local update below does not wait for this write, and it
                                    // runs whatever the write's outcome; the listener only logs.
                                    productRef.setValue(firebaseProduct)
                                            .addOnCompleteListener(task ->
                                                    Log.d(TAG, "onComplete: " +
                                                            "FirebaseProduct insert " + firebaseProduct.toString()
                                                    ));

                                    // Store the generated Firebase key on the local row
                                    ShoppingListProduct updatedShoppingListProduct =
                                            department.toShoppingListProduct();
                                    updatedShoppingListProduct.setDbKey(productDbKey);

                                    // The update's row count becomes the Maybe's value, so both
                                    // branches of the flatMap produce a Maybe of Integer for the
                                    // subscriber.
                                    return shoppingListProductDaoRepository.update(updatedShoppingListProduct)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .toMaybe();
                                }
                        )
                        .subscribe(
                                rowsUpdated -> {
                                    // rowsUpdated is 0 on the non-shareable path and otherwise the
                                    // count returned by the local update.
                                    Log.d(TAG, "execute(Success): " + rowsUpdated + " row updated");
                                    observer.setValue(new ResponseSuccess<>(getRequest(), null));
                                },
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    observer.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );


    }

}

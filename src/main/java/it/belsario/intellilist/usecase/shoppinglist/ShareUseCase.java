/*
 * Publishes a local shopping list to the Firebase Realtime Database and records the generated keys
 * locally. execute creates a new node under "shoppinglist" holding the list header and the current
 * user, then saves the list's new key and timestamp in the local database. Next it reads the
 * list's products in the requested order and, one at a time, pushes each one under the node's
 * "products" child and stores that product's Firebase key on its local row. ResponseLoading is
 * posted when the local update is subscribed, ResponseSuccess after the last product update
 * completes, and ResponseError on any failure in the chain.
 */
package it.belsario.intellilist.usecase.shoppinglist;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.FirebaseProduct;
import it.belsario.intellilist.models.FirebaseShoppingList;
import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.models.ShoppingListSharedUser;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseLoading;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareUseCase extends UseCaseAbstract {
    private static final String TAG = "ShareUseCase";
    private final ShoppingListDaoRepository shoppingListDaoRepository;
    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;
    /**
     * Root of the Firebase Realtime Database; shared lists are written under "shoppinglist".
     */
    private final DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();

    public ShareUseCase(ShoppingListDaoRepository shoppingListDaoRepository, ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.shoppingListDaoRepository = shoppingListDaoRepository;
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        setRequest(IntelliListConstants.Request.ShareUseCase);
    }

    /**
     * orderBy selects the product order used by getSortedShoppingListProducts, and version is
     * stored with the list header. The Firebase writes for the header and users are issued before
     * the local chain starts, and their completion is never observed.
     */
    public void execute(CompositeDisposable compositeDisposable, final MutableLiveData<ResponseAbstract> response,
                        final ShoppingList shoppingList, final int orderBy, final long currentShopId, final String version,
                        final SharedUser currentUser) {

        // push() generates a unique child key on the client, so firebaseKey is available
        // immediately without a round trip.
        DatabaseReference currentRef = rootRef.child("shoppinglist").push();
        DatabaseReference firebaseProductRef = currentRef.child("products");
        String firebaseKey = currentRef.getKey();
        // msec and dbKey are set on the local object first, so the remote header and the later
        // local update carry the same values.
        shoppingList.setMsec(System.currentTimeMillis());
        shoppingList.setDbKey(firebaseKey);
        currentRef.setValue(new FirebaseShoppingList(shoppingList.getDbKey(), shoppingList.getName(), version, shoppingList.getMsec()));
        Map<String, Object> currentUserData = new HashMap<>();
        // The sharing user is registered with the flag true, whereas an import registers a joining
        // user with false.
        currentUserData.put(currentUser.getUserKey(), new ShoppingListSharedUser(currentUser.getName(), true));
        // users is written after the header because setValue on currentRef replaces the node's
        // whole content; in the reverse order the header write could drop the users child.
        currentRef.child("users").setValue(currentUserData);

        Log.d(TAG, "execute: Updating " + String.valueOf(shoppingList));

        compositeDisposable.add(
                shoppingListDaoRepository.update(shoppingList)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(it -> response.setValue(new ResponseLoading()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapObservable(updated -> {
                            // updated is the count emitted by the local list update; the product
                            // phase starts only after that update succeeds.
                            Log.d(TAG, "execute: Updated " + String.valueOf(updated) + " row");
                            return getSortedShoppingListProducts(shoppingList, orderBy, currentShopId)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(orderedProducts -> {
                                        Log.d(TAG, "execute: Iterate on products");
                                        return Observable.fromIterable(orderedProducts)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .concatMap(s -> {
                                                    Log.d(TAG, "execute: Process " + String.valueOf(s));
                                                    DatabaseReference currentProductRef = firebaseProductRef.push();
                                                    String firebaseProductKey = currentProductRef.getKey();

                                                    // The Firebase product gets its own push key and the
                                                    // sharing user's key before it is written.
                                                    FirebaseProduct firebaseProduct = s.toFirebaseProduct();
                                                    firebaseProduct.setDbKey(firebaseProductKey);
                                                    firebaseProduct.setUserKey(currentUser.getUserKey());
                                                    currentProductRef.setValue(firebaseProduct);

                                                    Log.d(TAG, "execute: Published " + String.valueOf(firebaseProduct));

                                                    // A fresh ShoppingListProduct is built from the
                                                    // joined row, copying its id, checked flag and
                                                    // priority, so the update writes back the row's own
                                                    // values plus the new dbKey.
                                                    ShoppingListProduct shoppingListProduct = new ShoppingListProduct(s.getId(), s.getShoppingListId(),
                                                            s.getProductId(), s.getQty(), s.getUnitId(), s.getNote());
                                                    shoppingListProduct.setChecked(s.isChecked());
                                                    shoppingListProduct.setPriority(s.getPriority());
                                                    shoppingListProduct.setDbKey(firebaseProductKey);
                                                    Log.d(TAG, "execute: Calling update on products " + String.valueOf(shoppingListProduct));

                                                    return shoppingListProductDaoRepository.update(shoppingListProduct)
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .toObservable();
                                                })
                                                .doOnComplete(() -> {
                                                    // Runs once every product update has completed; with
                                                    // zero products it runs at once, so success is still
                                                    // posted. If the product query itself completes
                                                    // without a value, this inner chain is never reached
                                                    // and no success is posted.
                                                    Log.d(TAG, "execute: doOnComplete");
                                                    response.setValue(new ResponseSuccess<>(getRequest(), shoppingList));
                                                    Log.d(TAG, "execute: Completed");
                                                });
                                    });
                        })
                        .subscribe(o -> {
                            // Called once per product, with the count emitted by that product's
                            // local update.
                            Log.d(TAG, "execute: " + String.valueOf(o) + " rows updated");
                            Log.d(TAG, "execute: " + shoppingList.toString());
                        }, throwable -> {
                            Log.e(TAG, "execute(Error): ", throwable);
                            // Failures of the local updates or the product query land here;
                            // failures of the Firebase writes do not, since those writes are not
                            // observed.
                            response.setValue(new ResponseError(getRequest(), throwable));
                        })
        );
    }

    /**
     * Maps orderBy to a DAO query: 2 gives time order, 3 name order, 4 shop order for
     * currentShopId, and 1 or any other value manual order. Only the query is moved to io; the
     * caller chooses where results are delivered.
     */
    private Observable<List<JoinShoppingListProductDepartment>> getSortedShoppingListProducts(ShoppingList shoppingList, int orderBy, long currentShopId) {
        Maybe<List<JoinShoppingListProductDepartment>> shoppingListProductMaybe;
        switch (orderBy) {
            case 2:
                shoppingListProductMaybe = shoppingListProductDaoRepository.selectAllTimeOrderAsMaybe(shoppingList.getId());
                break;
            case 3:
                shoppingListProductMaybe = shoppingListProductDaoRepository.selectAllNameOrderAsMaybe(shoppingList.getId());
                break;
            case 4:
                shoppingListProductMaybe = shoppingListProductDaoRepository.selectAllShopOrderAsMaybe(shoppingList.getId(), currentShopId);
                break;
            case 1:
            default:
                shoppingListProductMaybe = shoppingListProductDaoRepository.selectAllManualOrderAsMaybe(shoppingList.getId());
                break;
        }

        return shoppingListProductMaybe.subscribeOn(Schedulers.io()).toObservable();
    }
}

/*
 * Appends a product to the end of a shopping list by priority. It reads the list's highest
 * priority, gives the new product that value plus one, and inserts it only when the list does not
 * already hold the same product. The steps run in order as one Observable chain added to the
 * caller's CompositeDisposable, with results delivered on the main thread. On success it posts a
 * SendNotification success, then its own success. A product already in the list surfaces as a
 * SQLiteConstraintException, which is only logged, and any other error posts a ResponseError.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import android.database.sqlite.SQLiteConstraintException;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class InsertShoppingListProductWithPriorityUseCase extends UseCaseAbstract {

    private static final String TAG = "InsertShoppingListProductWithPriorityUseCase";

    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;

    public InsertShoppingListProductWithPriorityUseCase(ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        // Responses are tagged with InsertShoppingListProductUseCase's request, so an observer
        // cannot tell them apart from that use case's responses by request.
        setRequest(IntelliListConstants.Request.InsertShoppingListProductUseCase);
    }

    public void execute(CompositeDisposable disposable,
                        MutableLiveData<ResponseAbstract> observer,
                        ShoppingListProduct shoppingListProduct) {

        disposable.add(
                selectMaxPriorityAsObservable(shoppingListProduct.getShoppingListId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        // New product goes after the current highest priority
                        .flatMap((Integer maxPriority) -> {
                            Log.d(TAG, "execute: maxPriority was " + maxPriority);
                            // The priority is set on the caller's object before the insert. For
                            // example, a maximum of 4 gives the new product priority 5.
                            shoppingListProduct.setPriority(maxPriority + 1);
                            // The same object is re-emitted so the next flatMap inserts it with
                            // its new priority.
                            return Single.just(shoppingListProduct).toObservable();
                        })
                        .flatMap(this::insertAsObservable)
                        .subscribe(
                                insertedShoppingListProductId -> {
                                    Log.d(TAG, "execute: insert shoppingListProduct with id " + insertedShoppingListProductId);
                                    shoppingListProduct.setId(insertedShoppingListProductId);
                                    observer.setValue(new ResponseSuccess<>(IntelliListConstants.Request.SendNotification, shoppingListProduct));
                                    observer.setValue(new ResponseSuccess<>(getRequest(), shoppingListProduct));
                                },
                                error -> {
                                    // insertAsObservable also raises this exception type for a
                                    // duplicate, so adding a product that is already in the list
                                    // produces no response at all.
                                    if (error instanceof SQLiteConstraintException) {
                                        Log.e(TAG, "execute(SQLiteConstraintException): ", error);
                                    } else {
                                        Log.e(TAG, "execute(Error): ", error);
                                        observer.setValue(new ResponseError(getRequest(), error));
                                    }
                                }
                        )
        );
    }

    /**
     * Reads the highest priority stored for the given list id and converts it to an Observable so
     * it can start the flatMap chain in execute.
     */
    private Observable<Integer> selectMaxPriorityAsObservable(long shoppingListId) {
        Log.d(TAG, "execute: selectMaxPriorityAsObservable");
        return shoppingListProductDaoRepository.selectMaxPriority(shoppingListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable();
    }

    /**
     * Called from flatMap on the main thread, so subscribeOn moves the insert to io. The DAO's insert
     * replaces a row of the same list and product, so a product already in the list fails here as a
     * constraint violation and its row stays as it is.
     */
    private Observable<Long> insertAsObservable(ShoppingListProduct shoppingListProduct) {
        Log.d(TAG, "execute: insertAsObservable " + shoppingListProduct);
        return shoppingListProductDaoRepository.selectByShoppingListIdAndProductId(shoppingListProduct.getShoppingListId(), shoppingListProduct.getProductId())
                .isEmpty()
                .flatMap(isNew -> isNew ? shoppingListProductDaoRepository.insert(shoppingListProduct)
                        : Single.<Long>error(new SQLiteConstraintException("product already in the list")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable();
    }

}

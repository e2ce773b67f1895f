/*
 * Deletes a shop, then unlinks every shopping list that pointed at it, then posts the deleted shop
 * to the caller's LiveData. The three repository calls run strictly in sequence: delete, then
 * select all lists, then update those lists. Each call runs on the io scheduler and its result is
 * observed on the Android main thread, so the in-memory edits and `response.setValue` happen on
 * the main thread. The whole chain is added to the caller's CompositeDisposable, so disposing that
 * container cancels any step still pending.
 */
package it.belsario.intellilist.usecase.shop;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Shop;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.repository.ShopDaoRepository;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class DeleteShopUseCase extends UseCaseAbstract {

    private static final String TAG = "DeleteShopUseCase";

    private final ShopDaoRepository shopDaoRepository;
    private final ShoppingListDaoRepository shoppingListDaoRepository;

    public DeleteShopUseCase(ShopDaoRepository shopDaoRepository, ShoppingListDaoRepository shoppingListDaoRepository) {
        this.shopDaoRepository = shopDaoRepository;
        this.shoppingListDaoRepository = shoppingListDaoRepository;
        setRequest(IntelliListConstants.Request.DeleteShopUseCase);
    }

    /**
     * The value that reaches the success handler is what `update(shoppingLists)` emits, not the
     * delete's row count. An error at any of the three steps skips the rest and goes to the error
     * handler.
     */
    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, Shop shop) {
        compositeDisposable.add(
                shopDaoRepository.delete(shop)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapObservable(rowsDeleted -> {
                            Log.d(TAG, "execute: flatMapObservable after delete");
                            return shoppingListDaoRepository.selectAllShoppingLists()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMapObservable(shoppingLists -> {
                                        Log.d(TAG, "execute: flatMapObservable before unlink");
                                        // Lists are edited in place on the objects just loaded.
                                        // The whole list is then written back, including lists
                                        // that did not match.
                                        for (ShoppingList list : shoppingLists) {
                                            if (list.getShopId() == shop.getId()) {
                                                Log.d(TAG, "execute: Unlink " + list);
                                                // A shop id of 0 marks a list with no shop. The
                                                // list's ordering is also set to 2 at the same time.
                                                list.setShopId(0L);
                                                list.setOrderBy(2);
                                            }
                                        }
                                        // Runs even when no list matched, or when the select
                                        // returned an empty list.
                                        return shoppingListDaoRepository.update(shoppingLists)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .toObservable();
                                    });
                        })
                        .subscribe(
                                rows -> {
                                    Log.d(TAG, "execute: subscribed");
                                    Log.d(TAG, "execute: " + shop.toString());
                                    Log.d(TAG, "execute: " + rows + " rows deleted");
                                    // Posts the same Shop instance the caller passed in, not a
                                    // reloaded copy.
                                    response.setValue(new ResponseSuccess<Shop>(getRequest(), shop));
                                },
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    response.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );
    }

}

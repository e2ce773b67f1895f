/*
 * Deletes one shopping-list product row through the local repository on the io scheduler and
 * reports the outcome to a LiveData observer on the main thread. On success it posts two responses
 * in order: first a SendNotification success, then this use case's own success, and both carry the
 * deleted product. On failure it posts one error tagged with this use case's request. The
 * subscription is added to the caller's CompositeDisposable, so clearing that disposable cancels a
 * delete that has not finished.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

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

public class DeleteShoppingListProductUseCase extends UseCaseAbstract {

    private static final String TAG = "DeleteShoppingListProductUseCase";

    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;

    public DeleteShoppingListProductUseCase(ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        setRequest(IntelliListConstants.Request.DeleteShoppingListProductUseCase);
    }

    public void execute(CompositeDisposable disposable,
                        MutableLiveData<ResponseAbstract> observer,
                        ShoppingListProduct shoppingListProduct) {

        // observeOn(mainThread) is required because MutableLiveData.setValue must be called on the
        // main thread.
        disposable.add(
                shoppingListProductDaoRepository.delete(shoppingListProduct)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rowsDeleted -> {
                                    // A count of 0, meaning no row matched, is still reported as
                                    // success.
                                    Log.d(TAG, "execute: " + rowsDeleted + " rows deleted");
                                    // setValue dispatches synchronously to active observers, so
                                    // they receive the notification request before the delete's
                                    // own success.
                                    observer.setValue(new ResponseSuccess<>(IntelliListConstants.Request.SendNotification, shoppingListProduct));
                                    observer.setValue(new ResponseSuccess<>(getRequest(), shoppingListProduct));
                                },
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    observer.setValue(new ResponseError(getRequest(), error));
                                }
                        ));
    }


}

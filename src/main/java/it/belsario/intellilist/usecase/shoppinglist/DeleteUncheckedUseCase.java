/*
 * Removes the checked items of one shopping list. It loads every item of the list on the io
 * scheduler, then on the main thread passes each checked item to DeleteShoppingListProductUseCase,
 * with the same disposable container and LiveData, before reporting success.
 */
package it.belsario.intellilist.usecase.shoppinglist;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteShoppingListProductUseCase;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class DeleteUncheckedUseCase extends UseCaseAbstract {
    private static final String TAG = "DeleteUncheckedUseCase";

    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;
    private final DeleteShoppingListProductUseCase deleteShoppingListProductUseCase;

    public DeleteUncheckedUseCase(ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        super();
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        // Deletes are delegated to this inner use case, which is built over the same repository.
        deleteShoppingListProductUseCase = new DeleteShoppingListProductUseCase(shoppingListProductDaoRepository);
        setRequest(IntelliListConstants.Request.DeleteUncheckedUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> mutableLiveData,
                        long shoppingListId) {

        // subscribe is given only success and error handlers, so a Maybe that completes without a
        // value sends no response at all.
        compositeDisposable.add(shoppingListProductDaoRepository.selectByShoppingListIdAsMaybe(shoppingListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    Log.d(TAG, "execute: subscribe");
                    for (ShoppingListProduct isp : list) {
                        // Delete each checked product after unchecking it
                        if (isp.isChecked()) {
                            isp.setChecked(false);
                            Log.d(TAG, "execute: calling deleteShoppingListProductUseCase " + isp);
                            // Each delete is started and not awaited, so the success below is set
                            // before the deletes finish. The inner use case receives the same
                            // LiveData and container.
                            deleteShoppingListProductUseCase.execute(compositeDisposable, mutableLiveData, isp);
                        }
                    }
                    // Success carries the list id and is sent even when no item was checked.
                    mutableLiveData.setValue(new ResponseSuccess<>(getRequest(), shoppingListId));
                }, throwable -> {
                    Log.e(TAG, "execute(Error): ", throwable);
                    mutableLiveData.setValue(new ResponseError(getRequest(), throwable));
                }));
    }
}

/*
 * Deletes one shopping list and reports the outcome on the given LiveData; the delete runs on the
 * io scheduler and the result is handled on the main thread.
 */
package it.belsario.intellilist.usecase.shoppinglist;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class DeleteShoppingListUseCase extends UseCaseAbstract {
    private static final String TAG = "DeleteShoppingListUseCase";

    private final ShoppingListDaoRepository shoppingListDaoRepository;

    public DeleteShoppingListUseCase(ShoppingListDaoRepository shoppingListDaoRepository) {
        super();
        this.shoppingListDaoRepository = shoppingListDaoRepository;
        setRequest(IntelliListConstants.Request.DeleteShoppingListUseCase);
    }

    /**
     * The subscription is added to the caller's container, so clearing that container cancels a
     * delete that has not finished.
     */
    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> mutableLiveData,
                        ShoppingList shoppingList) {
        compositeDisposable.add(shoppingListDaoRepository.delete(shoppingList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                            Log.d(TAG, "execute: " + count + " rows deleted");
                            // The success response carries the list object that was passed in, not
                            // the deleted-row count. It is sent even when the count is 0, meaning
                            // no stored row was removed.
                            mutableLiveData.setValue(new ResponseSuccess<>(getRequest(), shoppingList));
                        },
                        throwable -> {
                            Log.e(TAG, "execute(Error): ", throwable);
                            mutableLiveData.setValue(new ResponseError(getRequest(), throwable));
                        }));
    }

}

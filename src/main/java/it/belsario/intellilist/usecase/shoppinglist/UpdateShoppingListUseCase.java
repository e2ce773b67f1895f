/*
 * Writes one shopping list and reports the outcome through LiveData. execute subscribes to the
 * repository update on an IO thread and then, on the main thread, posts either a success carrying
 * the passed list or an error carrying the failure.
 */
package it.belsario.intellilist.usecase.shoppinglist;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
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

public class UpdateShoppingListUseCase extends UseCaseAbstract {
    private static final String TAG = "UpdateShoppingListUseCase";
    private final ShoppingListDaoRepository shoppingListDaoRepository;

    public UpdateShoppingListUseCase(ShoppingListDaoRepository shoppingListDaoRepository) {
        this.shoppingListDaoRepository = shoppingListDaoRepository;
        setRequest(IntelliListConstants.Request.UpdateShoppingListUseCase);
    }


    public Single<Integer> execute(@NonNull CompositeDisposable disposables, MutableLiveData<ResponseAbstract> response, ShoppingList shoppingList) {
        disposables.add(
                this.shoppingListDaoRepository.update(shoppingList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                integer -> {
                                    // The success payload is the same object that was passed in,
                                    // not one reloaded from storage; the row count is only logged.
                                    Log.d(TAG, "execute: " + integer + " rows updated");
                                    ShoppingList slc = shoppingList;
                                    response.setValue(new ResponseSuccess<ShoppingList>(getRequest(), slc));
                                },
                                throwable -> {
                                    Log.e(TAG, "execute(Error): ", throwable);
                                    response.setValue(new ResponseError(getRequest(), throwable));
                                }
                        )
        );
        // This comes from a second, separate update call, not the one subscribed above, so
        // whatever the caller subscribes to here is independent of the LiveData result.
        return this.shoppingListDaoRepository.update(shoppingList);
    }
}

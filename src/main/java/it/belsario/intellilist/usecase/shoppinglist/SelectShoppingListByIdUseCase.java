/*
 * Loads one shopping list by its local id and posts it as a ResponseSuccess, or posts a
 * ResponseError when the query fails. The query runs on the io scheduler and the callbacks run on
 * the main thread, so setValue is legal where it is called.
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

public class SelectShoppingListByIdUseCase extends UseCaseAbstract {
    private static final String TAG = "SelectShoppingListByIdUseCase";
    private final ShoppingListDaoRepository shoppingListDaoRepository;

    public SelectShoppingListByIdUseCase(ShoppingListDaoRepository shoppingListDaoRepository) {
        this.shoppingListDaoRepository = shoppingListDaoRepository;
        setRequest(IntelliListConstants.Request.SelectShoppingListByIdUseCase);
    }

    /**
     * When no row matches, the completion callback only logs a warning and response is left
     * unchanged, so callers receive nothing for an unknown id.
     */
    public void execute(CompositeDisposable compositeDisposable, final MutableLiveData<ResponseAbstract> response, long shoppingListId) {
        compositeDisposable.add(
                shoppingListDaoRepository
                        .selectById(shoppingListId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> Log.w(TAG, "execute(NotFound): Shopping list ID " + shoppingListId + " not found!"))
                        .subscribe(shoppingList -> {
                            Log.d(TAG, "execute: " + shoppingList.toString());
                            response.setValue(new ResponseSuccess<>(getRequest(), shoppingList));
                        }, e -> {
                            Log.e(TAG, "execute(Error): ", e);
                            response.setValue(new ResponseError(getRequest(), e));
                        })
        );
    }
}

/*
 * Adds a shopping list to the local database at the end of the priority order. execute reads the
 * current maximum priority and sets the list's priority to one more. It then inserts the list,
 * stores the emitted row id on the same object and posts it as a ResponseSuccess. A failure
 * anywhere in the chain is posted as a ResponseError instead.
 */
package it.belsario.intellilist.usecase.shoppinglist;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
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

public class InsertShoppingListUseCase extends UseCaseAbstract {
    private static final String TAG = "InsertShoppingListUseCase";
    private final ShoppingListDaoRepository shoppingListDaoRepository;

    public InsertShoppingListUseCase(ShoppingListDaoRepository shoppingListDaoRepository) {
        this.shoppingListDaoRepository = shoppingListDaoRepository;
        setRequest(IntelliListConstants.Request.InsertShoppingListUseCase);
    }

    /**
     * Mutates the caller's shoppingList in place: its priority is set before the insert and its id
     * after it. For example, a maximum priority of 3 gives the new list priority 4.
     */
    public void execute(CompositeDisposable compositeDisposable, final MutableLiveData<ResponseAbstract> response, final ShoppingList shoppingList) {
        compositeDisposable.add(
                selectMaxPriorityAsObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(maxPriority -> {
                            Log.d(TAG, "execute: maxPriority was " + String.valueOf(maxPriority));
                            shoppingList.setPriority(maxPriority + 1);
                            // Wraps the updated list so that the next flatMap can pass it to the
                            // insert.
                            return Single.just(shoppingList).toObservable();
                        })
                        .flatMap(this::insertAsObservable)
                        .subscribe(entryId -> {
                            Log.d(TAG, "execute: subscribe with entryId " + String.valueOf(entryId));
                            // entryId is the value emitted by the repository insert; storing it as
                            // the id lets the success payload be used for later queries by id.
                            shoppingList.setId(entryId);
                            response.setValue(new ResponseSuccess<>(getRequest(), shoppingList));
                        }, e -> {
                            Log.e(TAG, "execute(Error): ", e);
                            response.setValue(new ResponseError(getRequest(), e));
                        })
        );
    }

    private Observable<Integer> selectMaxPriorityAsObservable() {
        Log.d(TAG, "execute: selectMaxPriorityAsObservable");
        // Both helpers move the DAO call to the io scheduler and deliver on the main thread, so
        // the flatMap steps and setValue run on the main thread.
        return shoppingListDaoRepository.selectMaxPriority().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toObservable();
    }

    private Observable<Long> insertAsObservable(ShoppingList shoppingList) {
        Log.d(TAG, "execute: insertAsObservable " + String.valueOf(shoppingList));
        return shoppingListDaoRepository.insert(shoppingList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toObservable();
    }
}

/*
 * Assigns shop-based ordering to shopping lists according to a set of preference strings, then
 * writes all the lists back in one update. execute loads every shopping list on an IO thread,
 * matches each list against the preferences on the main thread, and passes the whole collection to
 * the repository's batch update. The LiveData receives a success with the number of updated rows,
 * or a success with 0 when no lists are found. It receives an error if the load, the parsing or
 * the write fails.
 */
package it.belsario.intellilist.usecase.shoppinglist;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.util.List;
import java.util.Set;

public class UpdateShoppingListOrderUseCase extends UseCaseAbstract {
    private static final String TAG = "UpdateShoppingListUseCase";

    private final ShoppingListDaoRepository shoppingListDaoRepository;

    public UpdateShoppingListOrderUseCase(ShoppingListDaoRepository shoppingListDaoRepository) {
        this.shoppingListDaoRepository = shoppingListDaoRepository;
        setRequest(IntelliListConstants.Request.UpdateShoppingListOrderUseCase);
    }


    public void execute(@NonNull CompositeDisposable disposables, MutableLiveData<ResponseAbstract> response, final int orderBy, final Set<String> shopPreferences) {
        disposables.add(
                this.shoppingListDaoRepository.selectAllShoppingLists()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(
                                new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        Log.d(TAG, "execute: 0 rows updated");
                                        response.setValue(new ResponseSuccess<Integer>(getRequest(), 0));
                                    }
                                }
                        )
                        .flatMapObservable(
                                new Function<List<ShoppingList>, ObservableSource<? extends Integer>>() {
                                    @Override
                                    public ObservableSource<? extends Integer> apply(List<ShoppingList> shoppingLists) throws Exception {
                                        Log.d(TAG, "execute: Processing " + shoppingLists.size() + " shopping lists");
                                        Log.d(TAG, "execute: Default order is " + orderBy);
                                        // Preferences have the form "<shoppingListId>@<shopId>"
                                        for (ShoppingList sl : shoppingLists) {
                                            for (String s : shopPreferences) {
                                                // The prefix includes the '@', so list 1 does not
                                                // match "12@5", while for list 7 the entry "7@12"
                                                // gives shop id 12.
                                                if (s.startsWith(sl.getId() + "@")) {
                                                    // A shop part that is not a number makes parseLong
                                                    // throw, which ends the stream in the error handler
                                                    // and skips the update entirely.
                                                    long shopId = Long.parseLong(s.substring(s.indexOf("@") + 1));
                                                    // 4: order by shop
                                                    sl.setOrderBy(4);
                                                    sl.setShopId(shopId);
                                                    Log.d(TAG, "execute: Shopping list '" + sl.getName() + "' ordered by shop " + shopId);
                                                    // Only the first matching entry is applied; when one
                                                    // list has several entries, which one wins depends
                                                    // on the Set's iteration order.
                                                    break;
                                                }
                                            }
                                        }

                                        Log.d(TAG, "execute: Updating shopping lists");
                                        // Every loaded list is written, including those no
                                        // preference matched, which go back with the values they
                                        // were loaded with.
                                        return shoppingListDaoRepository.update(shoppingLists)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .toObservable();
                                    }
                                }
                        )
                        .subscribe(
                                integer -> {
                                    Log.d(TAG, "execute: " + integer + " rows updated");
                                    // The count is whatever the batch update reports for all the
                                    // lists together.
                                    response.setValue(new ResponseSuccess<Integer>(getRequest(), integer));
                                }, throwable -> {
                                    Log.e(TAG, "execute(Error): ", throwable);
                                    response.setValue(new ResponseError(getRequest(), throwable));
                                })
        );

    }
}

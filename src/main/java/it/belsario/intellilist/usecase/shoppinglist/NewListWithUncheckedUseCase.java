/*
 * Starts a new shopping list from the products still unchecked in an existing list. execute loads
 * the existing list's products; when none is unchecked, including when there are none at all, it
 * posts NoUncheckedItemException and stops. Otherwise it places the new list after the current
 * maximum priority and inserts it. It then walks the products: each unchecked one is copied into
 * the new list through InsertShoppingListProductUseCase, and each checked one is unchecked in
 * place through UpdateShoppingListProductUseCase. The inner chain emits 0 or 1 to tell doOnNext
 * whether to post success.
 */
package it.belsario.intellilist.usecase.shoppinglist;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.exception.NoUncheckedItemException;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateShoppingListProductUseCase;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class NewListWithUncheckedUseCase extends UseCaseAbstract {
    private static final String TAG = "NewListWithUncheckedUseCase";
    private final ShoppingListDaoRepository shoppingListDaoRepository;
    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;
    private final UpdateShoppingListProductUseCase updateShoppingListProductUseCase;
    private final InsertShoppingListProductUseCase insertShoppingListProductUseCase;

    /**
     * The two product use cases share the product repository and are reused for every product in
     * every call.
     */
    public NewListWithUncheckedUseCase(ShoppingListDaoRepository shoppingListDaoRepository, ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.shoppingListDaoRepository = shoppingListDaoRepository;
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        updateShoppingListProductUseCase = new UpdateShoppingListProductUseCase(shoppingListProductDaoRepository);
        insertShoppingListProductUseCase = new InsertShoppingListProductUseCase(shoppingListProductDaoRepository);
        setRequest(IntelliListConstants.Request.NewListWithUncheckedUseCase);
    }

    /**
     * shoppingList is the new list, not yet inserted; currentShoppingListId names the list whose
     * products are read. If the product query completes without a value, flatMapObservable never
     * runs and no response is set.
     */
    public void execute(CompositeDisposable compositeDisposable, final MutableLiveData<ResponseAbstract> response,
                        final ShoppingList shoppingList, long currentShoppingListId) {

        compositeDisposable.add(shoppingListProductDaoRepository.selectByShoppingListIdAsMaybe(currentShoppingListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapObservable(shoppingListProducts -> {
                    // The scan stops at the first unchecked product, since one is enough to go on.
                    boolean hasUnchecked = false;
                    for (ShoppingListProduct shoppingListProduct : shoppingListProducts) {
                        if (!shoppingListProduct.isChecked()) {
                            hasUnchecked = true;
                            break;
                        }
                    }

                    // There is nothing to carry over, so the error is posted here and 0 is
                    // emitted, which keeps doOnNext from also posting success.
                    if (!hasUnchecked) {
                        Log.d(TAG, "execute: No unchecked items. Calling uncheckItems...");
                        response.setValue(new ResponseError(getRequest(), new NoUncheckedItemException()));
                        return Observable.just(0);
                    }

                    // Observable.just only starts the chain; the next flatMap ignores the emitted
                    // value.
                    return Observable.just(shoppingList)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(ignored ->
                                    selectMaxPriorityAsObservable()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .flatMap(maxPriority -> {
                                                Log.d(TAG, "execute: maxPriority was " + String.valueOf(maxPriority));
                                                // For example, a maximum priority of 4 gives the new
                                                // list priority 5.
                                                shoppingList.setPriority(maxPriority + 1);
                                                return Observable.just(shoppingList);
                                            })
                                            .flatMap(this::insertAsObservable)
                            )
                            .flatMap(entryId -> {
                                Log.d(TAG, "execute: subscribe with entryId " + String.valueOf(entryId));
                                // The id must be set before the loop, because each copied product
                                // takes its shoppingListId from it.
                                shoppingList.setId(entryId);

                                // Copied products get fresh priorities 1, 2, 3… in the order the
                                // query returned them, while checked products keep their priority.
                                // For example, [A unchecked, B checked, C unchecked] gives A
                                // priority 1 and C priority 2 in the new list, and B is unchecked
                                // in the old list.
                                int priority = 1;
                                for (ShoppingListProduct shoppingListProduct : shoppingListProducts) {
                                    if (shoppingListProduct.isChecked()) {
                                        shoppingListProduct.setChecked(false);
                                        Log.d(TAG, "execute: calling updateShoppingListProductUseCase " + String.valueOf(shoppingListProduct));
                                        // Both product use cases receive the same
                                        // compositeDisposable and response. They return nothing,
                                        // so the loop does not wait on any result from them.
                                        updateShoppingListProductUseCase.execute(compositeDisposable, response, shoppingListProduct);
                                    } else {
                                        // The id is cleared before insertion so that the copy is
                                        // not tied to the source row's id; the same object is then
                                        // inserted under the new list's id.
                                        shoppingListProduct.setId(0L);
                                        shoppingListProduct.setPriority(priority);
                                        shoppingListProduct.setChecked(false);
                                        shoppingListProduct.setShoppingListId(shoppingList.getId());
                                        Log.d(TAG, "execute: calling insertShoppingListProductUseCase " + String.valueOf(shoppingListProduct));
                                        insertShoppingListProductUseCase.execute(compositeDisposable, response, shoppingListProduct);
                                        priority++;
                                    }
                                }

                                // 1 signals that the new list was inserted and that its products
                                // were handed off.
                                return Observable.just(1);
                            });
                            
                })
                .doOnNext(o -> {
                    Log.d(TAG, "execute: doOnNext");
                    // Only 1 means success; 0 means NoUncheckedItemException was already posted.
                    if (o == 1) {
                        response.setValue(new ResponseSuccess<>(getRequest(), shoppingList));
                    }
                })
                .subscribe(o -> Log.d(TAG, "execute: subscribe " + String.valueOf(o)), throwable -> {
                    Log.e(TAG, "execute(Error): ", throwable);
                    // Failures of the product query or of the list insert end up here.
                    response.setValue(new ResponseError(getRequest(), throwable));
                })
        );
    }

    /**
     * Same pattern as the list insert helper: the DAO call runs on io and the result is delivered
     * on the main thread.
     */
    private Observable<Integer> selectMaxPriorityAsObservable() {
        Log.d(TAG, "execute: selectMaxPriorityAsObservable");
        return shoppingListDaoRepository.selectMaxPriority()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable();
    }

    private Observable<Long> insertAsObservable(ShoppingList shoppingList) {
        Log.d(TAG, "execute: insertAsObservable " + String.valueOf(shoppingList));
        return shoppingListDaoRepository.insert(shoppingList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable();
    }
}

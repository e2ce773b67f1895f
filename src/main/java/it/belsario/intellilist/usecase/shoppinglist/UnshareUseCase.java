/*
 * Turns a shared shopping list and all its products back into unshared records. execute acts only
 * on a non-null, shared list: it clears the list's sharing state and writes it, then reads the
 * list's products in time order, unshares each one and writes it, all as one chained stream held
 * in the caller's CompositeDisposable. The LiveData gets a loading state when the chain is
 * subscribed. It then gets a success carrying the list once every product write has finished, or
 * an error from any step.
 */
package it.belsario.intellilist.usecase.shoppinglist;

import android.util.Log;

import androidx.annotation.NonNull;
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
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseLoading;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class UnshareUseCase extends UseCaseAbstract {
    private static final String TAG = "UnshareUseCase";
    private final ShoppingListDaoRepository shoppingListDaoRepository;
    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;

    public UnshareUseCase(ShoppingListDaoRepository shoppingListDaoRepository, ShoppingListProductDaoRepository spPDaoRep) {
        this.shoppingListDaoRepository = shoppingListDaoRepository;
        this.shoppingListProductDaoRepository = spPDaoRep;
        setRequest(IntelliListConstants.Request.UnshareUseCase);
    }

    public void execute(@NonNull CompositeDisposable disposables, MutableLiveData<ResponseAbstract> responseMutableLiveData, ShoppingList shoppingList) {


        // A null or unshared list returns without touching the LiveData, so the caller receives no
        // response at all.
        if (shoppingList != null && shoppingList.isShared()) {
            // Keep the key so the products can still be matched after the list is unshared
            String sharedId = shoppingList.getDbKey();
            // The caller's object is changed before the write; if the write fails, it keeps the
            // state unShare left and the key is not put back.
            shoppingList.unShare();
            Log.d(TAG, "execute: Update " + shoppingList);
            disposables.add(
                    shoppingListDaoRepository.update(shoppingList)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> responseMutableLiveData.setValue(new ResponseLoading()))
                            .flatMapObservable(
                                    integer -> {
                                        Log.d(TAG, "execute: " + integer + " rows updated");
                                        Log.d(TAG, "execute: " + shoppingList.toString());
                                        // The key is restored only on the in-memory object, after
                                        // the row has been written unshared, so the success
                                        // response below carries the key again.
                                        shoppingList.setDbKey(sharedId);
                                        return shoppingListProductDaoRepository.selectAllTimeOrderAsMaybe(shoppingList.getId())
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .doOnComplete(() -> Log.w(TAG, "execute: Shopping list not found"))
                                                .flatMapObservable(
                                                        shoppingListProductDepartments -> {
                                                            Log.d(TAG, "execute: process productDepartments");
                                                            return Observable.fromIterable(shoppingListProductDepartments)
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .flatMap(
                                                                            shoppingListProductDepartment -> {
                                                                                Log.d(TAG, "execute: process " + shoppingListProductDepartment);
                                                                                ShoppingListProduct sp = shoppingListProductDepartment.toShoppingListProduct();
                                                                                sp.unShare();
                                                                                Log.d(TAG, "execute: update " + sp);
                                                                                return shoppingListProductDaoRepository.update(sp)
                                                                                        .subscribeOn(Schedulers.io())
                                                                                        .observeOn(AndroidSchedulers.mainThread())
                                                                                        .toObservable();
                                                                            }
                                                                    )
                                                                    .doOnComplete(
                                                                            () -> {
                                                                                Log.d(TAG, "execute: doOnComplete");
                                                                                responseMutableLiveData.setValue(new ResponseSuccess<>(getRequest(), shoppingList));
                                                                            }
                                                                    );
                                                        });
                                    }).subscribe(integer -> {
                                Log.d(TAG, "execute: subscribe " + integer);
                            }, throwable -> {
                                Log.e(TAG, "execute(Error): ", throwable);
                                responseMutableLiveData.setValue(new ResponseError(getRequest(), throwable));
                            }
                            )
            );


        }
    }
}

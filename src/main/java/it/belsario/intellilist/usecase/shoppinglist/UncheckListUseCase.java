/*
 * Clears the checked flag on every product of one shopping list. execute loads the list's products
 * on an IO thread and handles them on the main thread, turning each checked product off and
 * passing it to an UpdateShoppingListProductUseCase built over the same repository. A success
 * carrying the list id is posted once the loop has run, and a failed load posts an error instead.
 */
package it.belsario.intellilist.usecase.shoppinglist;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateShoppingListProductUseCase;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class UncheckListUseCase extends UseCaseAbstract {
    private static final String TAG = "UncheckListUseCase";

    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;
    private final UpdateShoppingListProductUseCase updateShoppingListProductUseCase;

    public UncheckListUseCase(@NonNull ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        this.updateShoppingListProductUseCase = new UpdateShoppingListProductUseCase(shoppingListProductDaoRepository);
        setRequest(IntelliListConstants.Request.UncheckListUseCase);
    }

    public void execute(@NonNull CompositeDisposable disposables, MutableLiveData<ResponseAbstract> response,
                        final long shoppingListId) {

        // If the query completes without emitting a value, neither callback below runs and no
        // response is posted.
        disposables.add(
                shoppingListProductDaoRepository.selectByShoppingListIdAsMaybe(shoppingListId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                listData -> {
                                    Log.d(TAG, "execute: subscribe");

                                    // Only checked products are touched, so unchecked ones cause
                                    // no write; for example, five products with two checked lead
                                    // to two update calls and then one success.
                                    for (ShoppingListProduct shoppingListProduct : listData) {
                                        if (shoppingListProduct.isChecked()) {
                                            shoppingListProduct.setChecked(false);
                                            Log.d(TAG, "execute: calling updateShoppingListProductUseCase " + shoppingListProduct);
                                            // The product is already flipped to unchecked in
                                            // memory before it is handed over, together with this
                                            // call's CompositeDisposable and LiveData.
                                            updateShoppingListProductUseCase.execute(disposables, response, shoppingListProduct);
                                        }

                                    }
                                    // Posted right after the update calls are issued, not from
                                    // their results, and its payload is the list id rather than a
                                    // count.
                                    response.setValue(new ResponseSuccess<>(getRequest(), shoppingListId));
                                }, throwable -> {
                                    Log.e(TAG, "execute(Error): ", throwable);
                                    response.setValue(new ResponseError(getRequest(), throwable));
                                }
                        )
        );

    }


}

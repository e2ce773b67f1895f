/*
 * Runs when a shopping trip ends. It loads a list's items joined with product and department data,
 * and for each checked item raises that product's frequency, saving it through
 * UpdateProductUseCase. It then reports success carrying the caller's end-shopping choice.
 */
package it.belsario.intellilist.usecase.shoppinglist;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.repository.ProductDaoRepository;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.usecase.product.UpdateProductUseCase;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class EndShoppingUseCase extends UseCaseAbstract {

    private static final String TAG = "EndShoppingUseCase";

    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;
    private final UpdateProductUseCase updateProductUseCase;

    /**
     * The product repository is only used to build the update use case.
     */
    public EndShoppingUseCase(ProductDaoRepository productDaoRepository,
                              ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        super();
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        updateProductUseCase = new UpdateProductUseCase(productDaoRepository);
        setRequest(IntelliListConstants.Request.EndShoppingUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> mutableLiveData,
                        int endShoppingChoice,
                        long shoppingListId) {

        // Items arrive in time order. Only success and error handlers are given, so a Maybe that
        // completes without a value produces no response.
        compositeDisposable.add(shoppingListProductDaoRepository.selectAllTimeOrderAsMaybe(shoppingListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    Log.d(TAG, "execute: subscribe");
                    for (JoinShoppingListProductDepartment jp : list) {
                        if (jp.isChecked()) {
                            // Increment by the rounded quantity for unit 1, by 1 for any other unit
                            int increment = ((int) Math.round(jp.getQty()));
                            // For any other unit the quantity is ignored, e.g. 500 with unit 2
                            // adds just 1.
                            if (jp.getUnitId() != 1L) {
                                increment = 1;
                            }
                            Product product = jp.toProduct();
                            // The new frequency is the stored frequency from the joined row plus
                            // the increment, e.g. 7 + 3 = 10.
                            product.setFrequency(jp.getFrequency() + increment);

                            Log.d(TAG, "execute: calling updateProductUseCase " + product);
                            // Updates are started without waiting for them, so the success below
                            // can be set before they finish.
                            updateProductUseCase.execute(compositeDisposable, mutableLiveData, product);
                        }
                    }
                    // The response value is endShoppingChoice, passed through unchanged for the
                    // caller.
                    mutableLiveData.setValue(new ResponseSuccess<>(getRequest(), endShoppingChoice));
                }, throwable -> {
                    Log.e(TAG, "execute(Error): ", throwable);
                    mutableLiveData.setValue(new ResponseError(getRequest(), throwable));
                }));

    }
}

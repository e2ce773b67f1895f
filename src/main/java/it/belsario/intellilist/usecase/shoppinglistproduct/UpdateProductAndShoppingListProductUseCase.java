/*
 * Writes an edited product and then its shopping-list row to the local store, one after the other.
 * Only after both writes succeed does execute post two successes on the same response: first a
 * SendNotification request carrying the row, then this class's request carrying the product. A
 * failure in either write posts a ResponseError, and if the product write fails, the row is never
 * written.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.ProductDaoRepository;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class UpdateProductAndShoppingListProductUseCase extends UseCaseAbstract {

    private final static String TAG = "UpdateProductAndShoppingListProductUseCase";
    private final ProductDaoRepository productDaoRepository;
    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;

    public UpdateProductAndShoppingListProductUseCase(ProductDaoRepository productDaoRepository, ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.productDaoRepository = productDaoRepository;
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        new UpdateShoppingListProductUseCase(shoppingListProductDaoRepository);
        setRequest(IntelliListConstants.Request.UpdateProductAndShoppingListProductUseCase);
    }

    public void execute(@NonNull CompositeDisposable compositeDisposable, @NonNull final MutableLiveData<ResponseAbstract> response, @NonNull final Product product, @NonNull final ShoppingListProduct shoppingListProduct) {
        compositeDisposable.add(
                productDaoRepository.update(product)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                // OnSuccess
                                rowsAffected -> {
                                    // The row write starts only after the product write succeeds,
                                    // whatever its row count, including 0.
                                    Log.d(TAG, "execute: " + rowsAffected + " rows updated");
                                    Log.d(TAG, "execute: calling update shoppinglist product");
                                    compositeDisposable.add(shoppingListProductDaoRepository
                                            .update(shoppingListProduct)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    // OnSuccess
                                                    rowsAffected1 -> {
                                                        Log.d(TAG, "execute: " + rowsAffected1 + " rows updated");
                                                        // Order matters to observers. setValue dispatches at
                                                        // once to active observers, so each of them sees the
                                                        // notification success before the product success.
                                                        // An observer that is inactive at that moment later
                                                        // receives only the latest value, the product
                                                        // success.
                                                        response.setValue(new ResponseSuccess<>(IntelliListConstants.Request.SendNotification, shoppingListProduct));
                                                        response.setValue(new ResponseSuccess<>(getRequest(), product));
                                                    },
                                                    // OnError
                                                    error -> {
                                                        Log.e(TAG, "execute(Error): ", error);
                                                        response.setValue(new ResponseError(getRequest(), error));
                                                    }));
                                },
                                // OnError
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    response.setValue(new ResponseError(getRequest(), error));
                                })
        );
    }
}

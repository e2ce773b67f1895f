/*
 * Saves an edited product together with its shopping-list row, deciding by the product name
 * whether to write the product, the row or both. execute first checks that the row still exists,
 * then looks for a product with exactly the new name. It then routes to
 * UpdateShoppingListProductUseCase or UpdateProductAndShoppingListProductUseCase, or posts a
 * conflict error. Both lookups are Maybes whose empty case is handled in doOnComplete, and every
 * outcome reaches the caller only through response.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.ProductDaoRepository;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.exception.ProductAlreadyExistsException;
import it.belsario.intellilist.ui.exception.ShoppingListProductDoesntExistsAnymore;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;

import java.util.Arrays;

public class UpdateProductAndShoppingListProductIfBothExistsUseCase extends UseCaseAbstract {

    private final static String TAG = "UpdateProductAndShoppingListProductIfBothExistsUseCase";
    private final ProductDaoRepository productDaoRepository;
    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;
    private final UpdateProductAndShoppingListProductUseCase updateProductAndShoppingListProductUseCase;
    private final UpdateShoppingListProductUseCase updateShoppingListProductUseCase;

    public UpdateProductAndShoppingListProductIfBothExistsUseCase(ProductDaoRepository productDaoRepository, ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.productDaoRepository = productDaoRepository;
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        updateProductAndShoppingListProductUseCase = new UpdateProductAndShoppingListProductUseCase(productDaoRepository, shoppingListProductDaoRepository);
        updateShoppingListProductUseCase = new UpdateShoppingListProductUseCase(shoppingListProductDaoRepository);
        setRequest(IntelliListConstants.Request.UpdateProductAndShoppingListProductIfBothExistsUseCase);
    }

    /**
     * Outcomes, all posted to response. If the row is gone, a
     * ShoppingListProductDoesntExistsAnymore error is posted. If no product has the name, the
     * product and row are updated. If it is the same product with no compared field changed, only
     * the row is updated. If it has the same id with changes, both are updated. If another product
     * id holds the name, a ProductAlreadyExistsException is posted. A failed lookup posts a
     * ResponseError.
     */
    public void execute(@NonNull CompositeDisposable compositeDisposable, @NonNull final MutableLiveData<ResponseAbstract> response, @NonNull final Product product, @NonNull final ShoppingListProduct shoppingListProduct) {
        // The row is re-read by id before anything is written. An empty result, which the log
        // attributes to a deleted shared item, stops the flow here.
        compositeDisposable.add(shoppingListProductDaoRepository
                .selectJoinShoppingListProductDepartmentById(shoppingListProduct.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    Log.w(TAG, "execute: Shared item has been deleted");
                    response.setValue(new ResponseError(getRequest(), new ShoppingListProductDoesntExistsAnymore()));
                })
                .flatMapObservable(joinShoppingListProductDepartment -> {
                    Log.d(TAG, "execute: Record found " + String.valueOf(joinShoppingListProductDepartment));
                    // Product Search
                    return productDaoRepository
                            .selectByExactName(product.getName())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(() -> {
                                // No product holds the name, so the edited product is written as
                                // is. The row first takes the stored db key and priority, so the
                                // write keeps those stored values rather than whatever the edited
                                // object holds.
                                Log.d(TAG, "execute: Product not found " + product.getName());
                                shoppingListProduct.setDbKey(joinShoppingListProductDepartment.getDbKey());
                                shoppingListProduct.setPriority(joinShoppingListProductDepartment.getPriority());
                                // NOT Found Product Use Case
                                updateProductAndShoppingListProductUseCase.execute(compositeDisposable, response, product, shoppingListProduct);
                            })
                            .flatMapObservable(productFound -> {
                                Log.d(TAG, "execute: productFound " + String.valueOf(productFound));
                                // Compares id, trimmed case-insensitive name, department, picture
                                // bytes, price and price unit; frequency is not compared. Example:
                                // same id, names "Milk " and "milk", everything else equal, counts
                                // as unchanged, and only the row is written.
                                if (product.getId() == productFound.getId()
                                        && product.getName().trim().equalsIgnoreCase(productFound.getName().trim())
                                        && product.getDepartmentId() == productFound.getDepartmentId()
                                        && Arrays.equals(product.getPicture(), productFound.getPicture())
                                        && product.getPrice() == productFound.getPrice()
                                        && product.getPriceUnitId() == productFound.getPriceUnitId()
                                ) {
                                    Log.d(TAG, "execute: Product is the same.");
                                    // Update ShoppingListProduct Use Case
                                    shoppingListProduct.setDbKey(joinShoppingListProductDepartment.getDbKey());
                                    shoppingListProduct.setPriority(joinShoppingListProductDepartment.getPriority());
                                    updateShoppingListProductUseCase.execute(compositeDisposable, response, shoppingListProduct);
                                } else if (productFound.getId() == product.getId()) {
                                    // USE PRODUCT ID
                                    product.setFrequency(productFound.getFrequency());
                                    // Same id with changes: the stored frequency is copied onto
                                    // the edited product, so the product write keeps it rather
                                    // than the edited object's value.
                                    shoppingListProduct.setDbKey(joinShoppingListProductDepartment.getDbKey());
                                    shoppingListProduct.setPriority(joinShoppingListProductDepartment.getPriority());
                                    Log.d(TAG, "execute: Product is different.");
                                    // Update Product Use Case
                                    updateProductAndShoppingListProductUseCase.execute(compositeDisposable, response, product, shoppingListProduct);
                                } else {
                                    // Another product already has this name, so nothing is written
                                    // and the found product travels in the error.
                                    Log.d(TAG, "execute: Product already in the list.");
                                    response.setValue(new ResponseError(getRequest(), new ProductAlreadyExistsException(productFound)));
                                }
                                // The emitted value is ignored and only lets the chain finish.
                                return Observable.just(0);
                            });
                })
                .subscribe(ignored -> {
                }, throwable -> {
                    Log.e(TAG, "execute: lookup failed", throwable);
                    response.setValue(new ResponseError(getRequest(), throwable));
                }));
    }
}

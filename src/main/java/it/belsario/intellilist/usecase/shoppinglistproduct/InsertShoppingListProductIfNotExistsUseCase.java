/*
 * Adds a product to the local catalogue only when no product has the same exact name, and reports
 * the outcome so the caller can decide what to do next. A new product gets its generated id, which
 * is also copied onto the given shopping-list product. The observer then gets a success carrying
 * that shopping-list product, which is not inserted here. If the name already exists, the observer
 * gets a ResponseError wrapping ProductAlreadyExistsException with the found product, so a
 * duplicate arrives as an error response. The lookup and the insert run on io, and results are
 * delivered on the main thread.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.ProductDaoRepository;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.exception.ProductAlreadyExistsException;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class InsertShoppingListProductIfNotExistsUseCase extends UseCaseAbstract {

    private static final String TAG = "InsertProductIfNotExistsUseCase";

    private final ProductDaoRepository productDaoRepository;

    public InsertShoppingListProductIfNotExistsUseCase(ProductDaoRepository productDaoRepository,
                                          ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.productDaoRepository = productDaoRepository;
        setRequest(IntelliListConstants.Request.InsertShoppingListProductIfNotExistsUseCase);
    }

    public void execute(CompositeDisposable disposable,
                        MutableLiveData<ResponseAbstract> observer,
                        Product product,
                        ShoppingListProduct shoppingListProduct) {

        disposable.add(
                productDaoRepository.selectByExactName(product.getName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        // No product with that name: insert it
                        .doOnComplete(() -> disposable.add(
                                productDaoRepository.insert(product)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                insertedProductId -> {
                                                    Log.d(TAG, "execute: insert product with id " + insertedProductId);
                                                    // Both objects are changed in place. For example, a
                                                    // generated id of 12 sets product.id and
                                                    // shoppingListProduct.productId to 12.
                                                    product.setId(insertedProductId);
                                                    shoppingListProduct.setProductId(product.getId());
                                                    observer.setValue(new ResponseSuccess<>(getRequest(), shoppingListProduct));
                                                },
                                                error -> {
                                                    Log.e(TAG, "execute(Error): ", error);
                                                    observer.setValue(new ResponseError(getRequest(), error));
                                                }
                                        )
                        ))
                        .subscribe(
                                (Product productFound) -> {
                                    Log.d(TAG, "execute: Product found");
                                    // The found product travels inside the exception, so the
                                    // observer receives the existing row along with the error.
                                    observer.setValue(new ResponseError
                                            (
                                                    getRequest(),
                                                    new ProductAlreadyExistsException(productFound)
                                            ));
                                },
                                error -> {
                                    // Lookup failures and duplicates share this use case's
                                    // request, so observers tell them apart by the exception type.
                                    Log.e(TAG, "execute(Error): ", error);
                                    observer.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );
    }

}

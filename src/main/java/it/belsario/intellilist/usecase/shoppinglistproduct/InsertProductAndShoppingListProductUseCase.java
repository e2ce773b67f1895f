/*
 * Makes sure a catalogue product with the given exact name exists, then adds a shopping-list
 * product that points to it, reusing InsertShoppingListProductUseCase for that second step. The
 * name lookup runs on io. If nothing is found, the product is inserted and takes the new id. If a
 * product is found, the given product takes that product's id and the stored row is updated with
 * the given fields. Either way the shopping-list product's productId is set before the hand-off,
 * and the inner use case posts its own responses. This use case posts only errors, under its own
 * request. Every nested subscription goes into the caller's CompositeDisposable.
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
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;

public class InsertProductAndShoppingListProductUseCase extends UseCaseAbstract {

    private static final String TAG = "InsertProductAndShoppingListProductUseCase";

    private final ProductDaoRepository productDaoRepository;
    private final InsertShoppingListProductUseCase insertShoppingListProductUseCase;

    public InsertProductAndShoppingListProductUseCase(ProductDaoRepository productDaoRepository,
                                                      ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.productDaoRepository = productDaoRepository;
        // The inner use case is built on the same shopping-list repository, so its responses carry
        // InsertShoppingListProductUseCase's request rather than this one's.
        this.insertShoppingListProductUseCase = new InsertShoppingListProductUseCase(shoppingListProductDaoRepository);
        setRequest(IntelliListConstants.Request.InsertProductAndShoppingListProductUseCase);
    }

    public void execute(CompositeDisposable disposable,
                        MutableLiveData<ResponseAbstract> observer,
                        Product product,
                        ShoppingListProduct shoppingListProduct) {

        // The lookup uses only the name; any id already set on the given product plays no part in
        // it.
        disposable.add(
                productDaoRepository.selectByExactName(product.getName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        // No product with that name: insert it first
                        .doOnComplete(() -> disposable.add(
                                productDaoRepository.insert(product)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                insertedProductId -> {
                                                    Log.d(TAG, "execute: insert product with id " + insertedProductId);
                                                    // The caller's Product and ShoppingListProduct are
                                                    // changed in place, so after success they hold the
                                                    // stored ids.
                                                    product.setId(insertedProductId);
                                                    shoppingListProduct.setProductId(product.getId());
                                                    Log.d(TAG, "execute: calling insert shoppinglist product with id " + product.getId());
                                                    insertShoppingListProductUseCase.execute(disposable, observer, shoppingListProduct);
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
                                    // Copying the found id makes the update below overwrite that
                                    // row with the given fields. For example, a found id of 7 sets
                                    // both product.id and shoppingListProduct.productId to 7.
                                    product.setId(productFound.getId());
                                    shoppingListProduct.setProductId(product.getId());
                                    disposable.add(
                                            productDaoRepository.update(product)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(
                                                            (Integer rowsUpdated) -> {
                                                                Log.d(TAG, "execute: Product updated");
                                                                Log.d(TAG, "execute: calling insert shoppinglist product with id " + productFound.getId());
                                                                // The shopping-list insert starts only after the
                                                                // product update succeeds; if the update fails, the
                                                                // observer gets this use case's error and nothing is
                                                                // inserted.
                                                                insertShoppingListProductUseCase.execute(disposable, observer, shoppingListProduct);
                                                            },
                                                            error -> {
                                                                Log.e(TAG, "execute(Error): ", error);
                                                                observer.setValue(new ResponseError(getRequest(), error));
                                                            }
                                                    )
                                    );
                                },
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    // Failures of the name lookup itself land here, before any
                                    // insert or update has started.
                                    observer.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );
    }

}

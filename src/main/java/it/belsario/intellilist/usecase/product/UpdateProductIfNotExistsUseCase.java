/*
 * Updates a product unless its name already belongs to a different product. execute looks the name
 * up on the io scheduler. An empty result, or a match with the same id as the product being
 * edited, leads to the private update; a match with another id is published as a
 * ProductAlreadyExistsException error. update adds its own subscription to the same
 * CompositeDisposable and publishes the passed product on success, so the caller disposes the
 * lookup and the write together.
 */
package it.belsario.intellilist.usecase.product;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.repository.ProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.exception.ProductAlreadyExistsException;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class UpdateProductIfNotExistsUseCase extends UseCaseAbstract {

    private static final String TAG = "UpdateProductIfNotExistsUseCase";

    private final ProductDaoRepository productDaoRepository;

    public UpdateProductIfNotExistsUseCase(ProductDaoRepository productDaoRepository) {
        this.productDaoRepository = productDaoRepository;

        setRequest(IntelliListConstants.Request.UpdateProductIfNotExistsUseCase);
    }

    public void execute(final CompositeDisposable compositeDisposable,
                        final MutableLiveData<ResponseAbstract> response,
                        final Product product) {

        compositeDisposable.add(
                productDaoRepository.selectByExactName(product.getName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            // Reached when the lookup completes without a product, which this
                            // branch relies on happening only when no product has the name.
                            Log.d(TAG, "execute: Product not found, let's update it");
                            // Not present -> update it
                            update(compositeDisposable, response, product);
                        })
                        .subscribe(
                                product1 -> {
                                    // Examples: editing product 5 "Milk" and keeping the name
                                    // finds product 5 itself, so it updates; renaming product 5 to
                                    // "Bread" when product 9 is "Bread" finds 9 and reports an
                                    // error carrying product 9; renaming to an unused name takes
                                    // the completion branch above.
                                    if (product1.getId() == product.getId()) {
                                        Log.d(TAG, "execute: Product found, let's update it");
                                        // The product in db and product passed are the same - find by name will found same product stored in db
                                        update(compositeDisposable, response, product);
                                    } else {
                                        Log.d(TAG, "execute: Product already exists!");
                                        // Product already exists -> forward error
                                        response.setValue(new ResponseError(getRequest(), new ProductAlreadyExistsException(product1)));
                                    }

                                },
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    response.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );

    }

    /**
     * Shared by both non-conflicting branches; it performs the plain write with no further name
     * check, so the check and the write are separate repository calls.
     */
    private void update(final CompositeDisposable compositeDisposable,
                        final MutableLiveData<ResponseAbstract> response,
                        final Product product) {

        compositeDisposable.add(
                productDaoRepository.update(product)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                newId -> {
                                    // The value logged is whatever the repository update emits;
                                    // the response carries the product instead.
                                    Log.d(TAG, "execute: update product with id " + newId);
                                    response.setValue(new ResponseSuccess<Product>(getRequest(), product));
                                },
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    response.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );

    }

}

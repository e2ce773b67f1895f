/*
 * Inserts a product only when no stored product has exactly the same name. execute first looks the
 * name up on the io scheduler. If the lookup completes without a value, a nested insert starts and
 * its new id is written into the product before success is published. A returned value is
 * published instead as a ProductAlreadyExistsException error. Both the outer lookup and the inner
 * insert are added to the caller's CompositeDisposable, and every result is published on the main
 * thread tagged with this use case's request id.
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

public class InsertProductIfNotExistsUseCase extends UseCaseAbstract {

    private static final String TAG = "InsertProductIfNotExistsUseCase";

    private final ProductDaoRepository productDaoRepository;

    public InsertProductIfNotExistsUseCase(ProductDaoRepository productDaoRepository) {
        this.productDaoRepository = productDaoRepository;

        setRequest(IntelliListConstants.Request.InsertProductIfNotExistsUseCase);
    }

    public void execute(final CompositeDisposable compositeDisposable,
                        final MutableLiveData<ResponseAbstract> response,
                        final Product product) {

        // getName is read here, so a null product throws before anything is subscribed.
        compositeDisposable.add(
                productDaoRepository.selectByExactName(product.getName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            // This branch relies on the lookup completing without emitting when no
                            // product has the name; the found-product handler below is the other
                            // outcome.
                            Log.d(TAG, "execute: Product not found, let's insert it");
                            // Not present -> insert it
                            compositeDisposable.add(
                                    productDaoRepository.insert(product)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    newId -> {
                                                        Log.d(TAG, "execute: insert product with id " + newId);
                                                        // Set just inserted id to product object
                                                        product.setId(newId);
                                                        // The caller's own product object is mutated and
                                                        // returned, so after success it carries the
                                                        // generated id.
                                                        response.setValue(new ResponseSuccess<Product>(getRequest(), product));
                                                    },
                                                    error -> {
                                                        Log.e(TAG, "execute(Error): ", error);
                                                        // An insert failure reaches the same LiveData as a
                                                        // lookup failure, with the same request id, so the
                                                        // request alone does not tell which step failed.
                                                        response.setValue(new ResponseError(getRequest(), error));
                                                    }
                                            )
                            );
                        })
                        .subscribe(
                                product1 -> {
                                    // The error carries the stored product that already holds the
                                    // name, not the one the caller tried to insert.
                                    Log.d(TAG, "execute: Product found");
                                    // Product already exists -> forward error
                                    response.setValue(new ResponseError(getRequest(), new ProductAlreadyExistsException(product1)));
                                },
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    response.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );

    }

}

/*
 * Writes the given product back through the repository update instead of deleting its row, so the
 * row remains and only its stored fields change. The use case changes no field itself: whatever
 * flags the product as removed must already be set on the object the caller passes. The write runs
 * on the io scheduler and the result is published on the main thread. No loading state is sent;
 * success carries the same product, error carries the throwable, both tagged with the
 * constructor's request id.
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
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class DeleteProductVirtuallyUseCase extends UseCaseAbstract {

    private static final String TAG = "DeleteProductVirtuallyUseCase";

    private final ProductDaoRepository productDaoRepository;

    public DeleteProductVirtuallyUseCase(ProductDaoRepository productDaoRepository) {
        this.productDaoRepository = productDaoRepository;

        setRequest(IntelliListConstants.Request.DeleteProductVirtuallyUseCase);
    }

    public void execute(final CompositeDisposable compositeDisposable,
                        final MutableLiveData<ResponseAbstract> response,
                        final Product product) {

        compositeDisposable.add(
                productDaoRepository.update(product)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                integer -> {
                                    Log.d(TAG, "execute: " + integer + " rows virtually deleted");
                                    // Any row count, zero included, reports success with the
                                    // passed-in product as payload.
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

/*
 * Hard-deletes one product through the repository on the io scheduler and publishes the outcome to
 * a LiveData on the main thread. No loading state is published, so observers see only the final
 * success or error. Both are tagged with the request id set in the constructor. The subscription
 * is held by the caller's CompositeDisposable.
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

public class DeleteProductUseCase extends UseCaseAbstract {

    private static final String TAG = "DeleteProductUseCase";

    private final ProductDaoRepository productDaoRepository;

    public DeleteProductUseCase(ProductDaoRepository productDaoRepository) {
        this.productDaoRepository = productDaoRepository;

        setRequest(IntelliListConstants.Request.DeleteProductUseCase);
    }

    public void execute(final CompositeDisposable compositeDisposable,
                        final MutableLiveData<ResponseAbstract> response,
                        final Product product) {

        compositeDisposable.add(
                productDaoRepository.delete(product)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                integer -> {
                                    Log.d(TAG, "execute: " + integer + " rows deleted");
                                    // The success payload is the product that was passed in; the
                                    // deleted-row count is only logged, and a count of zero still
                                    // reports success.
                                    response.setValue(new ResponseSuccess<Product>(getRequest(), product));
                                },
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    // The error uses the same request id as the success, so one
                                    // observer can handle both outcomes of this use case.
                                    response.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );
    }

}

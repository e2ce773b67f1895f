/*
 * Writes an edited product through the repository on the io scheduler with no name check, and
 * publishes the outcome to a LiveData on the main thread. No loading state is sent. Success
 * carries the same product object the caller passed and error carries the throwable, both tagged
 * with the request id from the constructor. The subscription is held by the caller's
 * CompositeDisposable, so disposing it drops a pending result.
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

public class UpdateProductUseCase extends UseCaseAbstract {

    private static final String TAG = "UpdateProductUseCase";

    private final ProductDaoRepository productDaoRepository;

    public UpdateProductUseCase(ProductDaoRepository productDaoRepository) {
        this.productDaoRepository = productDaoRepository;

        // setRequest fixes the identifier getRequest returns, which tags both the success and the
        // error responses.
        setRequest(IntelliListConstants.Request.UpdateProductUseCase);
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
                                    Log.d(TAG, "execute: " + integer + " rows updated");
                                    // The row count is only logged; a count of zero still
                                    // publishes success.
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

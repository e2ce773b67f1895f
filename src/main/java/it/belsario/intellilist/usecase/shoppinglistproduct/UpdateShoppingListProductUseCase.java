/*
 * Writes a changed shopping-list product to the repository off the main thread and reports the
 * outcome through a LiveData the caller supplies. The caller owns both the CompositeDisposable and
 * the MutableLiveData, so disposing the former drops a pending result. A success posts two
 * responses in a fixed order, and a failure posts one.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class UpdateShoppingListProductUseCase extends UseCaseAbstract {
    private static final String TAG = "UpdateShoppingListProductUseCase";

    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;

    /**
     * Stores the request id that getRequest() returns, so the success and error responses carry it
     * and observers can tell which operation answered.
     */
    public UpdateShoppingListProductUseCase(ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        this.setRequest(IntelliListConstants.Request.UpdateShoppingListProductUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, ShoppingListProduct shoppingListProduct) {
        Log.d(TAG, "execute: " + shoppingListProduct);
        // The update runs on the I/O scheduler, and its result is observed on the main thread
        // because MutableLiveData.setValue must be called there.
        compositeDisposable.add(shoppingListProductDaoRepository.update(shoppingListProduct)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                            Log.d(TAG, "execute: " + integer + " rows updated");
                            // setValue hands each value to active observers at once, so they see
                            // the SendNotification response before the update's own success.
                            // LiveData keeps only the last value, so an observer that attaches
                            // later sees only the second one.
                            response.setValue(new ResponseSuccess<>(IntelliListConstants.Request.SendNotification, shoppingListProduct));
                            response.setValue(new ResponseSuccess<>(this.getRequest(), shoppingListProduct));
                        }
                        , e -> {
                            Log.e(TAG, "execute(Error): ", e);
                            // A failed update emits only this error and no notification response.
                            response.setValue(new ResponseError(this.getRequest(), e));
                        }));
    }
}

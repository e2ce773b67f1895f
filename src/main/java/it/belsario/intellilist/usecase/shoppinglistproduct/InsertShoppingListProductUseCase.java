/*
 * Inserts one shopping-list product row on io and reports the outcome to a LiveData observer on
 * the main thread. On success it stores the generated id on the given object and posts a
 * SendNotification success followed by this use case's own success, both carrying that object. A
 * SQLiteConstraintException is only logged, so for that failure the observer receives nothing. Any
 * other error posts one ResponseError. InsertProductAndShoppingListProductUseCase calls it as its
 * final step.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import android.database.sqlite.SQLiteConstraintException;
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

public class InsertShoppingListProductUseCase extends UseCaseAbstract {

    private static final String TAG = "InsertShoppingListProductUseCase";

    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;

    public InsertShoppingListProductUseCase(ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        setRequest(IntelliListConstants.Request.InsertShoppingListProductUseCase);
    }

    public void execute(CompositeDisposable disposable,
                        MutableLiveData<ResponseAbstract> observer,
                        ShoppingListProduct shoppingListProduct) {
        // The subscription joins the caller's CompositeDisposable, so a caller that chains into
        // this method shares one container for cancelling.
        disposable.add(
                shoppingListProductDaoRepository.insert(shoppingListProduct)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                insertedShoppingListProductId -> {
                                    Log.d(TAG, "execute: insert shoppingListProduct with id " + insertedShoppingListProductId);
                                    // The id is set before posting, so both responses carry the
                                    // stored row's id.
                                    shoppingListProduct.setId(insertedShoppingListProductId);
                                    // Posted first, so observers handle the notification request
                                    // before this use case's own success.
                                    observer.setValue(new ResponseSuccess<>(IntelliListConstants.Request.SendNotification, shoppingListProduct));
                                    observer.setValue(new ResponseSuccess<>(getRequest(), shoppingListProduct));
                                },
                                error -> {
                                    // Constraint violations are only logged, not reported
                                    if (error instanceof SQLiteConstraintException) {
                                        Log.e(TAG, "execute(SQLiteConstraintException): ", error);
                                    } else {
                                        Log.e(TAG, "execute(Error): ", error);
                                        observer.setValue(new ResponseError(getRequest(), error));
                                    }
                                }
                        )
        );
    }

}

/*
 * Writes the given Shop back through the repository on the io scheduler. It then posts that same
 * Shop as a success on the main thread, or posts a ResponseError on failure. The subscription is
 * owned by the caller's CompositeDisposable.
 */
package it.belsario.intellilist.usecase.shop;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Shop;
import it.belsario.intellilist.repository.ShopDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class UpdateShopUseCase extends UseCaseAbstract {

    private static final String TAG = "UpdateShopUseCase";

    private final ShopDaoRepository shopDaoRepository;

    public UpdateShopUseCase(ShopDaoRepository shopDaoRepository) {
        this.shopDaoRepository = shopDaoRepository;
        setRequest(IntelliListConstants.Request.UpdateShopUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, Shop shop) {
       compositeDisposable.add(
               shopDaoRepository.update(shop)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(
                               rowCount -> {
                                   Log.d(TAG, "execute: " + shop.toString());
                                   // The payload is the caller's instance as passed in, not a
                                   // reread from the database.
                                   response.setValue(new ResponseSuccess<Shop>(getRequest(), shop));
                               },
                               error -> {
                                   Log.e(TAG,"execute(Error): ", error);
                                   response.setValue(new ResponseError(getRequest(), error));
                               }
                       )
       );
    }

}

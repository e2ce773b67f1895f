/*
 * Loads one shop by id and posts it to the caller's LiveData, observed on the main thread.
 * `selectById` is a Maybe here. When no row matches, it completes empty, so only the warning is
 * logged. Nothing is posted to `response` in that case, and observers keep whatever value they
 * last saw.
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

public class SelectShopByIdUseCase extends UseCaseAbstract {

    private static final String TAG = "SelectShopByIdUseCase";

    private final ShopDaoRepository shopDaoRepository;

    public SelectShopByIdUseCase(ShopDaoRepository shopDaoRepository) {
        this.shopDaoRepository = shopDaoRepository;
        setRequest(IntelliListConstants.Request.SelectShopByIdUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, long shopId) {
        compositeDisposable.add(
                shopDaoRepository.selectById(shopId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> Log.w(TAG, "execute(NotFound): Shop with ID " + shopId + " not found"))
                        .subscribe(
                                shopById -> {
                                    Log.d(TAG, "execute: " + shopById.toString());
                                    // Success carries the freshly loaded Shop, not an object
                                    // supplied by the caller.
                                    response.setValue(new ResponseSuccess<Shop>(getRequest(), shopById));
                                },
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    response.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );
    }

}

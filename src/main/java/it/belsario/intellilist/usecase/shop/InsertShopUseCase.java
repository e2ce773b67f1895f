/*
 * Inserts a shop on the io scheduler, writes the generated row id back into the given Shop on the
 * main thread, and posts that Shop as a success. A failed insert is posted as a ResponseError. The
 * subscription lives in the caller's CompositeDisposable.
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

public class InsertShopUseCase extends UseCaseAbstract {

    private static final String TAG = "InsertShopUseCase";

    private final ShopDaoRepository shopDaoRepository;

    public InsertShopUseCase(ShopDaoRepository shopDaoRepository) {
        this.shopDaoRepository = shopDaoRepository;
        // Both the success and the error response carry this request value through `getRequest()`.
        setRequest(IntelliListConstants.Request.InsertShopUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, Shop shop) {
        compositeDisposable.add(
                shopDaoRepository.insert(shop)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                rowId -> {
                                    // This mutates the caller's object. After success, the
                                    // caller's own Shop reference holds the database id, so later
                                    // update or delete calls on it target the new row.
                                    shop.setId(rowId);
                                    Log.d(TAG, "execute: " + shop.toString());
                                    response.setValue(new ResponseSuccess<Shop>(getRequest(), shop));
                                },
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    response.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );
    }

}

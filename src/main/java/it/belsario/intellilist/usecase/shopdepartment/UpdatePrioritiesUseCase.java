/*
 * Gives shop departments consecutive priorities in the order they appear in the joined list. For
 * each entry, in turn, it loads the department by id, sets its priority from a shared counter, and
 * updates it. `concatMap` waits for each load-and-update to finish before starting the next. When
 * all entries are done, a single success is posted. Any failure posts only a ResponseError and
 * stops the remaining updates.
 */
package it.belsario.intellilist.usecase.shopdepartment;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.JoinShopDepartment;
import it.belsario.intellilist.repository.ShopDepartmentDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class UpdatePrioritiesUseCase extends UseCaseAbstract {

    private static final String TAG = "UpdatePrioritiesUseCase";

    private final ShopDepartmentDaoRepository shopDepartmentDaoRepository;

    /**
     * This is an instance field starting at 1, and `execute` never resets it. A second call on the
     * same instance continues the numbering: a first call with three entries assigns 1, 2, 3, and
     * the next call starts at 4.
     */
    private final AtomicInteger priority = new AtomicInteger(1);

    public UpdatePrioritiesUseCase(ShopDepartmentDaoRepository shopDepartmentDaoRepository) {
        this.shopDepartmentDaoRepository = shopDepartmentDaoRepository;
        setRequest(IntelliListConstants.Request.UpdatePrioritiesUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable,
                        MutableLiveData<ResponseAbstract> response,
                        List<JoinShopDepartment> shopDepartmentsJoined) {
        compositeDisposable.add(
                Observable.fromIterable(shopDepartmentsJoined)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .concatMap(joinShopDepartment -> {
                            Log.d(TAG, "execute: Processing " + joinShopDepartment);
                            // `selectById` is a Maybe. An id with no row yields an empty result,
                            // so no priority is consumed for it. For entries A, missing B, C, the
                            // priorities are A=1 and C=2.
                            return shopDepartmentDaoRepository.selectById(joinShopDepartment.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMapObservable(shopDepartment -> {
                                        // `getAndAdd` returns the current value, then increments
                                        // it.
                                        shopDepartment.setPriority(priority.getAndAdd(1));
                                        Log.d(TAG, "execute: Updating " + shopDepartment);
                                        return shopDepartmentDaoRepository.update(shopDepartment)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .toObservable();
                                    });
                        })
                        .doOnComplete(() -> {
                            Log.d(TAG, "execute(Success): ");
                            // The success carries a null payload. It is posted also for an empty
                            // list. When an update fails, only the error is posted.
                            response.setValue(new ResponseSuccess<JoinShopDepartment>(getRequest(), null));
                        })
                        .subscribe(
                                rows -> Log.d(TAG, "execute: " + rows + " rows updated"),
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    response.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );
    }

}

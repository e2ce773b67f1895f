/*
 * Prepares a shop's department rows for a shopping list, then reports through a single Integer
 * whether the caller should go on to arrange departments. The steps run strictly in order: reload
 * the shop and stamp it with the current time, optionally delete its departments whose priority is
 * negative, query which department ids are missing for the shop and list, and insert those as new
 * rows. The last step records its outcome in the `navigate` field. `doOnComplete` reads that field
 * once the whole chain has finished. Every repository call runs on io and is observed on the main
 * thread, and the subscription belongs to the caller's CompositeDisposable.
 */
package it.belsario.intellilist.usecase.shopdepartment;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.ShopDepartment;
import it.belsario.intellilist.repository.ShopDaoRepository;
import it.belsario.intellilist.repository.ShopDepartmentDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class InsertMissingShopDepartmentsUseCase extends UseCaseAbstract {

    /**
     * Navigate value meaning that there is just the default department.
     */
    public static final int JUST_DEFAULT_DEPARTMENT = -1;
    /**
     * Posted when the insert step returned no ids.
     */
    public static final int NONE = 0;
    /**
     * Posted when the inserts include anything beyond a single default department.
     */
    public static final int AT_LEAST_ONE = 1;
    private static final String TAG = "InsertMissingShopDepartmentsUseCase";

    private final ShopDaoRepository shopDaoRepository;
    private final ShopDepartmentDaoRepository shopDepartmentDaoRepository;

    /**
     * This is instance state, not local to a call. It is reset to JUST_DEFAULT_DEPARTMENT at the
     * start of each call, so a run that never reaches the insert step reports that value.
     */
    private final AtomicInteger navigate = new AtomicInteger(JUST_DEFAULT_DEPARTMENT);

    public InsertMissingShopDepartmentsUseCase(ShopDaoRepository shopDaoRepository,
                                               ShopDepartmentDaoRepository shopDepartmentDaoRepository) {
        this.shopDaoRepository = shopDaoRepository;
        this.shopDepartmentDaoRepository = shopDepartmentDaoRepository;
        setRequest(IntelliListConstants.Request.InsertMissingShopDepartmentsUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, long shopId, long shoppingListId, boolean deleteBefore) {
        Log.d(TAG, "execute: shoppingListId=" + shoppingListId + ", shopId=" + shopId);
        navigate.set(JUST_DEFAULT_DEPARTMENT);
        compositeDisposable.add(
                shopDaoRepository.selectById(shopId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(shop -> {
                            // The timestamp is set in memory first, and then the whole shop row is
                            // written back.
                            shop.setMsec(System.currentTimeMillis());
                            Log.d(TAG, "execute: Updating shop " + shop);
                            return shopDaoRepository.update(shop)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .toMaybe();
                        })
                        .flatMapObservable(rowsCount -> {
                            return shopDepartmentDaoRepository.selectByShopId(shopId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map(shopDepartments -> {
                                        Log.d(TAG, "execute: Filter departments to delete");
                                        List<ShopDepartment> filteredDepartments = new ArrayList<>();
                                        // With `deleteBefore` false the list stays empty, and the
                                        // delete below still runs with it, so the chain moves on
                                        // either way. Example: priorities [3, -1, -1] with
                                        // deleteBefore true give two rows to delete.
                                        if (deleteBefore) {
                                            for (ShopDepartment shopDepartment : shopDepartments) {
                                                // Only negative priorities are removed. Departments
                                                // with a zero or positive priority are kept.
                                                if (shopDepartment.getPriority() < 0) {
                                                    filteredDepartments.add(shopDepartment);
                                                }
                                            }
                                        }
                                        return filteredDepartments;
                                    })
                                    .flatMapObservable(filteredDepartments -> {
                                        Log.d(TAG, "execute: Delete filtered departments without priority");
                                        return shopDepartmentDaoRepository.delete(filteredDepartments)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .flatMapObservable(rows -> {
                                                    Log.d(TAG, "execute: " + rows + " rows deleted");
                                                    // Queried after the delete, so any department just
                                                    // deleted can show up here as missing and be
                                                    // inserted again.
                                                    return shopDepartmentDaoRepository.selectMissingDepartments(shopId, shoppingListId)
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .map(shopDepartmentIds -> {
                                                                Log.d(TAG, "execute: Missing departments " + Arrays.toString(shopDepartmentIds.toArray()));
                                                                List<ShopDepartment> shopDepartments1 = new ArrayList<>();
                                                                for (Long departmentId : shopDepartmentIds) {
                                                                    // Each missing id becomes a new row for this shop,
                                                                    // with -1L as the third constructor value.
                                                                    ShopDepartment shopDepartment = new ShopDepartment(shopId, departmentId, -1L);
                                                                    Log.d(TAG, "insertMissingShopDepartments: shopDepartment=" + shopDepartment.toString());
                                                                    shopDepartments1.add(shopDepartment);
                                                                }
                                                                return shopDepartments1;
                                                            })
                                                            .flatMapObservable(insertValues -> {
                                                                Log.d(TAG, "execute: Insert " + insertValues);
                                                                return shopDepartmentDaoRepository.insert(insertValues)
                                                                        .subscribeOn(Schedulers.io())
                                                                        .observeOn(AndroidSchedulers.mainThread())
                                                                        .flatMapObservable(insertedIds -> {
                                                                            // No missing Shop Departments were inserted
                                                                            if (insertedIds.length == 0) {
                                                                                Log.d(TAG, "execute: Set navigate to " + NONE);
                                                                                navigate.getAndSet(NONE);
                                                                            } else if (insertedIds.length == 1 && insertValues.get(0).getDepartmentId() == -1) {
                                                                                Log.d(TAG, "execute: Set navigate to " + JUST_DEFAULT_DEPARTMENT);
                                                                                Log.d(TAG, "execute: No need to navigate to ShopDepartment");
                                                                                navigate.getAndSet(JUST_DEFAULT_DEPARTMENT);
                                                                            } else {
                                                                                Log.d(TAG, "execute: Set navigate to " + AT_LEAST_ONE);
                                                                                navigate.getAndSet(AT_LEAST_ONE);
                                                                            }
                                                                            // This 0 is a placeholder. The real result goes out
                                                                            // through navigate in doOnComplete.
                                                                            return Observable.just(0);
                                                                        });
                                                            });
                                                });
                                    });
                        })
                        .doOnComplete(() -> {
                            // doOnComplete runs only on success. On error only the error handler
                            // posts a ResponseError.
                            Log.d(TAG, "execute: Navigate to ShopDepartment");
                            // Reads `navigate` only after every step has finished. A run that
                            // stopped early because an upstream source was empty posts the value
                            // from the reset.
                            response.setValue(new ResponseSuccess<Integer>(getRequest(), navigate.get()));
                        })
                        .subscribe(
                                rows -> Log.d(TAG, "execute: subscribe " + rows),
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    response.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );
    }

}

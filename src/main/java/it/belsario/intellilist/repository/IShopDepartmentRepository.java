/*
 * Contract for shop-department records. Besides single-object writes, it offers list insert,
 * update and delete. Reads come in two forms: Maybe for one-shot fetches and LiveData for observed
 * ones. The missing-department lookup is offered both ways for the same shop and shopping-list
 * pair.
 */
package it.belsario.intellilist.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.JoinShopDepartment;
import it.belsario.intellilist.models.ShopDepartment;

import java.util.List;

public interface IShopDepartmentRepository {

    Single<Long> insert(ShopDepartment shopDepartment);
    Single<long[]> insert(List<ShopDepartment> shopDepartments);

    Single<Integer> update(ShopDepartment shopDepartment);
    Single<Integer> update(List<ShopDepartment> shopDepartments);

    Single<Integer> delete(ShopDepartment shopDepartment);
    Single<Integer> delete(List<ShopDepartment> shopDepartments);

    LiveData<List<ShopDepartment>> selectAll();
    Maybe<ShopDepartment> selectById(long shopId);

    Maybe<List<ShopDepartment>> selectByShopId(long shopId);

    LiveData<List<JoinShopDepartment>> selectShopDepartmentsByShopId(long shopId);
    /**
     * Both missing-department methods take shopId first, then shoppingListId.
     */
    Maybe<List<Long>> selectMissingDepartments(long shopId, long shoppingListId);
    LiveData<List<Long>> selectMissingDepartmentsLiveData(long shopId, long shoppingListId);
}

/*
 * Passes IShopDepartmentRepository calls to the injected ShopDepartmentDao. Only the single-object
 * insert, update and delete change the data first, setting msec to the current time on the record
 * passed in at call time. All three list writes and every query go to the DAO unchanged, so
 * records sent in a batch keep whatever msec they carry.
 */
package it.belsario.intellilist.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.JoinShopDepartment;
import it.belsario.intellilist.models.ShopDepartment;
import it.belsario.intellilist.persistance.ShopDepartmentDao;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ShopDepartmentDaoRepository implements IShopDepartmentRepository {

    private final ShopDepartmentDao shopDepartmentDao;

    @Inject
    public ShopDepartmentDaoRepository(ShopDepartmentDao shopDepartmentDao) {
        this.shopDepartmentDao = shopDepartmentDao;
    }

    @Override
    public Single<Long> insert(ShopDepartment shopDepartment) {
        shopDepartment.setMsec(System.currentTimeMillis());
        return shopDepartmentDao.insert(shopDepartment);
    }

    @Override
    public Single<long[]> insert(List<ShopDepartment> shopDepartments) {
        // Unlike the single insert, records inserted as a batch are not stamped; if msec matters,
        // set it on each record before this call.
        return shopDepartmentDao.insert(shopDepartments);
    }

    @Override
    public Single<Integer> update(ShopDepartment shopDepartment) {
        shopDepartment.setMsec(System.currentTimeMillis());
        return shopDepartmentDao.update(shopDepartment);
    }

    @Override
    public Single<Integer> update(List<ShopDepartment> shopDepartments) {
        return shopDepartmentDao.update(shopDepartments);
    }

    @Override
    public Single<Integer> delete(ShopDepartment shopDepartment) {
        shopDepartment.setMsec(System.currentTimeMillis());
        return shopDepartmentDao.delete(shopDepartment);
    }

    @Override
    public Single<Integer> delete(List<ShopDepartment> shopDepartments) {
        return shopDepartmentDao.delete(shopDepartments);
    }

    @Override
    public LiveData<List<ShopDepartment>> selectAll() {
        return shopDepartmentDao.selectAll();
    }

    @Override
    public Maybe<ShopDepartment> selectById(long shopId) {
        return shopDepartmentDao.selectById(shopId);
    }

    @Override
    public Maybe<List<ShopDepartment>> selectByShopId(long shopId) {
        return shopDepartmentDao.selectByShopId(shopId);
    }

    @Override
    public LiveData<List<JoinShopDepartment>> selectShopDepartmentsByShopId(long shopId) {
        return shopDepartmentDao.selectShopDepartmentsByShopId(shopId);
    }

    @Override
    public Maybe<List<Long>> selectMissingDepartments(long shopId, long shoppingListId) {
        // The argument order is shopId then shoppingListId, the same as in the interface and in
        // the LiveData variant below.
        return shopDepartmentDao.selectMissingDepartments(shopId, shoppingListId);
    }

    @Override
    public LiveData<List<Long>> selectMissingDepartmentsLiveData(long shopId, long shoppingListId) {
        // This takes the same arguments as selectMissingDepartments but returns LiveData, which
        // observers can watch instead of a one-shot Maybe.
        return shopDepartmentDao.selectMissingDepartmentsLiveData(shopId, shoppingListId);
    }
}

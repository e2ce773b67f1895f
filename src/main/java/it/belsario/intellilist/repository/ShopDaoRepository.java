/*
 * Forwards IShopRepository calls to the injected ShopDao. insert, update and delete first write
 * the current time into the shop's msec, changing the passed object when the method is called.
 * selectAll, selectById and the missing-department lookup add nothing to the DAO's result.
 */
package it.belsario.intellilist.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.Shop;
import it.belsario.intellilist.persistance.ShopDao;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ShopDaoRepository implements IShopRepository {

    private final ShopDao shopDao;

    @Inject
    public ShopDaoRepository(ShopDao shopDao) {
        this.shopDao = shopDao;
    }

    @Override
    public Single<Long> insert(Shop shop) {
        shop.setMsec(System.currentTimeMillis());
        return shopDao.insert(shop);
    }

    @Override
    public Single<Integer> update(Shop shop) {
        shop.setMsec(System.currentTimeMillis());
        return shopDao.update(shop);
    }

    @Override
    public Single<Integer> delete(Shop shop) {
        shop.setMsec(System.currentTimeMillis());
        return shopDao.delete(shop);
    }

    @Override
    public LiveData<List<Shop>> selectAll() {
        return shopDao.selectAll();
    }

    @Override
    public Maybe<Shop> selectById(long shopId) {
        return shopDao.selectById(shopId);
    }

    @Override
    public Maybe<List<Long>> selectMissingShopDepartment(long shoppingListId, long shopId) {
        return shopDao.selectMissingShopDepartment(shoppingListId, shopId);
    }
}

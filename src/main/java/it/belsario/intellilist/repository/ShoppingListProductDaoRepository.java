/*
 * Implements IShoppingListProductRepository by forwarding each call to the injected
 * ShoppingListProductDao and returning its result unchanged. Insert, update and delete first write
 * their argument to the debug log under TAG and then delegate. Reads are not logged. Queries that
 * return LiveData give observable lists for the UI, while the "AsMaybe" variants with the same
 * ordering give a one-shot Maybe. The class is marked @Singleton, so a component shares one
 * instance and its one DAO.
 */
package it.belsario.intellilist.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.persistance.ShoppingListProductDao;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class is a proxy for {@link ShoppingListProductDao}
 */
@Singleton
public class ShoppingListProductDaoRepository implements IShoppingListProductRepository {
    /**
     * Log tag for the debug lines written before each insert, update and delete.
     */
    private final static String TAG = "ShoppingListProductDaoRepository";
    private final ShoppingListProductDao shoppingListProductDao;

    @Inject
    public ShoppingListProductDaoRepository(ShoppingListProductDao shoppingListProductDao) {
        this.shoppingListProductDao = shoppingListProductDao;
    }

    @Override
    public Single<Long> insert(ShoppingListProduct shoppingListProduct) {
        // The message is built from the entity's toString even when debug logging is off, so the
        // string is built on every call.
        Log.d(TAG, "insert: " + shoppingListProduct);
        return shoppingListProductDao.insert(shoppingListProduct);
    }

    @Override
    public Single<long[]> insert(List<ShoppingListProduct> shoppingListProducts) {
        // Arrays.toString renders the list as "[a, b, ...]". A null list throws
        // NullPointerException here, before the DAO is reached.
        Log.d(TAG, "insert: " + Arrays.toString(shoppingListProducts.toArray()));
        // The DAO's long[] result is passed through unchanged.
        return shoppingListProductDao.insert(shoppingListProducts);
    }

    @Override
    public Single<Integer> update(ShoppingListProduct shoppingListProduct) {
        Log.d(TAG, "update: " + shoppingListProduct);
        return shoppingListProductDao.update(shoppingListProduct);
    }

    @Override
    public Single<Integer> update(List<ShoppingListProduct> shoppingListProducts) {
        Log.d(TAG, "update: " + Arrays.toString(shoppingListProducts.toArray()));
        // The Integer from the DAO is handed back as is; this layer neither checks nor sums it.
        return shoppingListProductDao.update(shoppingListProducts);
    }

    @Override
    public Single<Integer> delete(ShoppingListProduct shoppingListProduct) {
        Log.d(TAG, "delete: " + shoppingListProduct);
        return shoppingListProductDao.delete(shoppingListProduct);
    }

    @Override
    public Single<Integer> delete(List<ShoppingListProduct> shoppingListProducts) {
        Log.d(TAG, "delete: " + Arrays.toString(shoppingListProducts.toArray()));
        // Batch delete is logged the same way as batch insert and update, as one bracketed line
        // holding every element.
        return shoppingListProductDao.delete(shoppingListProducts);
    }

    @Override
    public Maybe<List<ShoppingListProduct>> selectByProductId(long id) {
        return shoppingListProductDao.selectByProductId(id);
    }

    @Override
    public Maybe<ShoppingListProduct> selectByShoppingListIdAndProductId(long shoppingListId, long productId) {
        return shoppingListProductDao.selectByShoppingListIdAndProductId(shoppingListId, productId);
    }

    /**
     * This and the next LiveData queries differ only in the sort key after the checked state,
     * which the DAO applies.
     */
    @Override
    public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndMsec(long shoppingListId) {
        return shoppingListProductDao.selectAllByShoppingListOrderByCheckedAndMsec(shoppingListId);
    }

    @Override
    public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndDepartment(long shoppingListId) {
        return shoppingListProductDao.selectAllByShoppingListOrderByCheckedAndDepartment(shoppingListId);
    }

    @Override
    public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndPriority(long shoppingListId) {
        return shoppingListProductDao.selectAllByShoppingListOrderByCheckedAndPriority(shoppingListId);
    }

    /**
     * One-shot counterpart with a manual order; the Maybe emits at most once and then finishes.
     */
    @Override
    public Maybe<List<JoinShoppingListProductDepartment>> selectAllManualOrderAsMaybe(long shoppingListId) {
        return shoppingListProductDao.selectAllManualOrderAsMaybe(shoppingListId);
    }

    @Override
    public Maybe<List<JoinShoppingListProductDepartment>> selectAllTimeOrderAsMaybe(long shoppingListId) {
        return shoppingListProductDao.selectAllTimeOrderAsMaybe(shoppingListId);
    }

    @Override
    public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndName(long shoppingListId) {
        return shoppingListProductDao.selectAllByShoppingListOrderByCheckedAndName(shoppingListId);
    }

    /**
     * The only ordering that also needs a shop id, which is passed to the DAO together with the
     * list id.
     */
    @Override
    public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndShop(long shoppingListId, long shopId) {
        return shoppingListProductDao.selectAllByShoppingListOrderByCheckedAndShop(shoppingListId, shopId);
    }

    @Override
    public LiveData<List<JoinShoppingListProductDepartment>> selectMultiProducts(long shoppingListId) {
        return shoppingListProductDao.selectMultiProducts(shoppingListId);
    }

    /**
     * One-shot counterpart of selectAllByShoppingListOrderByCheckedAndShop, with the same two ids.
     */
    @Override
    public Maybe<List<JoinShoppingListProductDepartment>> selectAllShopOrderAsMaybe(long shoppingListId, long shopId) {
        return shoppingListProductDao.selectAllShopOrderAsMaybe(shoppingListId, shopId);
    }

    @Override
    public Maybe<List<JoinShoppingListProductDepartment>> selectAllNameOrderAsMaybe(long shoppingListId) {
        return shoppingListProductDao.selectAllNameOrderAsMaybe(shoppingListId);
    }

    @Override
    public Maybe<List<ShoppingListProduct>> selectByShoppingListIdAsMaybe(long shoppingListId) {
        // Returns the plain ShoppingListProduct rows, not the joined department view that the
        // other list queries return.
        return shoppingListProductDao.selectByShoppingListIdAsMaybe(shoppingListId);
    }

    @Override
    public Maybe<JoinShoppingListProductDepartment> selectJoinShoppingListProductDepartmentById(long id) {
        return shoppingListProductDao.selectJoinShoppingListProductDepartmentById(id);
    }

    public Maybe<JoinShoppingListProductDepartment> selectShoppingListProductByDbKey(String dbKey) {
        return shoppingListProductDao.selectShoppingListProductByDbKey(dbKey);
    }

    @Override
    public Single<Integer> selectMaxPriority(long shoppingListId) {
        // Limited to one shopping list, unlike ShoppingListDaoRepository.selectMaxPriority, which
        // covers all lists.
        return shoppingListProductDao.selectMaxPriority(shoppingListId);
    }
}

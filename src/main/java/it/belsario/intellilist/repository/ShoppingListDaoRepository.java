/*
 * Implements IShoppingListRepository by passing every call unchanged to the injected
 * ShoppingListDao and returning the DAO's Single, Maybe or LiveData as it is. No logic, mapping or
 * caching is added here, so threading, scheduling and what happens on a missing row all come from
 * the DAO and from whoever subscribes. The class is marked @Singleton and gets its DAO only
 * through the @Inject constructor, so a component hands out one shared repository.
 */
package it.belsario.intellilist.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListCounter;
import it.belsario.intellilist.persistance.ShoppingListDao;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class is a proxy for {@link ShoppingListDao}
 */
@Singleton
public class ShoppingListDaoRepository implements IShoppingListRepository {
    /**
     * The only state; it is set once in the constructor, and every method reads it.
     */
    private final ShoppingListDao shoppingListDao;

    @Inject
    public ShoppingListDaoRepository(ShoppingListDao shoppingListDao) {
        this.shoppingListDao = shoppingListDao;
    }

    @Override
    public Single<Long> insert(ShoppingList shoppingList) {
        return shoppingListDao.insert(shoppingList);
    }

    @Override
    public Single<Integer> update(ShoppingList shoppingList) {
        return shoppingListDao.update(shoppingList);
    }

    @Override
    public Single<Integer> update(List<ShoppingList> shoppingLists) {
        return shoppingListDao.update(shoppingLists);
    }

    @Override
    public Single<Integer> delete(ShoppingList shoppingList) {
        return shoppingListDao.delete(shoppingList);
    }

    @Override
    public LiveData<List<ShoppingList>> selectAll() {
        return shoppingListDao.selectAll();
    }

    /**
     * Unlike selectAll, which gives an observable LiveData that re-emits on change, this gives a
     * one-shot Maybe for callers that need the lists only once.
     */
    @Override
    public Maybe<List<ShoppingList>> selectAllShoppingLists() {
        return shoppingListDao.selectAllShoppingLists();
    }

    @Override
    public LiveData<List<ShoppingList>> selectSharedList() {
        return shoppingListDao.selectSharedList();
    }

    @Override
    public Maybe<ShoppingList> selectById(long id) {
        return shoppingListDao.selectById(id);
    }

    @Override
    public Maybe<ShoppingList> selectByDbKey(String dbKey) {
        return shoppingListDao.selectByDbKey(dbKey);
    }

    @Override
    public LiveData<List<ShoppingListCounter>> selectCounters() {
        return shoppingListDao.selectCounters();
    }

    /**
     * Covers all shopping lists, unlike the per-list selectMaxPriority of the product repository.
     */
    @Override
    public Single<Integer> selectMaxPriority() {
        return shoppingListDao.selectMaxPriority();
    }
}

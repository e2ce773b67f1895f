/*
 * Contract for shopping lists. It has single and batch updates, a single insert and delete, and
 * LiveData of all lists, of shared lists and of per-list counters. It also has Maybe lookups by
 * id, by a dbKey string, and for every list at once. selectAllShoppingLists also returns
 * List<ShoppingList>, but as a one-shot Maybe instead of LiveData.
 */
package it.belsario.intellilist.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListCounter;

import java.util.List;

public interface IShoppingListRepository {

    Single<Long> insert(ShoppingList shList);
    Single<Integer> update(ShoppingList shList);
    Single<Integer> update(List<ShoppingList> shoppingLists);
    Single<Integer> delete(ShoppingList shList);

    LiveData<List<ShoppingList>> selectAll();
    Maybe<ShoppingList> selectById(long shoppingListId);
    Maybe<ShoppingList> selectByDbKey(String dbKey);
    Maybe<List<ShoppingList>> selectAllShoppingLists();
    LiveData<List<ShoppingList>> selectSharedList();

    Single<Integer> selectMaxPriority();

    LiveData<List<ShoppingListCounter>> selectCounters();
}

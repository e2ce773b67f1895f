/*
 * Declares Room access to ShoppingList rows. Writes return a Single with the new id or the
 * affected-row count, one-shot reads return a Maybe, and the list views return LiveData that
 * refresh when their tables change. Most list reads sort by priority, and selectMaxPriority gives
 * the current top value.
 */
package it.belsario.intellilist.persistance;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomWarnings;
import androidx.room.Update;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListCounter;

import java.util.List;

@Dao
public interface ShoppingListDao {

    @Insert
    Single<Long> insert(ShoppingList shoppingList);

    /**
     * REPLACE lets an update that conflicts with another row's unique value overwrite that row.
     */
    @Update (onConflict = OnConflictStrategy.REPLACE)
    Single<Integer> update(ShoppingList shoppingList);

    @Update (onConflict = OnConflictStrategy.REPLACE)
    Single<Integer> update(List<ShoppingList> shoppingLists);

    @Delete
    Single<Integer> delete(ShoppingList shoppingList);

    @Query("SELECT * FROM ShoppingList ORDER BY priority")
    LiveData<List<ShoppingList>> selectAll();

    @Query("SELECT * FROM ShoppingList")
    Maybe<List<ShoppingList>> selectAllShoppingLists();

    /**
     * The LEFT JOIN with count gives lists that have no products a count of 0. The mismatch
     * warning is suppressed because the selected columns are not checked against
     * ShoppingListCounter field by field.
     */
    @SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
    @Query("SELECT ShoppingList.id, ShoppingList.title, ShoppingList.priority, ShoppingList.sharing, ShoppingList.dbKey, count(ShoppingListProduct.shoppingListId) AS count FROM ShoppingList LEFT JOIN ShoppingListProduct ON ShoppingList.id = ShoppingListProduct.shoppingListId GROUP BY ShoppingList.id ORDER BY ShoppingList.priority")
    LiveData<List<ShoppingListCounter>> selectCounters();

    /**
     * Completes empty when no list has this id.
     */
    @Query("SELECT * FROM ShoppingList WHERE id = :id")
    Maybe<ShoppingList> selectById(long id);

    @Query("SELECT * FROM ShoppingList WHERE dbKey = :dbKey")
    Maybe<ShoppingList> selectByDbKey(String dbKey);

    /**
     * On an empty table, IFNULL turns max()'s NULL into 0.
     */
    @Query("SELECT IFNULL(MAX(priority), 0) FROM ShoppingList")
    Single<Integer> selectMaxPriority();

    /**
     * Returns only lists whose sharing value is 0 or higher.
     */
    @Query("SELECT * FROM ShoppingList WHERE sharing >= 0 ORDER BY priority")
    LiveData<List<ShoppingList>> selectSharedList();
}

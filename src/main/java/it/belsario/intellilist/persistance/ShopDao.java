package it.belsario.intellilist.persistance;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.Shop;

import java.util.List;

/**
 * DAO for shops. Deleting a shop also deletes its ShopDepartment rows (ON DELETE CASCADE).
 */
@Dao
public interface ShopDao {

    @Insert
    Single<Long> insert(Shop shop);

    @Update
    Single<Integer> update(Shop shop);

    @Delete
    Single<Integer> delete(Shop shop);

    @Query("SELECT * FROM Shop ORDER BY LOWER(name)")
    LiveData<List<Shop>> selectAll();

    @Query("SELECT * FROM Shop WHERE id = :id")
    Maybe<Shop> selectById(long id);

    /**
     * Departments used by the list's products that have no ShopDepartment row for the shop.
     */
    @Query("SELECT DISTINCT Department.id FROM Department " +
            "INNER JOIN Product ON Department.id = Product.departmentId " +
            "INNER JOIN ShoppingListProduct ON Product.id = ShoppingListProduct.productId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId AND NOT EXISTS (SELECT departmentId FROM ShopDepartment WHERE departmentId = Department.id AND shopId = :shopId)")
    Maybe<List<Long>> selectMissingShopDepartment(long shoppingListId, long shopId);
}

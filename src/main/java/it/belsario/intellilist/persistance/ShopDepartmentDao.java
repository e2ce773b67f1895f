/*
 * Declares the reads and writes on ShopDepartment rows, which link a department to a shop with a
 * priority that sets its place in that shop's order. Single and Maybe methods run once per
 * subscription, while the LiveData queries run again whenever their tables change.
 */
package it.belsario.intellilist.persistance;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.JoinShopDepartment;
import it.belsario.intellilist.models.ShopDepartment;

import java.util.List;

/**
 * DAO for the department order of each shop.
 */
@Dao
public interface ShopDepartmentDao {

    /**
     * The default conflict strategy aborts, so a clashing row makes the Single fail. The Long is
     * the new row id.
     */
    @Insert
    Single<Long> insert(ShopDepartment shopDepartment);

    /**
     * The array holds one row id per element, in the order of the list.
     */
    @Insert
    Single<long[]> insert(List<ShopDepartment> shopDepartments);

    /**
     * With REPLACE, a row whose values clash with a uniqueness constraint held by another row
     * wins: the other row is removed. The Integer counts the rows updated.
     */
    @Update (onConflict = OnConflictStrategy.REPLACE)
    Single<Integer> update(ShopDepartment shopDepartment);

    @Update (onConflict = OnConflictStrategy.REPLACE)
    Single<Integer> update(List<ShopDepartment> shopDepartments);

    /**
     * Rows are matched by primary key, so a key with no row adds 0 to the count.
     */
    @Delete
    Single<Integer> delete(ShopDepartment shopDepartment);

    @Delete
    Single<Integer> delete(List<ShopDepartment> shopDepartments);

    /**
     * Ordered by priority across all shops at once, not grouped by shop.
     */
    @Query("SELECT * FROM ShopDepartment ORDER BY priority")
    LiveData<List<ShopDepartment>> selectAll();

    /**
     * There is no ORDER BY, so rows come back in no set order.
     */
    @Query("SELECT * FROM ShopDepartment WHERE shopId = :shopId")
    Maybe<List<ShopDepartment>> selectByShopId(long shopId);

    @Query("SELECT * FROM ShopDepartment WHERE id = :id")
    Maybe<ShopDepartment> selectById(long id);

    /**
     * Inner joins drop rows whose shop or department does not exist, departmentId >= 0 leaves out
     * negative department ids, and ties in priority are broken by department name regardless of
     * case. The aliases are what map the columns onto JoinShopDepartment.
     */
    @Query("SELECT Shop.id AS shopId, Department.id AS departmentId, Department.name AS departmentName, Department.imageId AS departmentImageId, Department.picture as picture, ShopDepartment.priority AS priority, ShopDepartment.id as id FROM ShopDepartment " +
            "INNER JOIN Shop ON ShopDepartment.shopId = Shop.id INNER JOIN Department ON ShopDepartment.departmentId = Department.id " +
            "WHERE Shop.id = :shopId AND ShopDepartment.departmentId >= 0 ORDER BY ShopDepartment.priority, LOWER(Department.name) ")
    LiveData<List<JoinShopDepartment>> selectShopDepartmentsByShopId(long shopId);

    /**
     * A department with a ShopDepartment row of priority 0 or less still counts as missing.
     */
    @Query("SELECT DISTINCT Department.id FROM Department " +
            "INNER JOIN Product ON Department.id = Product.departmentId " +
            "INNER JOIN ShoppingListProduct ON Product.id = ShoppingListProduct.productId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId AND NOT EXISTS (SELECT departmentId FROM ShopDepartment WHERE departmentId = Department.id AND shopId = :shopId AND priority > 0);")
    Maybe<List<Long>> selectMissingDepartments(long shopId, long shoppingListId);

    /**
     * Any row counts here whatever its priority, so a department whose row has priority 0 is
     * missing for the Maybe query above but not for this one. Parameters bind by name, which is
     * why the shop id comes first in the signature.
     */
    @Query("SELECT DISTINCT Department.id FROM Department " +
            "INNER JOIN Product ON Department.id = Product.departmentId " +
            "INNER JOIN ShoppingListProduct ON Product.id = ShoppingListProduct.productId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId AND NOT EXISTS (SELECT departmentId FROM ShopDepartment WHERE departmentId = Department.id AND shopId = :shopId);")
    LiveData<List<Long>> selectMissingDepartmentsLiveData(long shopId, long shoppingListId);
}

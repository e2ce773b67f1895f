/*
 * Declares Room access to ShoppingListProduct rows, each linking a shopping list to a product with
 * its own priority, checked flag and dbKey. Writes return a Single with ids or affected-row
 * counts. Most reads join Product and Department and left-join ShopProductDepartment to fill
 * JoinShoppingListProductDepartment; they differ mainly in sort order and in whether they return
 * observed LiveData or a one-shot Maybe. The remaining reads look up plain rows by list, product,
 * id or dbKey.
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

import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.ShoppingListProduct;

import java.util.List;

@Dao
public interface ShoppingListProductDao {

    @Insert
    Single<Long> insert(ShoppingListProduct product);

    @Insert
    Single<long[]> insert(List<ShoppingListProduct> products);

    /**
     * A list update uses REPLACE on conflict, while the single-item update below keeps Room's
     * default strategy.
     */
    @Update (onConflict = OnConflictStrategy.REPLACE)
    Single<Integer> update(List<ShoppingListProduct> products);

    @Update
    Single<Integer> update(ShoppingListProduct product);

    @Delete
    Single<Integer> delete(List<ShoppingListProduct> products);

    @Delete
    Single<Integer> delete(ShoppingListProduct product);

    /**
     * Because no alias named priority is defined, the unqualified priority in ORDER BY matches the
     * result column taken from ShoppingListProduct.priority. The left join has no shop filter, so
     * a product with ShopProductDepartment rows for several shops yields one result row per such
     * row.
     */
    @Query("SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, Product.name, Product.note, Department.name AS departmentName, ShopProductDepartment.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopProductDepartment ON Product.id = ShopProductDepartment.productId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId " +
            "ORDER BY priority ASC")
    LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndMsec(long shoppingListId);

    /**
     * departmentPriority here comes from Department.priority, while the query above takes it from
     * ShopProductDepartment.
     */
    @Query("SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, Product.name, Product.note, Department.name AS departmentName, Department.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopProductDepartment ON Product.id = ShopProductDepartment.productId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId " +
            "ORDER BY priority ASC")
    LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndDepartment(long shoppingListId);

    /**
     * Unchecked rows come first, then rows sort by department priority, then by product name
     * ignoring case. For example, unchecked "milk" in a priority-1 department comes before
     * unchecked "apple" in a priority-2 department, and both come before any checked row.
     */
    @Query("SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, Product.name, Product.note, Department.name AS departmentName, Department.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopProductDepartment ON Product.id = ShopProductDepartment.productId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId " +
            "ORDER BY ShoppingListProduct.checked ASC, Department.priority ASC, LOWER(Product.name) ASC")
    LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndPriority(long shoppingListId);

    @Query("SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, Product.name, Product.note, Department.name AS departmentName, Department.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopProductDepartment ON Product.id = ShopProductDepartment.productId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId " +
            "ORDER BY ShoppingListProduct.checked ASC, LOWER(Product.name) ASC")
    LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndName(long shoppingListId);

    /**
     * SQLite sorts NULL before any value in ascending order. Within each checked group, products
     * with no ShopProductDepartment row therefore come before mapped ones, whatever their
     * department priority.
     */
    @Query("SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, Product.name, Product.note, Department.name AS departmentName, Department.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopProductDepartment ON Product.id = ShopProductDepartment.productId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId " +
            "ORDER BY ShoppingListProduct.checked ASC, ShopProductDepartment.priority ASC, Department.priority ASC, LOWER(Product.name) ASC")
    LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndShop(long shoppingListId, long shopId);

    /**
     * The first half returns every unchecked row. The second half collapses checked rows into one
     * row per department name, with the note replaced by the upper-cased name between dashes; for
     * example, department "Dairy" gives note ---DAIRY---. UNION also removes rows that are exact
     * duplicates.
     */
    @Query("SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, Product.name, Product.note, Department.name AS departmentName, Department.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopProductDepartment ON Product.id = ShopProductDepartment.productId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId AND ShoppingListProduct.checked = 0 " +

            "UNION " + // basically an OR and merging the two query results
            "SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, Product.name, '---'||upper(Department.name)||'---' AS note, Department.name AS departmentName, Department.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopProductDepartment ON Product.id = ShopProductDepartment.productId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId AND ShoppingListProduct.checked = 1 " +
            "GROUP BY Department.name " +
            "ORDER BY checked ASC, departmentPriority ASC, LOWER(name) ASC")
    LiveData<List<JoinShoppingListProductDepartment>> selectMultiProductsOri(long shoppingListId);

    /**
     * Has no ORDER BY, so observers must not rely on row order.
     */
    @Query("SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, Product.name as name, Product.note as note, Department.name AS departmentName, Department.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id " +
            "INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopProductDepartment ON Product.id = ShopProductDepartment.productId" +
            " WHERE ShoppingListProduct.shoppingListId = :shoppingListId ")
    LiveData<List<JoinShoppingListProductDepartment>> selectMultiProducts(long shoppingListId);

    /**
     * departmentPriority resolves to the Department.priority alias in the select list.
     */
    @Query("SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, Product.name, Product.note, Department.name AS departmentName, Department.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopProductDepartment ON Product.id = ShopProductDepartment.productId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId  " +
            "ORDER BY departmentPriority ASC")
    Maybe<List<JoinShoppingListProductDepartment>> selectAllTimeOrderAsMaybe(long shoppingListId);

    @Query("SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, Product.name, Product.note, Department.name AS departmentName, Department.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopProductDepartment ON Product.id = ShopProductDepartment.productId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId  " +
            "ORDER BY Product.note ASC")
    Maybe<List<JoinShoppingListProductDepartment>> selectAllNameOrderAsMaybe(long shoppingListId);

    @Query("SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, Product.name, Product.note, Department.name AS departmentName, Department.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id LEFT JOIN ShopProductDepartment ON Product.id = ShopProductDepartment.productId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId  " +
            "ORDER BY departmentPriority ASC")
    Maybe<List<JoinShoppingListProductDepartment>> selectAllManualOrderAsMaybe(long shoppingListId);

    /**
     * The shop condition sits in the ON clause rather than WHERE. Products with no mapping for
     * this shop are kept with NULL mapping columns instead of being dropped.
     */
    @Query("SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, Product.name, Product.note, Department.name AS departmentName, Department.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id " +
            "INNER JOIN Department ON Product.departmentId = Department.id " +
            "LEFT JOIN ShopProductDepartment ON Product.id = ShopProductDepartment.productId AND ShopProductDepartment.shopId = :shopId " +
            "WHERE ShoppingListProduct.shoppingListId = :shoppingListId " +
            "ORDER BY Product.note ASC")
    Maybe<List<JoinShoppingListProductDepartment>> selectAllShopOrderAsMaybe(long shoppingListId, long shopId);

    /**
     * Yields 0 when the list has no products.
     */
    @Query("SELECT IFNULL(MAX(priority), 0) FROM ShoppingListProduct WHERE shoppingListId = :shoppingListId")
    Single<Integer> selectMaxPriority(long shoppingListId);

    /**
     * Returns the plain rows of one list in no defined order; an empty list is still emitted.
     */
    @Query("SELECT * FROM ShoppingListProduct WHERE shoppingListId = :shoppingListId")
    Maybe<List<ShoppingListProduct>> selectByShoppingListIdAsMaybe(long shoppingListId);

    /**
     * Adds the list's and the product's dbKey to the ShoppingListProduct columns. The mismatch
     * warning is suppressed because these columns do not line up one to one with
     * JoinShoppingListProductDepartment.
     */
    @SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
    @Query("SELECT ShoppingListProduct.*, ShoppingList.dbKey as listDbKey, Product.dbKey as productDbKey FROM ShoppingListProduct INNER JOIN ShoppingList ON shoppingListId = ShoppingList.id INNER JOIN Product ON productId = Product.id WHERE ShoppingListProduct.shoppingListId = :shoppingListId AND ShoppingListProduct.dbKey  = :dbKey")
    Maybe<JoinShoppingListProductDepartment> selectByDbKey(long shoppingListId, String dbKey);

    /**
     * Finds every list entry that uses the product, across all shopping lists.
     */
    @Query("SELECT * FROM ShoppingListProduct WHERE productId  = :productId")
    Maybe<List<ShoppingListProduct>> selectByProductId(long productId);

    /**
     * Looks the entry up by its own row id rather than by list or product.
     */
    @Query("SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, Product.name, Product.note, Department.name AS departmentName, Department.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id " +
            "INNER JOIN Department ON Product.departmentId = Department.id " +
            "LEFT JOIN ShopProductDepartment ON Product.id = ShopProductDepartment.productId " +
            "WHERE ShoppingListProduct.id  = :id")
    Maybe<JoinShoppingListProductDepartment> selectJoinShoppingListProductDepartmentById(long id);

    /**
     * Searches all lists by entry dbKey. It inner-joins ShoppingList for listDbKey and adds the
     * department image and picture ids, so an entry whose list row is missing is not returned.
     */
    @Query("SELECT ShoppingListProduct.productId, ShoppingListProduct.priority, ShoppingListProduct.checked, ShoppingListProduct.shoppingListId, ShoppingListProduct.dbKey, ShoppingList.dbKey as listDbKey, Product.dbKey as productDbKey, Product.name AS name, Product.note AS note, Department.name AS departmentName, Department.imageId AS imageId, Department.pictureId AS pictureId, Department.priority AS departmentPriority, Product.departmentId, Product.id " +
            "FROM ShoppingListProduct " +
            "INNER JOIN Product ON ShoppingListProduct.productId = Product.id INNER JOIN Department ON Product.departmentId = Department.id INNER JOIN ShoppingList ON ShoppingListProduct.shoppingListId = ShoppingList.id" +
            " WHERE ShoppingListProduct.dbKey = :dbKey")
    Maybe<JoinShoppingListProductDepartment> selectShoppingListProductByDbKey(String dbKey);

    /**
     * Finds a product's entry within a given list; the Maybe completes empty when the product is
     * not on it.
     */
    @Query("SELECT * FROM ShoppingListProduct WHERE shoppingListId = :shoppingListId AND productId = :productId")
    Maybe<ShoppingListProduct> selectByShoppingListIdAndProductId(long shoppingListId, long productId);

}

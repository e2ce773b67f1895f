/*
 * Declares product storage: writes that report a new row id or a changed-row count, one live list
 * of products joined with their departments, and one-shot lookups by name, by id and by whether a
 * picture is stored.
 */
package it.belsario.intellilist.persistance;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.JoinProductDepartment;
import it.belsario.intellilist.models.Product;

import java.util.List;

/**
 * DAO for products. Writes abort on a conflict: a REPLACE would delete the clashing product and,
 * through ON DELETE CASCADE, its shopping list entries.
 */
@Dao
public interface ProductDao {

    /**
     * Emits the new row id, and an id of 0 lets the database choose it.
     */
    @Insert
    Single<Long> insert(Product product);

    @Update
    Single<Integer> update(Product product);

    /**
     * Updates every product in the list within one transaction and emits the total number of rows
     * changed.
     */
    @Update
    Single<Integer> update(List<Product> products);

    @Delete
    Single<Integer> delete(Product product);

    /**
     * Products flagged deleted are left out.
     */
    @Query("SELECT Product.id AS id, Product.name AS name, Department.name AS departmentName, Product.departmentId AS departmentId, " +
            "Product.frequency AS frequency, Product.picture AS picture, Department.picture AS departmentPicture, Product.price AS price, " +
            "Product.priceUnitId AS priceUnitId, Product.deleted AS deleted, Product.msec AS msec, Department.imageId AS departmentImageId " +
            "FROM Product INNER JOIN Department ON Product.departmentId = Department.id " +
            "WHERE Product.deleted = 0 ORDER BY LOWER(Product.name)")
    LiveData<List<JoinProductDepartment>> selectAll();

    /**
     * Completes empty when no row matches. Soft-deleted products are not filtered out.
     */
    @Query("SELECT * FROM Product WHERE name = :name")
    Maybe<Product> selectByExactName(String name);

    /**
     * Includes soft-deleted products, because nothing filters on the deleted flag.
     */
    @Query("SELECT id FROM Product WHERE picture IS NOT NULL")
    Maybe<List<Long>> selectIdsWithPicture();

    @Query("SELECT * FROM Product WHERE id = :id")
    Maybe<Product> selectById(long id);
}

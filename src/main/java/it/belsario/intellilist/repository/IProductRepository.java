/*
 * Contract for product storage. selectAll yields JoinProductDepartment rows rather than bare
 * Product objects. Lookups by name, by id and by picture ids return a Maybe, and writes return
 * Single results. Unlike the department contract, it has no list insert.
 */
package it.belsario.intellilist.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.JoinProductDepartment;
import it.belsario.intellilist.models.Product;

import java.util.List;

public interface IProductRepository {

    Single<Long> insert (Product product);
    Single<Integer> update(Product product);
    Single<Integer> update(List<Product> products);
    Single<Integer> delete(Product product);

    LiveData<List<JoinProductDepartment>> selectAll();
    Maybe<Product> selectByExactName(String nameProduct);

    Maybe<List<Long>> selectIdsWithPicture();

    Maybe<Product> selectById(long productId);

}

/*
 * Contract for shop storage. It has single-shop writes returning Single, a LiveData of all shops,
 * and Maybe lookups by id and for missing shop-department ids given a shop and a shopping list.
 */
package it.belsario.intellilist.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.Shop;

import java.util.List;

public interface IShopRepository {

    Single<Long> insert(Shop shop);
    Single<Integer> update(Shop shop);
    Single<Integer> delete(Shop shop);

    LiveData<List<Shop>> selectAll();
    Maybe<Shop> selectById(long shopId);
    Maybe<List<Long>> selectMissingShopDepartment(long shopId, long shoppingListId);
}

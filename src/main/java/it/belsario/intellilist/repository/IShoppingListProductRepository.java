/*
 * Contract for entries that link products to shopping lists. Most reads return
 * JoinShoppingListProductDepartment rows and come in two kinds: LiveData variants for observed
 * screens and Maybe variants for one-shot fetches, each keyed by shoppingListId. Writes accept one
 * entry or a list and return Single results.
 */
package it.belsario.intellilist.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.ShoppingListProduct;

import java.util.List;

public interface IShoppingListProductRepository {

    Maybe<ShoppingListProduct> selectByShoppingListIdAndProductId(long shoppingListId, long productId);

    Maybe<List<JoinShoppingListProductDepartment>> selectAllManualOrderAsMaybe(long shoppingListId);

    Maybe<JoinShoppingListProductDepartment> selectJoinShoppingListProductDepartmentById(long shopppingListProductId);

    /**
     * Each of these LiveData queries is scoped to one shopping list. The method name states the
     * sort keys, and the shop variant also takes a shopId.
     */
    LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndPriority(long shoppingListId);
    LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndMsec(long shoppingListId);
    LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndName(long shoppingListId);
    LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndShop(long shoppingListId, long shopId);
    LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndDepartment(long shoppingListId);
    /**
     * A Maybe emits at most one list, so these suit one-off reads where ongoing LiveData updates
     * are not wanted.
     */
    Maybe<List<JoinShoppingListProductDepartment>> selectAllTimeOrderAsMaybe(long shoppingListId);

    Maybe<List<JoinShoppingListProductDepartment>> selectAllShopOrderAsMaybe(long shoppingListId, long shopId);
    Maybe<List<JoinShoppingListProductDepartment>> selectAllNameOrderAsMaybe(long shoppingListId);

    Maybe<List<ShoppingListProduct>> selectByProductId(long productId);

    Single<Long> insert(ShoppingListProduct shoppingListProduct);
    Single<long[]> insert(List<ShoppingListProduct> shoppingListProducts);

    Single<Integer> update(ShoppingListProduct shoppingListProduct);
    Single<Integer> update(List<ShoppingListProduct> productsShoppingLists);

    Single<Integer> delete(ShoppingListProduct shoppingListProduct);
    Single<Integer> delete(List<ShoppingListProduct> shoppingListProducts);

    /**
     * Max priority is looked up per shopping list here, unlike the table-wide selectMaxPriority of
     * the card and department repositories.
     */
    Single<Integer> selectMaxPriority(long shoppingListId);

    LiveData<List<JoinShoppingListProductDepartment>> selectMultiProducts(long shoppingListId);

    Maybe<List<ShoppingListProduct>> selectByShoppingListIdAsMaybe(long shoppingListId);
}

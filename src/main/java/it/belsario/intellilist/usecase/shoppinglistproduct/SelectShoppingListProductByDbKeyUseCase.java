/*
 * Looks up one shopping-list row, joined with its department data, by its db key. execute returns
 * the repository's Maybe as is, so an unknown key completes empty, and scheduling is left to the
 * subscriber.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import io.reactivex.Maybe;

import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;

public class SelectShoppingListProductByDbKeyUseCase {

    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;

    public SelectShoppingListProductByDbKeyUseCase(ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
    }

    public Maybe<JoinShoppingListProductDepartment> execute(String dbKey) {
        return shoppingListProductDaoRepository.selectShoppingListProductByDbKey(dbKey);
    }
}

/*
 * Loads every row of one shopping list, joined with department data, as a single Maybe of a list.
 * execute uses only the list's id, and the ordering comes from the repository's time-order query.
 * No scheduler is set here, so the caller chooses threads when subscribing.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import androidx.annotation.NonNull;

import io.reactivex.Maybe;

import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;

import java.util.List;

public class SelectShoppingListProductsByShoppingListIdUseCase {

    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;

    public SelectShoppingListProductsByShoppingListIdUseCase(ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
    }

    public Maybe<List<JoinShoppingListProductDepartment>> execute(@NonNull ShoppingList shoppingList) {
        return shoppingListProductDaoRepository.selectAllTimeOrderAsMaybe(shoppingList.getId());
    }
}

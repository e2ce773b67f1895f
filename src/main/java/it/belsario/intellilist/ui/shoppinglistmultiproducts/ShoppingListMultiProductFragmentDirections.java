/*
 * Supplies the navigation action from the multi-product shopping list screen to the product update
 * dialog as NavDirections with no arguments; the class cannot be instantiated.
 */
package it.belsario.intellilist.ui.shoppinglistmultiproducts;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import it.belsario.intellilist.R;

public class ShoppingListMultiProductFragmentDirections {
  private ShoppingListMultiProductFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionShoppingListMultiProductFragmentToUpdateProductDialog() {
    return new ActionOnlyNavDirections(R.id.action_shoppingListMultiProductFragment_to_updateProductDialog);
  }
}

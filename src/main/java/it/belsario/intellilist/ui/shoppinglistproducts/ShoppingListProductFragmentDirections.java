/*
 * Static factories for the navigation actions that leave the shopping-list-products screen. Each
 * one wraps a single action id in an ActionOnlyNavDirections, which carries no arguments, for the
 * screen to hand to its NavController.
 */
package it.belsario.intellilist.ui.shoppinglistproducts;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import it.belsario.intellilist.R;

public class ShoppingListProductFragmentDirections {
  /**
   * The private constructor stops instances, since only the static methods are meant to be used.
   */
  private ShoppingListProductFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionShoppingListProductFragmentToShopsFragment() {
    // Every call returns a new object; any data the destination needs must travel some other way,
    // because these directions hold none.
    return new ActionOnlyNavDirections(R.id.action_shoppingListProductFragment_to_shopsFragment);
  }

  @NonNull
  public static NavDirections actionShoppingListProductFragmentToUpdateProductDialog() {
    return new ActionOnlyNavDirections(R.id.action_shoppingListProductFragment_to_updateProductDialog);
  }

  @NonNull
  public static NavDirections actionShoppingListProductFragmentToOkCheckBoxDialog() {
    return new ActionOnlyNavDirections(R.id.action_shoppingListProductFragment_to_okCheckBoxDialog);
  }

  @NonNull
  public static NavDirections actionShoppingListProductFragmentToCancelOkRadioDialog() {
    return new ActionOnlyNavDirections(R.id.action_shoppingListProductFragment_to_cancelOkRadioDialog);
  }

  @NonNull
  public static NavDirections actionShoppingListProductFragmentToShopDepartmentFragment() {
    return new ActionOnlyNavDirections(R.id.action_shoppingListProductFragment_to_shopDepartmentFragment);
  }

  @NonNull
  public static NavDirections actionShoppingListProductFragmentToShoppingListMultiProductFragment() {
    return new ActionOnlyNavDirections(R.id.action_shoppingListProductFragment_to_shoppingListMultiProductFragment);
  }
}

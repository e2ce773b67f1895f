/*
 * Supplies NavDirections for the four navigation actions that leave the products fragment: the
 * product dialog for insert, the product dialog for update, and two checkbox dialogs. Each method
 * returns an ActionOnlyNavDirections holding only the action id, so no arguments travel with the
 * navigation. The private constructor keeps the class limited to its static methods.
 */
package it.belsario.intellilist.ui.product;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import it.belsario.intellilist.R;

public class ProductsFragmentDirections {
  private ProductsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProductsFragmentToProductDialogForInsert() {
    return new ActionOnlyNavDirections(R.id.action_productsFragment_to_productDialog_forInsert);
  }

  @NonNull
  public static NavDirections actionProductsFragmentToProductDialogForUpdate() {
    return new ActionOnlyNavDirections(R.id.action_productsFragment_to_productDialog_forUpdate);
  }

  @NonNull
  public static NavDirections actionProductsFragmentToOkCheckBoxDialog() {
    return new ActionOnlyNavDirections(R.id.action_productsFragment_to_okCheckBoxDialog);
  }

  @NonNull
  public static NavDirections actionProductsFragmentToCancelOkCheckBoxDialog() {
    return new ActionOnlyNavDirections(R.id.action_productsFragment_to_cancelOkCheckBoxDialog);
  }
}

/*
 * Gives the navigation action from the departments screen to the OK check box dialog as a
 * NavDirections value with no arguments.
 */
package it.belsario.intellilist.ui.shopdepartments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import it.belsario.intellilist.R;

public class ShopDepartmentFragmentDirections {
  /**
   * Private, so only the static factory method is used.
   */
  private ShopDepartmentFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionShopDepartmentFragmentToOkCheckBoxDialog() {
    return new ActionOnlyNavDirections(R.id.action_shopDepartmentFragment_to_okCheckBoxDialog);
  }
}

/*
 * Builds NavDirections for the four actions that leave the shops screen: the insert and update
 * edit-box dialogs, department sorting and the confirmation dialog. Each returned object carries
 * only the action id and no arguments.
 */
package it.belsario.intellilist.ui.shop;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import it.belsario.intellilist.R;

public class ShopsFragmentDirections {
  /**
   * Private, so the class is reached only through its static factories.
   */
  private ShopsFragmentDirections() {
  }

  public static NavDirections actionShopsFragmentToCancelOkEditBoxDialogForInsert() {
    return new ActionOnlyNavDirections(R.id.action_shopsFragment_to_cancelOkEditBoxDialog_for_Insert);
  }

  public static NavDirections actionShopsFragmentToCancelOkEditBoxDialogForUpdate() {
    return new ActionOnlyNavDirections(R.id.action_shopsFragment_to_cancelOkEditBoxDialog_for_Update);
  }

  public static NavDirections actionShopsFragmentToShopDepartmentFragment() {
    return new ActionOnlyNavDirections(R.id.action_shopsFragment_to_shopDepartmentFragment);
  }

  public static NavDirections actionShopsFragmentToCancelOkDialog() {
    return new ActionOnlyNavDirections(R.id.action_shopsFragment_to_cancelOkDialog);
  }
}

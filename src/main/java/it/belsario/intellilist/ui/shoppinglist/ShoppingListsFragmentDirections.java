/*
 * Gives static factories for the navigation actions that leave the shopping lists screen, each
 * returning NavDirections that carry only an action id and no arguments.
 */
package it.belsario.intellilist.ui.shoppinglist;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import it.belsario.intellilist.R;

public class ShoppingListsFragmentDirections {
    /**
     * Private, so the class is only used through its static methods.
     */
    private ShoppingListsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionShoppingListsFragmentToShoppingListProductFragment() {
        return new ActionOnlyNavDirections(R.id.action_shoppingListsFragment_to_shoppingListProductFragment);
    }

    @NonNull
    public static NavDirections actionShoppingListsFragmentToCancelOkEditBoxDialogForInsert() {
        return new ActionOnlyNavDirections(R.id.action_shoppingListsFragment_to_cancelOkEditBoxDialog_for_Insert);
    }

    @NonNull
    public static NavDirections actionShoppingListsFragmentToCancelOkEditBoxDialogForUpdate() {
        return new ActionOnlyNavDirections(R.id.action_shoppingListsFragment_to_cancelOkEditBoxDialog_for_Update);
    }

    @NonNull
    public static NavDirections actionShoppingListsFragmentToCancelOkDialog() {
        return new ActionOnlyNavDirections(R.id.action_shoppingListsFragment_to_cancelOkDialog);
    }
}

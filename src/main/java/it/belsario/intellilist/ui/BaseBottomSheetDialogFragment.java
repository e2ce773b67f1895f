package it.belsario.intellilist.ui;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the long-press bottom-sheet menus (ShoppingListsMenu, ShopsMenu).
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
}

/*
 * Static factories, each wrapping one navigation action id from the main fragment in an
 * argument-less NavDirections. The targets are shopping lists, departments, products, settings and
 * cards.
 */
package it.belsario.intellilist.ui.main;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import it.belsario.intellilist.R;

public class MainFragmentDirections {
	/**
	 * The private constructor prevents instances; the class is used only through its static
	 * methods.
	 */
	private MainFragmentDirections() {}

	public static NavDirections actionMainFragmentToShoppingListsFragment() {
		return new ActionOnlyNavDirections(R.id.action_mainFragment_to_shoppingListsFragment);
	}

	public static NavDirections actionMainFragmentToDepartmentFragment() {
		return new ActionOnlyNavDirections(R.id.action_mainFragment_to_departmentFragment);
	}

	public static NavDirections actionMainFragmentToProductsFragment() {
		return new ActionOnlyNavDirections(R.id.action_mainFragment_to_productsFragment);
	}

	public static NavDirections actionMainFragmentToSettingsFragment() {
		return new ActionOnlyNavDirections(R.id.action_mainFragment_to_settingsFragment);
	}

	public static NavDirections actionMainFragmentToCardsFragment() {
		return new ActionOnlyNavDirections(R.id.action_mainFragment_to_cardsFragment);
	}
}

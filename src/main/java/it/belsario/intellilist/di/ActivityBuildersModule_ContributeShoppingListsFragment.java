/*
 * Makes ShoppingListsFragment injectable by declaring a subcomponent for it and storing that
 * subcomponent's factory in the class-keyed injector map.
 */
package it.belsario.intellilist.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.shoppinglist.ShoppingListsFragment;

@Module(subcomponents = ActivityBuildersModule_ContributeShoppingListsFragment.ShoppingListsFragmentSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeShoppingListsFragment {
  private ActivityBuildersModule_ContributeShoppingListsFragment() {}

  /**
   * Binds rather than provides, so the factory for the subcomponent is itself the map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ShoppingListsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShoppingListsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ShoppingListsFragmentSubcomponent extends AndroidInjector<ShoppingListsFragment> {
    /**
     * create() receives the ShoppingListsFragment being injected and binds it inside the new
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListsFragment> {}
  }
}

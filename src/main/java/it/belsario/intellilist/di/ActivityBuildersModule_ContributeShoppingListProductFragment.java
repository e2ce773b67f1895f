/*
 * Lets ShoppingListProductFragment be injected: its subcomponent factory is put into the injector
 * map under the ShoppingListProductFragment class.
 */
package it.belsario.intellilist.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductFragment;

@Module(subcomponents = ActivityBuildersModule_ContributeShoppingListProductFragment.ShoppingListProductFragmentSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeShoppingListProductFragment {
  private ActivityBuildersModule_ContributeShoppingListProductFragment() {}

  /**
   * Map keys must be unique, so a second binding keyed on this fragment would stop the graph from
   * building.
   */
  @Binds
  @IntoMap
  @ClassKey(ShoppingListProductFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShoppingListProductFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so the fragment sees only bindings inherited from the parent graph.
   */
  @Subcomponent
  public interface ShoppingListProductFragmentSubcomponent extends AndroidInjector<ShoppingListProductFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListProductFragment> {}
  }
}

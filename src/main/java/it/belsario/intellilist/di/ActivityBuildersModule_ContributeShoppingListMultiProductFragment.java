/*
 * Registers ShoppingListMultiProductFragment for members injection: a subcomponent is declared for
 * it and its factory is added to the class-keyed injector map read by the dispatching injector.
 */
package it.belsario.intellilist.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.shoppinglistmultiproducts.ShoppingListMultiProductFragment;

@Module(subcomponents = ActivityBuildersModule_ContributeShoppingListMultiProductFragment.ShoppingListMultiProductFragmentSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeShoppingListMultiProductFragment {
  private ActivityBuildersModule_ContributeShoppingListMultiProductFragment() {}

  /**
   * The key must equal the fragment's exact runtime class, and no other binding may use it, or the
   * graph does not build.
   */
  @Binds
  @IntoMap
  @ClassKey(ShoppingListMultiProductFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShoppingListMultiProductFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ShoppingListMultiProductFragmentSubcomponent extends AndroidInjector<ShoppingListMultiProductFragment> {
    /**
     * create() receives the fragment being injected and binds it inside the new subcomponent,
     * which then fills its injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListMultiProductFragment> {}
  }
}

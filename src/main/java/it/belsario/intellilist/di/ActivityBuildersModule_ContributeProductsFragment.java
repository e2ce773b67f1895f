/*
 * Lets ProductsFragment be injected by declaring a subcomponent for it and adding that
 * subcomponent's factory to the class-keyed injector map.
 */
package it.belsario.intellilist.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.product.ProductsFragment;

@Module(subcomponents = ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeProductsFragment {
  /**
   * Never instantiated; the class only holds declarations.
   */
  private ActivityBuildersModule_ContributeProductsFragment() {}

  /**
   * Map keys must be unique, so a second binding keyed on ProductsFragment would stop the graph
   * from building.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductsFragmentSubcomponent extends AndroidInjector<ProductsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductsFragment> {}
  }
}

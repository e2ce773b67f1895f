/*
 * Makes ShopDepartmentFragment injectable: the map binding below files its subcomponent factory
 * under the ShopDepartmentFragment class, where the dispatching injector looks it up.
 */
package it.belsario.intellilist.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentFragment;

@Module(subcomponents = ActivityBuildersModule_ContributeShopDepartmentFragment.ShopDepartmentFragmentSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeShopDepartmentFragment {
  private ActivityBuildersModule_ContributeShopDepartmentFragment() {}

  /**
   * Binds rather than provides, so the factory for the subcomponent is itself the map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ShopDepartmentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShopDepartmentFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so injection uses only bindings inherited from the parent graph.
   */
  @Subcomponent
  public interface ShopDepartmentFragmentSubcomponent extends AndroidInjector<ShopDepartmentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShopDepartmentFragment> {}
  }
}

/*
 * Registers ShopsFragment for members injection: its subcomponent factory goes into the injector
 * map under ShopsFragment.class.
 */
package it.belsario.intellilist.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.shop.ShopsFragment;

@Module(subcomponents = ActivityBuildersModule_ContributeShopsFragment.ShopsFragmentSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeShopsFragment {
  private ActivityBuildersModule_ContributeShopsFragment() {}

  /**
   * The lookup uses the fragment's exact runtime class; a subclass would not match this key.
   */
  @Binds
  @IntoMap
  @ClassKey(ShopsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShopsFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so only bindings from the parent graph reach ShopsFragment.
   */
  @Subcomponent
  public interface ShopsFragmentSubcomponent extends AndroidInjector<ShopsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShopsFragment> {}
  }
}

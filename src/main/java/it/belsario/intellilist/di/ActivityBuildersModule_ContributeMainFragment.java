/*
 * Makes MainFragment injectable by putting the factory of a subcomponent declared for it into the
 * injector map under MainFragment.class.
 */
package it.belsario.intellilist.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.main.MainFragment;

@Module(subcomponents = ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeMainFragment {
  private ActivityBuildersModule_ContributeMainFragment() {}

  /**
   * Binds rather than provides, so the factory for the subcomponent is itself the map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so only bindings from the parent graph reach MainFragment.
   */
  @Subcomponent
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainFragment> {}
  }
}

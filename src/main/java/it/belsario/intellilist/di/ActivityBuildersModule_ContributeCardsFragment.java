/*
 * Makes CardsFragment injectable by declaring a subcomponent for it and adding that subcomponent's
 * factory to the class-keyed injector map.
 */
package it.belsario.intellilist.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.card.CardsFragment;

@Module(
  subcomponents = ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeCardsFragment {
  /**
   * Never instantiated; the class only holds declarations.
   */
  private ActivityBuildersModule_ContributeCardsFragment() {}

  /**
   * The factory is bound as it is, with no provider method, so the map entry is the subcomponent
   * factory itself.
   */
  @Binds
  @IntoMap
  @ClassKey(CardsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CardsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CardsFragmentSubcomponent extends AndroidInjector<CardsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardsFragment> {}
  }
}

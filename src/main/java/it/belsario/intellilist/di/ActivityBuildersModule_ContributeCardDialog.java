/*
 * Lets CardDialog be injected: the map binding below stores its subcomponent factory under the
 * CardDialog class, where the dispatching injector finds it.
 */
package it.belsario.intellilist.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.dialog.CardDialog;

@Module(subcomponents = ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeCardDialog {
  private ActivityBuildersModule_ContributeCardDialog() {}

  /**
   * Map keys must be unique, so a second binding keyed on CardDialog would stop the graph from
   * building.
   */
  @Binds
  @IntoMap
  @ClassKey(CardDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CardDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface CardDialogSubcomponent extends AndroidInjector<CardDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardDialog> {}
  }
}

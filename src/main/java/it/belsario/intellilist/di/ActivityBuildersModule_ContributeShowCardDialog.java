/*
 * Lets ShowCardDialog be injected: the binding below stores the factory of a subcomponent declared
 * for it under the ShowCardDialog class in the injector map.
 */
package it.belsario.intellilist.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.dialog.ShowCardDialog;

@Module(subcomponents = ActivityBuildersModule_ContributeShowCardDialog.ShowCardDialogSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeShowCardDialog {
  private ActivityBuildersModule_ContributeShowCardDialog() {}

  /**
   * Map keys must be unique, so a second binding keyed on ShowCardDialog would stop the graph from
   * building.
   */
  @Binds
  @IntoMap
  @ClassKey(ShowCardDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShowCardDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface ShowCardDialogSubcomponent extends AndroidInjector<ShowCardDialog> {
    /**
     * create() takes the dialog being injected and makes it available inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShowCardDialog> {}
  }
}

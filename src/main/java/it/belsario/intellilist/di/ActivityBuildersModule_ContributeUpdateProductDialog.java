/*
 * Makes UpdateProductDialog injectable by declaring a subcomponent for it and adding that
 * subcomponent's factory to the class-keyed injector map.
 */
package it.belsario.intellilist.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.dialog.UpdateProductDialog;

@Module(subcomponents = ActivityBuildersModule_ContributeUpdateProductDialog.UpdateProductDialogSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeUpdateProductDialog {
  /**
   * Never instantiated; the class only holds declarations.
   */
  private ActivityBuildersModule_ContributeUpdateProductDialog() {}

  /**
   * Binds rather than provides, so the factory for the subcomponent is itself the map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateProductDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UpdateProductDialogSubcomponent.Factory builder);

  /**
   * Declares no modules, so injection uses only bindings inherited from the parent graph.
   */
  @Subcomponent
  public interface UpdateProductDialogSubcomponent extends AndroidInjector<UpdateProductDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateProductDialog> {}
  }
}

/*
 * Registers ProductDialog for members injection: its subcomponent factory is stored in the
 * injector map under the ProductDialog class.
 */
package it.belsario.intellilist.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.dialog.ProductDialog;

@Module(subcomponents = ActivityBuildersModule_ContributeProductDialog.ProductDialogSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeProductDialog {
  private ActivityBuildersModule_ContributeProductDialog() {}

  /**
   * The lookup uses the dialog's exact runtime class; a subclass would not match this key.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductDialogSubcomponent extends AndroidInjector<ProductDialog> {
    /**
     * create() takes the ProductDialog being injected and makes it available inside the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDialog> {}
  }
}

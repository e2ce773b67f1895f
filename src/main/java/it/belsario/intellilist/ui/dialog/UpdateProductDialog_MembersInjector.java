/*
 * Fills the injected fields of an UpdateProductDialog from two providers. injectMembers first sets
 * the Android injector through DaggerDialogFragment_MembersInjector, then sets the
 * ViewModelProviderFactory through injectProviderFactory. It calls get() on each provider every
 * time it runs, so the instance handed over depends on how that provider is bound.
 */
package it.belsario.intellilist.ui.dialog;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import it.belsario.intellilist.di.ViewModelProviderFactory;

import javax.inject.Provider;

public final class UpdateProductDialog_MembersInjector implements MembersInjector<UpdateProductDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProviderFactory> providerFactoryProvider;

  public UpdateProductDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  /**
   * Static factory doing the same as the constructor.
   */
  public static MembersInjector<UpdateProductDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    return new UpdateProductDialog_MembersInjector(androidInjectorProvider, providerFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateProductDialog instance) {
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so providerFactory must be visible within this package. It can
   * also be called alone to set just that field.
   */
  public static void injectProviderFactory(UpdateProductDialog instance,
      ViewModelProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }
}

/*
 * Performs field injection for ShoppingListProductFragment. The two providers are kept from
 * construction, and each injectMembers call pulls a value from both: first the Android injector,
 * set through the DaggerFragment helper, then the view-model provider factory.
 */
package it.belsario.intellilist.ui.shoppinglistproducts;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import it.belsario.intellilist.di.ViewModelProviderFactory;

import javax.inject.Provider;

public final class ShoppingListProductFragment_MembersInjector implements MembersInjector<ShoppingListProductFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProviderFactory> providerFactoryProvider;

  public ShoppingListProductFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<ShoppingListProductFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    return new ShoppingListProductFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider);
  }

  @Override
  public void injectMembers(ShoppingListProductFragment instance) {
    // The Android injector is set before the provider factory, following the order of the calls
    // here.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  public static void injectProviderFactory(ShoppingListProductFragment instance,
      ViewModelProviderFactory providerFactory) {
    // Writes the field directly, so providerFactory must stay non-private and visible within this
    // package.
    instance.providerFactory = providerFactory;
  }
}

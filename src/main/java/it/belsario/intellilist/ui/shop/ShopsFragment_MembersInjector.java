/*
 * Fills the injected fields of a ShopsFragment from two providers. The Android injector field is
 * set through DaggerFragment_MembersInjector, and providerFactory is assigned directly.
 * injectMembers has to run before onCreateView, which uses providerFactory to build ShopViewModel.
 */
package it.belsario.intellilist.ui.shop;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import it.belsario.intellilist.di.ViewModelProviderFactory;

import javax.inject.Provider;

public final class ShopsFragment_MembersInjector implements MembersInjector<ShopsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProviderFactory> providerFactoryProvider;

  public ShopsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<ShopsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    return new ShopsFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider);
  }

  /**
   * Asks each provider at injection time, so every call receives whatever instance the provider
   * returns at that moment.
   */
  @Override
  public void injectMembers(ShopsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  /**
   * Assigns the package-private field directly, which requires this class to be in the same
   * package as ShopsFragment.
   */
  public static void injectProviderFactory(ShopsFragment instance,
      ViewModelProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }
}

/*
 * Fills a ShopDepartmentFragment's Dagger fields: the Android injector that the DaggerFragment
 * base needs, and the view model factory.
 */
package it.belsario.intellilist.ui.shopdepartments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import it.belsario.intellilist.di.ViewModelProviderFactory;

import javax.inject.Provider;

public final class ShopDepartmentFragment_MembersInjector implements MembersInjector<ShopDepartmentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProviderFactory> providerFactoryProvider;

  public ShopDepartmentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<ShopDepartmentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    return new ShopDepartmentFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider);
  }

  @Override
  public void injectMembers(ShopDepartmentFragment instance) {
    // Each call takes fresh values from both providers. The base injector goes in first, then
    // providerFactory.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  public static void injectProviderFactory(ShopDepartmentFragment instance,
      ViewModelProviderFactory providerFactory) {
    // Writes the package-private field directly, so providerFactory must stay non-private, and
    // injection must finish before onCreateView reads it.
    instance.providerFactory = providerFactory;
  }
}

/*
 * Injects ShoppingListsFragment's dependencies: the Android injector through DaggerFragment's
 * injector and the view model provider factory into the fragment's providerFactory field.
 */
package it.belsario.intellilist.ui.shoppinglist;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import it.belsario.intellilist.di.ViewModelProviderFactory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ShoppingListsFragment_MembersInjector
    implements MembersInjector<ShoppingListsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProviderFactory> providerFactoryProvider;

  public ShoppingListsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<ShoppingListsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    return new ShoppingListsFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider);
  }

  @Override
  public void injectMembers(ShoppingListsFragment instance) {
    // The DaggerFragment base field is set before the fragment's own field, and each value comes
    // from a fresh provider call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  public static void injectProviderFactory(ShoppingListsFragment instance,
      ViewModelProviderFactory providerFactory) {
    // Direct assignment, so providerFactory must stay reachable from this package.
    instance.providerFactory = providerFactory;
  }
}

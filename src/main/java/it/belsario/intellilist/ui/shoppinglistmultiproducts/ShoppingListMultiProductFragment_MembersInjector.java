/*
 * Injects the dependencies of a ShoppingListMultiProductFragment from two providers. injectMembers
 * first sets the Android injector through DaggerFragment's own injector, then the
 * ViewModelProviderFactory. Each injectMembers call takes a fresh get() from both providers, so
 * whether instances are shared depends on how those providers are scoped.
 */
package it.belsario.intellilist.ui.shoppinglistmultiproducts;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.belsario.intellilist.di.ViewModelProviderFactory;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingListMultiProductFragment_MembersInjector implements MembersInjector<ShoppingListMultiProductFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProviderFactory> providerFactoryProvider;

  public ShoppingListMultiProductFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  // Equivalent to the constructor; no dependency is obtained until injectMembers calls get().
  public static MembersInjector<ShoppingListMultiProductFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    return new ShoppingListMultiProductFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider);
  }

  @Override
  public void injectMembers(ShoppingListMultiProductFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  // Writes the factory straight into the fragment's providerFactory field, so that field cannot be
  // private; the annotation records the field's full name.
  @InjectedFieldSignature("it.belsario.intellilist.ui.shoppinglistmultiproducts.ShoppingListMultiProductFragment.providerFactory")
  public static void injectProviderFactory(ShoppingListMultiProductFragment instance,
      ViewModelProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }
}

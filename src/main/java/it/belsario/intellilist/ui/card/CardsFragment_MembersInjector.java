/*
 * Fills the injected members of a CardsFragment. It takes the Android injector and the view model
 * provider factory from their providers each time injectMembers runs.
 */
package it.belsario.intellilist.ui.card;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import it.belsario.intellilist.di.ViewModelProviderFactory;

import javax.inject.Provider;

public final class CardsFragment_MembersInjector implements MembersInjector<CardsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProviderFactory> providerFactoryProvider;

  public CardsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<CardsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    return new CardsFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider);
  }

  @Override
  public void injectMembers(CardsFragment instance) {
    // The base-class injector field is set through the DaggerFragment helper before the fragment's
    // own provider factory field is set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  public static void injectProviderFactory(CardsFragment instance,
      ViewModelProviderFactory providerFactory) {
    // Assigns the field directly, so providerFactory must be reachable from this package and
    // cannot be private.
    instance.providerFactory = providerFactory;
  }
}

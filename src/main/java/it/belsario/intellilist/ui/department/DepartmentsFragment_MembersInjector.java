/*
 * Fills the injected fields of DepartmentsFragment for Dagger: the Android injector inherited from
 * DaggerFragment and the ViewModelProviderFactory field. Both providers are resolved again on each
 * injectMembers call, with the Android injector set first.
 */
package it.belsario.intellilist.ui.department;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import it.belsario.intellilist.di.ViewModelProviderFactory;

import javax.inject.Provider;

public final class DepartmentsFragment_MembersInjector implements MembersInjector<DepartmentsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProviderFactory> providerFactoryProvider;

  public DepartmentsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<DepartmentsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    return new DepartmentsFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider);
  }

  @Override
  public void injectMembers(DepartmentsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The fragment gets the factory it uses to obtain its view models, such as
    // DepartmentViewModel.
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  /**
   * Static, so the field can be set without a MembersInjector instance. The direct assignment
   * means providerFactory must not be private.
   */
  public static void injectProviderFactory(DepartmentsFragment instance,
      ViewModelProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }
}

/*
 * Builds SelectAllVisibleDepartmentsUseCase objects from a DepartmentDao, the same dependency type
 * used by the other department use-case factories. The provider is kept at construction and
 * resolved only inside get().
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.usecase.department.SelectAllVisibleDepartmentsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideSelectAllVisibleDepartmentsUseCaseFactory implements Factory<SelectAllVisibleDepartmentsUseCase> {
  private final Provider<DepartmentDao> departmentDaoProvider;

  public AppModule_ProvideSelectAllVisibleDepartmentsUseCaseFactory(
      Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public SelectAllVisibleDepartmentsUseCase get() {
    // Each invocation makes one provider lookup and one module call.
    return provideSelectAllVisibleDepartmentsUseCase(departmentDaoProvider.get());
  }

  public static AppModule_ProvideSelectAllVisibleDepartmentsUseCaseFactory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    // Equivalent to the constructor, and it does not call the provider.
    return new AppModule_ProvideSelectAllVisibleDepartmentsUseCaseFactory(departmentDaoProvider);
  }

  public static SelectAllVisibleDepartmentsUseCase provideSelectAllVisibleDepartmentsUseCase(
      DepartmentDao departmentDao) {
    // Rejects a null result from AppModule with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideSelectAllVisibleDepartmentsUseCase(departmentDao));
  }
}

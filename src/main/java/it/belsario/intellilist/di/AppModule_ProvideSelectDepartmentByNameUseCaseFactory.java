/*
 * Supplies SelectDepartmentByNameUseCase objects by resolving a DepartmentDao from its provider in
 * get() and passing it to AppModule.provideSelectDepartmentByNameUseCase.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.usecase.department.SelectDepartmentByNameUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideSelectDepartmentByNameUseCaseFactory implements Factory<SelectDepartmentByNameUseCase> {
  private final Provider<DepartmentDao> departmentDaoProvider;

  public AppModule_ProvideSelectDepartmentByNameUseCaseFactory(
      Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public SelectDepartmentByNameUseCase get() {
    // Because the DAO is fetched here rather than in the constructor, a failing provider surfaces
    // only when a use case is requested.
    return provideSelectDepartmentByNameUseCase(departmentDaoProvider.get());
  }

  public static AppModule_ProvideSelectDepartmentByNameUseCaseFactory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    return new AppModule_ProvideSelectDepartmentByNameUseCaseFactory(departmentDaoProvider);
  }

  public static SelectDepartmentByNameUseCase provideSelectDepartmentByNameUseCase(
      DepartmentDao departmentDao) {
    // Callers with a DepartmentDao in hand can use this directly; a null from AppModule throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideSelectDepartmentByNameUseCase(departmentDao));
  }
}

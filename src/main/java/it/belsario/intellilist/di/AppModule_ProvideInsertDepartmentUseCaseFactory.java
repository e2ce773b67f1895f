/*
 * Produces an InsertDepartmentUseCase from a DepartmentDao. The constructor records the provider,
 * and get() resolves it and delegates to AppModule.provideInsertDepartmentUseCase. A null from the
 * module raises an exception.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.usecase.department.InsertDepartmentUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertDepartmentUseCaseFactory implements Factory<InsertDepartmentUseCase> {
  private final Provider<DepartmentDao> departmentDaoProvider;

  public AppModule_ProvideInsertDepartmentUseCaseFactory(
      Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public InsertDepartmentUseCase get() {
    // Each call resolves the DAO anew and asks AppModule again; no result is cached.
    return provideInsertDepartmentUseCase(departmentDaoProvider.get());
  }

  /**
   * Returns a new factory each time without touching the provider.
   */
  public static AppModule_ProvideInsertDepartmentUseCaseFactory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    return new AppModule_ProvideInsertDepartmentUseCaseFactory(departmentDaoProvider);
  }

  public static InsertDepartmentUseCase provideInsertDepartmentUseCase(
      DepartmentDao departmentDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertDepartmentUseCase(departmentDao));
  }
}

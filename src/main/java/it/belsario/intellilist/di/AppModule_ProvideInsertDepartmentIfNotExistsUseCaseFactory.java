/*
 * Creates an InsertDepartmentIfNotExistsUseCase by resolving a DepartmentDao when get() runs. The
 * DAO is passed to AppModule.provideInsertDepartmentIfNotExistsUseCase through the static method,
 * which throws on a null result.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.usecase.department.InsertDepartmentIfNotExistsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertDepartmentIfNotExistsUseCaseFactory implements Factory<InsertDepartmentIfNotExistsUseCase> {
  private final Provider<DepartmentDao> departmentDaoProvider;

  public AppModule_ProvideInsertDepartmentIfNotExistsUseCaseFactory(
      Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public InsertDepartmentIfNotExistsUseCase get() {
    // The provider is asked on every call; the factory itself never holds a DAO or a use case.
    return provideInsertDepartmentIfNotExistsUseCase(departmentDaoProvider.get());
  }

  public static AppModule_ProvideInsertDepartmentIfNotExistsUseCaseFactory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    return new AppModule_ProvideInsertDepartmentIfNotExistsUseCaseFactory(departmentDaoProvider);
  }

  /**
   * Static counterpart of get() for callers that already hold a DepartmentDao.
   */
  public static InsertDepartmentIfNotExistsUseCase provideInsertDepartmentIfNotExistsUseCase(
      DepartmentDao departmentDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertDepartmentIfNotExistsUseCase(departmentDao));
  }
}

/*
 * Supplies an UpdateDepartmentIfNotExistsUseCase to Dagger. get() fetches a DepartmentDao from its
 * provider and hands it to the static AppModule.provideUpdateDepartmentIfNotExistsUseCase, and a
 * null result is rejected.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.usecase.department.UpdateDepartmentIfNotExistsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateDepartmentIfNotExistsUseCaseFactory implements Factory<UpdateDepartmentIfNotExistsUseCase> {
  /**
   * This provider is queried on every get(), so the DAO is resolved at each request rather than at
   * construction.
   */
  private final Provider<DepartmentDao> departmentDaoProvider;

  public AppModule_ProvideUpdateDepartmentIfNotExistsUseCaseFactory(
      Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public UpdateDepartmentIfNotExistsUseCase get() {
    return provideUpdateDepartmentIfNotExistsUseCase(departmentDaoProvider.get());
  }

  public static AppModule_ProvideUpdateDepartmentIfNotExistsUseCaseFactory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    return new AppModule_ProvideUpdateDepartmentIfNotExistsUseCaseFactory(departmentDaoProvider);
  }

  /**
   * This static path works without a factory instance. checkNotNullFromProvides throws
   * NullPointerException if AppModule returns null.
   */
  public static UpdateDepartmentIfNotExistsUseCase provideUpdateDepartmentIfNotExistsUseCase(
      DepartmentDao departmentDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateDepartmentIfNotExistsUseCase(departmentDao));
  }
}

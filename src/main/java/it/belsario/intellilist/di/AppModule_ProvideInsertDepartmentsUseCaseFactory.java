/*
 * Builds an InsertDepartmentsUseCase around a DepartmentDao. The DAO is obtained from the stored
 * provider only when get() runs and is handed to AppModule.provideInsertDepartmentsUseCase. A null
 * module result is rejected.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.usecase.department.InsertDepartmentsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertDepartmentsUseCaseFactory implements Factory<InsertDepartmentsUseCase> {
  private final Provider<DepartmentDao> departmentDaoProvider;

  public AppModule_ProvideInsertDepartmentsUseCaseFactory(
      Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public InsertDepartmentsUseCase get() {
    // The factory has no state beyond the provider, so every call repeats the provider lookup and
    // the module call.
    return provideInsertDepartmentsUseCase(departmentDaoProvider.get());
  }

  public static AppModule_ProvideInsertDepartmentsUseCaseFactory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    return new AppModule_ProvideInsertDepartmentsUseCaseFactory(departmentDaoProvider);
  }

  /**
   * Throws rather than returning null if AppModule yields null.
   */
  public static InsertDepartmentsUseCase provideInsertDepartmentsUseCase(
      DepartmentDao departmentDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertDepartmentsUseCase(departmentDao));
  }
}

/*
 * Supplies SelectAllDepartmentsUseCase objects: get() takes a DepartmentDao from the stored
 * provider and passes it through provideSelectAllDepartmentsUseCase to AppModule.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.usecase.department.SelectAllDepartmentsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideSelectAllDepartmentsUseCaseFactory implements Factory<SelectAllDepartmentsUseCase> {
  private final Provider<DepartmentDao> departmentDaoProvider;

  public AppModule_ProvideSelectAllDepartmentsUseCaseFactory(
      Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public SelectAllDepartmentsUseCase get() {
    // The DAO is looked up at call time and nothing is cached, so each call repeats the lookup and
    // the module call.
    return provideSelectAllDepartmentsUseCase(departmentDaoProvider.get());
  }

  public static AppModule_ProvideSelectAllDepartmentsUseCaseFactory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    return new AppModule_ProvideSelectAllDepartmentsUseCaseFactory(departmentDaoProvider);
  }

  public static SelectAllDepartmentsUseCase provideSelectAllDepartmentsUseCase(
      DepartmentDao departmentDao) {
    // A null from the module method is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(AppModule.provideSelectAllDepartmentsUseCase(departmentDao));
  }
}

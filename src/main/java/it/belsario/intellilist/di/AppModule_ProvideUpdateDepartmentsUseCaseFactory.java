/*
 * Supplies an UpdateDepartmentsUseCase to Dagger by resolving a DepartmentDao from its provider
 * and passing it to AppModule.provideUpdateDepartmentsUseCase.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.usecase.department.UpdateDepartmentsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateDepartmentsUseCaseFactory implements Factory<UpdateDepartmentsUseCase> {
  private final Provider<DepartmentDao> departmentDaoProvider;

  public AppModule_ProvideUpdateDepartmentsUseCaseFactory(
      Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public UpdateDepartmentsUseCase get() {
    // Nothing is cached here: each call obtains the DAO again and invokes the module method again.
    // Whether instances are shared depends on AppModule and the DAO provider.
    return provideUpdateDepartmentsUseCase(departmentDaoProvider.get());
  }

  public static AppModule_ProvideUpdateDepartmentsUseCaseFactory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    return new AppModule_ProvideUpdateDepartmentsUseCaseFactory(departmentDaoProvider);
  }

  /**
   * Rejects a null use case with NullPointerException via checkNotNullFromProvides.
   */
  public static UpdateDepartmentsUseCase provideUpdateDepartmentsUseCase(
      DepartmentDao departmentDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateDepartmentsUseCase(departmentDao));
  }
}

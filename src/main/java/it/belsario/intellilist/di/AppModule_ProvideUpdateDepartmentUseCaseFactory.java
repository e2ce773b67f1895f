/*
 * Builds an UpdateDepartmentUseCase for Dagger by pulling a DepartmentDao from its provider on
 * each get() and passing it to AppModule.provideUpdateDepartmentUseCase.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.usecase.department.UpdateDepartmentUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateDepartmentUseCaseFactory implements Factory<UpdateDepartmentUseCase> {
  private final Provider<DepartmentDao> departmentDaoProvider;

  public AppModule_ProvideUpdateDepartmentUseCaseFactory(
      Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public UpdateDepartmentUseCase get() {
    return provideUpdateDepartmentUseCase(departmentDaoProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and gives callers a static entry point that takes only
   * the provider.
   */
  public static AppModule_ProvideUpdateDepartmentUseCaseFactory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    return new AppModule_ProvideUpdateDepartmentUseCaseFactory(departmentDaoProvider);
  }

  /**
   * A null from the module method fails here with NullPointerException instead of reaching the
   * injection site.
   */
  public static UpdateDepartmentUseCase provideUpdateDepartmentUseCase(DepartmentDao departmentDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateDepartmentUseCase(departmentDao));
  }
}

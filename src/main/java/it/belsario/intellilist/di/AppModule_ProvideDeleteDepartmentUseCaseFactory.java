/*
 * Produces a DeleteDepartmentUseCase from a DepartmentDao. create() or the constructor captures
 * the DAO provider, and get() resolves it and delegates to AppModule through the static provide
 * method.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.usecase.department.DeleteDepartmentUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideDeleteDepartmentUseCaseFactory implements Factory<DeleteDepartmentUseCase> {
  private final Provider<DepartmentDao> departmentDaoProvider;

  public AppModule_ProvideDeleteDepartmentUseCaseFactory(
      Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public DeleteDepartmentUseCase get() {
    // No result is cached, so two get() calls mean two provider lookups and two module calls.
    return provideDeleteDepartmentUseCase(departmentDaoProvider.get());
  }

  public static AppModule_ProvideDeleteDepartmentUseCaseFactory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    return new AppModule_ProvideDeleteDepartmentUseCaseFactory(departmentDaoProvider);
  }

  /**
   * Throws instead of returning when AppModule yields null, so this path never hands out a null
   * use case.
   */
  public static DeleteDepartmentUseCase provideDeleteDepartmentUseCase(
      DepartmentDao departmentDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDeleteDepartmentUseCase(departmentDao));
  }
}

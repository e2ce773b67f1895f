/*
 * Hands a DepartmentDao to AppModule.provideDeleteDepartmentVirtuallyUseCase each time get() is
 * called. The factory holds only the provider, which is not called until the first get().
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.usecase.department.DeleteDepartmentVirtuallyUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideDeleteDepartmentVirtuallyUseCaseFactory implements Factory<DeleteDepartmentVirtuallyUseCase> {
  private final Provider<DepartmentDao> departmentDaoProvider;

  public AppModule_ProvideDeleteDepartmentVirtuallyUseCaseFactory(
      Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public DeleteDepartmentVirtuallyUseCase get() {
    return provideDeleteDepartmentVirtuallyUseCase(departmentDaoProvider.get());
  }

  /**
   * Does the same as the public constructor and returns a fresh factory on each call.
   */
  public static AppModule_ProvideDeleteDepartmentVirtuallyUseCaseFactory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    return new AppModule_ProvideDeleteDepartmentVirtuallyUseCaseFactory(departmentDaoProvider);
  }

  /**
   * Can be called directly with a DAO in hand; checkNotNullFromProvides rejects a null result from
   * the module method.
   */
  public static DeleteDepartmentVirtuallyUseCase provideDeleteDepartmentVirtuallyUseCase(
      DepartmentDao departmentDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDeleteDepartmentVirtuallyUseCase(departmentDao));
  }
}

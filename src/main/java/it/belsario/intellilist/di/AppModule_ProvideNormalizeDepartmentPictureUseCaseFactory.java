/*
 * Supplies NormalizeDepartmentPictureUseCase objects built around a DepartmentDao. The provider is
 * stored at construction and queried only inside get(), which forwards the DAO through the static
 * provide method to AppModule.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.usecase.department.NormalizeDepartmentPictureUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideNormalizeDepartmentPictureUseCaseFactory implements Factory<NormalizeDepartmentPictureUseCase> {
  private final Provider<DepartmentDao> departmentDaoProvider;

  public AppModule_ProvideNormalizeDepartmentPictureUseCaseFactory(
      Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public NormalizeDepartmentPictureUseCase get() {
    // Every call resolves the DAO and runs the module method again, and no result is kept here.
    return provideNormalizeDepartmentPictureUseCase(departmentDaoProvider.get());
  }

  public static AppModule_ProvideNormalizeDepartmentPictureUseCaseFactory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    return new AppModule_ProvideNormalizeDepartmentPictureUseCaseFactory(departmentDaoProvider);
  }

  public static NormalizeDepartmentPictureUseCase provideNormalizeDepartmentPictureUseCase(
      DepartmentDao departmentDao) {
    // A null from AppModule is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideNormalizeDepartmentPictureUseCase(departmentDao));
  }
}

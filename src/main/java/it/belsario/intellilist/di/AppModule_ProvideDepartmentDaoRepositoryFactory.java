/*
 * Wraps a DepartmentDao into a DepartmentDaoRepository through AppModule. The DAO comes from the
 * stored provider when get() runs, not at construction, and a null repository from the module is
 * turned into an exception.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.repository.DepartmentDaoRepository;

import javax.inject.Provider;

public final class AppModule_ProvideDepartmentDaoRepositoryFactory implements Factory<DepartmentDaoRepository> {
  private final Provider<DepartmentDao> departmentDaoProvider;

  public AppModule_ProvideDepartmentDaoRepositoryFactory(
      Provider<DepartmentDao> departmentDaoProvider) {
    this.departmentDaoProvider = departmentDaoProvider;
  }

  @Override
  public DepartmentDaoRepository get() {
    // Every call goes back to the provider and to AppModule; the factory keeps no repository of
    // its own.
    return provideDepartmentDaoRepository(departmentDaoProvider.get());
  }

  public static AppModule_ProvideDepartmentDaoRepositoryFactory create(
      Provider<DepartmentDao> departmentDaoProvider) {
    return new AppModule_ProvideDepartmentDaoRepositoryFactory(departmentDaoProvider);
  }

  public static DepartmentDaoRepository provideDepartmentDaoRepository(
      DepartmentDao departmentDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDepartmentDaoRepository(departmentDao));
  }
}

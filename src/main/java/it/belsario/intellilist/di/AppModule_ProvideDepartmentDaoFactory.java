/*
 * Obtains a DepartmentDao from the IntelliListDatabase. get() resolves the database provider and
 * passes the database to AppModule.provideDepartmentDao, and a null result is rejected.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.persistance.IntelliListDatabase;

import javax.inject.Provider;

public final class AppModule_ProvideDepartmentDaoFactory implements Factory<DepartmentDao> {
  private final Provider<IntelliListDatabase> intelliListDatabaseProvider;

  public AppModule_ProvideDepartmentDaoFactory(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    this.intelliListDatabaseProvider = intelliListDatabaseProvider;
  }

  @Override
  public DepartmentDao get() {
    // The database is looked up again on each call; how often it is actually built depends on how
    // its provider is scoped.
    return provideDepartmentDao(intelliListDatabaseProvider.get());
  }

  public static AppModule_ProvideDepartmentDaoFactory create(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    return new AppModule_ProvideDepartmentDaoFactory(intelliListDatabaseProvider);
  }

  /**
   * Static form for callers that already hold the database.
   */
  public static DepartmentDao provideDepartmentDao(IntelliListDatabase intelliListDatabase) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDepartmentDao(intelliListDatabase));
  }
}

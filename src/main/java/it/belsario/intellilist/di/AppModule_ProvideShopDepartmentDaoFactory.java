/*
 * Dagger factory that produces a ShopDepartmentDao from the IntelliListDatabase through
 * AppModule.provideShopDepartmentDao. The database provider is stored once, and each get() pulls a
 * database from it.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.IntelliListDatabase;
import it.belsario.intellilist.persistance.ShopDepartmentDao;

import javax.inject.Provider;

public final class AppModule_ProvideShopDepartmentDaoFactory implements Factory<ShopDepartmentDao> {
  private final Provider<IntelliListDatabase> intelliListDatabaseProvider;

  public AppModule_ProvideShopDepartmentDaoFactory(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    this.intelliListDatabaseProvider = intelliListDatabaseProvider;
  }

  @Override
  public ShopDepartmentDao get() {
    // The database is requested from its provider on this call, not when the factory is
    // constructed.
    return provideShopDepartmentDao(intelliListDatabaseProvider.get());
  }

  public static AppModule_ProvideShopDepartmentDaoFactory create(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    return new AppModule_ProvideShopDepartmentDaoFactory(intelliListDatabaseProvider);
  }

  public static ShopDepartmentDao provideShopDepartmentDao(
      IntelliListDatabase intelliListDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if AppModule returns null instead of
    // a DAO.
    return Preconditions.checkNotNullFromProvides(AppModule.provideShopDepartmentDao(intelliListDatabase));
  }
}

/*
 * Dagger factory that obtains a ShopDao from the IntelliListDatabase through
 * AppModule.provideShopDao. Each get() asks the database provider for an instance and passes it to
 * the static helper.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.IntelliListDatabase;
import it.belsario.intellilist.persistance.ShopDao;

import javax.inject.Provider;

public final class AppModule_ProvideShopDaoFactory implements Factory<ShopDao> {
  private final Provider<IntelliListDatabase> intelliListDatabaseProvider;

  public AppModule_ProvideShopDaoFactory(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    this.intelliListDatabaseProvider = intelliListDatabaseProvider;
  }

  @Override
  public ShopDao get() {
    return provideShopDao(intelliListDatabaseProvider.get());
  }

  public static AppModule_ProvideShopDaoFactory create(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    return new AppModule_ProvideShopDaoFactory(intelliListDatabaseProvider);
  }

  public static ShopDao provideShopDao(IntelliListDatabase intelliListDatabase) {
    // A null from AppModule.provideShopDao turns into a NullPointerException here, so callers of
    // get() never receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.provideShopDao(intelliListDatabase));
  }
}

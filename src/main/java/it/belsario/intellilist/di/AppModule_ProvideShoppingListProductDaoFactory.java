/*
 * Dagger factory that produces a ShoppingListProductDao from the IntelliListDatabase through
 * AppModule.provideShoppingListProductDao. The factory holds only the database provider. It asks
 * that provider for a database each time get() runs.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.IntelliListDatabase;
import it.belsario.intellilist.persistance.ShoppingListProductDao;

import javax.inject.Provider;

public final class AppModule_ProvideShoppingListProductDaoFactory implements Factory<ShoppingListProductDao> {
  private final Provider<IntelliListDatabase> intelliListDatabaseProvider;

  public AppModule_ProvideShoppingListProductDaoFactory(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    this.intelliListDatabaseProvider = intelliListDatabaseProvider;
  }

  @Override
  public ShoppingListProductDao get() {
    return provideShoppingListProductDao(intelliListDatabaseProvider.get());
  }

  public static AppModule_ProvideShoppingListProductDaoFactory create(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    return new AppModule_ProvideShoppingListProductDaoFactory(intelliListDatabaseProvider);
  }

  public static ShoppingListProductDao provideShoppingListProductDao(
      IntelliListDatabase intelliListDatabase) {
    // A null DAO from AppModule is turned into a NullPointerException here, so injection sites
    // never see null.
    return Preconditions.checkNotNullFromProvides(AppModule.provideShoppingListProductDao(intelliListDatabase));
  }
}

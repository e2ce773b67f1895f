/*
 * Dagger factory that obtains a ShoppingListDao from the IntelliListDatabase through
 * AppModule.provideShoppingListDao. The database provider passed to the constructor or to create
 * is queried on every get().
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.IntelliListDatabase;
import it.belsario.intellilist.persistance.ShoppingListDao;

import javax.inject.Provider;

public final class AppModule_ProvideShoppingListDaoFactory implements Factory<ShoppingListDao> {
  private final Provider<IntelliListDatabase> intelliListDatabaseProvider;

  public AppModule_ProvideShoppingListDaoFactory(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    this.intelliListDatabaseProvider = intelliListDatabaseProvider;
  }

  @Override
  public ShoppingListDao get() {
    return provideShoppingListDao(intelliListDatabaseProvider.get());
  }

  public static AppModule_ProvideShoppingListDaoFactory create(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    return new AppModule_ProvideShoppingListDaoFactory(intelliListDatabaseProvider);
  }

  public static ShoppingListDao provideShoppingListDao(IntelliListDatabase intelliListDatabase) {
    // If AppModule.provideShoppingListDao returns null, this throws a NullPointerException instead
    // of returning null.
    return Preconditions.checkNotNullFromProvides(AppModule.provideShoppingListDao(intelliListDatabase));
  }
}

/*
 * Supplies CardDao on demand: each get() asks the provider for the database and passes it to
 * AppModule.provideCardDao.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.CardDao;
import it.belsario.intellilist.persistance.IntelliListDatabase;

import javax.inject.Provider;

public final class AppModule_ProvideCardDaoFactory implements Factory<CardDao> {
  /**
   * Held as a provider, not an instance, so the database is resolved at each get() under its own
   * binding's scope.
   */
  private final Provider<IntelliListDatabase> intelliListDatabaseProvider;

  public AppModule_ProvideCardDaoFactory(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    this.intelliListDatabaseProvider = intelliListDatabaseProvider;
  }

  @Override
  public CardDao get() {
    return provideCardDao(intelliListDatabaseProvider.get());
  }

  public static AppModule_ProvideCardDaoFactory create(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    return new AppModule_ProvideCardDaoFactory(intelliListDatabaseProvider);
  }

  /**
   * Static path usable without a factory instance; a null from AppModule.provideCardDao throws
   * here instead of reaching the caller.
   */
  public static CardDao provideCardDao(IntelliListDatabase intelliListDatabase) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideCardDao(intelliListDatabase));
  }
}

/*
 * Obtains a ProductDao by resolving the IntelliListDatabase from its provider and passing it to
 * AppModule.provideProductDao. It links the database factory to the factories that take a
 * Provider<ProductDao>.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.IntelliListDatabase;
import it.belsario.intellilist.persistance.ProductDao;

import javax.inject.Provider;

public final class AppModule_ProvideProductDaoFactory implements Factory<ProductDao> {
  private final Provider<IntelliListDatabase> intelliListDatabaseProvider;

  public AppModule_ProvideProductDaoFactory(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    this.intelliListDatabaseProvider = intelliListDatabaseProvider;
  }

  @Override
  public ProductDao get() {
    // The database is resolved here on each call, so a database failure appears on the first DAO
    // request rather than at factory creation.
    return provideProductDao(intelliListDatabaseProvider.get());
  }

  public static AppModule_ProvideProductDaoFactory create(
      Provider<IntelliListDatabase> intelliListDatabaseProvider) {
    return new AppModule_ProvideProductDaoFactory(intelliListDatabaseProvider);
  }

  public static ProductDao provideProductDao(IntelliListDatabase intelliListDatabase) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideProductDao(intelliListDatabase));
  }
}

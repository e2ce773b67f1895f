/*
 * Supplies an ExportUseCase built from a ShoppingListDao and a ShoppingListProductDao. get()
 * resolves the two stored providers in that order and passes both DAOs to
 * AppModule.provideExportUseCase. The result is null-checked before it is returned.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglist.ExportUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideExportUseCaseFactory implements Factory<ExportUseCase> {
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideExportUseCaseFactory(
      Provider<ShoppingListDao> shoppingListDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public ExportUseCase get() {
    // Nothing is cached, so each injection of ExportUseCase through this factory resolves both
    // providers and calls the module again.
    return provideExportUseCase(shoppingListDaoProvider.get(), shoppingListProductDaoProvider.get());
  }

  /**
   * Only captures the providers; neither is called until get().
   */
  public static AppModule_ProvideExportUseCaseFactory create(
      Provider<ShoppingListDao> shoppingListDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideExportUseCaseFactory(shoppingListDaoProvider, shoppingListProductDaoProvider);
  }

  /**
   * Direct path for callers that hold both DAOs; a null module result ends in an exception rather
   * than a null return.
   */
  public static ExportUseCase provideExportUseCase(
      ShoppingListDao shoppingListDao, ShoppingListProductDao shoppingListProductDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideExportUseCase(shoppingListDao, shoppingListProductDao));
  }
}

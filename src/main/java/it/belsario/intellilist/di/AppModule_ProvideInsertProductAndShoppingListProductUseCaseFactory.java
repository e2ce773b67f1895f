/*
 * Provides an InsertProductAndShoppingListProductUseCase that needs both a ProductDao and a
 * ShoppingListProductDao. The two providers are stored at construction and left unresolved until
 * get(). get() asks each in turn and passes the DAOs to AppModule through the static provide
 * method. That method turns a null module result into an exception.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertProductAndShoppingListProductUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertProductAndShoppingListProductUseCaseFactory implements Factory<InsertProductAndShoppingListProductUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideInsertProductAndShoppingListProductUseCaseFactory(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.productDaoProvider = productDaoProvider;
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public InsertProductAndShoppingListProductUseCase get() {
    // The product DAO is resolved first; if its provider throws, the shopping-list-product
    // provider is not called. Nothing is kept, so each call repeats both lookups.
    return provideInsertProductAndShoppingListProductUseCase(productDaoProvider.get(), shoppingListProductDaoProvider.get());
  }

  /**
   * Returns a new factory on each call, with the providers captured as given.
   */
  public static AppModule_ProvideInsertProductAndShoppingListProductUseCaseFactory create(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideInsertProductAndShoppingListProductUseCaseFactory(productDaoProvider, shoppingListProductDaoProvider);
  }

  public static InsertProductAndShoppingListProductUseCase provideInsertProductAndShoppingListProductUseCase(
      ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertProductAndShoppingListProductUseCase(productDao, shoppingListProductDao));
  }
}

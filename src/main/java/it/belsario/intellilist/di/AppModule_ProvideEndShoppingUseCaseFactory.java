/*
 * Provides an EndShoppingUseCase that depends on a ProductDao and a ShoppingListProductDao. The
 * two providers are captured at construction and resolved inside get(). The DAOs then go to
 * AppModule.provideEndShoppingUseCase through the null-checking static method.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglist.EndShoppingUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideEndShoppingUseCaseFactory implements Factory<EndShoppingUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideEndShoppingUseCaseFactory(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.productDaoProvider = productDaoProvider;
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public EndShoppingUseCase get() {
    // The product DAO comes first, then the shopping-list-product DAO, matching the module
    // method's parameter order; an exception from the first provider skips the second.
    return provideEndShoppingUseCase(productDaoProvider.get(), shoppingListProductDaoProvider.get());
  }

  /**
   * Returns a fresh factory on each call; the providers are not invoked here.
   */
  public static AppModule_ProvideEndShoppingUseCaseFactory create(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideEndShoppingUseCaseFactory(productDaoProvider, shoppingListProductDaoProvider);
  }

  /**
   * Rejects a null use case from AppModule with an exception.
   */
  public static EndShoppingUseCase provideEndShoppingUseCase(
      ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideEndShoppingUseCase(productDao, shoppingListProductDao));
  }
}

/*
 * Supplies an UpdateProductAndShoppingListProductUseCase to Dagger using two DAOs. Each get()
 * resolves a ProductDao and a ShoppingListProductDao from their providers and passes them, in that
 * order, to AppModule.provideUpdateProductAndShoppingListProductUseCase. A null return is turned
 * into an exception.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateProductAndShoppingListProductUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateProductAndShoppingListProductUseCaseFactory implements Factory<UpdateProductAndShoppingListProductUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  /**
   * Paired with productDaoProvider, and both are read at every get().
   */
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideUpdateProductAndShoppingListProductUseCaseFactory(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.productDaoProvider = productDaoProvider;
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public UpdateProductAndShoppingListProductUseCase get() {
    // Nothing is cached: each call re-resolves both DAOs and calls the module method again.
    return provideUpdateProductAndShoppingListProductUseCase(productDaoProvider.get(), shoppingListProductDaoProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same two providers.
   */
  public static AppModule_ProvideUpdateProductAndShoppingListProductUseCaseFactory create(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideUpdateProductAndShoppingListProductUseCaseFactory(productDaoProvider, shoppingListProductDaoProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module method yields null.
   */
  public static UpdateProductAndShoppingListProductUseCase provideUpdateProductAndShoppingListProductUseCase(
      ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateProductAndShoppingListProductUseCase(productDao, shoppingListProductDao));
  }
}

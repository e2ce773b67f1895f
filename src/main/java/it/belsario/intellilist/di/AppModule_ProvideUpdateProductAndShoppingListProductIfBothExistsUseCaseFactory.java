/*
 * Supplies an UpdateProductAndShoppingListProductIfBothExistsUseCase to Dagger from two DAOs.
 * get() resolves a ProductDao and then a ShoppingListProductDao from their providers and forwards
 * both to AppModule.provideUpdateProductAndShoppingListProductIfBothExistsUseCase. A null result
 * from that module method is rejected before it can be injected.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateProductAndShoppingListProductIfBothExistsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateProductAndShoppingListProductIfBothExistsUseCaseFactory implements Factory<UpdateProductAndShoppingListProductIfBothExistsUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  /**
   * Stored next to productDaoProvider, and both providers are consulted on every get().
   */
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideUpdateProductAndShoppingListProductIfBothExistsUseCaseFactory(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.productDaoProvider = productDaoProvider;
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public UpdateProductAndShoppingListProductIfBothExistsUseCase get() {
    // Arguments are evaluated left to right, so the product DAO is obtained before the
    // shopping-list-product DAO.
    return provideUpdateProductAndShoppingListProductIfBothExistsUseCase(productDaoProvider.get(), shoppingListProductDaoProvider.get());
  }

  /**
   * Same as the constructor, with the providers in the same order.
   */
  public static AppModule_ProvideUpdateProductAndShoppingListProductIfBothExistsUseCaseFactory create(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideUpdateProductAndShoppingListProductIfBothExistsUseCaseFactory(productDaoProvider, shoppingListProductDaoProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if AppModule returns null.
   */
  public static UpdateProductAndShoppingListProductIfBothExistsUseCase provideUpdateProductAndShoppingListProductIfBothExistsUseCase(
      ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateProductAndShoppingListProductIfBothExistsUseCase(productDao, shoppingListProductDao));
  }
}

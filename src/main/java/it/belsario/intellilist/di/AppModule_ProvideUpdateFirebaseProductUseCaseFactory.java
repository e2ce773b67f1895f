/*
 * Produces an UpdateFirebaseProductUseCase from two data-access objects. get() resolves a
 * ProductDao and a ShoppingListProductDao from their providers and passes both, in that order, to
 * AppModule.provideUpdateFirebaseProductUseCase, failing on a null result.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateFirebaseProductUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateFirebaseProductUseCaseFactory implements Factory<UpdateFirebaseProductUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  /**
   * Held alongside productDaoProvider, and both are read on every get() call.
   */
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideUpdateFirebaseProductUseCaseFactory(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.productDaoProvider = productDaoProvider;
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public UpdateFirebaseProductUseCase get() {
    // The providers are invoked left to right, the product DAO first, before the module method
    // runs.
    return provideUpdateFirebaseProductUseCase(productDaoProvider.get(), shoppingListProductDaoProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same two providers in the same order.
   */
  public static AppModule_ProvideUpdateFirebaseProductUseCaseFactory create(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideUpdateFirebaseProductUseCaseFactory(productDaoProvider, shoppingListProductDaoProvider);
  }

  /**
   * checkNotNullFromProvides turns a null use case into a NullPointerException.
   */
  public static UpdateFirebaseProductUseCase provideUpdateFirebaseProductUseCase(
      ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateFirebaseProductUseCase(productDao, shoppingListProductDao));
  }
}

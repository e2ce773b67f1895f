/*
 * Produces ReflectShoppingListProductsDeleteUseCase objects that need a ProductDao and a
 * ShoppingListProductDao. Both providers are stored up front. get() resolves them, product DAO
 * first, and passes them in that order to
 * AppModule.provideReflectShoppingListProductsDeleteUseCase, with the result checked for null.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.ReflectShoppingListProductsDeleteUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideReflectShoppingListProductsDeleteUseCaseFactory implements Factory<ReflectShoppingListProductsDeleteUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideReflectShoppingListProductsDeleteUseCaseFactory(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.productDaoProvider = productDaoProvider;
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public ReflectShoppingListProductsDeleteUseCase get() {
    // Left-to-right argument evaluation fixes the lookup order; an exception from
    // productDaoProvider stops the call before shoppingListProductDaoProvider is queried.
    return provideReflectShoppingListProductsDeleteUseCase(productDaoProvider.get(), shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideReflectShoppingListProductsDeleteUseCaseFactory create(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    // This is a pure pass-through to the constructor in the same parameter order, and no provider
    // is called yet.
    return new AppModule_ProvideReflectShoppingListProductsDeleteUseCaseFactory(productDaoProvider, shoppingListProductDaoProvider);
  }

  public static ReflectShoppingListProductsDeleteUseCase provideReflectShoppingListProductsDeleteUseCase(
      ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
    // Lets callers that already hold both DAOs build the use case directly; a null from AppModule
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideReflectShoppingListProductsDeleteUseCase(productDao, shoppingListProductDao));
  }
}

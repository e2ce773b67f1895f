/*
 * Produces InsertShoppingListProductIfNotExistsUseCase objects that need two DAOs, a ProductDao
 * and a ShoppingListProductDao. Both providers are stored at construction. get() resolves them and
 * passes them in that order to AppModule.provideInsertShoppingListProductIfNotExistsUseCase, whose
 * result is null-checked.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductIfNotExistsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertShoppingListProductIfNotExistsUseCaseFactory implements Factory<InsertShoppingListProductIfNotExistsUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideInsertShoppingListProductIfNotExistsUseCaseFactory(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.productDaoProvider = productDaoProvider;
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public InsertShoppingListProductIfNotExistsUseCase get() {
    // Java evaluates arguments left to right, so productDaoProvider is queried before
    // shoppingListProductDaoProvider; if the first throws, the second is never called.
    return provideInsertShoppingListProductIfNotExistsUseCase(productDaoProvider.get(), shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideInsertShoppingListProductIfNotExistsUseCaseFactory create(
      Provider<ProductDao> productDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    // Both parameters pass straight through in constructor order, and neither provider is called
    // until get().
    return new AppModule_ProvideInsertShoppingListProductIfNotExistsUseCaseFactory(productDaoProvider, shoppingListProductDaoProvider);
  }

  public static InsertShoppingListProductIfNotExistsUseCase provideInsertShoppingListProductIfNotExistsUseCase(
      ProductDao productDao, ShoppingListProductDao shoppingListProductDao) {
    // Callers that already hold both DAOs can call this directly and skip the providers; a null
    // from AppModule still raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertShoppingListProductIfNotExistsUseCase(productDao, shoppingListProductDao));
  }
}

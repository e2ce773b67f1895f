/*
 * Creates InsertShoppingListProductUseCase objects from a ShoppingListProductDao. get() takes the
 * DAO from the stored provider at call time and hands it to the static provide method, which
 * delegates to AppModule and rejects a null result.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertShoppingListProductUseCaseFactory implements Factory<InsertShoppingListProductUseCase> {
  /**
   * Holding the provider rather than a resolved DAO means the DAO is looked up only when a use
   * case is requested.
   */
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideInsertShoppingListProductUseCaseFactory(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public InsertShoppingListProductUseCase get() {
    return provideInsertShoppingListProductUseCase(shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideInsertShoppingListProductUseCaseFactory create(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideInsertShoppingListProductUseCaseFactory(shoppingListProductDaoProvider);
  }

  public static InsertShoppingListProductUseCase provideInsertShoppingListProductUseCase(
      ShoppingListProductDao shoppingListProductDao) {
    // A NullPointerException here means AppModule returned null for this binding.
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertShoppingListProductUseCase(shoppingListProductDao));
  }
}

/*
 * Supplies InsertShoppingListProductWithPriorityUseCase objects, each built from a
 * ShoppingListProductDao obtained through the stored provider. The flow runs from get() to the
 * provider, then to the static provide method and AppModule, with a null check on the way out.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductWithPriorityUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertShoppingListProductWithPriorityUseCaseFactory implements Factory<InsertShoppingListProductWithPriorityUseCase> {
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideInsertShoppingListProductWithPriorityUseCaseFactory(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public InsertShoppingListProductWithPriorityUseCase get() {
    // Every invocation performs a fresh provider lookup and module call; this class keeps no
    // instance of its own.
    return provideInsertShoppingListProductWithPriorityUseCase(shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideInsertShoppingListProductWithPriorityUseCaseFactory create(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    // This only wraps the provider, so creating the factory does not resolve the DAO.
    return new AppModule_ProvideInsertShoppingListProductWithPriorityUseCaseFactory(shoppingListProductDaoProvider);
  }

  public static InsertShoppingListProductWithPriorityUseCase provideInsertShoppingListProductWithPriorityUseCase(
      ShoppingListProductDao shoppingListProductDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertShoppingListProductWithPriorityUseCase(shoppingListProductDao));
  }
}

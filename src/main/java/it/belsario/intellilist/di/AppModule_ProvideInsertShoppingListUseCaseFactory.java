/*
 * Builds InsertShoppingListUseCase objects by resolving a ShoppingListDao from its provider inside
 * get() and passing it to AppModule.provideInsertShoppingListUseCase.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.usecase.shoppinglist.InsertShoppingListUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertShoppingListUseCaseFactory implements Factory<InsertShoppingListUseCase> {
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  public AppModule_ProvideInsertShoppingListUseCaseFactory(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
  }

  @Override
  public InsertShoppingListUseCase get() {
    // The DAO is fetched at call time, so a failing provider surfaces only when a use case is
    // requested, not when this factory is created.
    return provideInsertShoppingListUseCase(shoppingListDaoProvider.get());
  }

  public static AppModule_ProvideInsertShoppingListUseCaseFactory create(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    return new AppModule_ProvideInsertShoppingListUseCaseFactory(shoppingListDaoProvider);
  }

  public static InsertShoppingListUseCase provideInsertShoppingListUseCase(
      ShoppingListDao shoppingListDao) {
    // A null from the module method becomes a NullPointerException instead of a null return.
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertShoppingListUseCase(shoppingListDao));
  }
}

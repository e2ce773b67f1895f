/*
 * Supplies an UpdateShoppingListUseCase to Dagger. get() resolves a ShoppingListDao from its
 * provider and passes it to AppModule.provideUpdateShoppingListUseCase, rejecting a null result.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateShoppingListUseCaseFactory implements Factory<UpdateShoppingListUseCase> {
  /**
   * Read on every get(), so the DAO is fetched when a use case is requested.
   */
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  public AppModule_ProvideUpdateShoppingListUseCaseFactory(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
  }

  @Override
  public UpdateShoppingListUseCase get() {
    return provideUpdateShoppingListUseCase(shoppingListDaoProvider.get());
  }

  public static AppModule_ProvideUpdateShoppingListUseCaseFactory create(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    return new AppModule_ProvideUpdateShoppingListUseCaseFactory(shoppingListDaoProvider);
  }

  /**
   * Callable without a factory instance. A null from the module method becomes a
   * NullPointerException here.
   */
  public static UpdateShoppingListUseCase provideUpdateShoppingListUseCase(
      ShoppingListDao shoppingListDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateShoppingListUseCase(shoppingListDao));
  }
}

/*
 * Supplies an UpdateShoppingListOrderUseCase to Dagger. get() resolves a ShoppingListDao from its
 * provider and passes it to AppModule.provideUpdateShoppingListOrderUseCase, rejecting null.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListOrderUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateShoppingListOrderUseCaseFactory implements Factory<UpdateShoppingListOrderUseCase> {
  /**
   * Read on every get(), so the DAO is fetched at request time rather than when the factory is
   * built.
   */
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  public AppModule_ProvideUpdateShoppingListOrderUseCaseFactory(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
  }

  @Override
  public UpdateShoppingListOrderUseCase get() {
    return provideUpdateShoppingListOrderUseCase(shoppingListDaoProvider.get());
  }

  public static AppModule_ProvideUpdateShoppingListOrderUseCaseFactory create(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    return new AppModule_ProvideUpdateShoppingListOrderUseCaseFactory(shoppingListDaoProvider);
  }

  /**
   * Static path that needs no factory instance. checkNotNullFromProvides converts a null module
   * result into a NullPointerException.
   */
  public static UpdateShoppingListOrderUseCase provideUpdateShoppingListOrderUseCase(
      ShoppingListDao shoppingListDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateShoppingListOrderUseCase(shoppingListDao));
  }
}

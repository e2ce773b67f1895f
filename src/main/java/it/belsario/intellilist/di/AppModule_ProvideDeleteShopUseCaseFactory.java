/*
 * Assembles a DeleteShopUseCase from a ShopDao and a ShoppingListDao. Both providers are stored at
 * construction and resolved together in get(). The DAOs are then passed to AppModule, whose result
 * must not be null.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShopDao;
import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.usecase.shop.DeleteShopUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideDeleteShopUseCaseFactory implements Factory<DeleteShopUseCase> {
  private final Provider<ShopDao> shopDaoProvider;

  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  public AppModule_ProvideDeleteShopUseCaseFactory(
      Provider<ShopDao> shopDaoProvider, Provider<ShoppingListDao> shoppingListDaoProvider) {
    this.shopDaoProvider = shopDaoProvider;
    this.shoppingListDaoProvider = shoppingListDaoProvider;
  }

  @Override
  public DeleteShopUseCase get() {
    // The shop DAO is resolved before the shopping-list DAO; if the first provider throws, the
    // second is never asked.
    return provideDeleteShopUseCase(shopDaoProvider.get(), shoppingListDaoProvider.get());
  }

  public static AppModule_ProvideDeleteShopUseCaseFactory create(
      Provider<ShopDao> shopDaoProvider, Provider<ShoppingListDao> shoppingListDaoProvider) {
    return new AppModule_ProvideDeleteShopUseCaseFactory(shopDaoProvider, shoppingListDaoProvider);
  }

  /**
   * Parameter order matches AppModule.provideDeleteShopUseCase, with the shop DAO first; since the
   * two DAOs differ in type, swapping them would not compile.
   */
  public static DeleteShopUseCase provideDeleteShopUseCase(
      ShopDao shopDao, ShoppingListDao shoppingListDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDeleteShopUseCase(shopDao, shoppingListDao));
  }
}

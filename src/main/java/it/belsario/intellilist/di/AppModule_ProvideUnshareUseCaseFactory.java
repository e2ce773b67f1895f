/*
 * Dagger factory that builds an UnshareUseCase from a ShoppingListDao and a ShoppingListProductDao
 * through AppModule.provideUnshareUseCase. It has the same two dependencies as the share use case
 * factory. Both providers are stored at construction and queried on each get().
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglist.UnshareUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUnshareUseCaseFactory implements Factory<UnshareUseCase> {
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideUnshareUseCaseFactory(
      Provider<ShoppingListDao> shoppingListDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public UnshareUseCase get() {
    // Arguments are evaluated left to right, so the list DAO is fetched before the product DAO, in
    // AppModule's parameter order.
    return provideUnshareUseCase(shoppingListDaoProvider.get(), shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideUnshareUseCaseFactory create(
      Provider<ShoppingListDao> shoppingListDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideUnshareUseCaseFactory(shoppingListDaoProvider, shoppingListProductDaoProvider);
  }

  public static UnshareUseCase provideUnshareUseCase(
      ShoppingListDao shoppingListDao, ShoppingListProductDao shoppingListProductDao) {
    // checkNotNullFromProvides throws a NullPointerException when AppModule returns null, so the
    // use case handed out is never null.
    return Preconditions.checkNotNullFromProvides(AppModule.provideUnshareUseCase(shoppingListDao, shoppingListProductDao));
  }
}

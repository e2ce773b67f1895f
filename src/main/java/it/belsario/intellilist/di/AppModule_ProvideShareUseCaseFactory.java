/*
 * Dagger factory that builds a ShareUseCase by passing one ShoppingListDao and one
 * ShoppingListProductDao to AppModule.provideShareUseCase. Both DAO providers are stored when the
 * factory is constructed. Each get() call asks both providers for an instance and hands them to
 * the static provideShareUseCase, which refuses a null result.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglist.ShareUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideShareUseCaseFactory implements Factory<ShareUseCase> {
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideShareUseCaseFactory(
      Provider<ShoppingListDao> shoppingListDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public ShareUseCase get() {
    // Java evaluates arguments left to right, so the list DAO is requested before the product DAO,
    // in the same order as AppModule's parameters.
    return provideShareUseCase(shoppingListDaoProvider.get(), shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideShareUseCaseFactory create(
      Provider<ShoppingListDao> shoppingListDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideShareUseCaseFactory(shoppingListDaoProvider, shoppingListProductDaoProvider);
  }

  public static ShareUseCase provideShareUseCase(
      ShoppingListDao shoppingListDao, ShoppingListProductDao shoppingListProductDao) {
    // checkNotNullFromProvides throws a NullPointerException when AppModule returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.provideShareUseCase(shoppingListDao, shoppingListProductDao));
  }
}

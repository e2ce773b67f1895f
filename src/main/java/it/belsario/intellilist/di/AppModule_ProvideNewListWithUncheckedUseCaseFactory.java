/*
 * Builds NewListWithUncheckedUseCase objects that need both a ShoppingListDao and a
 * ShoppingListProductDao. Both providers are kept from construction. get() resolves them in that
 * order and passes them to AppModule.provideNewListWithUncheckedUseCase, whose result is checked
 * for null before it is returned.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglist.NewListWithUncheckedUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideNewListWithUncheckedUseCaseFactory implements Factory<NewListWithUncheckedUseCase> {
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideNewListWithUncheckedUseCaseFactory(
      Provider<ShoppingListDao> shoppingListDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public NewListWithUncheckedUseCase get() {
    // Arguments evaluate left to right, so the shopping list DAO is fetched first; an exception
    // there means the product DAO provider is never called.
    return provideNewListWithUncheckedUseCase(shoppingListDaoProvider.get(), shoppingListProductDaoProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and calls neither of them.
   */
  public static AppModule_ProvideNewListWithUncheckedUseCaseFactory create(
      Provider<ShoppingListDao> shoppingListDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideNewListWithUncheckedUseCaseFactory(shoppingListDaoProvider, shoppingListProductDaoProvider);
  }

  public static NewListWithUncheckedUseCase provideNewListWithUncheckedUseCase(
      ShoppingListDao shoppingListDao, ShoppingListProductDao shoppingListProductDao) {
    // Usable directly with already-resolved DAOs; a null from AppModule raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideNewListWithUncheckedUseCase(shoppingListDao, shoppingListProductDao));
  }
}

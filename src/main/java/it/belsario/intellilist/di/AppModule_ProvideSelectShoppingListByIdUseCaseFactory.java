/*
 * Supplies SelectShoppingListByIdUseCase objects built from a ShoppingListDao. get() resolves the
 * DAO from the stored provider at call time and passes it through the static provide method to
 * AppModule.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.usecase.shoppinglist.SelectShoppingListByIdUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideSelectShoppingListByIdUseCaseFactory implements Factory<SelectShoppingListByIdUseCase> {
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  public AppModule_ProvideSelectShoppingListByIdUseCaseFactory(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
  }

  @Override
  public SelectShoppingListByIdUseCase get() {
    // Each call repeats the provider lookup and the module call, and nothing is cached.
    return provideSelectShoppingListByIdUseCase(shoppingListDaoProvider.get());
  }

  public static AppModule_ProvideSelectShoppingListByIdUseCaseFactory create(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    return new AppModule_ProvideSelectShoppingListByIdUseCaseFactory(shoppingListDaoProvider);
  }

  public static SelectShoppingListByIdUseCase provideSelectShoppingListByIdUseCase(
      ShoppingListDao shoppingListDao) {
    // Usable directly with a resolved ShoppingListDao; a null from AppModule throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideSelectShoppingListByIdUseCase(shoppingListDao));
  }
}

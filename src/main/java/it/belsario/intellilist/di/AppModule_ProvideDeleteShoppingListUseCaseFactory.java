/*
 * Produces a DeleteShoppingListUseCase from a ShoppingListDao by delegating to AppModule. The
 * factory adds only a null check and no caching, so every get() calls the module again.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.usecase.shoppinglist.DeleteShoppingListUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideDeleteShoppingListUseCaseFactory implements Factory<DeleteShoppingListUseCase> {
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  public AppModule_ProvideDeleteShoppingListUseCaseFactory(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
  }

  @Override
  public DeleteShoppingListUseCase get() {
    // The provider is consulted on each call, so the DAO passed in is whatever the provider yields
    // at that moment.
    return provideDeleteShoppingListUseCase(shoppingListDaoProvider.get());
  }

  public static AppModule_ProvideDeleteShoppingListUseCaseFactory create(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    return new AppModule_ProvideDeleteShoppingListUseCaseFactory(shoppingListDaoProvider);
  }

  public static DeleteShoppingListUseCase provideDeleteShoppingListUseCase(
      ShoppingListDao shoppingListDao) {
    // Throws if AppModule returns null, so callers never receive a null from this method.
    return Preconditions.checkNotNullFromProvides(AppModule.provideDeleteShoppingListUseCase(shoppingListDao));
  }
}

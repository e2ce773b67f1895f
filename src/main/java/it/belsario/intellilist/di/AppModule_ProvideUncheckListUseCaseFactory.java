/*
 * Dagger factory that creates an UncheckListUseCase from a ShoppingListProductDao through
 * AppModule.provideUncheckListUseCase. Only the product DAO provider is stored. Each get() takes a
 * DAO from it and delegates to the static helper.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglist.UncheckListUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUncheckListUseCaseFactory implements Factory<UncheckListUseCase> {
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideUncheckListUseCaseFactory(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public UncheckListUseCase get() {
    return provideUncheckListUseCase(shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideUncheckListUseCaseFactory create(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideUncheckListUseCaseFactory(shoppingListProductDaoProvider);
  }

  public static UncheckListUseCase provideUncheckListUseCase(
      ShoppingListProductDao shoppingListProductDao) {
    // A null use case from AppModule is refused with a NullPointerException, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.provideUncheckListUseCase(shoppingListProductDao));
  }
}

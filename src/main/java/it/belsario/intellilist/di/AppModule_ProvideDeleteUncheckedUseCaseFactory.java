/*
 * Feeds a ShoppingListProductDao into AppModule.provideDeleteUncheckedUseCase. The constructor
 * only records the provider, and each get() resolves it and goes through the null-checking static
 * method.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglist.DeleteUncheckedUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideDeleteUncheckedUseCaseFactory implements Factory<DeleteUncheckedUseCase> {
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideDeleteUncheckedUseCaseFactory(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public DeleteUncheckedUseCase get() {
    // No memoization: two injections of DeleteUncheckedUseCase through this factory mean two
    // provider calls.
    return provideDeleteUncheckedUseCase(shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideDeleteUncheckedUseCaseFactory create(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideDeleteUncheckedUseCaseFactory(shoppingListProductDaoProvider);
  }

  /**
   * The same path get() uses, open to callers that already hold the DAO; a null module result is
   * rejected with an exception.
   */
  public static DeleteUncheckedUseCase provideDeleteUncheckedUseCase(
      ShoppingListProductDao shoppingListProductDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDeleteUncheckedUseCase(shoppingListProductDao));
  }
}

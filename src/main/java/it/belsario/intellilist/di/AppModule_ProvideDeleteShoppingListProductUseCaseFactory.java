/*
 * Supplies a DeleteShoppingListProductUseCase. get() takes a ShoppingListProductDao from the held
 * provider and hands it to AppModule.provideDeleteShoppingListProductUseCase through the static
 * method below.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteShoppingListProductUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideDeleteShoppingListProductUseCaseFactory implements Factory<DeleteShoppingListProductUseCase> {
  /**
   * The factory's only state; set once by the constructor and read on every get().
   */
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideDeleteShoppingListProductUseCaseFactory(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public DeleteShoppingListProductUseCase get() {
    return provideDeleteShoppingListProductUseCase(shoppingListProductDaoProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the provider is only stored here, so no DAO exists
   * until get() runs.
   */
  public static AppModule_ProvideDeleteShoppingListProductUseCaseFactory create(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideDeleteShoppingListProductUseCaseFactory(shoppingListProductDaoProvider);
  }

  /**
   * A null from the module becomes an exception instead of an injected null.
   */
  public static DeleteShoppingListProductUseCase provideDeleteShoppingListProductUseCase(
      ShoppingListProductDao shoppingListProductDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDeleteShoppingListProductUseCase(shoppingListProductDao));
  }
}

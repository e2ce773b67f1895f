/*
 * Supplies SelectShoppingListProductsByShoppingListIdUseCase objects from a
 * ShoppingListProductDao. Construction, directly or through create(), only records the provider.
 * Each get() resolves the DAO and passes it through the static provide method to AppModule, whose
 * result is null-checked before it reaches the caller.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.SelectShoppingListProductsByShoppingListIdUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideSelectShoppingListProductsByShoppingListIdUseCaseFactory implements Factory<SelectShoppingListProductsByShoppingListIdUseCase> {
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideSelectShoppingListProductsByShoppingListIdUseCaseFactory(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public SelectShoppingListProductsByShoppingListIdUseCase get() {
    // A provider failure surfaces here, on the use-case request, rather than when the factory is
    // built; no result is cached between calls.
    return provideSelectShoppingListProductsByShoppingListIdUseCase(shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideSelectShoppingListProductsByShoppingListIdUseCaseFactory create(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideSelectShoppingListProductsByShoppingListIdUseCaseFactory(shoppingListProductDaoProvider);
  }

  public static SelectShoppingListProductsByShoppingListIdUseCase provideSelectShoppingListProductsByShoppingListIdUseCase(
      ShoppingListProductDao shoppingListProductDao) {
    // A null from the module method raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideSelectShoppingListProductsByShoppingListIdUseCase(shoppingListProductDao));
  }
}

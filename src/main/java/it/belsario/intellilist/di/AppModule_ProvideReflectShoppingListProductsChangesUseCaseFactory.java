/*
 * Builds ReflectShoppingListProductsChangesUseCase objects around a ShoppingListProductDao.
 * Construction, directly or through create(), only records the provider. get() resolves the DAO
 * and routes it through the static provide method to AppModule, which must not return null.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.ReflectShoppingListProductsChangesUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideReflectShoppingListProductsChangesUseCaseFactory implements Factory<ReflectShoppingListProductsChangesUseCase> {
  /**
   * This is the only dependency, and it is queried once per get() call.
   */
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideReflectShoppingListProductsChangesUseCaseFactory(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public ReflectShoppingListProductsChangesUseCase get() {
    // Two calls give two provider lookups and two module calls; whether they share objects depends
    // on the provider and AppModule.
    return provideReflectShoppingListProductsChangesUseCase(shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideReflectShoppingListProductsChangesUseCaseFactory create(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideReflectShoppingListProductsChangesUseCaseFactory(shoppingListProductDaoProvider);
  }

  public static ReflectShoppingListProductsChangesUseCase provideReflectShoppingListProductsChangesUseCase(
      ShoppingListProductDao shoppingListProductDao) {
    // checkNotNullFromProvides throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(AppModule.provideReflectShoppingListProductsChangesUseCase(shoppingListProductDao));
  }
}

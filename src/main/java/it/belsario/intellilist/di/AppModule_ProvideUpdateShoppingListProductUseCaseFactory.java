/*
 * Supplies an UpdateShoppingListProductUseCase to Dagger. get() resolves a ShoppingListProductDao
 * from its provider and forwards it to AppModule.provideUpdateShoppingListProductUseCase, and a
 * null result is rejected.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateShoppingListProductUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateShoppingListProductUseCaseFactory implements Factory<UpdateShoppingListProductUseCase> {
  /**
   * Consulted each time get() runs, so the DAO is resolved per request.
   */
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideUpdateShoppingListProductUseCaseFactory(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public UpdateShoppingListProductUseCase get() {
    // No caching: every call re-resolves the DAO and invokes the module method again, so sharing
    // depends on AppModule and the provider.
    return provideUpdateShoppingListProductUseCase(shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideUpdateShoppingListProductUseCaseFactory create(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideUpdateShoppingListProductUseCaseFactory(shoppingListProductDaoProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides if AppModule returns null.
   */
  public static UpdateShoppingListProductUseCase provideUpdateShoppingListProductUseCase(
      ShoppingListProductDao shoppingListProductDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateShoppingListProductUseCase(shoppingListProductDao));
  }
}

/*
 * Builds SelectShoppingListProductByDbKeyUseCase objects around a ShoppingListProductDao. The
 * provider is stored at construction. get() resolves the DAO and hands it to the static provide
 * method, which calls AppModule and rejects a null result.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.SelectShoppingListProductByDbKeyUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideSelectShoppingListProductByDbKeyUseCaseFactory implements Factory<SelectShoppingListProductByDbKeyUseCase> {
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideSelectShoppingListProductByDbKeyUseCaseFactory(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    // Only the provider is kept, so creating this factory never touches the DAO.
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public SelectShoppingListProductByDbKeyUseCase get() {
    // Every call queries the provider again and reruns the module method.
    return provideSelectShoppingListProductByDbKeyUseCase(shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideSelectShoppingListProductByDbKeyUseCaseFactory create(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideSelectShoppingListProductByDbKeyUseCaseFactory(shoppingListProductDaoProvider);
  }

  public static SelectShoppingListProductByDbKeyUseCase provideSelectShoppingListProductByDbKeyUseCase(
      ShoppingListProductDao shoppingListProductDao) {
    // checkNotNullFromProvides throws NullPointerException if AppModule returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.provideSelectShoppingListProductByDbKeyUseCase(shoppingListProductDao));
  }
}

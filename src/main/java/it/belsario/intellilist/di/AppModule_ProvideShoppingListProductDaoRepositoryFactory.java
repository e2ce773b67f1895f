/*
 * Dagger factory that builds a ShoppingListProductDaoRepository around a ShoppingListProductDao
 * through AppModule.provideShoppingListProductDaoRepository. The constructor and create both just
 * store the DAO provider. get() fetches a DAO from it and calls the static method.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;

import javax.inject.Provider;

public final class AppModule_ProvideShoppingListProductDaoRepositoryFactory implements Factory<ShoppingListProductDaoRepository> {
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideShoppingListProductDaoRepositoryFactory(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public ShoppingListProductDaoRepository get() {
    // The DAO is taken from the provider at this point, so every call of get() queries the
    // provider again.
    return provideShoppingListProductDaoRepository(shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideShoppingListProductDaoRepositoryFactory create(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideShoppingListProductDaoRepositoryFactory(shoppingListProductDaoProvider);
  }

  public static ShoppingListProductDaoRepository provideShoppingListProductDaoRepository(
      ShoppingListProductDao shoppingListProductDao) {
    // checkNotNullFromProvides throws a NullPointerException if AppModule returns null rather than
    // a repository.
    return Preconditions.checkNotNullFromProvides(AppModule.provideShoppingListProductDaoRepository(shoppingListProductDao));
  }
}

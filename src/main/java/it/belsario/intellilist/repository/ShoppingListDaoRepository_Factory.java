/*
 * Dagger factory that builds ShoppingListDaoRepository: create wraps a DAO provider, and get()
 * asks that provider for a DAO and hands it to newInstance, which calls the @Inject constructor.
 */
package it.belsario.intellilist.repository;

import dagger.internal.Factory;

import it.belsario.intellilist.persistance.ShoppingListDao;

import javax.inject.Provider;

public final class ShoppingListDaoRepository_Factory implements Factory<ShoppingListDaoRepository> {
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  public ShoppingListDaoRepository_Factory(Provider<ShoppingListDao> shoppingListDaoProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
  }

  @Override
  public ShoppingListDaoRepository get() {
    // Nothing is cached here, so each call builds a new repository from whatever the provider
    // returns.
    return newInstance(shoppingListDaoProvider.get());
  }

  public static ShoppingListDaoRepository_Factory create(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    return new ShoppingListDaoRepository_Factory(shoppingListDaoProvider);
  }

  public static ShoppingListDaoRepository newInstance(ShoppingListDao shoppingListDao) {
    return new ShoppingListDaoRepository(shoppingListDao);
  }
}

/*
 * Dagger factory for ShoppingListProductDaoRepository: create wraps a DAO provider, get() draws a
 * DAO from it on each call, and newInstance calls the @Inject constructor with that DAO.
 */
package it.belsario.intellilist.repository;

import dagger.internal.Factory;

import it.belsario.intellilist.persistance.ShoppingListProductDao;

import javax.inject.Provider;

public final class ShoppingListProductDaoRepository_Factory implements Factory<ShoppingListProductDaoRepository> {
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public ShoppingListProductDaoRepository_Factory(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public ShoppingListProductDaoRepository get() {
    // No instance is kept here, so each get() builds a new repository around whatever DAO the
    // provider returns at that moment.
    return newInstance(shoppingListProductDaoProvider.get());
  }

  public static ShoppingListProductDaoRepository_Factory create(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new ShoppingListProductDaoRepository_Factory(shoppingListProductDaoProvider);
  }

  /**
   * Static entry point that builds the repository straight from a DAO that is already in hand,
   * without going through a provider.
   */
  public static ShoppingListProductDaoRepository newInstance(
      ShoppingListProductDao shoppingListProductDao) {
    return new ShoppingListProductDaoRepository(shoppingListProductDao);
  }
}

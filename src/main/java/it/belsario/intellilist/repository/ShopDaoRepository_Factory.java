/*
 * Dagger factory for ShopDaoRepository. get() takes a ShopDao from the stored Provider each time
 * and builds a new repository through newInstance. create only wraps a given provider in a new
 * factory.
 */
package it.belsario.intellilist.repository;

import dagger.internal.Factory;

import it.belsario.intellilist.persistance.ShopDao;

import javax.inject.Provider;

public final class ShopDaoRepository_Factory implements Factory<ShopDaoRepository> {
  private final Provider<ShopDao> shopDaoProvider;

  public ShopDaoRepository_Factory(Provider<ShopDao> shopDaoProvider) {
    this.shopDaoProvider = shopDaoProvider;
  }

  @Override
  public ShopDaoRepository get() {
    return newInstance(shopDaoProvider.get());
  }

  public static ShopDaoRepository_Factory create(Provider<ShopDao> shopDaoProvider) {
    return new ShopDaoRepository_Factory(shopDaoProvider);
  }

  public static ShopDaoRepository newInstance(ShopDao shopDao) {
    return new ShopDaoRepository(shopDao);
  }
}

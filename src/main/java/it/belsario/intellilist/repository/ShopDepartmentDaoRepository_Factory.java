/*
 * Dagger factory for ShopDepartmentDaoRepository. The constructor and create both take a Provider
 * of ShopDepartmentDao. Every get() call pulls a DAO from that provider and builds a new
 * repository through newInstance, which can also be called directly with a DAO to skip the
 * provider.
 */
package it.belsario.intellilist.repository;

import dagger.internal.Factory;

import it.belsario.intellilist.persistance.ShopDepartmentDao;

import javax.inject.Provider;

public final class ShopDepartmentDaoRepository_Factory implements Factory<ShopDepartmentDaoRepository> {
  private final Provider<ShopDepartmentDao> shopDepartmentDaoProvider;

  public ShopDepartmentDaoRepository_Factory(
      Provider<ShopDepartmentDao> shopDepartmentDaoProvider) {
    this.shopDepartmentDaoProvider = shopDepartmentDaoProvider;
  }

  @Override
  public ShopDepartmentDaoRepository get() {
    return newInstance(shopDepartmentDaoProvider.get());
  }

  public static ShopDepartmentDaoRepository_Factory create(
      Provider<ShopDepartmentDao> shopDepartmentDaoProvider) {
    return new ShopDepartmentDaoRepository_Factory(shopDepartmentDaoProvider);
  }

  public static ShopDepartmentDaoRepository newInstance(ShopDepartmentDao shopDepartmentDao) {
    return new ShopDepartmentDaoRepository(shopDepartmentDao);
  }
}

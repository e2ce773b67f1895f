/*
 * Dagger factory for ProductDaoRepository. It stores a Provider of ProductDao, and get() fetches a
 * DAO from that provider on every call and hands it to newInstance, so no repository instance is
 * kept here. create is the static way to build the factory from a provider.
 */
package it.belsario.intellilist.repository;

import dagger.internal.Factory;

import it.belsario.intellilist.persistance.ProductDao;

import javax.inject.Provider;

public final class ProductDaoRepository_Factory implements Factory<ProductDaoRepository> {
  private final Provider<ProductDao> productDaoProvider;

  public ProductDaoRepository_Factory(Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public ProductDaoRepository get() {
    return newInstance(productDaoProvider.get());
  }

  public static ProductDaoRepository_Factory create(Provider<ProductDao> productDaoProvider) {
    return new ProductDaoRepository_Factory(productDaoProvider);
  }

  public static ProductDaoRepository newInstance(ProductDao productDao) {
    return new ProductDaoRepository(productDao);
  }
}

/*
 * Dagger factory that builds a ShopDepartmentDaoRepository around a ShopDepartmentDao through
 * AppModule.provideShopDepartmentDaoRepository. It keeps only the DAO provider. Each get() asks
 * that provider for a DAO and delegates to the static method.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShopDepartmentDao;
import it.belsario.intellilist.repository.ShopDepartmentDaoRepository;

import javax.inject.Provider;

public final class AppModule_ProvideShopDepartmentDaoRepositoryFactory implements Factory<ShopDepartmentDaoRepository> {
  private final Provider<ShopDepartmentDao> shopDepartmentDaoProvider;

  public AppModule_ProvideShopDepartmentDaoRepositoryFactory(
      Provider<ShopDepartmentDao> shopDepartmentDaoProvider) {
    this.shopDepartmentDaoProvider = shopDepartmentDaoProvider;
  }

  @Override
  public ShopDepartmentDaoRepository get() {
    // Delegating to the static method keeps a single path to AppModule, so get() and a direct
    // static call behave alike.
    return provideShopDepartmentDaoRepository(shopDepartmentDaoProvider.get());
  }

  public static AppModule_ProvideShopDepartmentDaoRepositoryFactory create(
      Provider<ShopDepartmentDao> shopDepartmentDaoProvider) {
    return new AppModule_ProvideShopDepartmentDaoRepositoryFactory(shopDepartmentDaoProvider);
  }

  public static ShopDepartmentDaoRepository provideShopDepartmentDaoRepository(
      ShopDepartmentDao shopDepartmentDao) {
    // A null from AppModule becomes a NullPointerException here, so a repository is always
    // returned.
    return Preconditions.checkNotNullFromProvides(AppModule.provideShopDepartmentDaoRepository(shopDepartmentDao));
  }
}

/*
 * Dagger factory that wraps a ShopDao in a ShopDaoRepository through
 * AppModule.provideShopDaoRepository. The DAO provider is kept from construction and is queried on
 * every get().
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShopDao;
import it.belsario.intellilist.repository.ShopDaoRepository;

import javax.inject.Provider;

public final class AppModule_ProvideShopDaoRepositoryFactory implements Factory<ShopDaoRepository> {
  private final Provider<ShopDao> shopDaoProvider;

  public AppModule_ProvideShopDaoRepositoryFactory(Provider<ShopDao> shopDaoProvider) {
    this.shopDaoProvider = shopDaoProvider;
  }

  @Override
  public ShopDaoRepository get() {
    return provideShopDaoRepository(shopDaoProvider.get());
  }

  public static AppModule_ProvideShopDaoRepositoryFactory create(
      Provider<ShopDao> shopDaoProvider) {
    return new AppModule_ProvideShopDaoRepositoryFactory(shopDaoProvider);
  }

  public static ShopDaoRepository provideShopDaoRepository(ShopDao shopDao) {
    // A null repository from AppModule is rejected here with a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(AppModule.provideShopDaoRepository(shopDao));
  }
}

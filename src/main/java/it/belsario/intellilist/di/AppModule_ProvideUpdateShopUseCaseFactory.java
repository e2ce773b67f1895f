/*
 * Supplies an UpdateShopUseCase to Dagger. get() resolves a ShopDao from its provider and hands it
 * to AppModule.provideUpdateShopUseCase.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShopDao;
import it.belsario.intellilist.usecase.shop.UpdateShopUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateShopUseCaseFactory implements Factory<UpdateShopUseCase> {
  private final Provider<ShopDao> shopDaoProvider;

  public AppModule_ProvideUpdateShopUseCaseFactory(Provider<ShopDao> shopDaoProvider) {
    this.shopDaoProvider = shopDaoProvider;
  }

  @Override
  public UpdateShopUseCase get() {
    // Nothing is cached, so each call yields whatever the module method returns for a freshly
    // resolved DAO.
    return provideUpdateShopUseCase(shopDaoProvider.get());
  }

  public static AppModule_ProvideUpdateShopUseCaseFactory create(
      Provider<ShopDao> shopDaoProvider) {
    return new AppModule_ProvideUpdateShopUseCaseFactory(shopDaoProvider);
  }

  /**
   * A null use case fails here with NullPointerException.
   */
  public static UpdateShopUseCase provideUpdateShopUseCase(ShopDao shopDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateShopUseCase(shopDao));
  }
}

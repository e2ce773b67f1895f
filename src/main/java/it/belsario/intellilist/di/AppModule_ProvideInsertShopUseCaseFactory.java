/*
 * Builds InsertShopUseCase objects on request: get() pulls a ShopDao from the held provider and
 * passes it through provideInsertShopUseCase to AppModule.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShopDao;
import it.belsario.intellilist.usecase.shop.InsertShopUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertShopUseCaseFactory implements Factory<InsertShopUseCase> {
  private final Provider<ShopDao> shopDaoProvider;

  public AppModule_ProvideInsertShopUseCaseFactory(Provider<ShopDao> shopDaoProvider) {
    this.shopDaoProvider = shopDaoProvider;
  }

  @Override
  public InsertShopUseCase get() {
    // Each call fetches the DAO anew, and whether the same instance comes back depends on that
    // provider.
    return provideInsertShopUseCase(shopDaoProvider.get());
  }

  public static AppModule_ProvideInsertShopUseCaseFactory create(
      Provider<ShopDao> shopDaoProvider) {
    return new AppModule_ProvideInsertShopUseCaseFactory(shopDaoProvider);
  }

  public static InsertShopUseCase provideInsertShopUseCase(ShopDao shopDao) {
    // A null result from AppModule fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertShopUseCase(shopDao));
  }
}

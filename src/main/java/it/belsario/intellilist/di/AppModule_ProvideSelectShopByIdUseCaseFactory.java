/*
 * Builds SelectShopByIdUseCase objects: get() pulls a ShopDao from the stored provider and passes
 * it through the static provide method to AppModule.provideSelectShopByIdUseCase.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShopDao;
import it.belsario.intellilist.usecase.shop.SelectShopByIdUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideSelectShopByIdUseCaseFactory implements Factory<SelectShopByIdUseCase> {
  private final Provider<ShopDao> shopDaoProvider;

  public AppModule_ProvideSelectShopByIdUseCaseFactory(Provider<ShopDao> shopDaoProvider) {
    this.shopDaoProvider = shopDaoProvider;
  }

  @Override
  public SelectShopByIdUseCase get() {
    // The DAO is requested anew on each call, and this class holds no use-case instance.
    return provideSelectShopByIdUseCase(shopDaoProvider.get());
  }

  public static AppModule_ProvideSelectShopByIdUseCaseFactory create(
      Provider<ShopDao> shopDaoProvider) {
    return new AppModule_ProvideSelectShopByIdUseCaseFactory(shopDaoProvider);
  }

  public static SelectShopByIdUseCase provideSelectShopByIdUseCase(ShopDao shopDao) {
    // A null from AppModule becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideSelectShopByIdUseCase(shopDao));
  }
}

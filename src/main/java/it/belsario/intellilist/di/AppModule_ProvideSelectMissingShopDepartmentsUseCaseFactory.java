/*
 * Produces SelectMissingShopDepartmentsUseCase objects around a ShopDepartmentDao, the only
 * factory here whose dependency is that DAO type. get() resolves the DAO from the stored provider
 * and forwards it through the static provide method to AppModule.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShopDepartmentDao;
import it.belsario.intellilist.usecase.shopdepartment.SelectMissingShopDepartmentsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideSelectMissingShopDepartmentsUseCaseFactory implements Factory<SelectMissingShopDepartmentsUseCase> {
  /**
   * The DAO is resolved lazily, once per get() call, and never at construction.
   */
  private final Provider<ShopDepartmentDao> shopDepartmentDaoProvider;

  public AppModule_ProvideSelectMissingShopDepartmentsUseCaseFactory(
      Provider<ShopDepartmentDao> shopDepartmentDaoProvider) {
    this.shopDepartmentDaoProvider = shopDepartmentDaoProvider;
  }

  @Override
  public SelectMissingShopDepartmentsUseCase get() {
    // Nothing is cached, so each call repeats the lookup and the module call.
    return provideSelectMissingShopDepartmentsUseCase(shopDepartmentDaoProvider.get());
  }

  public static AppModule_ProvideSelectMissingShopDepartmentsUseCaseFactory create(
      Provider<ShopDepartmentDao> shopDepartmentDaoProvider) {
    return new AppModule_ProvideSelectMissingShopDepartmentsUseCaseFactory(shopDepartmentDaoProvider);
  }

  public static SelectMissingShopDepartmentsUseCase provideSelectMissingShopDepartmentsUseCase(
      ShopDepartmentDao shopDepartmentDao) {
    // A null module result raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.provideSelectMissingShopDepartmentsUseCase(shopDepartmentDao));
  }
}

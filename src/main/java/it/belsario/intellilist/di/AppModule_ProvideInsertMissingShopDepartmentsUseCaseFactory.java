/*
 * Wires a ShopDao and a ShopDepartmentDao into
 * AppModule.provideInsertMissingShopDepartmentsUseCase. The constructor captures one provider per
 * DAO, and get() resolves them with the shop DAO first. The static method then checks that the
 * module did not return null.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShopDao;
import it.belsario.intellilist.persistance.ShopDepartmentDao;
import it.belsario.intellilist.usecase.shopdepartment.InsertMissingShopDepartmentsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertMissingShopDepartmentsUseCaseFactory implements Factory<InsertMissingShopDepartmentsUseCase> {
  private final Provider<ShopDao> shopDaoProvider;

  /**
   * The second dependency; it is listed after shopDaoProvider to match the module method's
   * parameter order.
   */
  private final Provider<ShopDepartmentDao> shopDepartmentDaoProvider;

  public AppModule_ProvideInsertMissingShopDepartmentsUseCaseFactory(
      Provider<ShopDao> shopDaoProvider, Provider<ShopDepartmentDao> shopDepartmentDaoProvider) {
    this.shopDaoProvider = shopDaoProvider;
    this.shopDepartmentDaoProvider = shopDepartmentDaoProvider;
  }

  @Override
  public InsertMissingShopDepartmentsUseCase get() {
    // The shop DAO provider runs before the shop-department one, so an exception from it means the
    // second is never resolved; nothing is cached between calls.
    return provideInsertMissingShopDepartmentsUseCase(shopDaoProvider.get(), shopDepartmentDaoProvider.get());
  }

  public static AppModule_ProvideInsertMissingShopDepartmentsUseCaseFactory create(
      Provider<ShopDao> shopDaoProvider, Provider<ShopDepartmentDao> shopDepartmentDaoProvider) {
    return new AppModule_ProvideInsertMissingShopDepartmentsUseCaseFactory(shopDaoProvider, shopDepartmentDaoProvider);
  }

  /**
   * Static form for callers that hold both DAOs.
   */
  public static InsertMissingShopDepartmentsUseCase provideInsertMissingShopDepartmentsUseCase(
      ShopDao shopDao, ShopDepartmentDao shopDepartmentDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertMissingShopDepartmentsUseCase(shopDao, shopDepartmentDao));
  }
}

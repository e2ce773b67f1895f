/*
 * Dagger Factory that builds ShopViewModel from five injected Providers. get resolves each
 * provider at call time and passes the results, in constructor order, to newInstance, which calls
 * the constructor directly. create is a static equivalent of the constructor.
 */
package it.belsario.intellilist.ui.shop;

import dagger.internal.Factory;

import it.belsario.intellilist.repository.ShopDaoRepository;
import it.belsario.intellilist.usecase.shop.DeleteShopUseCase;
import it.belsario.intellilist.usecase.shop.InsertShopUseCase;
import it.belsario.intellilist.usecase.shop.UpdateShopUseCase;
import it.belsario.intellilist.usecase.shopdepartment.InsertMissingShopDepartmentsUseCase;

import javax.inject.Provider;

public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  /**
   * Providers are held instead of instances, so each dependency is resolved only when get is
   * called, and whether it is shared depends on how that provider is bound.
   */
  private final Provider<ShopDaoRepository> shopDaoRepositoryProvider;

  private final Provider<InsertShopUseCase> insertShopUseCaseProvider;

  private final Provider<UpdateShopUseCase> updateShopUseCaseProvider;

  private final Provider<DeleteShopUseCase> deleteShopUseCaseProvider;

  private final Provider<InsertMissingShopDepartmentsUseCase> insertMissingShopDepartmentsUseCaseProvider;

  public ShopViewModel_Factory(Provider<ShopDaoRepository> shopDaoRepositoryProvider,
      Provider<InsertShopUseCase> insertShopUseCaseProvider,
      Provider<UpdateShopUseCase> updateShopUseCaseProvider,
      Provider<DeleteShopUseCase> deleteShopUseCaseProvider,
      Provider<InsertMissingShopDepartmentsUseCase> insertMissingShopDepartmentsUseCaseProvider) {
    this.shopDaoRepositoryProvider = shopDaoRepositoryProvider;
    this.insertShopUseCaseProvider = insertShopUseCaseProvider;
    this.updateShopUseCaseProvider = updateShopUseCaseProvider;
    this.deleteShopUseCaseProvider = deleteShopUseCaseProvider;
    this.insertMissingShopDepartmentsUseCaseProvider = insertMissingShopDepartmentsUseCaseProvider;
  }

  @Override
  public ShopViewModel get() {
    // Each call asks every provider again and builds a new ShopViewModel, and the argument order
    // must match the ShopViewModel constructor exactly.
    return newInstance(shopDaoRepositoryProvider.get(), insertShopUseCaseProvider.get(), updateShopUseCaseProvider.get(), deleteShopUseCaseProvider.get(), insertMissingShopDepartmentsUseCaseProvider.get());
  }

  public static ShopViewModel_Factory create(
      Provider<ShopDaoRepository> shopDaoRepositoryProvider,
      Provider<InsertShopUseCase> insertShopUseCaseProvider,
      Provider<UpdateShopUseCase> updateShopUseCaseProvider,
      Provider<DeleteShopUseCase> deleteShopUseCaseProvider,
      Provider<InsertMissingShopDepartmentsUseCase> insertMissingShopDepartmentsUseCaseProvider) {
    return new ShopViewModel_Factory(shopDaoRepositoryProvider, insertShopUseCaseProvider, updateShopUseCaseProvider, deleteShopUseCaseProvider, insertMissingShopDepartmentsUseCaseProvider);
  }

  /**
   * Builds a ShopViewModel from ready instances without going through the providers, so it can
   * also be called directly.
   */
  public static ShopViewModel newInstance(ShopDaoRepository shopDaoRepository,
      InsertShopUseCase insertShopUseCase, UpdateShopUseCase updateShopUseCase,
      DeleteShopUseCase deleteShopUseCase,
      InsertMissingShopDepartmentsUseCase insertMissingShopDepartmentsUseCase) {
    return new ShopViewModel(shopDaoRepository, insertShopUseCase, updateShopUseCase, deleteShopUseCase, insertMissingShopDepartmentsUseCase);
  }
}

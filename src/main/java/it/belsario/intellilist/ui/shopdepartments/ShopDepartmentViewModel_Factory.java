/*
 * Builds ShopDepartmentViewModel for Dagger from three providers, one for each constructor
 * argument.
 */
package it.belsario.intellilist.ui.shopdepartments;

import dagger.internal.Factory;

import it.belsario.intellilist.repository.ShopDepartmentDaoRepository;
import it.belsario.intellilist.usecase.shop.SelectShopByIdUseCase;
import it.belsario.intellilist.usecase.shopdepartment.UpdatePrioritiesUseCase;

import javax.inject.Provider;

public final class ShopDepartmentViewModel_Factory implements Factory<ShopDepartmentViewModel> {
  private final Provider<ShopDepartmentDaoRepository> shopDepartmentDaoRepositoryProvider;

  private final Provider<UpdatePrioritiesUseCase> updatePrioritiesUseCaseProvider;

  private final Provider<SelectShopByIdUseCase> selectShopByIdUseCaseProvider;

  public ShopDepartmentViewModel_Factory(
      Provider<ShopDepartmentDaoRepository> shopDepartmentDaoRepositoryProvider,
      Provider<UpdatePrioritiesUseCase> updatePrioritiesUseCaseProvider,
      Provider<SelectShopByIdUseCase> selectShopByIdUseCaseProvider) {
    this.shopDepartmentDaoRepositoryProvider = shopDepartmentDaoRepositoryProvider;
    this.updatePrioritiesUseCaseProvider = updatePrioritiesUseCaseProvider;
    this.selectShopByIdUseCaseProvider = selectShopByIdUseCaseProvider;
  }

  @Override
  public ShopDepartmentViewModel get() {
    // Each get asks all three providers again and builds a new view model. Whether those
    // dependencies are shared between calls depends on their providers.
    return newInstance(shopDepartmentDaoRepositoryProvider.get(), updatePrioritiesUseCaseProvider.get(), selectShopByIdUseCaseProvider.get());
  }

  public static ShopDepartmentViewModel_Factory create(
      Provider<ShopDepartmentDaoRepository> shopDepartmentDaoRepositoryProvider,
      Provider<UpdatePrioritiesUseCase> updatePrioritiesUseCaseProvider,
      Provider<SelectShopByIdUseCase> selectShopByIdUseCaseProvider) {
    // Only stores the providers. Nothing is resolved until get is called.
    return new ShopDepartmentViewModel_Factory(shopDepartmentDaoRepositoryProvider, updatePrioritiesUseCaseProvider, selectShopByIdUseCaseProvider);
  }

  public static ShopDepartmentViewModel newInstance(
      ShopDepartmentDaoRepository shopDepartmentDaoRepository,
      UpdatePrioritiesUseCase updatePrioritiesUseCase, SelectShopByIdUseCase selectShopByIdUseCase) {
    // Same as calling the constructor, for callers that already hold the three dependencies.
    return new ShopDepartmentViewModel(shopDepartmentDaoRepository, updatePrioritiesUseCase, selectShopByIdUseCase);
  }
}

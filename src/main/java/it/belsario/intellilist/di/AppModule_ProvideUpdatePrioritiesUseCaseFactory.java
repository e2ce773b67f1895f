/*
 * Supplies an UpdatePrioritiesUseCase to Dagger. get() resolves a ShopDepartmentDao from its
 * provider and passes it to AppModule.provideUpdatePrioritiesUseCase, rejecting a null result.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShopDepartmentDao;
import it.belsario.intellilist.usecase.shopdepartment.UpdatePrioritiesUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdatePrioritiesUseCaseFactory implements Factory<UpdatePrioritiesUseCase> {
  /**
   * Read anew on each get(), so the DAO is obtained at request time.
   */
  private final Provider<ShopDepartmentDao> shopDepartmentDaoProvider;

  public AppModule_ProvideUpdatePrioritiesUseCaseFactory(
      Provider<ShopDepartmentDao> shopDepartmentDaoProvider) {
    this.shopDepartmentDaoProvider = shopDepartmentDaoProvider;
  }

  @Override
  public UpdatePrioritiesUseCase get() {
    return provideUpdatePrioritiesUseCase(shopDepartmentDaoProvider.get());
  }

  public static AppModule_ProvideUpdatePrioritiesUseCaseFactory create(
      Provider<ShopDepartmentDao> shopDepartmentDaoProvider) {
    return new AppModule_ProvideUpdatePrioritiesUseCaseFactory(shopDepartmentDaoProvider);
  }

  /**
   * Callable without a factory instance. A null from the module method becomes a
   * NullPointerException here rather than a null injection.
   */
  public static UpdatePrioritiesUseCase provideUpdatePrioritiesUseCase(
      ShopDepartmentDao shopDepartmentDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdatePrioritiesUseCase(shopDepartmentDao));
  }
}

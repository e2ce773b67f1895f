/*
 * Supplies an UpdateProductIfNotExistsUseCase to Dagger. get() resolves a ProductDao from its
 * provider and passes it to AppModule.provideUpdateProductIfNotExistsUseCase, rejecting a null
 * result.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.usecase.product.UpdateProductIfNotExistsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateProductIfNotExistsUseCaseFactory implements Factory<UpdateProductIfNotExistsUseCase> {
  /**
   * Queried on every get(), so the DAO is obtained per request.
   */
  private final Provider<ProductDao> productDaoProvider;

  public AppModule_ProvideUpdateProductIfNotExistsUseCaseFactory(
      Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public UpdateProductIfNotExistsUseCase get() {
    return provideUpdateProductIfNotExistsUseCase(productDaoProvider.get());
  }

  public static AppModule_ProvideUpdateProductIfNotExistsUseCaseFactory create(
      Provider<ProductDao> productDaoProvider) {
    return new AppModule_ProvideUpdateProductIfNotExistsUseCaseFactory(productDaoProvider);
  }

  /**
   * Usable without an instance. A null from AppModule becomes a NullPointerException here.
   */
  public static UpdateProductIfNotExistsUseCase provideUpdateProductIfNotExistsUseCase(
      ProductDao productDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateProductIfNotExistsUseCase(productDao));
  }
}

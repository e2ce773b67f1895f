/*
 * Supplies an UpdateProductUseCase to Dagger by resolving a ProductDao from its provider and
 * passing it to AppModule.provideUpdateProductUseCase.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.usecase.product.UpdateProductUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateProductUseCaseFactory implements Factory<UpdateProductUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  public AppModule_ProvideUpdateProductUseCaseFactory(Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public UpdateProductUseCase get() {
    // Each call re-resolves the DAO and re-invokes the module method, and nothing is kept between
    // calls.
    return provideUpdateProductUseCase(productDaoProvider.get());
  }

  public static AppModule_ProvideUpdateProductUseCaseFactory create(
      Provider<ProductDao> productDaoProvider) {
    return new AppModule_ProvideUpdateProductUseCaseFactory(productDaoProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides if the module method returns null.
   */
  public static UpdateProductUseCase provideUpdateProductUseCase(ProductDao productDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateProductUseCase(productDao));
  }
}

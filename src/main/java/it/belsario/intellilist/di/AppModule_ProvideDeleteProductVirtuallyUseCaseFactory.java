/*
 * Builds a DeleteProductVirtuallyUseCase around a ProductDao. get() queries the DAO provider
 * captured at construction, and the resulting DAO goes to AppModule through the static provide
 * method, which refuses a null result.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.usecase.product.DeleteProductVirtuallyUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideDeleteProductVirtuallyUseCaseFactory implements Factory<DeleteProductVirtuallyUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  public AppModule_ProvideDeleteProductVirtuallyUseCaseFactory(
      Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public DeleteProductVirtuallyUseCase get() {
    // Resolves the provider on every call; no instance is kept, so any caching is left to the
    // provider or to AppModule.
    return provideDeleteProductVirtuallyUseCase(productDaoProvider.get());
  }

  public static AppModule_ProvideDeleteProductVirtuallyUseCaseFactory create(
      Provider<ProductDao> productDaoProvider) {
    return new AppModule_ProvideDeleteProductVirtuallyUseCaseFactory(productDaoProvider);
  }

  public static DeleteProductVirtuallyUseCase provideDeleteProductVirtuallyUseCase(
      ProductDao productDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDeleteProductVirtuallyUseCase(productDao));
  }
}

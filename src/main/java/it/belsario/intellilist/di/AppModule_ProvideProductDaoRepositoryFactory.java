/*
 * Supplies ProductDaoRepository instances: get() pulls a ProductDao from the stored provider and
 * passes it through provideProductDaoRepository to AppModule, with the result null-checked.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.repository.ProductDaoRepository;

import javax.inject.Provider;

public final class AppModule_ProvideProductDaoRepositoryFactory implements Factory<ProductDaoRepository> {
  private final Provider<ProductDao> productDaoProvider;

  public AppModule_ProvideProductDaoRepositoryFactory(Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public ProductDaoRepository get() {
    // No instance is retained, so repeated calls repeat the provider lookup and the module call.
    return provideProductDaoRepository(productDaoProvider.get());
  }

  public static AppModule_ProvideProductDaoRepositoryFactory create(
      Provider<ProductDao> productDaoProvider) {
    return new AppModule_ProvideProductDaoRepositoryFactory(productDaoProvider);
  }

  public static ProductDaoRepository provideProductDaoRepository(ProductDao productDao) {
    // Callers holding a ProductDao can call this directly; a null module result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideProductDaoRepository(productDao));
  }
}

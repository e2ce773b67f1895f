/*
 * Builds InsertProductIfNotExistsUseCase objects by fetching a ProductDao from the stored provider
 * and passing it to AppModule.provideInsertProductIfNotExistsUseCase. The DAO is requested lazily
 * on each get() call, never at construction.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.usecase.product.InsertProductIfNotExistsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertProductIfNotExistsUseCaseFactory implements Factory<InsertProductIfNotExistsUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  public AppModule_ProvideInsertProductIfNotExistsUseCaseFactory(
      Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public InsertProductIfNotExistsUseCase get() {
    // Nothing is cached here, so every call queries the provider again and reruns the module
    // method.
    return provideInsertProductIfNotExistsUseCase(productDaoProvider.get());
  }

  public static AppModule_ProvideInsertProductIfNotExistsUseCaseFactory create(
      Provider<ProductDao> productDaoProvider) {
    return new AppModule_ProvideInsertProductIfNotExistsUseCaseFactory(productDaoProvider);
  }

  public static InsertProductIfNotExistsUseCase provideInsertProductIfNotExistsUseCase(
      ProductDao productDao) {
    // Throws NullPointerException when the module method returns null, rather than handing null
    // onward.
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertProductIfNotExistsUseCase(productDao));
  }
}

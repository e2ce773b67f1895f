/*
 * Produces NormalizeProductPictureUseCase objects: get() fetches a ProductDao from the stored
 * provider and passes it to AppModule.provideNormalizePictureUseCase.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.usecase.product.NormalizeProductPictureUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideNormalizePictureUseCaseFactory implements Factory<NormalizeProductPictureUseCase> {
  private final Provider<ProductDao> productDaoProvider;

  public AppModule_ProvideNormalizePictureUseCaseFactory(Provider<ProductDao> productDaoProvider) {
    this.productDaoProvider = productDaoProvider;
  }

  @Override
  public NormalizeProductPictureUseCase get() {
    // The DAO lookup happens on each call, never at construction, so a failing provider shows up
    // only here.
    return provideNormalizePictureUseCase(productDaoProvider.get());
  }

  public static AppModule_ProvideNormalizePictureUseCaseFactory create(
      Provider<ProductDao> productDaoProvider) {
    return new AppModule_ProvideNormalizePictureUseCaseFactory(productDaoProvider);
  }

  public static NormalizeProductPictureUseCase provideNormalizePictureUseCase(
      ProductDao productDao) {
    // Any null returned by the module method surfaces as a NullPointerException at this call.
    return Preconditions.checkNotNullFromProvides(AppModule.provideNormalizePictureUseCase(productDao));
  }
}

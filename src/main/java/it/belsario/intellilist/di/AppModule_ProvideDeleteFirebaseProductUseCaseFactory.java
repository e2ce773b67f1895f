/*
 * Supplies a DeleteFirebaseProductUseCase, which needs no dependencies. One shared factory
 * instance serves every caller, and get() simply asks AppModule each time.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteFirebaseProductUseCase;

public final class AppModule_ProvideDeleteFirebaseProductUseCaseFactory implements Factory<DeleteFirebaseProductUseCase> {
  @Override
  public DeleteFirebaseProductUseCase get() {
    return provideDeleteFirebaseProductUseCase();
  }

  /**
   * Returns the same factory object on every call rather than a new one.
   */
  public static AppModule_ProvideDeleteFirebaseProductUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteFirebaseProductUseCase provideDeleteFirebaseProductUseCase() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDeleteFirebaseProductUseCase());
  }

  /**
   * Holder idiom: the JVM initializes this class, and so builds INSTANCE, only when create() first
   * reads it.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideDeleteFirebaseProductUseCaseFactory INSTANCE = new AppModule_ProvideDeleteFirebaseProductUseCaseFactory();
  }
}

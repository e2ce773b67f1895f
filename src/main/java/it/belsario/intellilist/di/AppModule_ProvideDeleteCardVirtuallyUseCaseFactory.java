/*
 * Wires a CardDao into AppModule.provideDeleteCardVirtuallyUseCase. The constructor stores the
 * provider, which is resolved only when get() runs, so building the factory creates no DAO.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.CardDao;
import it.belsario.intellilist.usecase.card.DeleteCardVirtuallyUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideDeleteCardVirtuallyUseCaseFactory implements Factory<DeleteCardVirtuallyUseCase> {
  private final Provider<CardDao> cardDaoProvider;

  public AppModule_ProvideDeleteCardVirtuallyUseCaseFactory(Provider<CardDao> cardDaoProvider) {
    this.cardDaoProvider = cardDaoProvider;
  }

  @Override
  public DeleteCardVirtuallyUseCase get() {
    // Each call asks the provider anew and builds through the static method below, so repeated
    // calls yield whatever AppModule returns each time.
    return provideDeleteCardVirtuallyUseCase(cardDaoProvider.get());
  }

  public static AppModule_ProvideDeleteCardVirtuallyUseCaseFactory create(
      Provider<CardDao> cardDaoProvider) {
    return new AppModule_ProvideDeleteCardVirtuallyUseCaseFactory(cardDaoProvider);
  }

  /**
   * Fails fast with an exception if the module result is null.
   */
  public static DeleteCardVirtuallyUseCase provideDeleteCardVirtuallyUseCase(CardDao cardDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDeleteCardVirtuallyUseCase(cardDao));
  }
}

/*
 * Dagger factory that creates an UpdateCardUseCase from a CardDao through
 * AppModule.provideUpdateCardUseCase. The CardDao provider is kept and queried on every get().
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.CardDao;
import it.belsario.intellilist.usecase.card.UpdateCardUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateCardUseCaseFactory implements Factory<UpdateCardUseCase> {
  private final Provider<CardDao> cardDaoProvider;

  public AppModule_ProvideUpdateCardUseCaseFactory(Provider<CardDao> cardDaoProvider) {
    this.cardDaoProvider = cardDaoProvider;
  }

  @Override
  public UpdateCardUseCase get() {
    return provideUpdateCardUseCase(cardDaoProvider.get());
  }

  public static AppModule_ProvideUpdateCardUseCaseFactory create(
      Provider<CardDao> cardDaoProvider) {
    return new AppModule_ProvideUpdateCardUseCaseFactory(cardDaoProvider);
  }

  public static UpdateCardUseCase provideUpdateCardUseCase(CardDao cardDao) {
    // A null from AppModule.provideUpdateCardUseCase raises a NullPointerException here instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateCardUseCase(cardDao));
  }
}

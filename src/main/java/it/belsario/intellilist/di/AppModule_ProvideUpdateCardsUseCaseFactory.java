/*
 * Dagger factory that creates an UpdateCardsUseCase from a CardDao through
 * AppModule.provideUpdateCardsUseCase. It has the same single CardDao dependency as the
 * UpdateCardUseCase factory.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.CardDao;
import it.belsario.intellilist.usecase.card.UpdateCardsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateCardsUseCaseFactory implements Factory<UpdateCardsUseCase> {
  private final Provider<CardDao> cardDaoProvider;

  public AppModule_ProvideUpdateCardsUseCaseFactory(Provider<CardDao> cardDaoProvider) {
    this.cardDaoProvider = cardDaoProvider;
  }

  @Override
  public UpdateCardsUseCase get() {
    return provideUpdateCardsUseCase(cardDaoProvider.get());
  }

  public static AppModule_ProvideUpdateCardsUseCaseFactory create(
      Provider<CardDao> cardDaoProvider) {
    return new AppModule_ProvideUpdateCardsUseCaseFactory(cardDaoProvider);
  }

  public static UpdateCardsUseCase provideUpdateCardsUseCase(CardDao cardDao) {
    // checkNotNullFromProvides turns a null result from AppModule into a NullPointerException, so
    // get() always yields a use case.
    return Preconditions.checkNotNullFromProvides(AppModule.provideUpdateCardsUseCase(cardDao));
  }
}

/*
 * Supplies a DeleteCardUseCase built by AppModule from a CardDao. get() fetches the DAO from its
 * provider on every call and keeps nothing between calls.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.CardDao;
import it.belsario.intellilist.usecase.card.DeleteCardUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideDeleteCardUseCaseFactory implements Factory<DeleteCardUseCase> {
  private final Provider<CardDao> cardDaoProvider;

  public AppModule_ProvideDeleteCardUseCaseFactory(Provider<CardDao> cardDaoProvider) {
    this.cardDaoProvider = cardDaoProvider;
  }

  @Override
  public DeleteCardUseCase get() {
    return provideDeleteCardUseCase(cardDaoProvider.get());
  }

  public static AppModule_ProvideDeleteCardUseCaseFactory create(
      Provider<CardDao> cardDaoProvider) {
    return new AppModule_ProvideDeleteCardUseCaseFactory(cardDaoProvider);
  }

  /**
   * Shared by get() and by callers that already hold a CardDao; a null returned by AppModule is
   * turned into an exception here.
   */
  public static DeleteCardUseCase provideDeleteCardUseCase(CardDao cardDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideDeleteCardUseCase(cardDao));
  }
}

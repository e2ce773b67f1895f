/*
 * Supplies an InsertCardIfNotExistsUseCase. On each get(), a CardDao taken from the held provider
 * is passed to AppModule, and the static provide method turns a null result into an exception.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.CardDao;
import it.belsario.intellilist.usecase.card.InsertCardIfNotExistsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertCardIfNotExistsUseCaseFactory implements Factory<InsertCardIfNotExistsUseCase> {
  private final Provider<CardDao> cardDaoProvider;

  public AppModule_ProvideInsertCardIfNotExistsUseCaseFactory(Provider<CardDao> cardDaoProvider) {
    this.cardDaoProvider = cardDaoProvider;
  }

  @Override
  public InsertCardIfNotExistsUseCase get() {
    // Neither the DAO nor the use case is kept between calls.
    return provideInsertCardIfNotExistsUseCase(cardDaoProvider.get());
  }

  public static AppModule_ProvideInsertCardIfNotExistsUseCaseFactory create(
      Provider<CardDao> cardDaoProvider) {
    // Stores the provider without resolving it.
    return new AppModule_ProvideInsertCardIfNotExistsUseCaseFactory(cardDaoProvider);
  }

  /**
   * Can be used without a factory instance when a CardDao is already at hand.
   */
  public static InsertCardIfNotExistsUseCase provideInsertCardIfNotExistsUseCase(CardDao cardDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertCardIfNotExistsUseCase(cardDao));
  }
}

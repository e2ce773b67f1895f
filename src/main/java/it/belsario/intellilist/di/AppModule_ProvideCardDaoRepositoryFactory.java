/*
 * Supplies a CardDaoRepository by passing a CardDao from the stored provider to
 * AppModule.provideCardDaoRepository. get() does no caching, so each call reaches both the
 * provider and the module method again.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.CardDao;
import it.belsario.intellilist.repository.CardDaoRepository;

import javax.inject.Provider;

public final class AppModule_ProvideCardDaoRepositoryFactory implements Factory<CardDaoRepository> {
  private final Provider<CardDao> cardDaoProvider;

  public AppModule_ProvideCardDaoRepositoryFactory(Provider<CardDao> cardDaoProvider) {
    this.cardDaoProvider = cardDaoProvider;
  }

  @Override
  public CardDaoRepository get() {
    return provideCardDaoRepository(cardDaoProvider.get());
  }

  public static AppModule_ProvideCardDaoRepositoryFactory create(
      Provider<CardDao> cardDaoProvider) {
    return new AppModule_ProvideCardDaoRepositoryFactory(cardDaoProvider);
  }

  /**
   * Static path that can be used without a factory instance; checkNotNullFromProvides throws if
   * the module method returns null rather than passing the null on.
   */
  public static CardDaoRepository provideCardDaoRepository(CardDao cardDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideCardDaoRepository(cardDao));
  }
}

/*
 * Dagger factory for CardDaoRepository. It holds a Provider of CardDao, and each get() asks that
 * provider for a DAO and builds a new repository through newInstance. create only wraps a
 * provider, while newInstance builds directly from a DAO.
 */
package it.belsario.intellilist.repository;

import dagger.internal.Factory;

import it.belsario.intellilist.persistance.CardDao;

import javax.inject.Provider;

public final class CardDaoRepository_Factory implements Factory<CardDaoRepository> {
  private final Provider<CardDao> cardDaoProvider;

  public CardDaoRepository_Factory(Provider<CardDao> cardDaoProvider) {
    this.cardDaoProvider = cardDaoProvider;
  }

  @Override
  public CardDaoRepository get() {
    return newInstance(cardDaoProvider.get());
  }

  public static CardDaoRepository_Factory create(Provider<CardDao> cardDaoProvider) {
    return new CardDaoRepository_Factory(cardDaoProvider);
  }

  public static CardDaoRepository newInstance(CardDao cardDao) {
    return new CardDaoRepository(cardDao);
  }
}

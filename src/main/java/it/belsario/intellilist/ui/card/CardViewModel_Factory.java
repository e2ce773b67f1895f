/*
 * Builds CardViewModel instances for Dagger. Each call to get() asks every one of the six
 * providers for a value and passes the repository and the five use cases to the CardViewModel
 * constructor in its parameter order. The static create method wraps six providers in a new
 * factory. newInstance builds a view model from values that are already resolved, without any
 * providers.
 */
package it.belsario.intellilist.ui.card;

import dagger.internal.Factory;

import it.belsario.intellilist.repository.CardDaoRepository;
import it.belsario.intellilist.usecase.card.DeleteCardUseCase;
import it.belsario.intellilist.usecase.card.DeleteCardVirtuallyUseCase;
import it.belsario.intellilist.usecase.card.InsertCardIfNotExistsUseCase;
import it.belsario.intellilist.usecase.card.UpdateCardUseCase;
import it.belsario.intellilist.usecase.card.UpdateCardsUseCase;

import javax.inject.Provider;

public final class CardViewModel_Factory implements Factory<CardViewModel> {
  /**
   * Providers are stored instead of values so that each get() call resolves its dependencies at
   * that moment. Whether a provider returns a shared object or a new one depends on how it is
   * bound.
   */
  private final Provider<CardDaoRepository> cardDaoRepositoryProvider;

  private final Provider<InsertCardIfNotExistsUseCase> insertCardIfNotExistsUseCaseProvider;

  private final Provider<UpdateCardUseCase> updateCardUseCaseProvider;

  private final Provider<UpdateCardsUseCase> updateCardsUseCaseProvider;

  private final Provider<DeleteCardUseCase> deleteCardUseCaseProvider;

  private final Provider<DeleteCardVirtuallyUseCase> deleteCardVirtuallyUseCaseProvider;

  /**
   * The constructor only stores the six providers. None of them is called until get().
   */
  public CardViewModel_Factory(
      Provider<CardDaoRepository> cardDaoRepositoryProvider,
      Provider<InsertCardIfNotExistsUseCase> insertCardIfNotExistsUseCaseProvider,
      Provider<UpdateCardUseCase> updateCardUseCaseProvider,
      Provider<UpdateCardsUseCase> updateCardsUseCaseProvider,
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<DeleteCardVirtuallyUseCase> deleteCardVirtuallyUseCaseProvider) {
    this.cardDaoRepositoryProvider = cardDaoRepositoryProvider;
    this.insertCardIfNotExistsUseCaseProvider = insertCardIfNotExistsUseCaseProvider;
    this.updateCardUseCaseProvider = updateCardUseCaseProvider;
    this.updateCardsUseCaseProvider = updateCardsUseCaseProvider;
    this.deleteCardUseCaseProvider = deleteCardUseCaseProvider;
    this.deleteCardVirtuallyUseCaseProvider = deleteCardVirtuallyUseCaseProvider;
  }

  @Override
  public CardViewModel get() {
    // All six parameter types are distinct, so passing the arguments in the wrong order fails to
    // compile instead of wiring the wrong dependency.
    return newInstance(cardDaoRepositoryProvider.get(), insertCardIfNotExistsUseCaseProvider.get(), updateCardUseCaseProvider.get(), updateCardsUseCaseProvider.get(), deleteCardUseCaseProvider.get(), deleteCardVirtuallyUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with the same six providers.
   */
  public static CardViewModel_Factory create(
      Provider<CardDaoRepository> cardDaoRepositoryProvider,
      Provider<InsertCardIfNotExistsUseCase> insertCardIfNotExistsUseCaseProvider,
      Provider<UpdateCardUseCase> updateCardUseCaseProvider,
      Provider<UpdateCardsUseCase> updateCardsUseCaseProvider,
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<DeleteCardVirtuallyUseCase> deleteCardVirtuallyUseCaseProvider) {
    return new CardViewModel_Factory(cardDaoRepositoryProvider, insertCardIfNotExistsUseCaseProvider, updateCardUseCaseProvider, updateCardsUseCaseProvider, deleteCardUseCaseProvider, deleteCardVirtuallyUseCaseProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a view model directly, skipping the
   * providers.
   */
  public static CardViewModel newInstance(CardDaoRepository cardDaoRepository,
      InsertCardIfNotExistsUseCase insertCardIfNotExistsUseCase,
      UpdateCardUseCase updateCardUseCase, UpdateCardsUseCase updateCardsUseCase,
      DeleteCardUseCase deleteCardUseCase, DeleteCardVirtuallyUseCase deleteCardVirtuallyUseCase) {
    return new CardViewModel(cardDaoRepository, insertCardIfNotExistsUseCase, updateCardUseCase, updateCardsUseCase, deleteCardUseCase, deleteCardVirtuallyUseCase);
  }
}

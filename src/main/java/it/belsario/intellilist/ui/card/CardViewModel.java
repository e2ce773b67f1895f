package it.belsario.intellilist.ui.card;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import it.belsario.intellilist.models.Card;
import it.belsario.intellilist.repository.CardDaoRepository;
import it.belsario.intellilist.usecase.card.DeleteCardUseCase;
import it.belsario.intellilist.usecase.card.DeleteCardVirtuallyUseCase;
import it.belsario.intellilist.usecase.card.InsertCardIfNotExistsUseCase;
import it.belsario.intellilist.usecase.card.UpdateCardUseCase;
import it.belsario.intellilist.usecase.card.UpdateCardsUseCase;
import it.belsario.intellilist.util.SingleLiveEvent;
import it.belsario.intellilist.viewmodel.ResponseAbstract;

import java.util.List;

import javax.inject.Inject;

/**
 * Class CardViewModel - ViewModel of card.
 */
public class CardViewModel extends ViewModel {

    /**
     * Field TAG - This TAG is associated to log.
     */
    private static final String TAG = "CardViewModel";

    /**
     * Field compositeDisposable - This CompositeDisposable allow us to disposed the observable and, then, eliminate the memory leak.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Field response - This value contains the response of the use cases.
     */
    private final SingleLiveEvent<ResponseAbstract> response = new SingleLiveEvent<>();

    /**
     * Field cardDaoRepository - This object allow us to make operations on card database.
     */
    private final CardDaoRepository cardDaoRepository;

    /**
     * Field insertCardIfNotExistsUseCase - This use case allow us to insert the card.
     */
    private final InsertCardIfNotExistsUseCase insertCardIfNotExistsUseCase;

    /**
     * Field updateCardUseCase - This use case allow us to update the card.
     */
    private final UpdateCardUseCase updateCardUseCase;

    /**
     * Field updateCardsUseCase - This use case allow us to update a list of cards.
     */
    private final UpdateCardsUseCase updateCardsUseCase;

    /**
     * Field deleteCardUseCase - This use case allow us to delete the card.
     */
    private final DeleteCardUseCase deleteCardUseCase;

    /**
     * Field deleteCardVirtuallyUseCase - This use case allow us to delete the card virtually.
     */
    private final DeleteCardVirtuallyUseCase deleteCardVirtuallyUseCase;

    /**
     * Constructor of CardViewModel.
     *
     * @param cardDaoRepository CardDaoRepository
     */
    @Inject
    public CardViewModel(final CardDaoRepository cardDaoRepository,
                         final InsertCardIfNotExistsUseCase insertCardIfNotExistsUseCase,
                         final UpdateCardUseCase updateCardUseCase,
                         final UpdateCardsUseCase updateCardsUseCase,
                         final DeleteCardUseCase deleteCardUseCase,
                         final DeleteCardVirtuallyUseCase deleteCardVirtuallyUseCase) {

        // Every use case receives the same disposable container and response event, so cleanup and
        // results are shared across all operations.
        this.cardDaoRepository = cardDaoRepository;
        this.insertCardIfNotExistsUseCase = insertCardIfNotExistsUseCase;
        this.updateCardUseCase = updateCardUseCase;
        this.updateCardsUseCase = updateCardsUseCase;
        this.deleteCardUseCase = deleteCardUseCase;
        this.deleteCardVirtuallyUseCase = deleteCardVirtuallyUseCase;

    }

    /**
     * Function getResponse - This function allows us to get the response.
     *
     * @return SingleLiveEvent - Response of the card.
     */
    public SingleLiveEvent<ResponseAbstract> getResponse() {

        // One event carries the result of every operation. Observers cannot tell which call
        // produced it from the stream alone.
        return this.response;

    }

    /**
     * Function selectAll - This function allows us to get the list of card.
     *
     * @return LiveData - The live data containing the list of card.
     */
    public LiveData<List<Card>> selectAll() {

        // Returns the repository's LiveData as is, so observers see database changes without
        // calling again.
        return this.cardDaoRepository.selectAll();

    }

    /**
     * Function insertCardIfNotExistsWithResponse - This function allows us to insert the card.
     *
     * @param card Card - Card that will be inserted if it does not already exist.
     */
    public void insertCardIfNotExistsWithResponse(Card card) {

        Log.d(TAG, "insertCardIfNotExistsWithResponse: " + card);

        // Executes the use case of inserting the card
        insertCardIfNotExistsUseCase.execute(compositeDisposable, response, card);

    }

    /**
     * Function updateWithResponse - This function allows us to update the card.
     *
     * @param card Card - Card to update in database.
     */
    public void updateWithResponse(Card card) {

        Log.d(TAG, "updateWithResponse: " + card);

        // Executes the use case of updating the card
        updateCardUseCase.execute(compositeDisposable, response, card);

    }

    /**
     * Function updateWithResponse - This function allows us to update the cards.
     *
     * @param cards List - Cards to update in database.
     */
    public void updateWithResponse(List<Card> cards) {

        // cards must not be null, because its size is read before the use case runs.
        Log.d(TAG, "updateWithResponse: Updating " + cards.size() + " cards");

        // Executes the use case of updating cards
        updateCardsUseCase.execute(compositeDisposable, response, cards);

    }


    /**
     * Function deleteWithResponse - This function allows us to delete the card.
     *
     * @param card Card - Card to delete in database.
     */
    public void deleteWithResponse(Card card) {

        Log.d(TAG, "deleteWithResponse: " + card);

        // Executes the use case of deleting the card
        deleteCardUseCase.execute(compositeDisposable, response, card);

    }

    /**
     * Function deleteVirtuallyWithResponse - This function allows us to delete the card virtually.
     *
     * @param card Card - Card to delete virtually.
     */
    public void deleteVirtuallyWithResponse(Card card) {

        Log.d(TAG, "deleteVirtuallyWithResponse: " + card);

        // Executes the use case of deleting the card virtually
        deleteCardVirtuallyUseCase.execute(compositeDisposable, response, card);

    }

    /**
     * Function onCleared - This function will be called when this ViewModel is no longer used and will be destroyed.
     */
    @Override
    protected void onCleared() {

        // Disposes the pending subscriptions
        this.compositeDisposable.clear();

    }

}

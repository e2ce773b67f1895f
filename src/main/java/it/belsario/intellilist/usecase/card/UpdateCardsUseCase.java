/*
 * Writes a list of cards in one repository update, off the main thread, and posts the outcome on
 * the main thread through the caller's LiveData, tagged with this use case's request. The
 * subscription is added to the caller's CompositeDisposable.
 */
package it.belsario.intellilist.usecase.card;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Card;
import it.belsario.intellilist.repository.CardDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.util.List;

public class UpdateCardsUseCase extends UseCaseAbstract {
    private static final String TAG = "UpdateCardsUseCase";

    private final CardDaoRepository cardDaoRepository;

    public UpdateCardsUseCase(CardDaoRepository productDaoRepository) {
        this.cardDaoRepository = productDaoRepository;
        setRequest(IntelliListConstants.Request.UpdateCardsUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, List<Card> cards) {
        // The whole list goes to the repository in a single call, so success or failure is
        // reported once for the batch, not once per card.
        compositeDisposable.add(
                cardDaoRepository.update(cards)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            Log.d(TAG, "execute: " + integer + " rows updated");
                            // Unlike the single-card use cases, success carries the count the
                            // repository emitted, not the cards.
                            response.setValue(new ResponseSuccess<>(getRequest(), integer));
                        }, e -> {
                            Log.e(TAG, "execute(Error): ", e);
                            response.setValue(new ResponseError(getRequest(), e));
                        })
        );
    }
}

/*
 * Writes the changes on one card to storage in the background. The outcome is posted on the main
 * thread through the caller's LiveData, tagged with this use case's request. Success carries the
 * card as passed in, and failure carries the error. The subscription joins the caller's
 * CompositeDisposable.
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

public class UpdateCardUseCase extends UseCaseAbstract {
    private static final String TAG = "UpdateCardUseCase";

    private final CardDaoRepository cardDaoRepository;

    public UpdateCardUseCase(CardDaoRepository productDaoRepository) {
        this.cardDaoRepository = productDaoRepository;
        setRequest(IntelliListConstants.Request.UpdateCardUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, Card card) {
        // The update runs on the io scheduler and its result is observed on the main thread, which
        // setValue requires.
        compositeDisposable.add(
                cardDaoRepository.update(card)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            // The updated-row count is only logged. A count of zero still reaches
                            // the success branch and posts the card.
                            Log.d(TAG, "execute: " + integer + " rows updated");
                            response.setValue(new ResponseSuccess<>(getRequest(), card));
                        }, e -> {
                            Log.e(TAG, "execute(Error): ", e);
                            response.setValue(new ResponseError(getRequest(), e));
                        })
        );
    }
}

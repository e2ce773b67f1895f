/*
 * Deletes one card in the background and reports the outcome on the main thread through the
 * caller's LiveData, tagged with this use case's request. Success carries the card that was passed
 * in, and failure carries the thrown error. The subscription is added to the caller's
 * CompositeDisposable, so disposing that stops the result from being delivered.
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

public class DeleteCardUseCase extends UseCaseAbstract {
    private static final String TAG = "DeleteCardUseCase";

    private final CardDaoRepository cardDaoRepository;

    public DeleteCardUseCase(CardDaoRepository productDaoRepository) {
        this.cardDaoRepository = productDaoRepository;
        // The tag is set here so getRequest already has a value when execute posts a response.
        setRequest(IntelliListConstants.Request.DeleteCardUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, Card card) {
        // subscribeOn runs the delete on the io scheduler. observeOn returns to the main thread,
        // which MutableLiveData.setValue needs, since it must be called there.
        compositeDisposable.add(
                cardDaoRepository.delete(card)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            // The deleted-row count is only logged; the response does not carry
                            // it.
                            Log.d(TAG, "execute: " + integer + " rows deleted");
                            response.setValue(new ResponseSuccess<>(getRequest(), card));
                        }, e -> {
                            Log.e(TAG, "execute(Error): ", e);
                            response.setValue(new ResponseError(getRequest(), e));
                        })
        );
    }
}

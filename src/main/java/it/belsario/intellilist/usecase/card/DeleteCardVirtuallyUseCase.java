/*
 * Saves the given card with an update, not a delete, so its row stays in storage. Whatever the
 * caller changed on the card beforehand is what gets written. The result comes back on the main
 * thread through the caller's LiveData, tagged with this use case's request. Success carries the
 * same card, and failure carries the error.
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

public class DeleteCardVirtuallyUseCase extends UseCaseAbstract {
    private static final String TAG = "DeleteCardVirtuallyUseCase";

    private final CardDaoRepository cardDaoRepository;

    public DeleteCardVirtuallyUseCase(CardDaoRepository productDaoRepository) {
        this.cardDaoRepository = productDaoRepository;
        setRequest(IntelliListConstants.Request.DeleteCardVirtuallyUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, Card card) {
        // The write runs on the io scheduler. Results switch to the main thread because setValue
        // must be called there.
        compositeDisposable.add(
                cardDaoRepository.update(card)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            Log.d(TAG, "execute: " + integer + " rows virtually deleted");
                            // The response carries the card object as passed in, not a copy read
                            // back from storage.
                            response.setValue(new ResponseSuccess<>(getRequest(), card));
                        }, e -> {
                            Log.e(TAG, "execute(Error): ", e);
                            response.setValue(new ResponseError(getRequest(), e));
                        })
        );
    }
}

/*
 * Inserts a card only when no stored card has the same name, giving it the stored maximum
 * priority, and reports through the caller's LiveData. The name lookup either emits a stored card,
 * which is reported as an error wrapping CardAlreadyExistsException, or completes empty. Only the
 * empty case starts a second chain, which reads the maximum priority and then inserts. Both
 * subscriptions go into the same CompositeDisposable, so disposing it cancels whichever step is
 * still pending.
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
import it.belsario.intellilist.ui.exception.CardAlreadyExistsException;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class InsertCardIfNotExistsUseCase extends UseCaseAbstract {
    private static final String TAG = "InsertCardIfNotExistsUseCase";

    private final CardDaoRepository cardDaoRepository;

    public InsertCardIfNotExistsUseCase(CardDaoRepository cardDaoRepository) {
        this.cardDaoRepository = cardDaoRepository;
        setRequest(IntelliListConstants.Request.InsertCardIfNotExistsUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, Card card) {
        compositeDisposable.add(
                cardDaoRepository.selectByName(card.getName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            // This runs only when the lookup finds nothing: a lookup that finds a
                            // card ends with onSuccess, not onComplete. Nesting the insert chain
                            // here means it starts only after the lookup has finished.
                            Log.d(TAG, "execute: Card not found, let's insert it");
                            compositeDisposable.add(
                                    cardDaoRepository.selectMaxPriority()
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .flatMapObservable((maxPriority) -> {
                                                Log.d(TAG, "execute: insert card with priority " + String.valueOf(maxPriority));
                                                // The card takes the stored maximum unchanged; for
                                                // example, a maximum of 7 stores the new card with
                                                // priority 7.
                                                card.setPriority(maxPriority);
                                                // The insert result is turned into an Observable so
                                                // flatMapObservable can pass the generated id on to
                                                // the subscriber below.
                                                return cardDaoRepository.insert(card)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .toObservable();
                                            })
                                            .subscribe((cardId) -> {
                                                Log.d(TAG, "execute: insert card with id " + String.valueOf(cardId));
                                                // The new id is written back onto the caller's card
                                                // object, so the success response carries the stored
                                                // id.
                                                card.setId(cardId);
                                                response.setValue(new ResponseSuccess<>(getRequest(), card));
                                            }, err -> {
                                                Log.e(TAG, "execute(Error): ", err);
                                                response.setValue(new ResponseError(getRequest(), err));
                                            })
                            );
                        })
                        .subscribe((cardDb) -> {
                            Log.d(TAG, "execute: Product found");
                            // A duplicate goes down the error path with the existing stored card
                            // inside the exception. The caller tells it apart from a storage
                            // failure by the exception type.
                            response.setValue(new ResponseError(getRequest(), new CardAlreadyExistsException(cardDb)));
                        }, err -> {
                            Log.e(TAG, "execute(Error): ", err);
                            // Only failures of the name lookup land here. Failures to read the
                            // priority or to insert are handled by the inner error handler.
                            response.setValue(new ResponseError(getRequest(), err));
                        })
        );
    }
}

/*
 * Contract for card storage. Writes return RxJava Single results, selectAll returns LiveData that
 * observers can watch, and selectByName returns a Maybe, which can complete without a card.
 */
package it.belsario.intellilist.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.Card;

import java.util.List;

public interface ICardRepository {
    Single<Long> insert(Card card);
    Single<long[]> insert(List<Card> cards);
    Single<Integer> update(Card card);
    Single<Integer> update(List<Card> cards);
    Single<Integer> delete(Card card);

    LiveData<List<Card>> selectAll();
    Maybe<Card> selectByName(String nameCard);

    Single<Integer> selectMaxPriority();
}

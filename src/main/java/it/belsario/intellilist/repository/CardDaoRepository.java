/*
 * Wraps CardDao behind ICardRepository and forwards every call to the injected DAO. Before a
 * single-card insert, update or delete, and before a list insert, it writes the current clock time
 * into each card's msec. The list update and all queries go through unchanged. The clock is read
 * when the method is called, not when the returned Single is subscribed.
 */
package it.belsario.intellilist.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.Card;
import it.belsario.intellilist.persistance.CardDao;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CardDaoRepository implements ICardRepository {

    private final CardDao cardDao;

    @Inject
    public CardDaoRepository(CardDao cardDao) {
        this.cardDao = cardDao;
    }

    @Override
    public LiveData<List<Card>> selectAll() {
        return cardDao.selectAll();
    }

    @Override
    public Single<Long> insert(Card card) {
        // This changes the caller's Card object, so it keeps the new msec even if the Single is
        // never subscribed.
        card.setMsec(System.currentTimeMillis());
        return cardDao.insert(card);
    }

    @Override
    public Single<long[]> insert(List<Card> cards) {
        // The clock is read once per card, so cards in one batch can get msec values a millisecond
        // or more apart.
        for (Card card : cards)
            card.setMsec(System.currentTimeMillis());
        return cardDao.insert(cards);
    }

    @Override
    public Single<Integer> update(Card card) {
        card.setMsec(System.currentTimeMillis());
        return cardDao.update(card);
    }

    @Override
    public Single<Integer> update(List<Card> cards) {
        // Cards in this list keep whatever msec they already hold, because nothing is stamped
        // here.
        return cardDao.update(cards);
    }

    @Override
    public Single<Integer> delete(Card card) {
        card.setMsec(System.currentTimeMillis());
        return cardDao.delete(card);
    }

    @Override
    public Maybe<Card> selectByName(String name) {
        return cardDao.selectByName(name);
    }

    @Override
    public Single<Integer> selectMaxPriority() {
        return cardDao.selectMaxPriority();
    }
}

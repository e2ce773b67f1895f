/*
 * Checked exception that carries the Card already present, so a handler can read it back through
 * getCard.
 */
package it.belsario.intellilist.ui.exception;

import it.belsario.intellilist.models.Card;

public class CardAlreadyExistsException extends Exception {

    private final Card card;

    public CardAlreadyExistsException(Card card) {
        this.card = card;
    }

    public Card getCard() {
        return card;
    }
}

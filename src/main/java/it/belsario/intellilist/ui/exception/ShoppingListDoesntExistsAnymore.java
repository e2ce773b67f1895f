/*
 * Checked exception with no message or payload; only its type is meaningful.
 */
package it.belsario.intellilist.ui.exception;

public class ShoppingListDoesntExistsAnymore extends Exception {
    public ShoppingListDoesntExistsAnymore() {
        // Do nothing
    }
}

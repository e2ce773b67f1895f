/*
 * Checked exception with no message or payload; only its type is meaningful.
 */
package it.belsario.intellilist.ui.exception;

public class NoUncheckedItemException extends Exception {
    public NoUncheckedItemException() {
        // Do nothing
    }
}

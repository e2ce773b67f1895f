/*
 * Checked exception with no message or payload; only its type is meaningful.
 */
package it.belsario.intellilist.ui.exception;

public class ExportListEmptyException extends Exception {
    public ExportListEmptyException() {
        // Do nothing
    }
}

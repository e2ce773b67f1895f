/*
 * Lets an implementer be told whether an item was found in a list.
 */
package it.belsario.intellilist.ui;

public interface IAutoComplete {
    void setFoundInList(boolean isFoundInList);
}

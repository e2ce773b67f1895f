/*
 * Adapter callbacks for moving a list item between positions and dismissing an item.
 */
package it.belsario.intellilist.ui.helper;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}

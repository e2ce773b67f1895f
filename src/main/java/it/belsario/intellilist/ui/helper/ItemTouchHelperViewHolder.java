package it.belsario.intellilist.ui.helper;

public interface ItemTouchHelperViewHolder {
	/**
	 * Called when the {@link ItemTouchHelper} first registers an item as being
	 * moved or swiped. Implementations should update the item view to indicate
	 * it's active state.
	 */
	void onItemSelected();

	/**
	 * Called when the {@link ItemTouchHelper} has completed moving or swiping
	 * an item. Implementations should update the item view to indicate it's
	 * inactive state.
	 */
	void onItemClear();

	/**
	 * Lets the view holder turn refresh on or off, matching DragAndDropListener.setRefreshEnabled.
	 */
	void setRefreshEnabled(boolean isEnable);
}

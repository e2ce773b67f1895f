/*
 * Callbacks a drag-and-drop list uses to report item moves, drag start and item release, and to
 * switch refreshing on or off.
 */
package it.belsario.intellilist.ui.helper;

import androidx.recyclerview.widget.RecyclerView;

public interface DragAndDropListener {
	void onItemMove(int fromPosition, int toPosition);

	void onStartDrag(RecyclerView.ViewHolder viewHolder);

	void onItemClear(int position);

	void setRefreshEnabled(boolean enable);
}

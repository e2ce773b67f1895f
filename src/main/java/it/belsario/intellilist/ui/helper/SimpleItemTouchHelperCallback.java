package it.belsario.intellilist.ui.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback that forwards moves and swipes to an {@link ItemTouchHelperAdapter}.
 * Rows move up and down and are swiped to either side. Dragging is usually started from the row's
 * HandlerImageView through ItemTouchHelper.startDrag, so long-press drag is normally off; swipe is
 * on only for the screens that handle onItemDismiss.
 * <p>
 * The {@link ItemTouchHelperViewHolder} hooks are called for drags only: onItemSelected and
 * setRefreshEnabled(false) when a drag starts, onItemClear and setRefreshEnabled(true) when it
 * ends. A swiped row is left to the screen, which removes it or rebinds it.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;
    private final boolean isLongPressDragEnabled;
    private final boolean isItemViewSwipeEnabled;

    /** Set while a drag runs, so clearView can tell the end of a drag from the end of a swipe. */
    private boolean isDragging = false;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, boolean isLongPressDragEnabled, boolean isItemViewSwipeEnabled) {
        mAdapter = adapter;
        this.isLongPressDragEnabled = isLongPressDragEnabled;
        this.isItemViewSwipeEnabled = isItemViewSwipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isLongPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isItemViewSwipeEnabled;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof ItemTouchHelperViewHolder) {
            isDragging = true;
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
            itemViewHolder.setRefreshEnabled(false);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        if (isDragging && viewHolder instanceof ItemTouchHelperViewHolder) {
            isDragging = false;
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
            itemViewHolder.setRefreshEnabled(true);
        }
    }
}

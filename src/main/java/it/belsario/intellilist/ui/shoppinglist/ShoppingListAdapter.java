/*
 * Shows shopping list counters as RecyclerView rows and supports drag reordering, swipe dismissal,
 * clicks and long clicks on them. Lists passed to submitList are diffed with DIFF_CALLBACK, and
 * onBindViewHolder fills each row from the item at its position. Drag moves work on a second list,
 * given through setShoppingListCounters, which must be set before a move reaches onItemMove. When
 * a drag ends, the holder's onItemClear submits that reordered list and tells the drag listener
 * once the submission is committed. Clicks, long clicks and dismissals are passed to the listeners
 * as adapter positions.
 */
package it.belsario.intellilist.ui.shoppinglist;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.belsario.intellilist.R;
import it.belsario.intellilist.models.ShoppingListCounter;
import it.belsario.intellilist.ui.HandlerImageView;
import it.belsario.intellilist.ui.helper.DragAndDropListener;
import it.belsario.intellilist.ui.helper.ItemTouchHelperAdapter;
import it.belsario.intellilist.ui.helper.ItemTouchHelperViewHolder;
import it.belsario.intellilist.util.SingleClickUtil;

import java.util.Collections;
import java.util.List;

public class ShoppingListAdapter
        extends ListAdapter<ShoppingListCounter, ShoppingListAdapter.ShoppingListViewHolder>
        implements ItemTouchHelperAdapter {

    private final static String TAG = "SLAdapter";

    /**
     * The list that drag moves reorder in place; it is separate from the list ListAdapter holds
     * until onItemClear submits it.
     */
    private List<ShoppingListCounter> shoppingListCounters;
    /**
     * Rows count as the same item when their ids match, and as unchanged when their toString texts
     * match, so an edit causes a rebind only if it changes that text.
     */
    private final static DiffUtil.ItemCallback<ShoppingListCounter> DIFF_CALLBACK = new DiffUtil.ItemCallback<ShoppingListCounter>() {
        @Override
        public boolean areItemsTheSame(@NonNull ShoppingListCounter oldItem, @NonNull ShoppingListCounter newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ShoppingListCounter oldItem, @NonNull ShoppingListCounter newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    };

    private final ItemClickListener itemClickListener;
    private final Context context;
    /**
     * Stays -1 until setOrderBy is called; only the value 1 shows the drag handle on each row.
     */
    private int orderBy = -1;
    private final DragAndDropListener dragAndDropListener;
    private final OnItemDismissListener onItemDismissListener;

    /**
     * @param context               context used to inflate the rows and format their texts
     * @param itemClickListener     listener for clicks and long clicks on a row
     * @param dragAndDropListener   listener notified of drag and drop moves
     * @param onItemDismissListener listener notified when a row is dismissed
     */
    protected ShoppingListAdapter(Context context, ItemClickListener itemClickListener, DragAndDropListener dragAndDropListener, OnItemDismissListener onItemDismissListener) {
        // Passing DIFF_CALLBACK makes every submitted list be diffed against the current one
        // instead of redrawing all rows.
        super(DIFF_CALLBACK);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.dragAndDropListener = dragAndDropListener;
        this.onItemDismissListener = onItemDismissListener;
    }

    public void setShoppingListCounters(List<ShoppingListCounter> shoppingListCounters) {
        this.shoppingListCounters = shoppingListCounters;
    }

    @Override
    public void submitList(@Nullable List<ShoppingListCounter> list, @Nullable Runnable commitCallback) {
        Log.d(TAG, "submitList: ");
        super.submitList(list, commitCallback);
    }

    @Override
    public void submitList(@Nullable List<ShoppingListCounter> list) {
        // Routes the one-argument call through the two-argument override, so each submission is
        // logged; the empty callback does nothing.
        submitList(list, () -> {
        });
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    public ShoppingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.row_shoppinglist_layout, parent, false);
        return new ShoppingListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ShoppingListViewHolder holder, final int position) {
        ShoppingListCounter slc = getItem(position);
        holder.textViewShoppingListName.setText(slc.getName());
        holder.textViewShoppingListUpdateTime.setText(DateUtils.formatDateTime(context, slc.getMsec(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        // The row shows checked and total quantities, each the sum of the Pz and NotPz counts; for
        // example checked 2 + 1 and total 4 + 2 pass 3 and 6 to the format string.
        holder.textViewShoppingListItems.setText(context.getString(
                R.string.textViewShoppingListItems,
                (slc.getCheckedQtyPz() + slc.getCheckedQtyNotPz()),
                (slc.getAllQtyPz() + slc.getAllQtyNotPz())));
        holder.textViewShoppingListSharedInfo.setText(slc.getSharedInfo());

        // Holders are recycled, so both branches set visibility; a null, empty or whitespace-only
        // shared info hides the view.
        if (slc.getSharedInfo() == null || slc.getSharedInfo().trim().isEmpty()) {
            holder.textViewShoppingListSharedInfo.setVisibility(View.GONE);
        } else {
            holder.textViewShoppingListSharedInfo.setVisibility(View.VISIBLE);
        }

        // A null or empty dbKey gets the bulleted list icon, and any other key gets the share
        // icon.
        if (slc.getDbKey() == null || slc.getDbKey().isEmpty()) {
            holder.imageViewBulletedList.setImageResource(R.drawable.ic_baseline_format_list_bulleted_24);
        } else {
            holder.imageViewBulletedList.setImageResource(R.drawable.ic_share);
        }

        if (orderBy != 1) {
            holder.imageViewHandler.setVisibility(View.GONE);
        } else {
            holder.imageViewHandler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Log.d(TAG, "onItemMove: swap fromPosition: " + fromPosition + " toPosition: " + toPosition);
        // Swaps the two priorities before swapping the rows, so each index keeps its priority; for
        // example priorities 5 at index 0 and 7 at index 1 stay 5 and 7 on those indexes after the
        // counters change places.
        ShoppingListCounter counterFrom = shoppingListCounters.get(fromPosition);
        ShoppingListCounter counterTo = shoppingListCounters.get(toPosition);
        int c = counterFrom.getPriority();
        counterFrom.setPriority(counterTo.getPriority());
        counterTo.setPriority(c);
        Collections.swap(shoppingListCounters, fromPosition, toPosition);
        // Moves the row on screen at once; ListAdapter's own list is only replaced when
        // onItemClear submits shoppingListCounters.
        notifyItemMoved(fromPosition, toPosition);

        dragAndDropListener.onItemMove(fromPosition, toPosition);
        // Returning true accepts the move.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Without a dismiss listener the dismissal is ignored.
        if (onItemDismissListener == null)
            return;
        Log.d(TAG, "onItemDismiss: position=" + position);
        onItemDismissListener.onItemDismiss(position);
    }

    public interface ItemClickListener {
        void onItemClickListener(int adapterPosition);

        void onItemLongClickListener(int adapterPosition);
    }

    public interface OnItemDismissListener {
        void onItemDismiss(int position);
    }

    /**
     * Not static, since the holder reads the adapter's listeners, its list and getItem.
     */
    class ShoppingListViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder, View.OnClickListener, View.OnLongClickListener {
        final ImageView imageViewBulletedList;
        final HandlerImageView imageViewHandler;
        final TextView textViewShoppingListName;
        final TextView textViewShoppingListUpdateTime;
        final TextView textViewShoppingListItems;
        final TextView textViewShoppingListSharedInfo;

        ShoppingListViewHolder(View view) {
            super(view);
            imageViewBulletedList = view.findViewById(R.id.imageViewBulletedList);
            imageViewHandler = view.findViewById(R.id.imageViewHandler);
            // The handle view gets the drag listener and this holder.
            imageViewHandler.setDragAndDropListener(dragAndDropListener);
            imageViewHandler.setHolder(this);
            this.textViewShoppingListName = view.findViewById(R.id.textViewShoppingListName);
            this.textViewShoppingListUpdateTime = view.findViewById(R.id.textViewShoppingListUpdateTime);
            this.textViewShoppingListItems = view.findViewById(R.id.textViewShoppingListItems);
            this.textViewShoppingListSharedInfo = view.findViewById(R.id.textViewShoppingListSharedInfo);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            itemView.setLongClickable(true);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
            Log.d(TAG, "onItemClear: ");
            // Runs when a drag ends: it submits the reordered list, and only after that submission
            // is committed does the drag listener get the row's current position.
            submitList(shoppingListCounters, () -> {
                dragAndDropListener.onItemClear(getAdapterPosition());
            });
        }

        @Override
        public void setRefreshEnabled(boolean enabled) {
        }

        @Override
        public void onClick(View v) {
            // A click that SingleClickUtil rejects for this view id is dropped.
            if (!SingleClickUtil.isClickable(v.getId())) {
                return;
            }
            int adapterPosition = getAdapterPosition();
            // NO_POSITION means the row has no valid adapter position, so there is no item to
            // read.
            if (adapterPosition == RecyclerView.NO_POSITION)
                return;
            long idSL = getItem(adapterPosition).getId();
            Log.d(TAG, "onClick: adapterPosition=" + getAdapterPosition() + " with shoppingListId=" + idSL);
            itemClickListener.onItemClickListener(adapterPosition);
        }

        @Override
        public boolean onLongClick(View v) {
            int adapterPosition = getAdapterPosition();
            // The long click is consumed even when the row has no position.
            if (adapterPosition == RecyclerView.NO_POSITION)
                return true;
            long idSL = getItem(adapterPosition).getId();
            Log.d(TAG, "onLongClick: adapterPosition=" + getAdapterPosition() + " with shoppingListId=" + idSL);
            itemClickListener.onItemLongClickListener(adapterPosition);
            return true;
        }
    }
}

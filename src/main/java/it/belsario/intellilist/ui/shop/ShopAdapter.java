/*
 * Shows Shop rows in a RecyclerView, each with the shop name and its last-update time formatted as
 * a date and time. ListAdapter diffs submitted lists with DIFF_CALLBACK, so only changed rows are
 * rebound. Row taps and long presses are passed to ItemClickListener as adapter positions, and
 * taps are first filtered through SingleClickUtil.
 */
package it.belsario.intellilist.ui.shop;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.belsario.intellilist.R;
import it.belsario.intellilist.models.Shop;
import it.belsario.intellilist.util.SingleClickUtil;

public class ShopAdapter extends ListAdapter<Shop, ShopAdapter.ShopViewHolder> {
    private final Context context;
    private final ItemClickListener itemClickListener;
    private static final DiffUtil.ItemCallback<Shop> DIFF_CALLBACK = new DiffUtil.ItemCallback<Shop>() {
        @Override
        public boolean areItemsTheSame(Shop oldItem, Shop newItem) {
            // Rows are the same item when their ids match, so a changed shop with the same id
            // updates in place instead of being removed and reinserted.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Shop oldItem, Shop newItem) {
            // Contents are compared through toString, so a change to a field that toString omits
            // does not rebind the row.
            return oldItem.toString().equals(newItem.toString());
        }
    };

    public ShopAdapter(Context context, ItemClickListener itemClickListener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ShopAdapter.ShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_shop_layout, parent, false);
        return new ShopAdapter.ShopViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopAdapter.ShopViewHolder holder, int position) {
        Shop shop = getItem(position);
        holder.textViewShopName.setText(shop.getName());
        // getMsec is formatted as epoch milliseconds, showing both date and time in the device
        // locale.
        holder.textViewShopUpdateTime.setText(DateUtils.formatDateTime(context, shop.getMsec(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
    }

    class ShopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final TextView textViewShopName;
        final TextView textViewShopUpdateTime;

        ShopViewHolder(View view) {
            super(view);
            textViewShopName = view.findViewById(R.id.textViewShopName);
            textViewShopUpdateTime = view.findViewById(R.id.textViewShopUpdateTime);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            view.setLongClickable(true);
        }

        @Override
        public void onClick(View v) {
            // A tap is dropped when SingleClickUtil reports the view's id as not clickable.
            if (!SingleClickUtil.isClickable(v.getId())) {
                return;
            }
            int position = getAdapterPosition();
            // NO_POSITION occurs when the row has been removed or its position is still being
            // computed, so no stale index is passed on.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            itemClickListener.onItemClickListener(position);
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                // Returning true consumes the long press even when it is ignored, so no ordinary
                // click follows it.
                return true;
            }
            itemClickListener.onItemLongClickListener(position);
            return true;
        }
    }

    /**
     * Callbacks receive positions, not Shop objects, so the receiver must look the item up in the
     * list currently shown.
     */
    public interface ItemClickListener {
        void onItemClickListener(int position);

        void onItemLongClickListener(int position);
    }
}

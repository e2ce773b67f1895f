/*
 * Shows the products of a shopping list in a RecyclerView, one row per
 * JoinShoppingListProductDepartment, with quantity, computed price, note, sender name and a
 * picture. Rows come from the list given to submitList and are diffed by product id and toString.
 * Drag reordering works on a separate list set through setProducts, swapping priorities in place
 * and resubmitting that list when the drag ends. Checkbox changes write the item's exists flag and
 * notify ItemCheckedListener, while taps, picture taps and swipes go to their own listeners. As a
 * SectionIndexer it builds first-letter sections, and getSections must run before
 * getPositionForSection.
 */
package it.belsario.intellilist.ui.shoppinglistmultiproducts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.belsario.intellilist.R;
import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.Unit;
import it.belsario.intellilist.ui.HandlerImageView;
import it.belsario.intellilist.ui.helper.DragAndDropListener;
import it.belsario.intellilist.ui.helper.ItemTouchHelperAdapter;
import it.belsario.intellilist.ui.helper.ItemTouchHelperViewHolder;
import it.belsario.intellilist.util.CurrencyUtils;
import it.belsario.intellilist.util.DrawableUtils;
import it.belsario.intellilist.util.SharedPreferencesUtils;
import it.belsario.intellilist.util.UnitUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ShoppingListMultiProductAdapter extends ListAdapter<JoinShoppingListProductDepartment, ShoppingListMultiProductAdapter.ShoppingListProductViewHolder> implements ItemTouchHelperAdapter, SectionIndexer {

    private static final String TAG = "ShoppingListProductAdapter";
    private final Context context;
    private final ItemCheckedListener itemCheckedListener;
    private final DragAndDropListener dragAndDropListener;
    private final OnClickListener onClickListener;
    private final OnPictureClickListener onPictureClickListener;
    private final OnItemDismissListener onItemDismissListener;
    /**
     * Read once in the constructor from the default preferences; it picks the row layout for every
     * holder this adapter creates, so a later change only shows in a new adapter.
     */
    private final boolean rightHand;


    /**
     * Working list for onItemMove and onItemClear, separate from the list the ListAdapter displays
     * until onItemClear submits it; it must be set through setProducts before a drag starts.
     */
    private List<JoinShoppingListProductDepartment> products;
    /**
     * Maps a product's user key to a display name for the sender label; while null, no label is
     * shown.
     */
    private Map<String, String> usersMap;

    public void setProducts(List<JoinShoppingListProductDepartment> products) {
        this.products = products;
    }

    public ShoppingListMultiProductAdapter(Context context, ItemCheckedListener itemCheckedListener, DragAndDropListener dragAndDropListener, OnClickListener onClickListener, OnPictureClickListener onPictureClickListener, OnItemDismissListener onItemDismissListener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.itemCheckedListener = itemCheckedListener;
        this.dragAndDropListener = dragAndDropListener;
        this.onClickListener = onClickListener;
        this.onPictureClickListener = onPictureClickListener;
        this.onItemDismissListener = onItemDismissListener;

        rightHand = SharedPreferencesUtils.getBoolean(PreferenceManager.getDefaultSharedPreferences(context), "preferenceKeyHand");
    }

    /**
     * Items are the same product when their product ids match, and their contents equal when their
     * toString texts match, so a field that toString leaves out does not trigger a rebind.
     */
    private static final DiffUtil.ItemCallback<JoinShoppingListProductDepartment> DIFF_CALLBACK = new DiffUtil.ItemCallback<JoinShoppingListProductDepartment>() {
        @Override
        public boolean areItemsTheSame(@NonNull JoinShoppingListProductDepartment oldItem, @NonNull JoinShoppingListProductDepartment newItem) {
            return oldItem.getProductId() == newItem.getProductId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull JoinShoppingListProductDepartment oldItem, @NonNull JoinShoppingListProductDepartment newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    };

    @Override
    public void submitList(@Nullable List<JoinShoppingListProductDepartment> list, @Nullable Runnable commitCallback) {
        Log.d(TAG, "submitList: ");
        super.submitList(list, commitCallback);
    }

    @Override
    public void submitList(@Nullable List<JoinShoppingListProductDepartment> list) {
        // Routes through the two-argument override with a no-op callback so every submission is
        // logged.
        submitList(list, () -> {
        });
    }

    @Override
    public ShoppingListProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int resource = !rightHand ? R.layout.row_shoppinglist_product_left_layout : R.layout.row_shoppinglist_product_right_layout;
        View itemView = LayoutInflater.from(context).inflate(resource, parent, false);
        return new ShoppingListProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShoppingListProductViewHolder holder, int position) {
        JoinShoppingListProductDepartment product = getItem(position);

        Log.d(TAG, "onBindViewHolder: " + product);

        holder.checkBoxBuy.setChecked(product.isExists());

        // Only products with a unit id above zero show quantity and price; otherwise both texts
        // are cleared and the price hidden, which also resets a recycled row.
        if (product.getUnitId() > 0) {
            Unit unit = UnitUtil.getUnit(product.getUnitId());
            String qty = CurrencyUtils.formatQty(product.getQty(), unit.getId());

            holder.textViewShoppingListProductQty.setText(context.getString(R.string.textQtyWithUnit, qty, unit.getShortName()));

            // calculate price
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
            double price = product.getPrice();
            // The stored price is scaled per unit id. Ids 1, 3 and 5 multiply it by the quantity
            // (price 2.50, qty 3 gives 7.50), id 2 by the quantity divided by 1000, id 4 by the
            // quantity divided by 16 (price 1.50, qty 32 gives 3.00), and any other id leaves it
            // as stored.
            if (product.getUnitId() == 1L || product.getUnitId() == 3L || product.getUnitId() == 5L) {
                price = price * product.getQty();
            } else if (product.getUnitId() == 2L) {
                price = price * (product.getQty() / 1000);
            } else if (product.getUnitId() == 4L) {
                price = price * (product.getQty() / 16);
            }
            holder.textViewShoppingListProductPrice.setText(numberFormat.format(price));
            // Visibility follows the stored price, not the computed total, so a stored price of
            // zero hides the label.
            holder.textViewShoppingListProductPrice.setVisibility(product.getPrice() == 0 ? View.GONE : View.VISIBLE);

        } else {
            holder.textViewShoppingListProductQty.setText("");
            holder.textViewShoppingListProductPrice.setText("");
            holder.textViewShoppingListProductPrice.setVisibility(View.GONE);
        }
        holder.textViewShoppingListProductName.setText(product.getProductName());
        holder.textViewShoppingListProductNote.setText(product.getNote());

        // A null or empty note hides the note view.
        if (product.getNote() != null && !product.getNote().isEmpty()) {
            holder.textViewShoppingListProductNote.setVisibility(View.VISIBLE);
        } else {
            holder.textViewShoppingListProductNote.setVisibility(View.GONE);
        }

        // sender
        holder.textViewSharedUser.setVisibility(View.GONE);
        // The sender label was hidden just above and is shown only when the map holds a name for
        // this product's user key, so a recycled row never keeps an earlier sender.
        if (usersMap != null) {
            String senderName = usersMap.get(product.getUserKey());
            if (senderName != null) {
                holder.textViewSharedUser.setText(senderName);
                holder.textViewSharedUser.setVisibility(View.VISIBLE);
            }
        }

        // The product's own picture bytes come first, then the department's, and only when both
        // are null or empty is a drawable resource looked up from the department image id; bytes
        // BitmapFactory cannot decode give a null bitmap.
        if (product.getPicture() != null && product.getPicture().length > 0) {
            byte[] pictureByte = product.getPicture();
            Bitmap bitmap = BitmapFactory.decodeByteArray(pictureByte, 0, pictureByte.length);

            holder.imageViewShoppingListProductDepartment.setImageBitmap(bitmap);
        } else if (product.getDepartmentPicture() != null && product.getDepartmentPicture().length > 0) {
            byte[] pictureByte = product.getDepartmentPicture();
            Bitmap bitmap = BitmapFactory.decodeByteArray(pictureByte, 0, pictureByte.length);

            holder.imageViewShoppingListProductDepartment.setImageBitmap(bitmap);
        } else {
            @SuppressLint("DiscouragedApi") int resourceId = DrawableUtils.getResourceId(context, "department_", product.getDepartmentImageId());
            holder.imageViewShoppingListProductDepartment.setImageResource(resourceId);
        }
        // An item whose exists flag is false keeps the space of its quantity (INVISIBLE, not GONE)
        // but hides price and note, overriding the visibility set above, so this step has to come
        // after those.
        if (product.isExists()) {
            holder.textViewShoppingListProductQty.setVisibility(View.VISIBLE);
        } else {
            holder.textViewShoppingListProductQty.setVisibility(View.INVISIBLE);
            holder.textViewShoppingListProductPrice.setVisibility(View.GONE);
            holder.textViewShoppingListProductNote.setVisibility(View.GONE);
        }
        holder.checkBoxBuy.setButtonDrawable(R.drawable.multi_product_checkbox);

        // The drag handle is hidden on every bound row.
        holder.imageViewHandler.setVisibility(View.GONE);
    }


    public interface ItemCheckedListener {
        void onItemCheckedListener(int adapterPosition);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Log.d(TAG, "onItemMove: swap fromPosition: " + fromPosition + " toPosition: " + toPosition);
        // Positions index the products list directly, not getCurrentList, so setProducts must have
        // been called first.
        JoinShoppingListProductDepartment fromProduct = products.get(fromPosition);
        JoinShoppingListProductDepartment toProduct = products.get(toPosition);

        // Only two rows whose checked flag is false may trade places: their priority values swap
        // (3 and 5 become 5 and 3), the entries swap in products, and the move is shown and
        // forwarded to the drag listener. Returning false leaves the row where it was.
        if (!fromProduct.isChecked() && !toProduct.isChecked()) {
            int priority = fromProduct.getPriority();
            fromProduct.setPriority(toProduct.getPriority());
            toProduct.setPriority(priority);
            Collections.swap(products, fromPosition, toPosition);

            notifyItemMoved(fromPosition, toPosition);

            dragAndDropListener.onItemMove(fromPosition, toPosition);

            return true;
        }
        return false;
    }

    @Override
    public void onItemDismiss(int position) {
        // Swipes are ignored when no dismiss listener was supplied.
        if (onItemDismissListener == null)
            return;

        Log.d(TAG, "onItemDismiss: position=" + position);
        onItemDismissListener.onItemDismiss(position);
    }

    public void setUsersMap(Map<String, String> senders) {
        usersMap = senders;
    }

    @Override
    public Object[] getSections() {
        // Makes one section per distinct upper-cased first letter, in order of first appearance,
        // and records where each starts; names apple, Avocado, bread give sections A and B at
        // positions 0 and 2. Empty names are skipped.
        List<String> sections = new ArrayList<>(26);
        mSectionPositions = new ArrayList<>(26);
        for (int i = 0, size = getCurrentList().size(); i < size; i++) {
            JoinShoppingListProductDepartment product = getItem(i);
            if (product.getProductName().isEmpty())
                continue;
            String section = String.valueOf(product.getProductName().charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                mSectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    /**
     * Parallel to the array getSections returns and rebuilt on each of its calls; null until
     * getSections first runs.
     */
    private ArrayList<Integer> mSectionPositions;

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns the start index recorded by the last getSections call; an index past its size
        // throws IndexOutOfBoundsException.
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    public interface OnClickListener {
        void onProductNoteListener(int adapterPosition);
    }

    public interface OnPictureClickListener {
        void onPictureClickListener(int adapterPosition, ImageView imageView);
    }

    public interface OnItemDismissListener {
        void onItemDismiss(int position);
    }

    /**
     * Finds the row views once and attaches listeners that resolve the item through
     * getAdapterPosition at event time, so they follow the row after it moves or is recycled.
     */
    class ShoppingListProductViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        final MaterialCheckBox checkBoxBuy;
        final TextView textViewShoppingListProductName;
        final TextView textViewShoppingListProductNote;
        final TextView textViewSharedUser;
        final TextView textViewShoppingListProductQty;
        final TextView textViewShoppingListProductPrice;
        final ImageView imageViewShoppingListProductDepartment;
        final HandlerImageView imageViewHandler;

        ShoppingListProductViewHolder(View itemView) {
            super(itemView);

            this.checkBoxBuy = itemView.findViewById(R.id.checkBoxBuy);
            this.textViewShoppingListProductName = itemView.findViewById(R.id.textViewShoppingListProductName);
            this.textViewShoppingListProductNote = itemView.findViewById(R.id.textViewShoppingListProductNote);
            this.textViewSharedUser = itemView.findViewById(R.id.textViewSharedUser);
            this.textViewShoppingListProductQty = itemView.findViewById(R.id.textViewShoppingListProductQty);
            this.textViewShoppingListProductPrice = itemView.findViewById(R.id.textViewShoppingListProductPrice);
            this.imageViewShoppingListProductDepartment = itemView.findViewById(R.id.imageViewShoppingListProductDepartment);
            this.imageViewHandler = itemView.findViewById(R.id.imageViewHandler);

            imageViewHandler.setDragAndDropListener(dragAndDropListener);
            imageViewHandler.setHolder(this);
            imageViewShoppingListProductDepartment.setOnClickListener(v -> onPictureClickListener.onPictureClickListener(getAdapterPosition(), imageViewShoppingListProductDepartment));
            itemView.setOnClickListener(v -> onClickListener.onProductNoteListener(getAdapterPosition()));

            // getAdapterPosition is negative when the holder has no position, and such events are
            // dropped. The change is forwarded only when it differs from the item's exists flag,
            // so the setChecked call in onBindViewHolder, which sets the box to that same flag,
            // does not echo back as a user check.
            checkBoxBuy.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition < 0)
                    return;

                JoinShoppingListProductDepartment joinShoppingListProductDepartment = getItem(adapterPosition);
                boolean checked = joinShoppingListProductDepartment.isExists();

                if (checked != isChecked) {
                    joinShoppingListProductDepartment.setExists(isChecked);
                    Log.d(TAG, "ShoppingListProductViewHolder: set " + joinShoppingListProductDepartment.getProductName() + " to " + isChecked);
                    itemCheckedListener.onItemCheckedListener(adapterPosition);
                }
            });
        }


        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
            Log.d(TAG, "onItemClear: ");

            // When a drag ends, the reordered products list is submitted, and the drag listener's
            // onItemClear runs only after that list is committed, with the holder's position at
            // that moment.
            submitList(products, () -> dragAndDropListener.onItemClear(getAdapterPosition()));
        }

        @Override
        public void setRefreshEnabled(boolean enable) {

        }
    }

}

/*
 * Binds shopping-list entries to RecyclerView rows and handles checking, dragging, swiping and
 * clicks on them. Rows are drawn from the list given to submitList, which DiffUtil compares by id
 * and by toString text. A separate products list, set with setProducts, is what drag moves reorder
 * and what is resubmitted when a drag ends. Each row shows a checkbox, the quantity with its unit,
 * a price scaled by quantity, the name, an optional note, an optional shared user and an image.
 * Ticking a box updates the item in place and notifies ItemCheckedListener. A fast-scroll index is
 * built from the first letters of unchecked names.
 */
package it.belsario.intellilist.ui.shoppinglistproducts;

import android.content.Context;
import android.content.SharedPreferences;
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

public class ShoppingListProductAdapter extends ListAdapter<JoinShoppingListProductDepartment, ShoppingListProductAdapter.ShoppingListProductViewHolder> implements ItemTouchHelperAdapter, SectionIndexer {
    private static final String TAG = "ShoppingListProductAdapter";

    private final Context context;
    /**
     * Working list for drag reordering. onItemMove and onItemClear read it, so setProducts must be
     * called before a drag starts.
     */
    private List<JoinShoppingListProductDepartment> products;
    /**
     * Maps an item's user key to the name shown in the shared-user label. While it is null, that
     * label stays hidden on every row.
     */
    private Map<String, String> usersMap;
    private final ItemCheckedListener itemCheckedListener;
    private final DragAndDropListener dragAndDropListener;
    private final OnClickListener onClickListener;
    private final OnPictureClickListener onPictureClickListener;
    /**
     * Holds the start position of each section. Every getSections call rebuilds it, and
     * getPositionForSection reads it.
     */
    private ArrayList<Integer> mSectionPositions;
    private final OnItemDismissListener onItemDismissListener;
    /**
     * Only the value 1 shows drag handles; the default -1 and any other value hide them.
     */
    private int orderBy = -1;
    private final boolean rightHand;

    public ShoppingListProductAdapter(Context context, ItemCheckedListener itemCheckedListener, DragAndDropListener dragAndDropListener, OnClickListener onClickListener, OnPictureClickListener onPictureClickListener, OnItemDismissListener onItemDismissListener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.itemCheckedListener = itemCheckedListener;
        this.dragAndDropListener = dragAndDropListener;
        this.onClickListener = onClickListener;
        this.onPictureClickListener = onPictureClickListener;
        this.onItemDismissListener = onItemDismissListener;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference is read once here, so a change to it only takes effect with a new
        // adapter. true selects the right-hand row layout.
        this.rightHand = SharedPreferencesUtils.getBoolean(sharedPref, "preferenceKeyHand");
    }

    public void setProducts(List<JoinShoppingListProductDepartment> products) {
        // Stores the reference without notifying anything; the shown rows change only through
        // submitList.
        this.products = products;
    }

    @Override
    public void submitList(@Nullable List<JoinShoppingListProductDepartment> list, @Nullable Runnable commitCallback) {
        Log.d(TAG, "submitList: ");
        super.submitList(list, commitCallback);
    }

    @Override
    public void submitList(@Nullable List<JoinShoppingListProductDepartment> list) {
        // Routes through the two-argument form with an empty callback, so both entry points pass
        // through the same logging override.
        submitList(list, () -> {
        });
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    public ShoppingListProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int resourceId = R.layout.row_shoppinglist_product_right_layout;
        if (!rightHand) {
            resourceId = R.layout.row_shoppinglist_product_left_layout;
        }
        View itemView = LayoutInflater.from(context).inflate(resourceId, parent, false);
        return new ShoppingListProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShoppingListProductViewHolder holder, int position) {
        JoinShoppingListProductDepartment p = getItem(position);
        Log.d(TAG, "onBindViewHolder: " + p);

        // Setting the checkbox here also fires its change listener when the state differs. That
        // listener compares against the model and does nothing when the two already match.
        holder.checkBoxBuy.setChecked(p.isChecked());
        Unit unit = UnitUtil.getUnit(p.getUnitId());
        String formattedQty = CurrencyUtils.formatQty(p.getQty(), unit.getId());
        holder.textViewShoppingListProductQty.setText(context.getString(R.string.textQtyWithUnit, formattedQty, unit.getShortName()));
        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        // scale the unit price by the quantity; units 2 and 4 are counted per 1000 and per 16
        double right = p.getPrice();
        // For example, unit 2 with qty 500 and price 4.0 gives 2.0, and unit 4 with qty 8 and
        // price 3.0 gives 1.5. Unit 1 with qty 3 and price 2.0 gives 6.0, and any other unit shows
        // the bare price.
        if (p.getUnitId() == 1L || p.getUnitId() == 3L || p.getUnitId() == 5L) {
            right = p.getQty() * p.getPrice();
        } else if (p.getUnitId() == 2L) {
            right = (p.getQty() / 1000.0) * p.getPrice();
        } else if (p.getUnitId() == 4L) {
            right = (p.getQty() / 16.0) * p.getPrice();
        }

        holder.textViewShoppingListProductPrice.setText(formatter.format(right));
        // Hidden when the unit price is zero, whatever the quantity is.
        holder.textViewShoppingListProductPrice.setVisibility(p.getPrice() == 0 ? View.GONE : View.VISIBLE);

        holder.textViewShoppingListProductName.setText(p.getProductName());
        holder.textViewShoppingListProductNote.setText(p.getNote());
        if (p.getNote() == null || p.getNote().isEmpty()) {
            holder.textViewShoppingListProductNote.setVisibility(View.GONE);
        } else {
            holder.textViewShoppingListProductNote.setVisibility(View.VISIBLE);
        }
        // Reset first because holders are recycled; the label is shown again only when the map has
        // a name for this item's user key.
        holder.textViewSharedUser.setVisibility(View.GONE);
        if (usersMap != null) {
            String userName = usersMap.get(p.getUserKey());
            if (userName != null) {
                holder.textViewSharedUser.setText(userName);
                holder.textViewSharedUser.setVisibility(View.VISIBLE);
            }
        }
        // Same image order as elsewhere: the product picture, then the department picture, then
        // the "department_" drawable for the department image id.
        if (p.getPicture() != null && p.getPicture().length > 0) {
            byte[] imageData = p.getPicture();
            Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            holder.imageViewShoppingListProductDepartment.setImageBitmap(bmp);
        } else if (p.getDepartmentPicture() != null && p.getDepartmentPicture().length > 0) {
            byte[] imageData = p.getDepartmentPicture();
            Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            holder.imageViewShoppingListProductDepartment.setImageBitmap(bmp);
        } else {
            int resourceId = DrawableUtils.getResourceId(context, "department_", (p.getDepartmentImageId()));
            holder.imageViewShoppingListProductDepartment.setImageResource(resourceId);
        }
        Log.d(TAG, "onBindViewHolder: checkBoxBuy: " + holder.checkBoxBuy.isChecked());
        // The background follows the checkbox state that was just set from the model.
        if (holder.checkBoxBuy.isChecked()) {
            holder.itemView.setBackgroundResource(R.drawable.border_thin_checked_listview);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.border_thin_listview);
        }
        // When orderBy is 1, unchecked rows show the handle and checked rows keep its space hidden.
        if (orderBy != 1) {
            holder.imageViewHandler.setVisibility(View.GONE);
        } else {
            holder.imageViewHandler.setVisibility(p.isChecked() ? View.INVISIBLE : View.VISIBLE);
        }

    }

    /**
     * Listeners are attached once per holder and look up the position with getAdapterPosition when
     * the event fires, so they keep working after items move.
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
            checkBoxBuy = itemView.findViewById(R.id.checkBoxBuy);
            textViewShoppingListProductName = itemView.findViewById(R.id.textViewShoppingListProductName);
            textViewShoppingListProductNote = itemView.findViewById(R.id.textViewShoppingListProductNote);
            textViewSharedUser = itemView.findViewById(R.id.textViewSharedUser);
            textViewShoppingListProductQty = itemView.findViewById(R.id.textViewShoppingListProductQty);
            textViewShoppingListProductPrice = itemView.findViewById(R.id.textViewShoppingListProductPrice);
            imageViewShoppingListProductDepartment = itemView.findViewById(R.id.imageViewShoppingListProductDepartment);
            imageViewHandler = itemView.findViewById(R.id.imageViewHandler);
            // The handle forwards drag events to the listener together with this holder.
            imageViewHandler.setDragAndDropListener(dragAndDropListener);
            imageViewHandler.setHolder(this);
            imageViewShoppingListProductDepartment.setOnClickListener(v -> onPictureClickListener.onPictureClickListener(getAdapterPosition(), imageViewShoppingListProductDepartment));
            itemView.setOnClickListener(v -> onClickListener.onProductNoteListener(getAdapterPosition()));

            checkBoxBuy.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                int position = getAdapterPosition();
                // getAdapterPosition is negative when the holder is no longer bound to an item,
                // and the event is then dropped.
                if (position < 0) {
                    return;
                }

                JoinShoppingListProductDepartment item = getItem(position);
                // Acts only on a real change. The item is updated in place, the listener gets the
                // position, and the row is rebound so its background and handle follow.
                if (item.isChecked() != isChecked) {
                    item.setChecked(isChecked);
                    Log.d(TAG, "ShoppingListProductViewHolder: set " + item.getProductName() + " to " + isChecked);
                    itemCheckedListener.onItemCheckedListener(position);
                    notifyItemChanged(position);
                }
                if (orderBy == 1) {
                    if (item.isChecked()) {
                        imageViewHandler.setVisibility(View.INVISIBLE);
                    } else {
                        imageViewHandler.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
            Log.d(TAG, "onItemClear: ");
            // When a drag ends, the reordered products list is resubmitted. Only after the diff is
            // committed is the listener told the holder's final position.
            submitList(products, () -> dragAndDropListener.onItemClear(getAdapterPosition()));
        }

        @Override
        public void setRefreshEnabled(boolean refreshEnabled) {
            dragAndDropListener.setRefreshEnabled(refreshEnabled);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Log.d(TAG, "onItemMove: swap fromPosition: " + fromPosition + " toPosition: " + toPosition);
        JoinShoppingListProductDepartment fromItem = products.get(fromPosition);
        JoinShoppingListProductDepartment toItem = products.get(toPosition);
        // Checked rows never take part in a move, and returning false refuses the swap. For two
        // unchecked rows with priorities 3 and 5, the values are exchanged along with their list
        // places, so priority order keeps matching list order.
        if (!fromItem.isChecked() && !toItem.isChecked()) {
            int fromPriority = fromItem.getPriority();
            fromItem.setPriority(toItem.getPriority());
            toItem.setPriority(fromPriority);
            Collections.swap(products, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            // The listener is told only after the local swap and the move notification.
            dragAndDropListener.onItemMove(fromPosition, toPosition);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Without a dismiss listener, a swipe is ignored.
        if (onItemDismissListener == null) {
            return;
        }
        Log.d(TAG, "onItemDismiss: position=" + position);
        onItemDismissListener.onItemDismiss(position);
    }


    public void setUsersMap(Map<String, String> usersMap) {
        this.usersMap = usersMap;
    }

    @Override
    public Object[] getSections() {
        // Example: the names apple, Avocado, bread (checked) and Butter give sections A and B at
        // positions 0 and 3. Empty names and checked items never start a section, and only the
        // first item for each letter is recorded.
        final List<String> sections = new ArrayList<>(26);
        mSectionPositions = new ArrayList<>(26);
        int size = getCurrentList().size();
        for (int i = 0; i < size; i++) {
            JoinShoppingListProductDepartment p = getItem(i);
            if (p.getProductName().isEmpty()) {
                continue;
            }
            if (p.isChecked()) {
                continue;
            }
            String section = String.valueOf(p.getProductName().charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                mSectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Depends on getSections having run first, and sectionIndex must be below the number of
        // sections it returned.
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position maps to section 0.
        return 0;
    }

    public interface ItemCheckedListener {
        void onItemCheckedListener(int position);
    }

    public interface OnPictureClickListener {
        void onPictureClickListener(int position, ImageView imageViewShoppingListProductDepartment);
    }

    public interface OnClickListener {
        void onProductNoteListener(int position);
    }

    public interface OnItemDismissListener {
        void onItemDismiss(int position);
    }

    private static final DiffUtil.ItemCallback<JoinShoppingListProductDepartment> DIFF_CALLBACK = new DiffUtil.ItemCallback<JoinShoppingListProductDepartment>() {
        @Override
        public boolean areItemsTheSame(@NonNull JoinShoppingListProductDepartment oldItem, @NonNull JoinShoppingListProductDepartment newItem) {
            // The same id means the same entry, so moves and updates are animated per row.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull JoinShoppingListProductDepartment oldItem, @NonNull JoinShoppingListProductDepartment newItem) {
            // Content equality is judged by the toString text, so a field that toString leaves out
            // never triggers a rebind.
            return oldItem.toString().equals(newItem.toString());
        }
    };

}

/*
 * Shows a shop's departments as a RecyclerView list and lets the user reorder them by drag and
 * drop. ListAdapter diffs each submitted list through DIFF_CALLBACK. A separate departments field
 * holds the list that drags swap in place, and the fragment sets it once each submission commits.
 * When a drag ends, the view holder marks the dropped row as changed, resubmits departments and
 * then reports the final position to the DragAndDropListener, which also hears every move. A row's
 * border shows whether its priority is positive or it has been moved.
 */
package it.belsario.intellilist.ui.shopdepartments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.google.android.material.button.MaterialButton;

import it.belsario.intellilist.R;
import it.belsario.intellilist.models.JoinShopDepartment;
import it.belsario.intellilist.ui.HandlerImageView;
import it.belsario.intellilist.ui.helper.DragAndDropListener;
import it.belsario.intellilist.ui.helper.ItemTouchHelperAdapter;
import it.belsario.intellilist.ui.helper.ItemTouchHelperViewHolder;
import it.belsario.intellilist.util.DrawableUtils;

import java.util.Collections;
import java.util.List;

public class ShopDepartmentAdapter extends ListAdapter<JoinShopDepartment, ShopDepartmentAdapter.ShopViewHolder>
        implements ItemTouchHelperAdapter {

    private static final String TAG = "SDepartmentAdapter";
    /**
     * Rows match by id. Contents count as equal only when the toString forms match, so a field
     * change that toString leaves out does not rebind the row.
     */
    private static final DiffUtil.ItemCallback<JoinShopDepartment> DIFF_CALLBACK = new DiffUtil.ItemCallback<JoinShopDepartment>() {
        @Override
        public boolean areItemsTheSame(@NonNull JoinShopDepartment oldItem, @NonNull JoinShopDepartment newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull JoinShopDepartment oldItem, @NonNull JoinShopDepartment newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    };

    private final Context context;
    /**
     * List that onItemMove swaps in place. It stays null until setDepartments is called, so a drag
     * needs a committed submission first.
     */
    private List<JoinShopDepartment> departments;
    private final DragAndDropListener dragAndDropListener;

    public ShopDepartmentAdapter(Context context, DragAndDropListener dragAndDropListener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.dragAndDropListener = dragAndDropListener;
    }

    @Override
    public void submitList(@Nullable List<JoinShopDepartment> list, @Nullable Runnable commitCallback) {
        super.submitList(list, commitCallback);
    }

    @Override
    public void submitList(@Nullable List<JoinShopDepartment> list) {
        // Routes the one-argument form through the two-argument override with an empty callback,
        // so both entry points take the same path.
        submitList(list, () -> {});
    }

    /**
     * The fragment calls this from its commit callback with the same list object it just
     * submitted, so swaps here reorder the items that getCurrentList exposes without a new diff.
     */
    public void setDepartments(List<JoinShopDepartment> departments) {
        this.departments = departments;
    }

    @NonNull
    @Override
    public ShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_shop_department_layout, parent, false);
        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopViewHolder holder, int position) {
        // Binds from the current list, not from departments, so each row reflects the last
        // committed submission.
        JoinShopDepartment department = getCurrentList().get(position);
        // A non-empty stored picture wins. A null or zero-length array falls back to a bundled
        // drawable looked up from the "department_" prefix and the department's image id.
        if (department.getPicture() != null && department.getPicture().length > 0) {
            byte[] picture = department.getPicture();
            Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
            holder.imageViewDepartment.setImageBitmap(bitmap);
        } else {
            int resourceId = DrawableUtils.getResourceId(context, "department_", department.getDepartmentImageId());
            holder.imageViewDepartment.setImageResource(resourceId);
        }
        holder.textViewDepartmentName.setText(department.getDepartmentName());
        // A positive priority or a moved row gets the plain border. Otherwise, for example an
        // untouched row with priority 0 or -1, the row gets the selected border.
        if (department.getPriority() > 0 || department.isChanged()) {
            holder.itemView.setBackgroundResource(R.drawable.border_thin_listview);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.border_thin_selected_listview);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Log.d(TAG, "onItemMove: swap fromPosition: " + fromPosition + " toPosition: " + toPosition);
        // Swaps in the backing list first, then notifies the RecyclerView so the row moves, then
        // tells the listener. Returning true accepts every move. A drag across several rows
        // arrives as single steps, for example 0→1 and then 1→2.
        Collections.swap(this.departments, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        dragAndDropListener.onItemMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // swipe to dismiss is not supported
    }

    class ShopViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder {

        final ImageView imageViewDepartment;
        final TextView textViewDepartmentName;
        final MaterialButton materialButtonVisible;
        final HandlerImageView imageViewHandler;

        ShopViewHolder(View view) {
            super(view);
            this.imageViewDepartment = view.findViewById(R.id.imageViewDepartment);
            this.textViewDepartmentName = view.findViewById(R.id.textViewDepartmentName);
            this.materialButtonVisible = view.findViewById(R.id.materialButtonVisible);
            // INVISIBLE rather than GONE, so the button still takes its space in the row layout.
            materialButtonVisible.setVisibility(View.INVISIBLE);
            this.imageViewHandler = view.findViewById(R.id.imageViewHandler);
            // The drag handle is given the listener and this holder, so touching it can start a
            // drag of this row.
            imageViewHandler.setDragAndDropListener(dragAndDropListener);
            imageViewHandler.setHolder(this);
        }

        @Override
        public void setRefreshEnabled(boolean refreshEnabled) {
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundResource(R.drawable.border_thin_selected_listview);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundResource(R.drawable.border_thin_listview);
            // Marks the dropped row as changed, so it passes canUpdatePriorities and keeps the
            // plain border when rebound.
            ShopDepartmentAdapter.this.getItem(getAdapterPosition()).setChanged(true);
            Log.d(TAG, "onItemClear: ");
            // Resubmits the reordered list. The listener receives the adapter position only after
            // the commit, and the position is read again at that moment.
            submitList(departments, () -> dragAndDropListener.onItemClear(getAdapterPosition()));
        }


    }
}

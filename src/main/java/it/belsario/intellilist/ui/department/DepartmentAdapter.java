/*
 * Shows departments in a RecyclerView, each row with its name, picture, visibility button and drag
 * handle, and lets the user reorder rows by dragging and jump to them by initial letter. Rows are
 * bound from the list last given to ListAdapter, while drag swaps and section indexing work on the
 * list passed to setDepartments, so the caller must keep both up to date. Each move reported
 * through ItemTouchHelperAdapter swaps priorities and places in that list. When the drag ends, the
 * holder resubmits that list so DiffUtil settles the rows, and then it tells the drag listener.
 * Taps, picture clicks, visibility toggles and dismisses go by position to the listeners the
 * caller supplies.
 */
package it.belsario.intellilist.ui.department;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import it.belsario.intellilist.R;
import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.ui.HandlerImageView;
import it.belsario.intellilist.ui.helper.DragAndDropListener;
import it.belsario.intellilist.ui.helper.ItemTouchHelperAdapter;
import it.belsario.intellilist.ui.helper.ItemTouchHelperViewHolder;
import it.belsario.intellilist.util.DrawableUtils;
import it.belsario.intellilist.util.SingleClickUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DepartmentAdapter extends ListAdapter<Department, DepartmentAdapter.DepartmentViewHolder>
        implements ItemTouchHelperAdapter, SectionIndexer {
    private static final String TAG = "DepartmentAdapter";

    /**
     * Rows are matched by id, so an edited department keeps its row and is only rebound. Contents
     * are compared through toString, so a change to a field that toString leaves out does not
     * trigger a rebind.
     */
    private static final DiffUtil.ItemCallback<Department> DIFF_CALLBACK = new DiffUtil.ItemCallback<Department>() {
        @Override
        public boolean areItemsTheSame(@NonNull Department oldItem, @NonNull Department newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Department oldItem, @NonNull Department newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    };

    private final Context context;
    private final ItemClickListener itemClickListener;
    private final OnPictureClickListener onPictureClickListener;
    private final DragAndDropListener dragAndDropListener;
    private final OnItemDismissListener onItemDismissListener;

    /**
     * Sort mode set by the caller. Only the value 1 shows the drag handle in each row, and the
     * starting value of -1 hides it.
     */
    private int orderBy = -1;
    /**
     * Set only through setDepartments. onItemMove swaps entries in this list, getSections reads
     * it, and onItemClear resubmits it to ListAdapter.
     */
    private List<Department> departments;
    /**
     * Holds the first position of each section letter, in the same order as the array returned by
     * getSections, and is rebuilt on every call to it.
     */
    private ArrayList<Integer> mSectionPositions;


    @Override
    public void submitList(@Nullable List<Department> list, @Nullable final Runnable commitCallback) {
        super.submitList(list, commitCallback);
    }

    @Override
    public void submitList(@Nullable List<Department> list) {
        // Sends the one-argument form through the two-argument override with an empty callback, so
        // both forms take the same path.
        this.submitList(list, () -> {
        });
    }

    public DepartmentAdapter(Context context, ItemClickListener itemClickListener, OnPictureClickListener onPictureClickListener,
                             DragAndDropListener dragAndDropListener, OnItemDismissListener onItemDismissListener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.onPictureClickListener = onPictureClickListener;
        this.dragAndDropListener = dragAndDropListener;
        this.onItemDismissListener = onItemDismissListener;
    }

    public void setDepartments(List<Department> departments) {
        this.departments = departments;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    @NonNull
    @Override
    public DepartmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_shop_department_layout, parent, false);
        return new DepartmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentViewHolder holder, int position) {
        Department department = getItem(position);
        holder.textViewDepartmentName.setText(department.getName());

        // A stored picture that is present and not empty takes precedence. Otherwise the built-in
        // drawable chosen by the department's image id is used.
        if (null != department.getPicture() && department.getPicture().length > 0) {
            byte[] pictureByte = department.getPicture();
            // If the bytes cannot be decoded, decodeByteArray returns null and the image view is
            // left empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(pictureByte, 0, pictureByte.length);
            holder.imageViewDepartment.setImageBitmap(bitmap);
        } else {
            int imageId = DrawableUtils.getResourceId(context, "department_", department.getImageId());
            holder.imageViewDepartment.setImageResource(imageId);
        }

        // convert the picture in grey if the department isn't visible.
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 1 keeps the colours and 0 turns them fully grey. The filter is set on every
        // bind, so a recycled row never keeps the grey of a hidden department.
        matrix.setSaturation(department.isVisibility() ? 1 : 0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        holder.imageViewDepartment.setColorFilter(filter);

        // Both icons are set explicitly because rows are recycled and would otherwise keep the
        // icon of their previous department.
        if (department.isVisibility()) {
            holder.materialButtonVisible.setIconResource(R.drawable.ic_visible);
        } else {
            holder.materialButtonVisible.setIconResource(R.drawable.ic_invisible);
        }

        // Both branches set the visibility of the handle for the same recycling reason. For
        // example, orderBy 0 or -1 hides the handle and 1 shows it.
        if (orderBy != 1) {
            holder.imageViewHandler.setVisibility(View.GONE);
        } else {
            holder.imageViewHandler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the two priorities and then the two list entries, so the priority values stay in list
     * order. For example, priorities 5 and 7 at positions 2 and 3 become 7 and 5 on the objects,
     * and after the swap positions 2 and 3 again read 5 and 7. Only the moved row is animated
     * here. Returning true accepts the move.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Log.d(TAG, "onItemMove: swap fromPosition: " + fromPosition + " toPosition: " + toPosition);
        Department fromDepartment = departments.get(fromPosition);
        Department toDepartment = departments.get(toPosition);

        // swap priorities
        int priority = fromDepartment.getPriority();
        fromDepartment.setPriority(toDepartment.getPriority());
        toDepartment.setPriority(priority);
        Collections.swap(departments, fromPosition, toPosition);

        notifyItemMoved(fromPosition, toPosition);

        // The listener hears of the move only after the list and the adapter have been updated.
        dragAndDropListener.onItemMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // A dismiss does nothing when no dismiss listener was given. The adapter never removes the
        // row itself.
        if (null == onItemDismissListener) return;
        Log.d(TAG, "onItemDismiss: position=" + position);
        onItemDismissListener.onItemDismiss(position);
    }

    // SectionIndexer operation
    @Override
    public Object[] getSections() {
        // Walks the departments in list order and keeps the first upper-cased initial of each
        // name, skipping empty names. For example, Apple, avocado and Bread at positions 0, 1 and
        // 2 give sections A and B with positions 0 and 2. Sections follow list order and are not
        // sorted. A null list gives no sections.
        List<String> sections = new ArrayList<>(26);
        mSectionPositions = new ArrayList<>(26);
        if (null != departments) {
            for (int i = 0, size = departments.size(); i < size; i++) {
                if (!departments.get(i).getName().isEmpty()) {
                    String section = String.valueOf(departments.get(i).getName().charAt(0)).toUpperCase();
                    if (!sections.contains(section)) {
                        sections.add(section);
                        mSectionPositions.add(i);
                    }
                }
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionIndex must be below the count of sections from the latest getSections call. If it
        // is not, or if getSections has never run, this throws.
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    /**
     * Wires the listeners of each row once, when the row is created. They read getAdapterPosition
     * only when they fire, so they report the row's current position rather than the one it had
     * when created.
     */
    class DepartmentViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder, View.OnClickListener {
        final ImageView imageViewDepartment;
        final TextView textViewDepartmentName;
        final MaterialButton materialButtonVisible;
        final HandlerImageView imageViewHandler;

        DepartmentViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewDepartment = itemView.findViewById(R.id.imageViewDepartment);
            textViewDepartmentName = itemView.findViewById(R.id.textViewDepartmentName);
            materialButtonVisible = itemView.findViewById(R.id.materialButtonVisible);
            materialButtonVisible.setOnClickListener(v -> itemClickListener.onVisibilityChanged(getAdapterPosition()));
            imageViewHandler = itemView.findViewById(R.id.imageViewHandler);
            // Hidden until onBindViewHolder sees sort mode 1.
            imageViewHandler.setVisibility(View.GONE);
            imageViewHandler.setDragAndDropListener(dragAndDropListener);
            imageViewHandler.setHolder(this);
            imageViewDepartment.setOnClickListener(v -> onPictureClickListener.onPictureClickListener(getAdapterPosition(), imageViewDepartment));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Drops clicks that SingleClickUtil rejects for this view's id. Also drops clicks on a
            // row that no longer has an adapter position, such as one being removed.
            if (!SingleClickUtil.isClickable(v.getId())) return;
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            itemClickListener.onItemClickListener(position);
        }

        @Override
        public void setRefreshEnabled(boolean value) {

        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {
            Log.d(TAG, "onItemClear: ");
            // Resubmits the list that onItemMove reordered, so ListAdapter's list matches it. The
            // drag listener is told only after the diff is committed, and it gets the row's
            // position at that time.
            submitList(departments, () -> dragAndDropListener.onItemClear(getAdapterPosition()));
        }
    }


    /**
     * Both callbacks receive the adapter position of the row, read when the click happens.
     */
    public interface ItemClickListener {
        void onItemClickListener(int position);

        void onVisibilityChanged(int position);
    }


    public interface OnPictureClickListener {
        void onPictureClickListener(int position, ImageView imageView);
    }


    public interface OnItemDismissListener {
        void onItemDismiss(int position);
    }
}

/*
 * Feeds a grid with one built-in department picture for each image id and paints the selected cell
 * in the accent colour. The selection is held here as a position. setSelectedPosition only stores
 * it, so the highlight moves when views are next drawn, for example after notifyDataSetChanged.
 */
package it.belsario.intellilist.ui.department;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import it.belsario.intellilist.R;
import it.belsario.intellilist.util.DrawableUtils;

import java.util.List;

public class DepartmentImageAdapter extends ArrayAdapter<Integer> {
    private final int resourceId;
    private final Context context;
    private final List<Integer> imageId;
    /**
     * -1 means no cell is selected, because no position equals it.
     */
    private int selectedPosition = -1;

    public DepartmentImageAdapter(Context context, int resourceId, List<Integer> imageId) {
        super(context, resourceId, imageId);
        this.imageId = imageId;
        this.context = context;
        this.resourceId = resourceId;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Casts context to Activity, so the adapter must be built with an Activity context.
            // Recycled views skip inflation.
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            convertView = layoutInflater.inflate(resourceId, parent, false);
        }

        Integer item = getItem(position);

        if (item != null) {
            ImageView imageView = convertView.findViewById(R.id.imageViewDepartment);
            imageView.setImageResource(DrawableUtils.getResourceId(context, "department_", item));
            // The thin border is set first on every call, so a recycled cell loses an earlier
            // highlight before the selected cell is painted over it.
            imageView.setBackgroundResource(R.drawable.border_thin_gridview);

            if (position == selectedPosition) {
                imageView.setBackgroundColor(DrawableUtils.getColorAccent(context));
            }
        }
        return convertView;
    }


    @Nullable
    @Override
    public Integer getItem(int position) {
        // Reads the list given to the constructor directly, and getCount uses the same list, so
        // the two always agree.
        return imageId.get(position);
    }

    @Override
    public int getCount() {
        return imageId.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}

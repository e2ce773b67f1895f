/*
 * Supplies department rows (a picture and a name) to a list or drop-down, and narrows them by name
 * as the user types. The constructor keeps the caller's list as the live data that getItem,
 * getCount and getView read. It also keeps a separate snapshot copy, and each filter pass searches
 * that copy. The Filter computes matches from the snapshot, then rewrites the live list through
 * the base adapter's clear and add, so every pass starts from the full set rather than from the
 * previous result. When hasFilter is false, each pass restores the full snapshot whatever was
 * typed.
 */
package it.belsario.intellilist.ui.department;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.belsario.intellilist.R;
import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuDepartmentAdapter extends ArrayAdapter<Department> {

    private static final String TAG = MenuDepartmentAdapter.class.getSimpleName();

    private final Context context;
    private final int resourceId;

    private final List<Department> departments;
    private final List<Department> allDepartments;

    /**
     * When false, the filter ignores the typed text and always returns every department.
     */
    private final boolean hasFilter;

    public MenuDepartmentAdapter(@NonNull Context context, int resource, @NonNull List<Department> departments, boolean hasFilter) {
        super(context, resource, departments);
        this.departments = departments;
        this.hasFilter = hasFilter;
        this.context = context;
        this.resourceId = resource;
        // The snapshot is taken once here, so the filter never searches departments added to the
        // caller's list later.
        this.allDepartments = new ArrayList<>(departments);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        if (convertView == null) {
            // The context must be an Activity, since its layout inflater is used. A recycled row
            // is reused as is, and only its image and text are replaced.
            convertView = ((Activity) context).getLayoutInflater().inflate(resourceId, parent, false);
        }

        Department department = getItem(position);
        if (department != null) {
            ImageView imageViewDepartment = convertView.findViewById(R.id.imageViewDepartment);
            TextView textViewDepartmentName = convertView.findViewById(R.id.textViewDepartmentName);

            // A stored picture takes priority. A null or zero-length array falls back to the
            // drawable that DrawableUtils resolves from the "department_" prefix and the
            // department's image id.
            if (department.getPicture() != null && department.getPicture().length > 0) {
                byte[] bytes = department.getPicture();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                imageViewDepartment.setImageBitmap(bitmap);
            } else {
                imageViewDepartment.setImageResource(DrawableUtils.getResourceId(context, "department_", department.getImageId()));
            }

            textViewDepartmentName.setText(department.getName());
        }

        return convertView;
    }

    @Nullable
    @Override
    public Department getItem(int position) {
        return departments.get(position);
    }

    @Override
    public int getCount() {
        return departments.size();
    }

    @Nullable
    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so the same department gets a different id once
        // filtering removes rows above it.
        return position;
    }

    private final Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            Department department = (((Department) resultValue));
            return department.getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<Department> suggestions = new ArrayList<>();
            if (hasFilter) {
                // Case-insensitive substring match on the name: typing "AIR" lowercases to "air",
                // which "Dairy" contains and "Bakery" does not.
                if (constraint != null && constraint.length() != 0) {
                    for (Department department : allDepartments) {
                        if (department.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestions.add(department);
                        }
                    }
                } else {
                    suggestions.addAll(allDepartments);
                }
            } else {
                suggestions.addAll(allDepartments);
            }
            filterResults.values = suggestions;
            filterResults.count = suggestions.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults resultsList) {
            // Runs after performFiltering. Clearing first and then re-adding the matches means
            // zero matches leave an empty list rather than stale rows.
            clear();

            List<Department> filteredList = (List<Department>) resultsList.values;

            if (resultsList.count > 0) {
                for (Department department : filteredList) {
                    add(department);
                }
            }

            notifyDataSetChanged();
        }

    };
}

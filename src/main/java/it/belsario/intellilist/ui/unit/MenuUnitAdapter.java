/*
 * Shows a list of Unit objects as rows with each unit's name and short name. It inflates the given
 * layout resource only when no recycled view is handed in. getView reads through getItem, and
 * getItem and getCount both read the list passed to the constructor, so all three stay in step
 * with that one list.
 */
package it.belsario.intellilist.ui.unit;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.belsario.intellilist.R;
import it.belsario.intellilist.models.Unit;

import java.util.List;

/**
 * Unit Spinner Adapter defines the look of the spinner
 */
public class MenuUnitAdapter extends ArrayAdapter<Unit> {

    // Your sent context
    private final Context context;
    // Your custom values for the spinner (Unit)
    private final List<Unit> units;
    /**
     * The layout inflated for each row; it must contain the two TextViews that getView fills.
     */
    private final int resourceId;

    public MenuUnitAdapter(Context context, int resourceId, List<Unit> units) {
        super(context, resourceId, units);
        this.units = units;
        this.context = context;
        this.resourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The context is cast to Activity to get its inflater, so passing any other kind of
            // Context throws ClassCastException here. With attachToRoot false, the parent attaches
            // the row itself.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(resourceId, parent, false);
        }
        Unit val = getItem(position);
        // A null element leaves the row's text untouched, so a recycled view keeps showing the
        // unit it showed before.
        if (val != null) {
            ((TextView) convertView.findViewById(R.id.textViewSpinnerUnitName)).setText(val.getName());
            ((TextView) convertView.findViewById(R.id.textViewSpinnerUnitShortName)).setText(val.getShortName());
        }
        return convertView;
    }

    @Override
    public Unit getItem(int position) {
        return units.get(position);
    }

    @Override
    public int getCount() {
        return units.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row's place in the list, not the unit.
        return position;
    }

}

/*
 * Supplies product suggestions for an auto-complete text field. Its filter narrows a fixed
 * snapshot of products by a case-insensitive substring match on the name and puts the matches into
 * the adapter's displayed list. It also tells the IAutoComplete callback whether the typed text
 * equals some product name exactly. getView then draws each suggestion row with the product's
 * name, its department and an image.
 */
package it.belsario.intellilist.ui.shoppinglistproducts;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import it.belsario.intellilist.R;
import it.belsario.intellilist.models.JoinProductDepartment;
import it.belsario.intellilist.ui.IAutoComplete;
import it.belsario.intellilist.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteProductAdapter extends ArrayAdapter<JoinProductDepartment> {

    private final Context context;
    private final int resourceId;
    /**
     * This is the same list instance handed to ArrayAdapter, which uses it as its backing store,
     * so clear and add in publishResults change what getItem and getCount read.
     */
    private final List<JoinProductDepartment> products;
    /**
     * This copy is taken at construction and never changed, so each filtering pass starts from
     * every product rather than from the previous narrowed result.
     */
    private final List<JoinProductDepartment> allProducts;
    private final IAutoComplete iAutoComplete;

    private final Filter productFiler = new Filter() {
        @Override
        public CharSequence convertResultToString(Object obj) {
            return ((JoinProductDepartment) obj).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence searchText) {
            FilterResults filterResults = new FilterResults();
            List<JoinProductDepartment> suggestions = new ArrayList<>();
            // Becomes true only when some name equals the whole search text, ignoring case. Null
            // or empty text leaves it false.
            boolean foundShieldChar = false;
            if (searchText == null || searchText.length() == 0) {
                suggestions.addAll(allProducts);
            } else {
                for (JoinProductDepartment product : allProducts) {
                    // Searching "mil" keeps both "Milk" and "Semi milk", while only the text
                    // "milk" would also set the flag.
                    if (product.getName().toLowerCase().contains(searchText.toString().toLowerCase())) {
                        suggestions.add(product);
                    }
                    if (product.getName().equalsIgnoreCase(searchText.toString())) {
                        foundShieldChar = true;
                    }
                }
            }
            filterResults.values = suggestions;
            filterResults.count = suggestions.size();

            // The callback is optional; when it is null the flag is computed but not reported.
            if (iAutoComplete != null) {
                iAutoComplete.setFoundInList(foundShieldChar);
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            clear();
            List<JoinProductDepartment> filteredList = (List<JoinProductDepartment>) results.values;
            if (results.count > 0) {
                for (JoinProductDepartment item : filteredList) {
                    add(item);
                }
            }
            notifyDataSetChanged();
        }
    };

    public AutoCompleteProductAdapter(@NonNull Context context, int resource, @NonNull List<JoinProductDepartment> objects, IAutoComplete iAutoComplete) {
        super(context, resource, objects);
        this.iAutoComplete = iAutoComplete;
        this.products = objects;
        this.context = context;
        this.resourceId = resource;
        this.allProducts = new ArrayList<>(objects);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            // Requires the context to be an Activity, since the cast fails for any other Context.
            // A passed-in row is reused as is, so every view on it is set again below.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(resourceId, parent, false);
        }
        JoinProductDepartment p = getItem(position);
        if (p != null) {
            ((TextView) row.findViewById(R.id.textViewProductName)).setText(p.getName());
            ((TextView) row.findViewById(R.id.textViewProductDepartment)).setText(p.getDepartmentName());
            ImageView imageViewProductDepartment = row.findViewById(R.id.imageViewProductDepartment);
            // Images are tried in order: the product picture, then the department picture, each
            // used only when non-null and non-empty. Otherwise a drawable is resolved from the
            // "department_" prefix and the department image id.
            if (p.getPicture() != null && p.getPicture().length > 0) {
                byte[] imageData = p.getPicture();
                Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                imageViewProductDepartment.setImageBitmap(bmp);
            } else if (p.getDepartmentPicture() != null && p.getDepartmentPicture().length > 0) {
                byte[] imageData = p.getDepartmentPicture();
                Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                imageViewProductDepartment.setImageBitmap(bmp);
            } else {
                int resourceId = DrawableUtils.getResourceId(context, "department_", (p.getDepartmentImageId()));
                imageViewProductDepartment.setImageResource(resourceId);
            }
        }
        return row;
    }

    @Override
    public JoinProductDepartment getItem(int position) {
        return products.get(position);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Filter getFilter() {
        return productFiler;
    }

    @Override
    public long getItemId(int i) {
        // The position is returned as the id, so an id changes whenever filtering changes the
        // list.
        return i;
    }

}

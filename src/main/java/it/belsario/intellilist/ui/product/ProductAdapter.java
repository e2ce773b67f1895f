/*
 * Shows products in a RecyclerView list, each row with a name, a department, a price per unit and
 * an image, and forwards row clicks, picture clicks and swipe dismissals to the three callbacks
 * given at construction. Rows are bound from the list handed to submitList, which DiffUtil
 * compares first by id and then by string form. The fast-scroll section index is built from the
 * separate list stored by setProducts. getSections must run before getPositionForSection, because
 * it fills the position table that method reads.
 */
package it.belsario.intellilist.ui.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import it.belsario.intellilist.R;
import it.belsario.intellilist.models.JoinProductDepartment;
import it.belsario.intellilist.models.Unit;
import it.belsario.intellilist.ui.helper.ItemTouchHelperAdapter;
import it.belsario.intellilist.util.DrawableUtils;
import it.belsario.intellilist.util.SingleClickUtil;
import it.belsario.intellilist.util.UnitUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends ListAdapter<JoinProductDepartment, ProductAdapter.ProductViewHolder> implements ItemTouchHelperAdapter, SectionIndexer {

    /**
     * Two items count as the same row when their ids match, and only then is areContentsTheSame
     * asked whether the row must be rebound.
     */
    private static final DiffUtil.ItemCallback<JoinProductDepartment> DIFF_CALLBACK = new DiffUtil.ItemCallback<JoinProductDepartment>() {
        @Override
        public boolean areItemsTheSame(@NonNull JoinProductDepartment oldItem, @NonNull JoinProductDepartment newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull JoinProductDepartment oldItem, @NonNull JoinProductDepartment newItem) {
            // Contents are compared through their string representation
            return oldItem.toString().equals(newItem.toString());
        }
    };

    /**
     * Read only by getSections; it starts empty and is replaced as a whole by setProducts, never
     * by submitList.
     */
    private List<JoinProductDepartment> products;
    private final Context context;
    private final ItemClickListener itemClickListener;
    private final OnPictureClickListener onPictureClickListener;
    /**
     * May be null, in which case onItemDismiss ignores swipes.
     */
    private final OnItemDismissListener onItemDismissListener;

    public ProductAdapter(Context context, ItemClickListener itemClickListener, OnPictureClickListener onPictureClickListener,
                          OnItemDismissListener onItemDismissListener) {
        super(DIFF_CALLBACK);
        this.products = new ArrayList<>();
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.onPictureClickListener = onPictureClickListener;
        this.onItemDismissListener = onItemDismissListener;
    }

    @Override
    public void submitList(@Nullable List<JoinProductDepartment> list, @Nullable Runnable commitCallback) {
        super.submitList(list, commitCallback);
    }

    /**
     * Sends the one-argument form through the two-argument override with an empty callback, so
     * every submission takes the same path.
     */
    @Override
    public void submitList(@Nullable List<JoinProductDepartment> list) {
        submitList(list, () -> {
            //do nothing
        });
    }

    public void setProducts(List<JoinProductDepartment> products) {
        this.products = products;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_product_layout, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        JoinProductDepartment item = getItem(position);
        holder.textViewProductName.setText(item.getName());
        holder.textViewProductDepartment.setText(item.getDepartmentName());

        // Built on each bind from the default locale, so the currency symbol and decimals follow
        // the device settings.
        NumberFormat currency = NumberFormat.getCurrencyInstance();
        Unit unit = UnitUtil.getUnit(UnitUtil.getPriceUnit(item.getPriceUnitId()));
        // The formatted price and the unit's short name fill the textPricePerUnit template; the
        // unit is resolved from the product's price unit id through UnitUtil.
        holder.textViewProductPrice.setText(context.getString(R.string.textPricePerUnit, currency.format(item.getPrice()), unit.getShortName()));
        // INVISIBLE rather than GONE keeps the row layout the same when the price is exactly zero.
        holder.textViewProductPrice.setVisibility(item.getPrice() == 0 ? View.INVISIBLE : View.VISIBLE);

        // The image is chosen in order: the product's own picture, then the department picture,
        // then a bundled drawable; a null or zero-length array falls through to the next choice.
        if (item.getPicture() != null && item.getPicture().length > 0) {
            byte[] picture = item.getPicture();
            Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
            holder.imageViewProductDepartment.setImageBitmap(bitmap);
        } else if (item.getDepartmentPicture() != null && item.getDepartmentPicture().length > 0) {
            byte[] picture = item.getDepartmentPicture();
            Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
            holder.imageViewProductDepartment.setImageBitmap(bitmap);
        } else {
            // The drawable is looked up from the "department_" prefix and the department image id.
            int idRes = DrawableUtils.getResourceId(context, "department_", item.getDepartmentImageId());
            holder.imageViewProductDepartment.setImageResource(idRes);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // With no listener, a swipe is dropped here.
        if (onItemDismissListener == null) {
            return;
        }
        onItemDismissListener.onItemDismiss(position);
    }

    /**
     * Returning false tells the touch helper that no move took place, so rows keep their order.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    /**
     * Walks the products in order and opens a new section at the first name with each upper-cased
     * initial, recording that index and skipping empty names. Example: "apple", "Avocado", "",
     * "banana" give sections A and B at positions 0 and 3. The 26 is only an initial capacity, so
     * digits or accented letters add further sections.
     */
    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<>(26);
        mSectionPositions = new ArrayList<>(26);
        if (products != null) {
            for (int i = 0, size = products.size(); i < size; i++) {
                if (products.get(i).getName().isEmpty()) {
                    continue;
                }
                String section = String.valueOf(products.get(i).getName().charAt(0)).toUpperCase();
                if (!sections.contains(section)) {
                    sections.add(section);
                    mSectionPositions.add(i);
                }
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int section) {
        // section must be an index into the array the latest getSections returned; any other value
        // throws here.
        return mSectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Maps every position to the first section.
        return 0;
    }

    // Position of the first product of each section, filled by getSections()
    private ArrayList<Integer> mSectionPositions;

    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView imageViewProductDepartment;
        final TextView textViewProductName;
        final TextView textViewProductDepartment;
        final TextView textViewProductPrice;

        ProductViewHolder(@NonNull View view) {
            super(view);
            imageViewProductDepartment = view.findViewById(R.id.imageViewProductDepartment);
            textViewProductName = view.findViewById(R.id.textViewProductName);
            textViewProductDepartment = view.findViewById(R.id.textViewProductDepartment);
            textViewProductPrice = view.findViewById(R.id.textViewProductPrice);

            // Passes the holder's current adapter position, together with the image view, to the
            // picture callback.
            imageViewProductDepartment.setOnClickListener(v -> onPictureClickListener.onPictureClickListener(getAdapterPosition(), imageViewProductDepartment));
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // SingleClickUtil decides, by view id, whether this click goes through; when it
            // returns false the click is dropped.
            if (!SingleClickUtil.isClickable(v.getId())) {
                return;
            }

            int position = getAdapterPosition();
            // NO_POSITION shows up while the row is being removed or the adapter is mid-update, so
            // no callback is sent then.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            itemClickListener.onItemClickListener(position);
        }
    }

    public interface ItemClickListener {
        void onItemClickListener(int position);
    }

    public interface OnPictureClickListener {
        void onPictureClickListener(int position, ImageView view);
    }

    public interface OnItemDismissListener {
        void onItemDismiss(int position);
    }
}

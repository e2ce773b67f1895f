package it.belsario.intellilist.ui.card;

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

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.belsario.intellilist.R;
import it.belsario.intellilist.models.Card;
import it.belsario.intellilist.ui.HandlerImageView;
import it.belsario.intellilist.ui.helper.DragAndDropListener;
import it.belsario.intellilist.ui.helper.ItemTouchHelperAdapter;
import it.belsario.intellilist.ui.helper.ItemTouchHelperViewHolder;
import it.belsario.intellilist.util.SingleClickUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter for the card list.
 */
public class CardAdapter
        extends ListAdapter<Card, CardAdapter.CardViewHolder>
        implements ItemTouchHelperAdapter, SectionIndexer {

    /**
     * Field TAG - This TAG is associated to log.
     */
    private static final String TAG = "CardAdapter";

    /**
     * Field DIFF_CALLBACK - This callback uses for getting the difference about two objects list.
     */

    private static final DiffUtil.ItemCallback<Card> DIFF_CALLBACK = new DiffUtil.ItemCallback<Card>() {
        // Two cards count as the same row when their ids match, so a card whose fields change
        // keeps its row.
        @Override
        public boolean areItemsTheSame(Card oldItem, Card newItem) {
            return oldItem.getId() == newItem.getId();
        }

        // Contents are compared through toString(), so a field change that toString() leaves out
        // will not rebind the row.
        @Override
        public boolean areContentsTheSame(Card oldItem, Card newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    };

    /**
     * Field cards - This list contains the cards shown by the adapter.
     */
    private List<Card> cards;

    /**
     * Field mSectionPositions - This list contains section position.
     */
    private ArrayList<Integer> mSectionPositions;

    /**
     * Field orderBy - This field helps us to know if shows the handler for ordering the card list.
     */
    private int orderBy = -1;

    /**
     * Field context - This field is used for inflating the row layout.
     */
    private final Context context;

    /**
     * Field itemClickListener - This field provides the listener with "click item" events.
     */
    private final ItemClickListener itemClickListener;

    /**
     * Field dragAndDropListener - This field provides the listener with "drag and drop item" events.
     */
    private final DragAndDropListener dragAndDropListener;

    /**
     * Field onItemDismissListener - This field provides the listener with "swipe item" events.
     */
    private final OnItemDismissListener onItemDismissListener;

    /**
     * Constructor of CardAdapter.
     *
     * @param context                Context
     * @param itemClickListener      ItemClickListener
     * @param dragAndDropListener    DragAndDropListener
     * @param onItemDismissListener  OnItemDismissListener
     */
    public CardAdapter(final Context context,
                       final ItemClickListener itemClickListener,
                       final DragAndDropListener dragAndDropListener,
                       final OnItemDismissListener onItemDismissListener) {

        super(DIFF_CALLBACK);
        this.context                = context;
        this.itemClickListener      = itemClickListener;
        this.dragAndDropListener    = dragAndDropListener;
        this.onItemDismissListener  = onItemDismissListener;
    }

    /**
     * Function submitList - Overrides the submitList function
     *
     * @param list List - Submits a new list to be diffed, and displayed.
     * @param commitCallback Runnable -  Runnable that will be executed after the list is committed to the list,
     *                                   but before it is dispatched to monitors.
     */
    @Override
    public void submitList(List<Card> list, Runnable commitCallback) {

        super.submitList(list, commitCallback);

    }

    /**
     * Function submitList - Overrides the submitList function
     *
     * @param list List - Submits a new list to be diffed, and displayed.
     */
    @Override
    public void submitList(List<Card> list) {

        // Both overloads end in the two-argument override, with a no-op callback when none is
        // given.
        submitList(list, ()->{});

    }

    public void setCards(final List<Card> cards) {

        this.cards = cards;

    }

    public void setOrderBy(final int orderBy) {

        this.orderBy = orderBy;

    }

    @Override
    public CardViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        View view =
                LayoutInflater
                        .from(this.context)
                        .inflate(R.layout.row_card_layout, parent,false);

        return new CardViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {

        Card card = getItem(position);

        // A null or zero-length picture is treated as no picture.
        if(card.getPicture() != null && card.getPicture().length != 0) {

            byte[] byPicture    = card.getPicture();
            // decodeByteArray returns null for bytes it cannot decode, which leaves the image view
            // empty.
            Bitmap bitmap       = BitmapFactory.decodeByteArray(byPicture, 0, byPicture.length);
            holder.imageViewBarcode.setImageBitmap(bitmap);

        } else {

            // Resource 0 clears the image, so a recycled holder does not keep the previous card's
            // barcode.
            holder.imageViewBarcode.setImageResource(0);

        }

        holder.textViewCardName.  setText( card.getName() );
        holder.textViewBarcode.   setText( card.getBarcode() );

        // The drag handler is only shown when the list is ordered manually
        if(orderBy != 1) {

            // Both branches set visibility explicitly, because a recycled holder may carry the
            // other state.
            holder.imageViewHandler.setVisibility( View.GONE );

        } else {

            holder.imageViewHandler.setVisibility( View.VISIBLE );

        }

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        Log.d(TAG, "onItemMove: swap fromPosition: " + fromPosition + " toPosition: " + toPosition);

        // fromPosition and toPosition index into cards, so that list must be in the same order as
        // the rows on screen.
        Card cardFrom = cards.get(fromPosition);
        Card cardTo   = cards.get(toPosition);

        // Priorities are swapped along with positions, so each slot keeps its priority. If slot 2
        // has priority 5 and slot 3 has priority 7, after the move the card now in slot 2 has 5
        // and the card in slot 3 has 7.
        int temp = cardFrom.getPriority();
        cardFrom.setPriority(cardTo.getPriority());
        cardTo.setPriority(temp);

        // The backing list is changed before notifyItemMoved, so the animation and the data agree
        // when the listener is told.
        Collections.swap(cards, fromPosition, toPosition);

        notifyItemMoved(fromPosition, toPosition);

        dragAndDropListener.onItemMove(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onItemDismiss(int position) {

        // With no listener, swipes are ignored. Only the position is passed on, and removing the
        // card is left to the listener.
        if(onItemDismissListener == null) return;

        Log.d(TAG, "onItemDismiss: position=" + position);

        onItemDismissListener.onItemDismiss(position);


    }

    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<>(26);
        // Positions are reset here, so getPositionForSection only matches the array returned by
        // the latest call.
        mSectionPositions = new ArrayList<>(26);

        if(cards == null) {

            return sections.toArray(new String[0]);

        }

        for (int i=0; i< cards.size() ; i++) {

            String name = cards.get(i).getName();

            // Cards with an empty name get no section.
            if ( name.isEmpty()) continue;

            // Letters are grouped without regard to case. Only the first card with each letter is
            // recorded, so the list should be sorted by name. For "apple", "Banana", "avocado" the
            // sections are A and B at positions 0 and 1, and "avocado" stays in A.
            String section = String.valueOf( name.charAt(0) ).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                mSectionPositions.add(i);
            }
        }

        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {

        // Requires getSections to have run first. sectionIndex must be below the number of
        // sections it returned.
        return mSectionPositions.get(sectionIndex);

    }

    @Override
    public int getSectionForPosition(int position) {

        return 0;

    }

    /**
     * Class CardViewHolder
     */
    class CardViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder, View.OnClickListener {

        /**
         * Field imageViewBarcode - This field allow us to get a reference to the barcode image view of the layout.
         */
        final ImageView imageViewBarcode;

        /**
         * Field textViewCardName - This field allow us to get a reference to the card name text view of the layout.
         */
        final TextView textViewCardName;

        /**
         * Field textViewBarcode - This field allow us to get a reference to the barcode text view of the layout.
         */
        final TextView textViewBarcode;

        /**
         * Field imageViewHandler - This field allow us to get a reference to the handler image view to drag and drop for the layout.
         */
        final HandlerImageView imageViewHandler;

        CardViewHolder(View itemView) {
            super(itemView);

            this.imageViewBarcode    = itemView.findViewById( R.id.imageViewBarcode );
            this.textViewCardName     = itemView.findViewById( R.id.textViewCardName );
            this.textViewBarcode      = itemView.findViewById( R.id.textViewBarcode );
            this.imageViewHandler    = itemView.findViewById( R.id.imageViewHandler );

            this.imageViewHandler.setDragAndDropListener(dragAndDropListener);
            this.imageViewHandler.setHolder(this);

            this.itemView.setOnClickListener( this );

        }

        /**
         * Function onClick(View view) - This function is used for set a listener on the "itemView" in order to send the click event to the item click listener.
         *
         * @param view View - The clicked view.
         */
        @Override
        public void onClick(View view) {

            // The click is dropped when SingleClickUtil reports this view id as not clickable.
            if (!SingleClickUtil.isClickable( view.getId() )) return;

            // The position is read at click time, because the row may have moved since it was
            // bound.
            int position = getAdapterPosition();

            // NO_POSITION means the holder has been removed or is not yet laid out, so there is no
            // card to report.
            if(position == RecyclerView.NO_POSITION) return;

            itemClickListener.onItemClickListener( position );

        }

        /**
         * Function - onItemClear This function resubmits the card list and notifies the drag and drop listener.
         */
        @Override
        public void onItemClear() {

            Log.d(TAG, "onItemClear: ");

            // Resubmits cards after a drag so that ListAdapter's list matches the swaps made in
            // onItemMove.
            submitList(cards, () -> {

                // Runs after the list is committed, so the adapter position read here reflects the
                // resubmitted list.
                dragAndDropListener.onItemClear(this.getAdapterPosition());

            });

        }

        /**
         * Function - setRefreshEnabled This function does nothing for this holder.
         */
        @Override
        public void setRefreshEnabled(boolean refreshEnabled) {

        }

        /**
         * Function onItemSelected This function does nothing for this holder.
         */
        @Override
        public void onItemSelected() {

        }

    }

    /**
     * Interface ItemClickListener - This interface is used for listen the click event on a card.
     */
    public interface ItemClickListener {

        /**
         * Function onItemClickListener - This function is used for receive the click on the card.
         *
         * @param position int - The position of the card to click.
         */
        void onItemClickListener(int position);

    }

    /**
     * Interface OnItemDismissListener - This interface is used for listen the swipe event on a item.
     */
    public interface OnItemDismissListener {


        /**
         * Function onItemDismiss This function is used for receive the swipe on the card.
         *
         * @param position int - The position of the swiped card.
         */
        void onItemDismiss(int position);

    }

}

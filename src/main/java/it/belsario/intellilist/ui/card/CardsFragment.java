/*
 * Shows the user's cards in an indexed, fast-scrolling list with search filtering, a sort mode
 * picked from the menu, drag-to-reorder, and dialogs to add a card or view and update one. Cards
 * come from the CardViewModel's selectAll LiveData. They are sorted in place by orderBy and handed
 * to the adapter. The full list is kept in allCards, and filter then narrows it by the current
 * search text. Dialog results come back through the activity-scoped DialogViewModel bundle and are
 * dispatched by request code to insertCard or updateCard. Those calls, and deletes, report back on
 * the CardViewModel response LiveData. The picture file at cardFileName carries the card photo
 * between this fragment and the dialogs: it is emptied before the insert dialog, filled before the
 * update dialog, and read back when the result arrives.
 */
package it.belsario.intellilist.ui.card;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import it.belsario.intellilist.R;
import it.belsario.intellilist.di.ViewModelProviderFactory;
import it.belsario.intellilist.models.Card;
import it.belsario.intellilist.ui.BaseFragment;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.exception.CardAlreadyExistsException;
import it.belsario.intellilist.ui.helper.DragAndDropListener;
import it.belsario.intellilist.ui.helper.SimpleItemTouchHelperCallback;
import it.belsario.intellilist.ui.main.MainActivity;
import it.belsario.intellilist.ui.main.MainViewModel;
import it.belsario.intellilist.util.DrawableUtils;
import it.belsario.intellilist.util.NavigationUtils;
import it.belsario.intellilist.util.SharedPreferencesUtils;
import it.belsario.intellilist.util.SingleClickUtil;
import it.belsario.intellilist.util.ToastUtilsEvolution;
import it.belsario.intellilist.viewmodel.DialogViewModel;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseLoading;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own adapter click listener, drag-and-drop listener and dismiss listener, so the
 * adapter reports taps, drags and dismissals straight back to this fragment.
 */
public class CardsFragment extends BaseFragment implements CardAdapter.ItemClickListener, DragAndDropListener, CardAdapter.OnItemDismissListener {

    private static final String TAG = "CardsFragment";

    private NavController navController;
    private ItemTouchHelper mItemTouchHelper;
    private RecyclerView.SmoothScroller smoothScroller;
    private CardAdapter cardAdapter;
    private MainViewModel mainViewModel;
    private DialogViewModel dialogViewModel;
    private CardViewModel cardViewModel;
    /**
     * Absolute path of the single picture file shared with both card dialogs; it is set in
     * onCreateView and reused for every insert and update.
     */
    private String cardFileName;

    /**
     * Id of a card the list should scroll to once it appears; -1 means nothing is pending, and
     * scrollToCard resets it to -1 after it finds the card.
     */
    private long lastCardId = -1L;
    /**
     * Current search text; blank means no filtering. It survives recreation through
     * BUNDLE_LAST_QUERY_TEXT and prefills the name in the insert dialog.
     */
    private String lastQueryText = "";
    /**
     * Sort mode: 1 is priority (custom), 2 is insertion time, 3 is alphabetical. It is persisted
     * under SAVED_CARD_ORDER_BY, and the menu only ever sets 1 or 3.
     */
    private int orderBy;

    /**
     * Factory used to build the fragment-scoped CardViewModel in onCreateView.
     */
    @Inject
    ViewModelProviderFactory providerFactory;
    private CoordinatorLayout snackBarLayout;
    private IndexFastScrollRecyclerView recyclerViewCard;
    private FloatingActionButton floatingActionButton;
    /**
     * Latest full card list from the database, sorted in place by orderBy. It stays null until the
     * first LiveData emission, and filter does nothing while it is null.
     */
    private List<Card> allCards;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Kept so that a second subscribeObservers call can detach the previous observers before it
     * attaches new ones.
     */
    private LiveData<List<Card>> cardsLiveData;

    // Shows the card dialog once the camera permission has been granted
    private final ActivityResultLauncher<String> activityResultLauncherPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        // When permission is denied, only a log entry is made; the insert dialog does not open.
        if (isGranted) {
            Log.e(TAG, "onActivityResult: PERMISSION GRANTED");
            showCardDialog();
        } else {
            Log.e(TAG, "onActivityResult: PERMISSION DENIED");
        }
    });

    @Override
    public void setRefreshEnabled(boolean refreshEnabled) {

    }

    public CardsFragment() {
        super(R.layout.fragment_cards);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cards, container, false);

        // Read before setUpRecyclerView, which passes orderBy to the adapter; a first run with no
        // saved value starts in alphabetical mode (3).
        orderBy = SharedPreferencesUtils.getInt(requireContext(), "SAVED_CARD_ORDER_BY", 3);
        Log.d(TAG, "onCreateView: SAVED_CARD_ORDER_BY=" + orderBy);

        navController = NavHostFragment.findNavController(this);
        // MainViewModel and DialogViewModel are scoped to the activity, so they are the same
        // instances that other destinations of that activity get. CardViewModel is scoped to this
        // fragment and built through the injected factory.
        mainViewModel = new ViewModelProvider(requireActivity())
                .get(MainViewModel.class);
        dialogViewModel = new ViewModelProvider(requireActivity())
                .get(DialogViewModel.class);
        cardViewModel = new ViewModelProvider(this, providerFactory)
                .get(CardViewModel.class);

        // A fixed name in app-internal storage, so each dialog round overwrites the previous
        // picture.
        cardFileName = requireContext().getFilesDir() + "/card.jpg";

        // Snaps the target card to the top of the list instead of stopping as soon as it becomes
        // visible.
        smoothScroller = new LinearSmoothScroller(requireContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        // Initialize UI
        recyclerViewCard = root.findViewById(R.id.recyclerViewCard);
        snackBarLayout = root.findViewById(R.id.snackBarLayout);
        floatingActionButton = root.findViewById(R.id.floatingActionButton);


        // Set up the RecyclerView's adapter and listeners
        setUpRecyclerView();

        // Set up FloatingActionButton's OnClick listener
        setUpFloatingActionButton();

        // Restored before the observers subscribe, so the first filter pass already applies the
        // saved query.
        if (savedInstanceState != null)
            lastQueryText = savedInstanceState.getString("BUNDLE_LAST_QUERY_TEXT", "");

        // Subscribe Observers
        subscribeObservers();
        // Dialog results and view-model responses are observed with the view lifecycle owner, so
        // they stop when the view is destroyed.
        subscribeDialogObservers();
        subscribeResponseObservers();

        requireActivity().setTitle(R.string.menuItemCards);

        return root;
    }

    //region Options Menu
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Associate searchable configuration with the SearchView
        MenuItem searchItem = menu.findItem(R.id.menuItemSearch);
        final MainActivity activity = (MainActivity) requireActivity();
        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Binds the SearchView to the activity's searchable configuration; the maximum width lets
        // it fill the toolbar.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Disable iconfy so the query text is always visible
        searchView.setIconifiedByDefault(false);
        // Restore the last query
        if (lastQueryText != null && !lastQueryText.trim().isEmpty()) {
            // Expanding first and posting setQuery lets the text be set after the view has
            // expanded. Passing false means no search is submitted.
            searchItem.expandActionView();
            searchView.post(() -> searchView.setQuery(lastQueryText, false));
        }

        EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        ImageView searchMagIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        searchEditText.setHintTextColor(Color.LTGRAY);
        searchEditText.setTextColor(Color.WHITE);
        // A zero-by-zero layout hides the magnifier icon without removing it.
        searchMagIcon.setLayoutParams(new LinearLayout.LayoutParams(0,0));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(TAG, "onQueryTextSubmit: " + query);
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d(TAG, "onQueryTextChange: Filter '" + newText + "'");
                // Each keystroke stores the query and re-filters immediately, so the list follows
                // the text as it is typed.
                lastQueryText = newText;
                filter();
                return false;
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        // Read back in onCreateView through savedInstanceState.
        savedInstanceState.putString("BUNDLE_LAST_QUERY_TEXT", lastQueryText);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_card, menu);
        // Checks the menu item that matches the persisted mode; mode 2 leaves neither item
        // checked.
        if (orderBy == 1) menu.findItem(R.id.menuItemSortCustom).setChecked(true);
        else if (orderBy == 3) menu.findItem(R.id.menuItemSortAlpha).setChecked(true);

        if (cardAdapter != null && cardAdapter.getItemCount() > 0)
            menu.findItem(R.id.menuItemSort);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // When SingleClickUtil rejects the item id, the event goes to the superclass without being
        // handled here.
        if (!SingleClickUtil.isClickable(item.getItemId())) return super.onOptionsItemSelected(item);

        if (item.isCheckable()) item.setChecked(item.isChecked());

        // The Up button pops this fragment off the navigation back stack.
        if (item.getItemId() == android.R.id.home) {
            navController.popBackStack();
            return true;
        }
        else if (item.getItemId() == R.id.menuItemSortCustom){
            // Persists the new mode, re-sorts and resubmits through filter, then rebinds every row
            // so that mode-dependent row content refreshes.
            orderBy = 1;
            SharedPreferencesUtils.putInt(requireContext(), "SAVED_CARD_ORDER_BY", orderBy);
            filter();
            cardAdapter.notifyItemRangeChanged(0, cardAdapter.getItemCount());
            return true;
        }
        else if (item.getItemId() == R.id.menuItemSortAlpha){
            // Same steps as the custom sort, with alphabetical mode 3; refreshRecyclerViewSection
            // later shows the index bar only in this mode.
            orderBy = 3;
            SharedPreferencesUtils.putInt(requireContext(), "SAVED_CARD_ORDER_BY", orderBy);
            filter();
            cardAdapter.notifyItemRangeChanged(0, cardAdapter.getItemCount());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region Click and Drag listeners
    @Override
    public void onItemClickListener(int adapterPosition) {
        Log.d(TAG, "onItemClickListener: adapterPosition=" + adapterPosition);
        // A tap opens the show/update dialog for the card at that adapter position.
        showUpdateCardDialog(adapterPosition);
    }

    @Override
    public void onItemDismiss(int adapterPosition) {
        // Ignored once the fragment is detached, because deleteCard needs the view model and the
        // adapter.
        if (!isAdded()) return;
        deleteCard(adapterPosition);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        Log.d(TAG, "onStartDrag: ");
        // Forwards the drag request from a row to ItemTouchHelper so the row follows the finger.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Intermediate moves are only logged; the new order is saved once, when the drag ends, in
        // onItemClear.
        Log.d(TAG, "onItemMove: " + fromPosition + " -> " + toPosition);
    }

    @Override
    public void onItemClear(int adapterPosition) {
        Log.d(TAG, "onItemClear: adapterPosition=" + adapterPosition);
        // Only in custom mode is the reordered list sent for update. In any other mode the drop is
        // not persisted here, and the next emission re-sorts the list.
        if (orderBy == 1)
            cardViewModel.updateWithResponse(cardAdapter.getCurrentList());
    }
    //endregion

    private void filter() {
        if (allCards == null) {
            Log.e(TAG, "filter: Cannot filter because allCards is null");
            return;
        }
        // The return value is ignored because orderBy sorts the list in place.
        orderBy(allCards, orderBy);

        if (lastQueryText.trim().isEmpty()) {
            // SHOW ALL CARDS
            Log.d(TAG, "filter: Filter removed");
            // The callback runs after the diff is committed, so setCards, the index sections and
            // the scroll position all see the new list. Only the unfiltered path scrolls to a
            // pending card.
            cardAdapter.submitList(allCards, () -> {
                Log.d(TAG, "filter: full list submitted.");
                cardAdapter.setCards(allCards);
                refreshRecyclerViewSection();
                scrollToCard(lastCardId);
            });
        } else {
            // SHOW ONLY FILTERED CARD
            List<Card> filteredCards = new ArrayList<>();
            // Builds a new list instead of changing allCards, so clearing the query brings back
            // every card.
            for (Card card : allCards)
                if (card.getName().trim().toLowerCase().contains(lastQueryText.trim().toLowerCase()))
                    filteredCards.add(card);
            // Pending scrolls are not done on the filtered path, so lastCardId stays set until the
            // full list is shown again.
            cardAdapter.submitList(filteredCards, () -> {
                Log.d(TAG, "filter: filtered list submitted.");
                cardAdapter.setCards(filteredCards);
                refreshRecyclerViewSection();
            });
        }
    }

    private void setUpRecyclerView() {
        // The fragment is passed three times: as click listener, drag listener and dismiss
        // listener.
        cardAdapter = new CardAdapter(requireContext(), this, this, this);
        cardAdapter.setOrderBy(orderBy);
        linearLayoutManager = new LinearLayoutManager(requireContext());
        recyclerViewCard.setLayoutManager(linearLayoutManager);
        // Add divider decoration
        Drawable dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.line_listview);
        if (dividerDrawable != null) {
            // The divider is added only when the drawable resolves; otherwise the list has no
            // dividers.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), android.widget.LinearLayout.VERTICAL);
            dividerItemDecoration.setDrawable(dividerDrawable);
            recyclerViewCard.addItemDecoration(dividerItemDecoration);
        }

        // Add color to indexFastScroller
        int colorPrimary = DrawableUtils.getColorPrimary(requireContext());
        // Builds a color string from the ARGB int; an opaque color gives eight hex digits with
        // alpha first.
        String hexColor = "#" + Integer.toHexString(colorPrimary);
        recyclerViewCard.setIndexBarColor(hexColor);
        // Add padding to RecyclerView for have a gap between index and item
        recyclerViewCard.setIndexbarMargin(0);
        // The right padding reserves the index bar's width, converted as dp, so items do not sit
        // under the bar.
        int indexFastScrollerWidth = (int) recyclerViewCard.mIndexbarWidth;
        int left = DrawableUtils.dpToPixel(getResources(), 0);
        int right = DrawableUtils.dpToPixel(getResources(), indexFastScrollerWidth);
        recyclerViewCard.setPadding(left, recyclerViewCard.getPaddingTop(), right, recyclerViewCard.getPaddingBottom());
        recyclerViewCard.setIndexBarVisibility(true);
        recyclerViewCard.setAdapter(cardAdapter);

        // Add drag and drop listeners
        boolean isSwipeAllowed = false;
        boolean isDragAllowed = true;
        SimpleItemTouchHelperCallback itemTouchHelperCallback = new SimpleItemTouchHelperCallback(cardAdapter, isSwipeAllowed, isDragAllowed);
        mItemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewCard);

    }

    private void refreshRecyclerViewSection() {
        // The index bar shows only when there are rows and the mode is alphabetical (3). The
        // single & evaluates both sides, which is harmless for these booleans.
        boolean isVisible = cardAdapter.getItemCount() > 0 &
                (orderBy == 3);
        recyclerViewCard.setIndexBarVisibility(isVisible);
        // Rebuilds the index letters from the adapter's current items, so it must run after
        // setCards.
        recyclerViewCard.updateSections();
        // Update indexFastScroller padding
        recyclerViewCard.setIndexbarMargin(0);
        int l = DrawableUtils.dpToPixel(getResources(), 0);
        int r = DrawableUtils.dpToPixel(getResources(), 0);
        if (isVisible) {
            // The right padding equals bar width plus margin when the bar shows, and 0 otherwise,
            // so the list uses the full width when the bar is hidden.
            int padding = (int) (recyclerViewCard.mIndexbarWidth + recyclerViewCard.mIndexbarMargin);
            r = DrawableUtils.dpToPixel(getResources(), padding);
        }
        recyclerViewCard.setPadding(l, recyclerViewCard.getPaddingTop(), r, recyclerViewCard.getPaddingBottom());
    }

    private void setUpFloatingActionButton() {
        floatingActionButton.setOnClickListener(view -> {
            // When SingleClickUtil rejects the button id, the tap is dropped.
            if (!SingleClickUtil.isClickable(view.getId())) return;
            showInsertCardDialog();
        });
    }

    private void subscribeObservers(){
        // Prevents stacking duplicate observers if this method runs more than once for the same
        // view.
        if (cardsLiveData != null) cardsLiveData.removeObservers(getViewLifecycleOwner());
        cardsLiveData = cardViewModel.selectAll();
        cardsLiveData.observe(getViewLifecycleOwner(), cards -> {
            if (cards == null) return;
            Log.d(TAG, "subscribeObservers: SubmitList orderBy " + orderBy);
            // orderBy sorts the emitted list in place and returns it, so orderedList and cards are
            // the same list.
            List<Card> orderedList = orderBy(cards, orderBy);
            cardAdapter.submitList(orderedList, () -> {
                Log.d(TAG, "subscribeObservers: cards submitted");
                // Scroll to inserted card if necessary.
                this.allCards = cards;
                scrollToCard(lastCardId);
                filter();
            });
        });
    }

    private void subscribeDialogObservers() {
        dialogViewModel.getReturnBundle().observe(getViewLifecycleOwner(), bundle -> {
            // Works on a copy and clears the shared bundle, so a re-delivered LiveData value reads
            // -1 for both codes and triggers nothing again.
            Bundle returnBundle = (Bundle) bundle.clone();
            bundle.clear();
            int requestCode = returnBundle.getInt("BUNDLE_DIALOG_REQUEST_CODE", -1);
            int resultCode = returnBundle.getInt("BUNDLE_DIALOG_RESULT_CODE", -1);
            Log.d(TAG, "subscribeDialogObservers: " + returnBundle);
            // Each dialog acts only on the positive button.
            if (requestCode == IntelliListConstants.REQUEST_CODE_INSERT_CARD_DIALOG) {
                if (resultCode == DialogInterface.BUTTON_POSITIVE) insertCard(returnBundle);
            } else if (requestCode == IntelliListConstants.REQUEST_CODE_UPDATE_CARD_DIALOG) {
                if (resultCode == DialogInterface.BUTTON_POSITIVE) updateCard(returnBundle);
            } else if (requestCode == IntelliListConstants.REQUEST_CODE_TIP_DELETE_CARD_DIALOG) {
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    // Persists the tip dialog's checkbox under SP_SKIP_TIP_DELETE_CARD.
                    boolean isCheckboxChecked = returnBundle.getBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED", false);
                    SharedPreferencesUtils.putBoolean(requireContext(), "SP_SKIP_TIP_DELETE_CARD", isCheckboxChecked);
                }
            }
        });
    }

    private void subscribeResponseObservers() {
        cardViewModel.getResponse().observe(getViewLifecycleOwner(), response -> {
            if (response == null) return;

            if (response instanceof ResponseLoading) Log.d(TAG, "subscribeResponseObservers: Loading...");
            else if (response instanceof ResponseError) {
                Throwable error = ((ResponseError) response).getResponse();
                // For a duplicate insert, the list scrolls to the existing card and a duplicate
                // toast is shown instead of the error text.
                if (error instanceof CardAlreadyExistsException) {
                    lastCardId = ((CardAlreadyExistsException) error).getCard().getId();
                    scrollToCard(lastCardId);
                    ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageCardDuplicated));
                }
                else {
                    Log.d(TAG, "subscribeResponseObservers: Error! " + error.getLocalizedMessage());
                    ToastUtilsEvolution.getInstance().show(error);
                }
            } else if (response instanceof ResponseSuccess) {
                IntelliListConstants.Request request = response.getRequest();
                Log.d(TAG, "subscribeResponseObservers: Success for request '" + request + "'");
                switch (request) {
                    case InsertCardIfNotExistsUseCase:
                        Card insertedCard = (Card) response.getResponse();
                        // Stores the new card's id; the following selectAll emission scrolls to it
                        // through scrollToCard.
                        lastCardId = insertedCard.getId();
                        break;
                    case DeleteCardVirtuallyUseCase:
                        // The delete was virtual, so the card is only flagged. Undo clears the
                        // flag and updates the card; any dismissal other than the undo action
                        // deletes it permanently.
                        Card deletedCard = (Card) response.getResponse();
                        // Show a snack bar with undo option
                        String firstPart = getString(R.string.snackBarCardDeletedMessage, deletedCard.getName());
                        Snackbar.make(snackBarLayout, firstPart, Snackbar.LENGTH_LONG)
                                .setAction(R.string.snackBarUndo, v -> {
                                    deletedCard.setDeleted(false);
                                    cardViewModel.updateWithResponse(deletedCard);
                                })
                                .addCallback(new Snackbar.Callback() {
                                    @Override
                                    public void onDismissed(Snackbar transientBottomBar, int event) {
                                        super.onDismissed(transientBottomBar, event);
                                        // Delete permanently unless undone
                                        if (event != Snackbar.Callback.DISMISS_EVENT_ACTION)
                                            cardViewModel.deleteWithResponse(deletedCard);
                                    }
                                }).show();
                        break;
                    default:
                        Log.e(TAG, "subscribeResponseObservers: Unknown request '" + request + "'");
                }
            }
        });
    }

    /**
     * Sorts the given list in place, tells the adapter the mode, and sets the toolbar subtitle.
     * Mode 1 is by priority, highest first; mode 2 is by msec, largest first; mode 3 is by name,
     * ignoring case. Example: priorities 5, 9, 1 become 9, 5, 1 in mode 1. Any other value leaves
     * the order and the subtitle unchanged.
     */
    private List<Card> orderBy(List<Card> cards, int orderBy) {
        Log.d(TAG, "orderBy: " + orderBy);
        cardAdapter.setOrderBy(orderBy);
        switch (orderBy) {
            case 1:
                mainViewModel.setSubtitle(getString(R.string.menuItemSortCustom));
                cards.sort((card1, card2) -> Integer.compare(card2.getPriority(), card1.getPriority()));
                break;
            case 2:
                mainViewModel.setSubtitle(getString(R.string.menuItemSortInsert));
                cards.sort((card1, card2) -> Long.compare(card2.getMsec(), card1.getMsec()));
                break;
            case 3:
                mainViewModel.setSubtitle(getString(R.string.menuItemSortAlpha));
                cards.sort((card1, card2) -> StringUtils.compare(card1.getName().toLowerCase(), card2.getName().toLowerCase()));
                break;
        }
        return cards;
    }

    /**
     * Checks the destination label first, so that double taps do not stack two card dialogs.
     */
    private void showInsertCardDialog() {
        // If already in Card Dialog, do nothing
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && currentDestination.getLabel() != null) {
            String currentLabelString = currentDestination.getLabel().toString();
            Log.d(TAG, "showInsertCardDialog: " + currentLabelString);
            if (currentLabelString.equals("CardDialog")) return;
        }

        // Truncate card picture file
        try {
            // Writes an empty file, so the dialog starts with no picture, and insertCard reads an
            // empty array when no photo is taken.
            FileUtils.writeByteArrayToFile(new File(cardFileName), new byte[]{});
        } catch (IOException ioException) {
            Log.e(TAG, "showInsertCardDialog: Cannot write Card file " + cardFileName, ioException);
        }
        // Check camera permission
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "showInsertCardDialog: not granted");
            activityResultLauncherPermission.launch(Manifest.permission.CAMERA);
        } else {
            // All permissions are good.
            showCardDialog();
        }
    }

    /**
     * Opens the insert dialog and prefills the name from the search text. capitalize changes only
     * the first letter, so " visa gold" becomes "Visa gold".
     */
    private void showCardDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_INSERT_CARD_DIALOG);
        bundle.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertInsertCardTitle));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertCardPositive));
        bundle.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertCardNegative));
        if (lastQueryText != null)
            bundle.putString("BUNDLE_DIALOG_EDIT_TEXT_CARD_NAME", StringUtils.capitalize(lastQueryText.trim()));
        NavigationUtils.navigate(navController, R.id.action_cardsFragment_to_cardDialog, bundle);
    }

    private void insertCard(Bundle returnBundle) {
        String cardName = returnBundle.getString("BUNDLE_DIALOG_EDIT_TEXT_CARD_NAME");
        String cardBarcode = returnBundle.getString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE");
        String cardBarcodeType = returnBundle.getString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE_TYPE");

        // Checks run in order: name, then barcode, then barcode type. The first one that fails
        // shows its toast and nothing is inserted.
        if (cardName.isEmpty()) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageCardName));
            return;
        } else if (cardBarcode == null || cardBarcode.isEmpty()) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageBarcode));
            return;
        } else if (cardBarcodeType == null || cardBarcodeType.isEmpty()) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageBarcodeType));
            return;
        }

        byte[] cardPicture = null;
        try {
            // Whatever the dialog left in the shared file becomes the card picture; on a read
            // failure the picture stays null.
            cardPicture = FileUtils.readFileToByteArray(new File(cardFileName));
        } catch (IOException ioException) {
            Log.e(TAG, "insertCard: Cannot read Card File " + cardFileName, ioException);
        }
        Card card = new Card(cardName, cardBarcode, cardBarcodeType, cardPicture, -1);
        // The outcome arrives later on the response observer, as a success with the new card or as
        // CardAlreadyExistsException.
        cardViewModel.insertCardIfNotExistsWithResponse(card);

    }

    /**
     * Finds the card's position in the adapter's current list and smooth-scrolls it to the top.
     * lastCardId is cleared only on a match, so a card that is not yet listed stays pending for
     * the next submission.
     */
    private void scrollToCard(long idCardInserted) {
        if (idCardInserted < 0) return;
        Log.d(TAG, "scrollToCard: cardId=" + idCardInserted);
        try {
            List<Card> allMainCards = cardAdapter.getCurrentList();
            for (int i = 0; i < allMainCards.size(); i++)
                if (allMainCards.get(i).getId() == idCardInserted) {
                    smoothScroller.setTargetPosition(i);
                    // Posted to the main looper so the scroll starts after the pending layout
                    // pass.
                    new Handler(Looper.getMainLooper()).post(() -> linearLayoutManager.startSmoothScroll(smoothScroller));
                    lastCardId = -1L;
                    return;
                }
        } catch (Exception exception) {
            Log.e(TAG, "scrollToCard: ", exception);
        }
    }

    private void showUpdateCardDialog(int adapterPosition) {
        // If already in Card Dialog, do nothing
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && currentDestination.getLabel() != null) {
            String currentLabelString = currentDestination.getLabel().toString();
            Log.d(TAG, "showUpdateCardDialog: " + currentLabelString);
            if (currentLabelString.equals("CardDialog")) return;
        }

        // The card is looked up by position in the adapter's current list, which may be the
        // filtered list.
        Card card = cardAdapter.getCurrentList().get(adapterPosition);

        Bundle args = new Bundle();
        args.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_UPDATE_CARD_DIALOG);
        args.putString("BUNDLE_DIALOG_MESSAGE", card.getBarcode());
        args.putString("BUNDLE_DIALOG_TITLE", card.getName());
        args.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertShowCardPositive));
        args.putString("BUNDLE_DIALOG_EDIT_TEXT_CARD_NAME", card.getName());
        args.putString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE", card.getBarcode());
        args.putString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE_TYPE", card.getBarcodeType());
        // The position travels through the dialog and comes back in the result, so updateCard can
        // find the same row.
        args.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);

        // Write card image
        try {
            // Puts the stored picture, or an empty file when there is none, where the dialog reads
            // it; updateCard reads it back afterwards.
            FileUtils.writeByteArrayToFile(new File(cardFileName), card.getPicture() != null ? card.getPicture() : new byte[]{});
        } catch (IOException ioException) {
            Log.e(TAG, "showUpdateCardDialog: Cannot write Card file " + cardFileName, ioException);
        }
        NavigationUtils.navigate(navController, R.id.action_cardsFragment_to_showCardDialog, args);
    }

    private void updateCard(Bundle returnBundle) {
        String cardName = returnBundle.getString("BUNDLE_DIALOG_EDIT_TEXT_CARD_NAME");
        // getInt returns 0 when the key is missing, so only an explicit negative position is
        // skipped.
        int adapterPosition = returnBundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");

        if (adapterPosition < 0) return;

        byte[] cardPicture = null;
        try {
            cardPicture = FileUtils.readFileToByteArray(new File(cardFileName));
        } catch (IOException ioException) {
            Log.e(TAG, "updateCard: Cannot read Card File " + cardFileName, ioException);
        }

        // Works on a clone so the adapter's item stays unchanged while the update is pending.
        Card card = cardAdapter.getCurrentList().get(adapterPosition).clone();
        if (cardName.isEmpty()) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageCardName));
            return;
        }
        card.setName(cardName);
        // The picture is always replaced with the current contents of the shared file, which may
        // be empty.
        card.setPicture(cardPicture);
        cardViewModel.updateWithResponse(card);
    }

    private void deleteCard(int adapterPosition) {
        Log.d(TAG, "deleteCard: " + adapterPosition);
        // Flags the adapter's own item, not a copy. The undo action in the response observer
        // clears the flag again.
        Card cardToDelete = cardAdapter.getCurrentList().get(adapterPosition);
        cardToDelete.setDeleted(true);
        cardViewModel.deleteVirtuallyWithResponse(cardToDelete);
    }
}

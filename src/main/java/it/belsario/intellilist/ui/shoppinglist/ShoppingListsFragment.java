/*
 * Shows the user's shopping lists with their counters and lets the user create, rename, delete,
 * reorder, sort, export, share, unshare and import them. Lists flow from the view model's counter
 * LiveData through the orderBy sort into the adapter. User actions go to the view model's
 * *WithResponse calls, whose single response LiveData is observed and dispatched by request type
 * to scrolling, share sheets, topic subscription or unsharing. Dialogs are opened through
 * navigation with a request-code bundle, and their results come back through the activity-scoped
 * DialogViewModel. The sharedUser field, fed by MainViewModel, decides whether sign-in is needed
 * before the sharing actions and before opening a shared list.
 */
package it.belsario.intellilist.ui.shoppinglist;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.opencsv.CSVReader;

import it.belsario.intellilist.R;
import it.belsario.intellilist.di.ViewModelProviderFactory;
import it.belsario.intellilist.models.ImportedOutOfMilkProduct;
import it.belsario.intellilist.models.ImportedProduct;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListCounter;
import it.belsario.intellilist.models.Unit;
import it.belsario.intellilist.ui.BaseFragment;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.exception.ExportListEmptyException;
import it.belsario.intellilist.ui.exception.ShoppingListAlreadyExists;
import it.belsario.intellilist.ui.exception.ShoppingListDoesntExistsAnymore;
import it.belsario.intellilist.ui.helper.DragAndDropListener;
import it.belsario.intellilist.ui.helper.SimpleItemTouchHelperCallback;
import it.belsario.intellilist.ui.main.MainActivity;
import it.belsario.intellilist.ui.main.MainViewModel;
import it.belsario.intellilist.util.CurrencyUtils;
import it.belsario.intellilist.util.IntellilistNotification;
import it.belsario.intellilist.util.NavigationUtils;
import it.belsario.intellilist.util.SequenceUtil;
import it.belsario.intellilist.util.SharedPreferencesUtils;
import it.belsario.intellilist.util.SingleClickUtil;
import it.belsario.intellilist.util.ToastUtilsEvolution;
import it.belsario.intellilist.util.UnitUtil;
import it.belsario.intellilist.viewmodel.DialogViewModel;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseLoading;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * The fragment is its own listener for row clicks, the long-press list menu, drag callbacks from
 * the item touch helper and swipe dismissal, so every user gesture on a row ends up in one of the
 * overrides below.
 */
public class ShoppingListsFragment extends BaseFragment implements ShoppingListAdapter.ItemClickListener, ShoppingListsMenu.ItemClickListener, DragAndDropListener, ShoppingListAdapter.OnItemDismissListener {

    private static final String TAG = "ShoppingListsFragment";

    /**
     * Posts the delayed scroll of scrollToShoppingList; onStop removes every pending callback from
     * it.
     */
    private final Handler handler = new Handler();
    @Inject
    ViewModelProviderFactory providerFactory;
    private ShoppingListViewModel shoppingListViewModel;
    private MainViewModel mainViewModel;
    private DialogViewModel dialogViewModel;
    private NavController navController;
    private ShoppingListAdapter shoppingListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout waitingLinearLayout;
    private ShoppingListsMenu shoppingListsMenu;
    private RecyclerView.SmoothScroller smoothScroller;
    /**
     * Current sort mode: 1 is custom priority, 2 is insertion time and 3 is alphabetical. It is
     * read from preferences in onCreateView, with 2 as the default, and written back whenever a
     * sort menu item is chosen.
     */
    private int orderBy;
    /**
     * Kept so subscribeObservers can detach its observer from the previous query before
     * subscribing to a new one.
     */
    private LiveData<List<ShoppingListCounter>> shoppingListCounterLiveData;
    /**
     * Stays null until MainViewModel emits a user; userNotLogged treats null as signed out, and
     * sendSharing reads the name from it without a null check.
     */
    private SharedUser sharedUser;
    /**
     * Created in onCreateView and used by onStartDrag to begin a drag on a row.
     */
    private ItemTouchHelper mItemTouchHelper;

    public ShoppingListsFragment() {
        super(R.layout.fragment_shoppinglists);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
        // After recreation the fragment manager restores the list menu under the tag "SLsMenu",
        // but its click listener still points to nothing, so it is reattached to this new fragment
        // instance.
        if (savedInstanceState != null) {
            shoppingListsMenu = (ShoppingListsMenu) getParentFragmentManager().findFragmentByTag("SLsMenu");
            if (shoppingListsMenu != null) {
                shoppingListsMenu.setItemClickListener(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The key of a shared list, stored on the activity by other code, is read and then
            // cleared at once so that a later resume does not try to join the same list a second
            // time.
            MainActivity mainActivity = ((MainActivity) requireActivity());
            String shoppingListDbKey = mainActivity.getSharedShoppingListDbKey();
            mainActivity.setSharedShoppingListDbKey(null);
            // Only a non-blank key starts the join; null, empty or whitespace-only keys are
            // ignored.
            if (shoppingListDbKey != null && !shoppingListDbKey.trim().isEmpty()) {
                createShoppingListByURI(shoppingListDbKey);
            }
        } catch (Exception e) {
            // Any failure here, including a cast failure if the host is not MainActivity, is only
            // logged so the resume continues.
            Log.e(TAG, "onResume: ", e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shoppinglists, container, false);
        requireActivity().setTitle(R.string.shoppingListsTitle);
        navController = NavHostFragment.findNavController(this);
        // MainViewModel and DialogViewModel are scoped to the activity and shared with it and the
        // dialogs, while the list view model is scoped to this fragment and built by the injected
        // factory, which must be in place before this method runs.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);
        shoppingListViewModel = new ViewModelProvider(this, providerFactory).get(ShoppingListViewModel.class);
        // The fragment is passed three times, as click listener, drag listener and dismiss
        // listener.
        shoppingListAdapter = new ShoppingListAdapter(requireContext(), this, this, this);
        linearLayoutManager = new LinearLayoutManager(requireContext());
        waitingLinearLayout = root.findViewById(R.id.waitingLinearLayout);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerViewShoppingList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shoppingListAdapter);
        recyclerView.setHasFixedSize(false);
        // The touch helper drives drag-to-reorder; when a drag ends, onItemClear writes the new
        // order to the database.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(shoppingListAdapter, false, false);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        /*
         * Scrolls the target item to the top of the list.
         */
        smoothScroller = new LinearSmoothScroller(requireContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };

        FloatingActionButton floatingActionButton = root.findViewById(R.id.floatingActionButton);
        floatingActionButton.setOnClickListener(view -> {
            // When SingleClickUtil reports this view id as not clickable, the tap is dropped and
            // no dialog opens.
            if (!SingleClickUtil.isClickable(view.getId()))
                return;
            insertShoppingListDialog();
        });
        orderBy = SharedPreferencesUtils.getInt(requireContext(), "SAVED_SHOPPING_LISTS_ORDER_BY", 2);
        Log.d(TAG, "onCreateView: SAVED_SHOPPING_LISTS_ORDER_BY=" + orderBy);
        // The observer lives as long as the view, so sharedUser follows sign-in and sign-out while
        // the list is shown.
        mainViewModel.getSharedUser().observe(getViewLifecycleOwner(), sharedUser -> {
            Log.d(TAG, "getSharedUser: " + sharedUser);
            this.sharedUser = sharedUser;
        });
        return root;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_shoppinglist, menu);
        // Marks the sort item that matches the saved mode; a value outside 1 to 3 leaves none of
        // them checked.
        switch (orderBy) {
            case 1:
                menu.findItem(R.id.menuItemSortCustom).setChecked(true);
                break;
            case 2:
                menu.findItem(R.id.menuItemSortTime).setChecked(true);
                break;
            case 3:
                menu.findItem(R.id.menuItemSortAlpha).setChecked(true);
                break;
        }
        // The adapter can still be null if the menu is built before the view. The sort submenu
        // shows only when there is at least one list, and subscribeObservers invalidates the menu
        // after each submit so this is checked again.
        if (shoppingListAdapter != null)
            menu.findItem(R.id.menuItemSort).setVisible(shoppingListAdapter.getItemCount() > 0);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // A click that SingleClickUtil rejects is handed to the default handler without being
        // acted on here.
        if (!SingleClickUtil.isClickable(item.getItemId())) {
            return super.onOptionsItemSelected(item);
        }
        if (item.isCheckable())
            item.setChecked(item.isChecked());
        // The Up button closes the whole activity instead of navigating back.
        if (item.getItemId() == android.R.id.home) {
            requireActivity().finish();
            return true;
        }
        if (item.getItemId() == R.id.menuItemSortCustom) {
            orderBy = 1;
            // A copy is sorted because ListAdapter's current list is read-only, and resubmitting
            // the same list instance would be ignored by the differ.
            List<ShoppingListCounter> list = orderBy(new ArrayList<>(shoppingListAdapter.getCurrentList()), orderBy);
            // Once the diff is applied, the counters are stored on the adapter, every row is
            // rebound even where the diff found no change, and the list jumps to the top.
            shoppingListAdapter.submitList(list, () -> {
                Log.d(TAG, "onOptionsItemSelected: list submitted.");
                shoppingListAdapter.setShoppingListCounters(list);
                shoppingListAdapter.notifyItemRangeChanged(0, shoppingListAdapter.getItemCount());
                scrollToTop();
            });
            // Saved so the next onCreateView starts with the same sort mode.
            SharedPreferencesUtils.putInt(requireContext(), "SAVED_SHOPPING_LISTS_ORDER_BY", orderBy);
            return true;
        }
        if (item.getItemId() == R.id.menuItemSortTime) {
            // Same sequence as the custom sort, for mode 2 (newest first by msec).
            orderBy = 2;
            List<ShoppingListCounter> list = orderBy(new ArrayList<>(shoppingListAdapter.getCurrentList()), orderBy);
            shoppingListAdapter.submitList(list, () -> {
                Log.d(TAG, "onOptionsItemSelected: list submitted.");
                shoppingListAdapter.setShoppingListCounters(list);
                shoppingListAdapter.notifyItemRangeChanged(0, shoppingListAdapter.getItemCount());
                scrollToTop();
            });
            SharedPreferencesUtils.putInt(requireContext(), "SAVED_SHOPPING_LISTS_ORDER_BY", orderBy);
            return true;
        }
        if (item.getItemId() == R.id.menuItemSortAlpha) {
            // Same sequence again, for mode 3 (case-insensitive name order).
            orderBy = 3;
            List<ShoppingListCounter> list = orderBy(new ArrayList<>(shoppingListAdapter.getCurrentList()), orderBy);
            shoppingListAdapter.submitList(list, () -> {
                Log.d(TAG, "onOptionsItemSelected: list submitted.");
                shoppingListAdapter.setShoppingListCounters(list);
                shoppingListAdapter.notifyItemRangeChanged(0, shoppingListAdapter.getItemCount());
                scrollToTop();
            });
            SharedPreferencesUtils.putInt(requireContext(), "SAVED_SHOPPING_LISTS_ORDER_BY", orderBy);
            return true;
        }
        // Imports a list from plain text on the clipboard; see importShoppingList for the expected
        // line format.
        if (item.getItemId() == R.id.menuItemImportIntelliList) {
            importShoppingList();
            return true;
        }
        if (item.getItemId() == R.id.menuItemImportOutOfMilkCsv) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String[] mimetypes = {"text/plain", "application/vnd.ms-excel", "text/x-csv", "application/csv", "application/x-csv", "text/csv", "text/comma-separated-values", "text/x-comma-separated-values", "text/tab-separated-values"};
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            chooseCsvActivityResultLauncher.launch(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from onViewCreated; both observers use the view lifecycle owner, so they stop when
     * the view is destroyed.
     */
    private void subscribeObservers() {
        // Removes the observer from a previous query so repeated calls do not leave several
        // observers submitting lists.
        if (shoppingListCounterLiveData != null)
            shoppingListCounterLiveData.removeObservers(getViewLifecycleOwner());
        shoppingListCounterLiveData = shoppingListViewModel.selectCounters();
        shoppingListCounterLiveData.observe(getViewLifecycleOwner(), listOfShoppingListCounters -> {
            for (ShoppingListCounter shoppingListCounter : listOfShoppingListCounters) {
                // Seeds SequenceUtil with one key per list, for example "SHOPPINGLIST@7" starting
                // from the highest priority stored for list 7.
                SequenceUtil.getInstance().init("SHOPPINGLIST@" + shoppingListCounter.getId(), shoppingListCounter.getMaxPriority());
            }
            Log.d(TAG, "subscribeObservers: SubmitList orderBy " + orderBy);
            // Sorts the emitted list in place with the current mode before handing it to the
            // adapter.
            List<ShoppingListCounter> list = orderBy(listOfShoppingListCounters, orderBy);
            shoppingListAdapter.submitList(list, () -> {
                Log.d(TAG, "subscribeObservers: list submitted.");
                shoppingListAdapter.setShoppingListCounters(list);
                // The commit callback runs after an asynchronous diff, when the fragment may
                // already be detached; requireActivity would throw then, so the menu refresh is
                // skipped.
                if (isAdded())
                    requireActivity().invalidateOptionsMenu();
            });
        });
        // A single response stream serves every view-model request: loading shows the waiting
        // overlay, an error becomes a toast, and a success is dispatched on its request type.
        shoppingListViewModel.getResponse().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                if (response instanceof ResponseLoading) {
                    Log.d(TAG, "Response: Loading...");
                    waitingLinearLayout.setVisibility(View.VISIBLE);
                } else if (response instanceof ResponseError) {
                    Throwable t = ((ResponseError) response).getResponse();
                    Log.d(TAG, "Response: Error! " + t.getLocalizedMessage());
                    // Three known exception types get their own message; any other throwable is
                    // shown as a toast of its own.
                    if (t instanceof ExportListEmptyException) {
                        ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageListEmpty));
                    } else if (t instanceof ShoppingListAlreadyExists) {
                        ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageSharedListExists));
                    } else if (t instanceof ShoppingListDoesntExistsAnymore) {
                        ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageSharedListNotFound));
                    } else
                        ToastUtilsEvolution.getInstance().show(t);
                    waitingLinearLayout.setVisibility(View.GONE);
                } else if (response instanceof ResponseSuccess) {
                    IntelliListConstants.Request request = response.getRequest();
                    Log.d(TAG, "Response: Success for request '" + request + "'");
                    switch (request) {
                        // The export result is a text that is handed to the system share sheet as
                        // plain text.
                        case ExportUseCase:
                            String shareText = (String) response.getResponse();
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                            break;
                        // After an import creates a list, the view scrolls to it and the waiting
                        // overlay is hidden.
                        case CreateShoppingListWithImportedProductsUseCase:
                            ShoppingList shoppingList = (ShoppingList) response.getResponse();
                            scrollToShoppingList(shoppingList.getId());
                            waitingLinearLayout.setVisibility(View.GONE);
                            break;
                        // When an inserted list is shared, its topic is subscribed and a
                        // notification on the "user_channel" channel is sent, naming the current
                        // user and the list; this branch reads sharedUser without checking it for
                        // null.
                        case InsertShoppingListUseCase:
                            ShoppingList insertedShoppingList = (ShoppingList) response.getResponse();
                            scrollToShoppingList(insertedShoppingList.getId());
                            if (insertedShoppingList.isShared()) {
                                attachEverythingToShoppingList(insertedShoppingList);
                                new IntellilistNotification(requireContext(), sharedUser, insertedShoppingList.getDbKey(), getString(R.string.notificationSharedListUserJoinTitle), getString(R.string.notificationSharedListUserJoinMessage, sharedUser.getName(), insertedShoppingList.getName()), "user_channel").send();
                            }
                            break;
                        // Sharing first subscribes this device to the list's topic, then opens the
                        // share sheet with the invitation text that carries the db key.
                        case ShareUseCase:
                            ShoppingList sharedList = (ShoppingList) response.getResponse();
                            attachEverythingToShoppingList(sharedList);
                            sendSharing(sharedList.getName(), sharedList.getDbKey());
                            waitingLinearLayout.setVisibility(View.GONE);
                            break;
                        // The deleted list goes to unShare, which returns without doing anything
                        // when the list was not shared.
                        case DeleteShoppingListUseCase:
                            ShoppingList sharedListToUnshare = (ShoppingList) response.getResponse();
                            unShare(sharedListToUnshare);
                            break;
                        default:
                            Log.e(TAG, "Response: Unknown request '" + request + "'");
                            break;
                    }
                }
            }
        });
    }

    private void subscribeDialogObservers() {
        dialogViewModel.getReturnBundle().observe(getViewLifecycleOwner(), mybundle -> {
            // The bundle is copied and the one held by the activity-scoped LiveData is cleared. If
            // the LiveData delivers it again, for example to a recreated view, the request code
            // falls back to -1 and no branch runs.
            Bundle returnBundle = (Bundle) mybundle.clone();
            mybundle.clear();
            Log.d(TAG, "subscribeDialogObservers: " + returnBundle);
            int requestCode = returnBundle.getInt("BUNDLE_DIALOG_REQUEST_CODE", -1);
            int resultCode = returnBundle.getInt("BUNDLE_DIALOG_RESULT_CODE", -1);
            if (requestCode == IntelliListConstants.REQUEST_CODE_INSERT_SHOPPING_LIST_DIALOG) {
                if (resultCode == Activity.RESULT_OK)
                    insertShoppingList(returnBundle);
            } else if (requestCode == IntelliListConstants.REQUEST_CODE_UPDATE_SHOPPING_LIST_DIALOG) {
                if (resultCode == Activity.RESULT_OK)
                    updateShoppingList(returnBundle);
            } else if (requestCode == IntelliListConstants.REQUEST_CODE_DELETE_SHOPPING_LIST_DIALOG) {
                // Delete results carry the adapter position of the row. On cancel the row is
                // rebound so it is drawn again in its normal state.
                int position = returnBundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION", -1);
                if (resultCode == Activity.RESULT_OK) {
                    ShoppingListCounter shoppingListCounter = shoppingListAdapter.getCurrentList().get(position);
                    delete(shoppingListCounter);
                } else
                    shoppingListAdapter.notifyItemChanged(position);
            } else if (requestCode == IntelliListConstants.REQUEST_CODE_SIGN_IN_DIALOG) {
                // Confirming the sign-in dialog hands off to MainActivity.signIn.
                if (resultCode == Activity.RESULT_OK)
                    ((MainActivity) requireActivity()).signIn();
            }
        });
    }

    /**
     * Counts a list as shared when its db key is not blank, and shows the menu under the tag
     * "SLsMenu" so onCreate can find it again after recreation.
     */
    private void addShoppingListsListMenu(int adapterPosition) {
        ShoppingListCounter shoppingListCounter = shoppingListAdapter.getCurrentList().get(adapterPosition);
        boolean isShared = shoppingListCounter.getDbKey() != null && !shoppingListCounter.getDbKey().trim().isEmpty();
        shoppingListsMenu = ShoppingListsMenu.newInstance(adapterPosition, isShared);
        shoppingListsMenu.setItemClickListener(this);
        shoppingListsMenu.show(getParentFragmentManager(), "SLsMenu");
    }

    /**
     * An empty name ends the insert, but a name of only spaces still passes. A successful insert
     * comes back through the InsertShoppingListUseCase branch of the response observer.
     */
    private void insertShoppingList(@NonNull Bundle returnBundle) {
        String shoppingListName = returnBundle.getString("BUNDLE_DIALOG_EDIT_TEXT");
        if (shoppingListName.isEmpty()) {
            Log.d(TAG, "insertShoppingList: ShoppingList is Empty");
            return;
        }
        ShoppingList shoppingList = new ShoppingList(shoppingListName);
        shoppingListViewModel.insertWithResponse(shoppingList);
    }

    /**
     * A missing position (-1) or an empty name stops the rename. Otherwise the list is rebuilt
     * from its counter with only the name changed and saved through the view model.
     */
    private void updateShoppingList(@NonNull Bundle returnBundle) {
        String shoppingListName = returnBundle.getString("BUNDLE_DIALOG_EDIT_TEXT");
        int position = returnBundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION", -1);
        if (position < 0)
            return;
        if (shoppingListName.isEmpty()) {
            Log.d(TAG, "updateShoppingList: ShoppingList is Empty");
            return;
        }
        ShoppingListCounter shoppingListCounter = shoppingListAdapter.getCurrentList().get(position);
        ShoppingList shoppingList = shoppingListCounter.toShoppingList();
        shoppingList.setName(shoppingListName);
        shoppingListViewModel.updateWithResponse(shoppingList);
    }

    @Override
    public void onItemClickListener(int adapterPosition) {
        Log.d(TAG, "onItemClickListener: adapterPosition=" + adapterPosition);
        ShoppingListCounter shoppingListCounter = shoppingListAdapter.getCurrentList().get(adapterPosition);
        // Opening a shared list needs a signed-in user; otherwise the sign-in dialog is shown and
        // navigation does not happen.
        if (shoppingListCounter.isShared() && userNotLogged()) {
            Log.d(TAG, "onShareButtonClicked: Not logged in");
            return;
        }
        Log.d(TAG, "onItemClickListener: " + shoppingListCounter.toString());
        Bundle bundle = new Bundle();
        // The product screen receives the list id, name, its own sort mode and shop id through
        // these bundle keys.
        bundle.putLong("EXTRA_SHOPPING_LIST_ID", shoppingListCounter.getId());
        bundle.putString("EXTRA_SHOPPING_LIST_NAME", shoppingListCounter.getName());
        bundle.putInt("EXTRA_ORDER_BY", shoppingListCounter.getOrderBy());
        bundle.putLong("EXTRA_SHOP_ID", shoppingListCounter.getShopId());
        NavigationUtils.navigate(navController, R.id.action_shoppingListsFragment_to_shoppingListProductFragment, bundle);
    }

    @Override
    public void onItemLongClickListener(int adapterPosition) {
        Log.d(TAG, "onItemLongClickListener: adapterPosition=" + adapterPosition);
        addShoppingListsListMenu(adapterPosition);
    }

    @Override
    public void onRenameButtonClicked(int adapterPosition) {
        Log.d(TAG, "onEditButtonClicked: adapterPosition=" + adapterPosition);
        updateShoppingListDialog(adapterPosition);
    }

    /**
     * Only starts the delete; the outcome arrives as DeleteShoppingListUseCase, which then
     * unshares a shared list.
     */
    private void delete(ShoppingListCounter shoppingListCounter) {
        Log.d(TAG, "delete: " + shoppingListCounter.toString());
        ShoppingList shoppingList = shoppingListCounter.toShoppingList();
        shoppingListViewModel.deleteWithResponse(shoppingList);
    }

    @Override
    public void onDeleteButtonClicked(int adapterPosition) {
        Log.d(TAG, "onDeleteButtonClicked: adapterPosition=" + adapterPosition);
        ShoppingListCounter shoppingListCounter = shoppingListAdapter.getCurrentList().get(adapterPosition);
        Bundle bundle = new Bundle();
        // The confirmation dialog gets the delete request code and the row position, both read
        // back in subscribeDialogObservers.
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_DELETE_SHOPPING_LIST_DIALOG);
        bundle.putString("BUNDLE_DIALOG_MESSAGE", getString(R.string.alertShoppingListDeleteMessage, shoppingListCounter.getName()));
        bundle.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertShoppingListDeleteTitle));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertShoppingListDeletePositive));
        bundle.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertShoppingListDeleteNegative));
        bundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);
        NavigationUtils.navigate(navController, R.id.action_shoppingListsFragment_to_cancelOkDialog, bundle);
    }

    @Override
    public void onExportButtonClicked(int adapterPosition) {
        Log.d(TAG, "onExportButtonClicked: adapterPosition=" + adapterPosition);
        ShoppingListCounter shoppingListCounter = shoppingListAdapter.getCurrentList().get(adapterPosition);
        // This local orderBy is the list's own product sort mode and hides the fragment's orderBy
        // field inside this method.
        int orderBy = shoppingListCounter.getOrderBy();
        long shopId = shoppingListCounter.getShopId();
        shoppingListViewModel.exportListWithResponse(shoppingListCounter.toShoppingList(), orderBy, shopId);
    }

    @Override
    public void onShareButtonClicked(int adapterPosition) {
        Log.d(TAG, "onShareButtonClicked: adapterPosition=" + adapterPosition);
        // Sharing needs a signed-in user; the view model also receives the app version and the
        // user, and the result comes back as ShareUseCase.
        if (userNotLogged()) {
            Log.d(TAG, "onShareButtonClicked: Not logged in");
            return;
        }
        ShoppingListCounter shoppingListCounter = shoppingListAdapter.getCurrentList().get(adapterPosition);
        int orderBy = shoppingListCounter.getOrderBy();
        long shopId = shoppingListCounter.getShopId();
        shoppingListViewModel.shareListWithResponse(shoppingListCounter.toShoppingList(), orderBy, shopId, mainViewModel.getVersion(), sharedUser);
    }

    /**
     * Builds the invitation from a string resource filled with the user's name, the list name and
     * the db key. It needs sharedUser to be non-null.
     */
    private void sendSharing(String name, String dbKey) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.intentSharedList, sharedUser.getName(), name, dbKey));
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @Override
    public void onInviteButtonClicked(int adapterPosition) {
        Log.d(TAG, "onInviteButtonClicked: adapterPosition=" + adapterPosition);
        if (userNotLogged()) {
            Log.d(TAG, "onInviteButtonClicked: Not logged in");
            return;
        }
        ShoppingListCounter shoppingListCounter = shoppingListAdapter.getCurrentList().get(adapterPosition);
        sendSharing(shoppingListCounter.getName(), shoppingListCounter.getDbKey());
    }

    @Override
    public void onUnShareButtonClicked(int adapterPosition) {
        Log.d(TAG, "onUnShareButtonClicked: adapterPosition=" + adapterPosition);
        if (userNotLogged()) {
            Log.d(TAG, "onUnShareButtonClicked: Not logged in");
            return;
        }
        ShoppingListCounter shoppingListCounter = shoppingListAdapter.getCurrentList().get(adapterPosition);
        ShoppingList sharedListToUnshare = shoppingListCounter.toShoppingList();
        unShare(sharedListToUnshare);
    }

    /**
     * A list that is not shared is ignored; for a shared one the unshare is delegated to
     * MainViewModel.forceUnshare.
     */
    private void unShare(ShoppingList shoppingList) {
        Log.d(TAG, "unShare: " + shoppingList.toString());
        if (!shoppingList.isShared()) {
            Log.d(TAG, "unShare: This is not a shared shopping list.");
            return;
        }
        mainViewModel.forceUnshare(shoppingList);
    }

    /**
     * Adds the db key to the "SP_TOPICS" preference set, where a key already present is not added
     * twice, and subscribes Firebase Messaging to a topic named by that key.
     */
    private void attachEverythingToShoppingList(ShoppingList shoppingList) {
        Log.d(TAG, "attachEverythingToShoppingList: " + shoppingList);
        Set<String> topics = SharedPreferencesUtils.getStringSet(requireContext(), "SP_TOPICS", new HashSet<>());
        topics.add(shoppingList.getDbKey());
        SharedPreferencesUtils.putStringSet(requireContext(), "SP_TOPICS", topics);
        FirebaseMessaging.getInstance().subscribeToTopic(shoppingList.getDbKey());
    }

    /**
     * Joining by key needs a signed-in user, because the user is passed along with the key to the
     * view model.
     */
    private void createShoppingListByURI(@NonNull String shoppingListDbKey) {
        if (userNotLogged()) {
            Log.d(TAG, "createShoppingListByURI: Not logged in");
            return;
        }
        shoppingListViewModel.insertShoppingListFromFirebaseWithResponse(shoppingListDbKey, sharedUser);
    }

    /**
     * Besides returning true when no user is known, this opens the sign-in dialog, so callers only
     * have to return.
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean userNotLogged() {
        if (sharedUser == null) {
            signInDialog();
            return true;
        }
        return false;
    }

    private void signInDialog() {
        Log.d(TAG, "signInDialog: ");
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_SIGN_IN_DIALOG);
        bundle.putString("BUNDLE_DIALOG_MESSAGE", getString(R.string.alertUserNotLogged));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertShoppingListPositive));
        bundle.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertShoppingListNegative));
        NavigationUtils.navigate(navController, R.id.action_shoppingListsFragment_to_cancelOkDialog, bundle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribed here rather than in onCreateView so the view lifecycle owner exists and the
        // adapter and view models are already built.
        subscribeObservers();
        subscribeDialogObservers();
    }

    private void insertShoppingListDialog() {
        // When the edit-box dialog is already the current destination, a second one is not opened;
        // this guards against stacking two dialogs on fast repeated taps.
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null && destination.getLabel() != null) {
            String label = destination.getLabel().toString();
            Log.d(TAG, "insertShoppingListDialog: " + label);
            if (label.equals("CancelOkEditBoxDialog"))
                return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_INSERT_SHOPPING_LIST_DIALOG);
        bundle.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertInsertShoppingListTitle));
        bundle.putString("BUNDLE_DIALOG_EDIT_TEXT_HINT", getString(R.string.alertShoppingListHint));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertShoppingListPositive));
        bundle.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertShoppingListNegative));
        NavigationUtils.navigate(navController, R.id.action_shoppingListsFragment_to_cancelOkEditBoxDialog_for_Insert, bundle);
    }

    /**
     * Uses the same guard as the insert dialog, then prefills the current name and passes the row
     * position so updateShoppingList can find the list.
     */
    private void updateShoppingListDialog(int adapterPosition) {
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null && destination.getLabel() != null) {
            String label = destination.getLabel().toString();
            Log.d(TAG, "updateShoppingListDialog: " + label);
            if (label.equals("CancelOkEditBoxDialog"))
                return;
        }
        ShoppingListCounter shoppingListCounter = shoppingListAdapter.getCurrentList().get(adapterPosition);
        Log.d(TAG, "updateShoppingListDialog: " + shoppingListCounter.toString());
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_UPDATE_SHOPPING_LIST_DIALOG);
        bundle.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertUpdateShoppingListTitle));
        bundle.putString("BUNDLE_DIALOG_EDIT_TEXT_HINT", getString(R.string.alertShoppingListHint));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertShoppingListPositive));
        bundle.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertShoppingListNegative));
        bundle.putString("BUNDLE_DIALOG_EDIT_TEXT", shoppingListCounter.getName());
        bundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);
        NavigationUtils.navigate(navController, R.id.action_shoppingListsFragment_to_cancelOkEditBoxDialog_for_Update, bundle);
    }

    /**
     * Parses clipboard text line by line. A product line holds a check symbol (U+2611 checked,
     * U+2610 unchecked), a name, " x ", a 1 to 12 character quantity and a unit short name. A line
     * starting with U+24D8 adds a note to the product parsed just before it.
     */
    private void importShoppingList() {
        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboard.hasPrimaryClip()) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.alertImportShoppingListEmpty));
            return;
        }
        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
        if (item == null || item.getText() == null) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.alertImportShoppingListEmpty));
            return;
        }
        String shoppingListText = item.getText().toString();
        if (shoppingListText.isEmpty()) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.alertImportShoppingListEmpty));
            return;
        }
        StringBuilder notImportedListProducts = new StringBuilder();
        String[] productText = StringUtils.split(shoppingListText, '\n');
        // find() is used, so text before the symbol is allowed. The greedy name group takes the
        // last " x " as separator: the name part "A x B x 2 kg" gives name "A x B", quantity "2"
        // and unit "kg".
        Pattern patternProduct = Pattern.compile("([\\x{2611},\\x{2610}])(.*) x ([0-9.,]{1,12}) (.+)");
        Pattern patternNote = Pattern.compile("(\\x{24d8})(.+)");
        List<ImportedProduct> importedProductList = new ArrayList<>();
        for (String line : productText) {
            Log.d(TAG, "importShoppingList: " + line);
            Matcher m1 = patternProduct.matcher(line);
            if (m1.find()) {
                boolean checked;
                String productName;
                double quantity;
                Unit unit;
                try {
                    ImportedProduct importedProduct = new ImportedProduct();
                    String symbolChecked = Objects.requireNonNull(m1.group(1));
                    checked = symbolChecked.charAt(0) == '\u2611';
                    productName = Objects.requireNonNull(m1.group(2)).trim();
                    String qty = Objects.requireNonNull(m1.group(3)).trim();
                    // A quantity that CurrencyUtils rejects or a unit short name that UnitUtil
                    // cannot resolve throws, and that line is collected into the not-imported
                    // text.
                    quantity = CurrencyUtils.getQty(qty);
                    String unitShortName = Objects.requireNonNull(m1.group(4)).trim();
                    importedProduct.setProductName(productName);
                    importedProduct.setChecked(checked);
                    importedProduct.setQuantity(quantity);
                    unit = UnitUtil.getUnitIdByShortName(unitShortName);
                    importedProduct.setUnitId(unit.getId());
                    importedProduct.setUnit(unit.getShortName());
                    importedProductList.add(importedProduct);
                    Log.d(TAG, "importShoppingList: checked=" + checked + "; productName=" + productName + "; quantity=" + quantity + "; unit=" + unit);
                } catch (Exception e) {
                    notImportedListProducts.append(line).append("\n");
                    Log.d(TAG, "importShoppingList: Error parsing product");
                }
            } else {
                Matcher m2 = patternNote.matcher(line);
                if (m2.find()) {
                    int importedProductListSize = importedProductList.size();
                    // A note line that comes before any product is dropped without a message.
                    if (importedProductListSize > 0) {
                        ImportedProduct importedProduct = importedProductList.get(importedProductListSize - 1);
                        boolean isNote = Objects.requireNonNull(m2.group(1)).charAt(0) == '\u24d8';
                        if (isNote) {
                            String note = Objects.requireNonNull(m2.group(2)).trim();
                            importedProduct.setNote(note);
                            Log.d(TAG, "importShoppingList: note=" + note);
                        } else {
                            notImportedListProducts.append(line).append("\n");
                            Log.d(TAG, "importShoppingList: It's not a note");
                        }
                    }
                } else Log.d(TAG, "importShoppingList: No match");
            }
        }
        int importedProductListSize = importedProductList.size();
        if (importedProductListSize == 0) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.alertImportShoppingListEmpty));
            return;
        }
        // Lines that failed to parse are shown together in one toast after a heading, but the
        // import still goes ahead with the lines that did parse.
        if (notImportedListProducts.toString().length() > 0) {
            notImportedListProducts.insert(0, getString(R.string.alertImportShoppingListError));
            ToastUtilsEvolution.getInstance().show(notImportedListProducts.toString());
        }
        // The clipboard is replaced by an empty clip, so a second import tap reports an empty
        // clipboard instead of importing the same text again.
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        ShoppingList shoppingList = new ShoppingList(getString(R.string.textImportedListName));
        shoppingListViewModel.importListWithResponse(shoppingList, importedProductList);
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created. A cancelled picker or a missing result intent does nothing.
     */
    private final ActivityResultLauncher<Intent> chooseCsvActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            Uri uri = data.getData();
            Log.d(TAG, "chooseCsvActivityResultLauncher: " + uri);
            importOutOfMilkShoppingList(uri);
        }
    });

    /**
     * An empty result covers an unreadable file, missing header columns and rows that were all
     * rejected, and each of these gives the same toast.
     */
    private void importOutOfMilkShoppingList(Uri uri) {
        Log.d(TAG, "importOutOfMilkShoppingList: " + uri.toString());
        List<ImportedProduct> importedProductList = parseOutOfMilkFile(uri);
        if (importedProductList.isEmpty()) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.alertImportOOMShoppingListEmpty));
            return;
        }
        ShoppingList shoppingList = new ShoppingList(getString(R.string.textImportedListName));
        shoppingListViewModel.importListWithResponse(shoppingList, importedProductList);
    }

    /**
     * Row 0 is the header and names each column. Every later cell is handled by the header name at
     * its index, and cells beyond the header are treated as "category". With header
     * category,description,price,quantity,done,note the row Dairy,Milk,1.5,2,false,skim yields
     * department "Dairy", name "Milk", price 1.5, quantity 2.0, unchecked, note "skim".
     */
    private List<ImportedProduct> parseOutOfMilkFile(Uri uri) {
        List<ImportedOutOfMilkProduct> importedOutOfMilkProductList = new ArrayList<>();
        boolean messageShow = false;
        try (InputStream stream = requireActivity().getContentResolver().openInputStream(uri);
             CSVReader reader = new CSVReader(new InputStreamReader(stream))) {
            int rowIndex = 0;
            List<String> header = new ArrayList<>();
            for (String[] line : reader) {
                Log.d(TAG, "importOutOfMilkShoppingList: " + ArrayUtils.toString(line));
                String val;
                ImportedOutOfMilkProduct importedOutOfMilkProduct = new ImportedOutOfMilkProduct();
                // Starting from an empty department lets the first category go in without a
                // leading comma; later category cells are appended after commas, for example
                // "Dairy,Fresh".
                importedOutOfMilkProduct.setDepartmentName("");
                int cellIndex = 0;
                for (String cell : line) {
                    Log.d(TAG, "importOutOfMilkShoppingList: " + cellIndex + ") " + cell);
                    if (rowIndex == 0) {
                        header.add(cell);
                    } else {
                        if (cellIndex < header.size())
                            val = header.get(cellIndex);
                        else
                            val = "category";
                        switch (val) {
                            case "category":
                                StringBuilder categoryName = new StringBuilder(importedOutOfMilkProduct.getDepartmentName());
                                if (!categoryName.toString().isEmpty())
                                    categoryName.append(",");
                                categoryName.append(cell);
                                importedOutOfMilkProduct.setDepartmentName(categoryName.toString());
                                break;
                            case "description":
                                importedOutOfMilkProduct.setProductName(cell);
                                break;
                            case "price":
                                try {
                                    // An empty price cell leaves the price unset, while
                                    // unparseable text discards the whole row; the break in the
                                    // catch leaves only the switch.
                                    if (!cell.isEmpty())
                                        importedOutOfMilkProduct.setPrice(Double.parseDouble(cell));
                                } catch (Exception e) {
                                    importedOutOfMilkProduct = null;
                                    break;
                                }
                                break;
                            case "quantity":
                                try {
                                    if (!cell.isEmpty())
                                        importedOutOfMilkProduct.setQuantity(Double.parseDouble(cell));
                                } catch (Exception e) {
                                    importedOutOfMilkProduct = null;
                                    break;
                                }
                                break;
                            case "done":
                                try {
                                    if (!cell.isEmpty()) {
                                        // Boolean.parseBoolean never throws: only "true", in any
                                        // letter case, marks the product as checked, and any other
                                        // text leaves it unchecked.
                                        boolean done = Boolean.parseBoolean(cell);
                                        importedOutOfMilkProduct.setChecked(done);
                                    }
                                } catch (Exception e) {
                                    importedOutOfMilkProduct = null;
                                }
                                break;
                            case "note":
                                importedOutOfMilkProduct.setNote(cell);
                                break;
                        }
                    }
                    // an invalid cell skips the rest of the row and is reported at the end
                    if (importedOutOfMilkProduct == null) {
                        messageShow = true;
                        break;
                    }
                    cellIndex++;
                }
                // Runs after each row, but the header never changes after row 0, so a file missing
                // any of the six columns stops right after its header and returns no products.
                if (!header.contains("description") || !header.contains("price") || !header.contains("quantity") || !header.contains("done") || !header.contains("note") || !header.contains("category")) {
                    break;
                }
                // The header row is never added, and a row discarded because of an invalid cell is
                // not added either.
                if (rowIndex > 0 && importedOutOfMilkProduct != null)
                    importedOutOfMilkProductList.add(importedOutOfMilkProduct);
                rowIndex++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The partial-failure toast shows only when some rows were dropped and some were kept;
        // when all were dropped, the caller shows its empty-list toast.
        if (messageShow && !importedOutOfMilkProductList.isEmpty())
            ToastUtilsEvolution.getInstance().show(getString(R.string.alertImportOOMShoppingListError));
        Log.d(TAG, "importOutOfMilkShoppingList: Terminate: All products inserted.");
        List<ImportedProduct> importedProductList = new ArrayList<>();
        for (ImportedOutOfMilkProduct item : importedOutOfMilkProductList) {
            ImportedProduct importedProduct = new ImportedProduct();
            importedProduct.setProductName(item.getProductName());
            importedProduct.setChecked(item.isChecked());
            importedProduct.setDepartmentName(item.getDepartmentName());
            importedProduct.setNote(item.getNote());
            importedProduct.setPrice(item.getPrice());
            importedProduct.setQuantity(item.getQuantity());
            // CSV rows carry no unit, so every product gets the unit whose id is 1.
            Unit u = UnitUtil.getUnit(1L);
            importedProduct.setUnitId(u.getId());
            importedProduct.setUnit(u.getShortName());
            importedProductList.add(importedProduct);
        }
        return importedProductList;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        Log.d(TAG, "onStartDrag: ");
        // Starts a drag on the row the adapter asks for, through the touch helper created in
        // onCreateView.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Log.d(TAG, "onItemMove: " + fromPosition + " -> " + toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * Called when a drag or swipe gesture on a row ends; the whole current order is then written
     * to the database.
     */
    @Override
    public void onItemClear(int adapterPosition) {
        Log.d(TAG, "onItemClear: adapterPosition=" + adapterPosition);
        persistListOnDatabase();
    }

    /**
     * Converts every row, in the adapter's current order, back to a ShoppingList and saves them in
     * one batch update.
     */
    private void persistListOnDatabase() {
        List<ShoppingList> shoppingLists = new ArrayList<>();
        for (ShoppingListCounter shoppingListCounter : shoppingListAdapter.getCurrentList()) {
            shoppingLists.add(shoppingListCounter.toShoppingList());
        }
        shoppingListViewModel.updateWithResponse(shoppingLists);
    }

    @Override
    public void setRefreshEnabled(boolean b) {
    }

    /**
     * Runs 500 ms later against the adapter's list at that moment. It scrolls only when the list
     * with that id is found and is not completely visible; for example, with rows 0 to 6 fully
     * shown and the target at 9, row 9 is scrolled to the top.
     */
    private void scrollToShoppingList(final long shoppingListId) {
        Log.d(TAG, "scrollToShoppingList: shoppingListId=" + shoppingListId);
        handler.postDelayed(() -> {
            try {
                List<ShoppingListCounter> list = shoppingListAdapter.getCurrentList();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == shoppingListId && (i < linearLayoutManager.findFirstCompletelyVisibleItemPosition() || i > linearLayoutManager.findLastCompletelyVisibleItemPosition())) {
                        Log.d(TAG, "scrollToShoppingList: " + i);
                        smoothScroller.setTargetPosition(i);
                        linearLayoutManager.startSmoothScroll(smoothScroller);
                        break;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "scrollToShoppingList: ", e);
            }
        }, 500);
    }

    /**
     * Jumps to the first row without animation; any failure is only logged as a warning.
     */
    private void scrollToTop() {
        try {
            linearLayoutManager.scrollToPosition(0);
        } catch (Exception e) {
            Log.w(TAG, "scrollToTop: Error scrolling to the Top", e);
        }
    }

    /**
     * Also tells the adapter the mode and sets the subtitle, then sorts the given list in place
     * and returns that same list. Mode 1 puts the highest priority first (priorities 3, 9, 5
     * become 9, 5, 3), mode 2 puts the largest msec first, and mode 3 compares lower-cased names.
     * Any other mode leaves the order and subtitle unchanged.
     */
    private List<ShoppingListCounter> orderBy(List<ShoppingListCounter> shoppingListCounterList, int orderBy) {
        Log.d(TAG, "orderBy: " + orderBy);
        shoppingListAdapter.setOrderBy(orderBy);
        switch (orderBy) {
            case 1:
                mainViewModel.setSubtitle(getString(R.string.menuItemSortCustom));
                shoppingListCounterList.sort((o1, o2) -> Integer.compare(o2.getPriority(), o1.getPriority()));
                break;
            case 2:
                mainViewModel.setSubtitle(getString(R.string.menuItemSortInsert));
                shoppingListCounterList.sort((o1, o2) -> Long.compare(o2.getMsec(), o1.getMsec()));
                break;
            case 3:
                mainViewModel.setSubtitle(getString(R.string.menuItemSortAlpha));
                shoppingListCounterList.sort((object1, object2) -> StringUtils.compare(object1.getName().toLowerCase(), object2.getName().toLowerCase()));
                break;
        }
        return shoppingListCounterList;
    }

    @Override
    public void onStop() {
        // Drops a pending delayed scroll so it cannot run after the fragment has stopped.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}

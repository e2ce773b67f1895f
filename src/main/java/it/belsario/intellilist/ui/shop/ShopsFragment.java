/*
 * Shows the saved shops in a list, lets the user add, rename, delete or sort one, and hands the
 * tapped shop back to the shopping-list screen. Observers registered in onCreateView copy shops
 * from ShopViewModel into the adapter and react to the result of each request. Dialog answers
 * arrive as a Bundle on the activity-scoped DialogViewModel and are routed by request code to
 * insert, update or delete. Tapping a row stores currentShop and asks the view model to add
 * missing departments; its reply picks between popping back with the shop id or opening department
 * sorting. lastShopId carries a just-saved shop's id from the response observer to the next list
 * submission, so the list scrolls to that shop.
 */
package it.belsario.intellilist.ui.shop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.belsario.intellilist.R;
import it.belsario.intellilist.di.ViewModelProviderFactory;
import it.belsario.intellilist.models.Shop;
import it.belsario.intellilist.ui.BaseFragment;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.util.NavigationUtils;
import it.belsario.intellilist.util.SingleClickUtil;
import it.belsario.intellilist.util.ToastUtilsEvolution;
import it.belsario.intellilist.viewmodel.DialogViewModel;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseLoading;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.util.List;

import javax.inject.Inject;

/**
 * Receives row taps and long presses from ShopAdapter, and the rename, sort and delete choices
 * from ShopsMenu.
 */
public class ShopsFragment extends BaseFragment
        implements ShopAdapter.ItemClickListener,
                   ShopsMenu.ItemClickListener
{
    private static final String TAG = "ShopsFragment";

    /**
     * Set by ShopsFragment_MembersInjector.injectProviderFactory; onCreateView needs it to build
     * ShopViewModel, so injection has to happen before the view is created.
     */
    @Inject
    ViewModelProviderFactory providerFactory;
    /**
     * Taken from the activity's ViewModelProvider rather than the fragment's, so every fragment of
     * the same activity that asks for DialogViewModel gets this same instance.
     */
    private DialogViewModel dialogViewModel;
    private ShopViewModel shopViewModel;
    private NavController navController;

    private RecyclerView recyclerViewShop;
    private ShopAdapter shopAdapter;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView.SmoothScroller smoothScroller;

    /**
     * Read from the arguments; it stays 0 when the key is absent. It is forwarded to department
     * sorting and to insertMissingShopDepartments.
     */
    private long shoppingListId;
    private String shoppingListName;
    /**
     * Shop last tapped in the list. The InsertMissingShopDepartmentsUseCase response reads it, so
     * it has to be set before that request is made.
     */
    private Shop currentShop;
    /**
     * Id of a shop that was just inserted or updated and should be scrolled to; -1 means none.
     * Only values above 0 trigger a scroll, and the value is reset after one use.
     */
    private long lastShopId = -1;

    /**
     * Kept so that the listener of a restored menu can be set again in onCreate.
     */
    private ShopsMenu shopsMenu;

    public ShopsFragment() {
        super(R.layout.fragment_shops);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so that onOptionsItemSelected receives the home (up) item.
        setHasOptionsMenu(true);

        // A restored ShopsMenu loses its listener because that listener is a plain field. It is
        // therefore found again by its tag and pointed at this new fragment instance.
        if (savedInstanceState != null) {
            shopsMenu = (ShopsMenu) getParentFragmentManager().findFragmentByTag(ShopsMenu.TAG);
            if (shopsMenu != null) {
                shopsMenu.setItemClickListener(this);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shops, container, false);

        requireActivity().setTitle(R.string.shopsTitle);

        navController = NavHostFragment.findNavController(this);

        // Scoped to this fragment and built by the injected factory, so providerFactory must
        // already be set at this point.
        shopViewModel = new ViewModelProvider(this, providerFactory)
                .get(ShopViewModel.class);

        dialogViewModel = new ViewModelProvider(requireActivity())
                .get(DialogViewModel.class);

        shopAdapter = new ShopAdapter(requireContext(), this);
        linearLayoutManager = new LinearLayoutManager(requireContext());

        recyclerViewShop = view.findViewById(R.id.recyclerViewShop);
        recyclerViewShop.setLayoutManager(linearLayoutManager);
        recyclerViewShop.setAdapter(shopAdapter);

        // Aligns the target row with the top of the list, instead of scrolling only until the row
        // becomes visible.
        smoothScroller  = new LinearSmoothScroller(requireContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };


        FloatingActionButton fab = view.findViewById(R.id.floatingActionButton);
        fab.setOnClickListener(v -> {

            // The tap is dropped before any dialog opens when SingleClickUtil.isClickable rejects
            // this button's id.
            if (!SingleClickUtil.isClickable(v.getId())) {
                return;
            }

            insertShopDialog();
        });

        // Both keys are optional. A missing id leaves shoppingListId at 0, and a missing name
        // leaves shoppingListName null.
        Bundle extras = getArguments();
        if (extras != null) {
            if (extras.containsKey("EXTRA_SHOPPING_LIST_ID"))
                shoppingListId = extras.getLong("EXTRA_SHOPPING_LIST_ID");

            if (extras.containsKey("EXTRA_SHOPPING_LIST_NAME"))
                shoppingListName = extras.getString("EXTRA_SHOPPING_LIST_NAME");
        }

        // Both subscriptions use the view lifecycle owner, so they are registered only after the
        // view exists and they stop when the view is destroyed.
        subscribeObservers();

        subscribeDialogObservers();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A click that SingleClickUtil rejects is passed to the superclass instead of being
        // handled here.
        if (!SingleClickUtil.isClickable(item.getItemId())) {
            return super.onOptionsItemSelected(item);
        }

        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // Up removes this screen from the navigation back stack.
            navController.popBackStack();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Registers two ShopViewModel observers. One copies the shop list into the adapter; the other
     * acts on the results of insert, update, delete and department-filling requests.
     */
    private void subscribeObservers() {

        shopViewModel.selectAll()
                .observe(getViewLifecycleOwner(), shops -> {
                    if (shops != null) {

                        // INVISIBLE rather than GONE hides an empty list but keeps its space in
                        // the layout.
                        recyclerViewShop.setVisibility(shops.isEmpty() ? View.INVISIBLE : View.VISIBLE); // INVISIBLE IF EMPTY OTHERWISE VISIBLE
                        // The commit callback runs after the new list has been applied, so
                        // scrollToShop can find the new row. For example, after inserting shop id
                        // 7, lastShopId is 7; the callback scrolls to it and sets -1, so later
                        // list updates do not scroll again.
                        shopAdapter.submitList(shops, () -> {
                            if (lastShopId > 0) {
                                scrollToShop(lastShopId);
                                lastShopId = -1;
                            }
                        });
                    }
                });

        // Loading is only logged. An error is logged and shown as a toast. A success is dispatched
        // on the request that produced it.
        shopViewModel.getResponse().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {

                if (response instanceof ResponseLoading) { // LOADING

                    Log.d(TAG, "Response: Loading...");
                }
                else if (response instanceof ResponseError) { // ERROR

                    Throwable throwable = ((ResponseError) response).getResponse();
                    Log.d(TAG, "Response: Error! " + throwable.getLocalizedMessage());

                    ToastUtilsEvolution.getInstance().show(throwable);
                }
                else if (response instanceof ResponseSuccess) { // SUCCESS

                    IntelliListConstants.Request request = response.getRequest();

                    Log.d(TAG, "Response: Success for request '" + request + "'");

                    switch (request) {

                        case InsertShopUseCase:
                        case UpdateShopUseCase:

                            // Stores the saved shop's id; the list observer scrolls to it once the
                            // refreshed list has been submitted.
                            lastShopId = ((Shop) response.getResponse()).getId();
                            break;

                        case DeleteShopUseCase:

                            // Resets the shop stored for the shopping-list screen further down the
                            // back stack to id 0 and a null name, whichever shop was deleted.
                            // getBackStackEntry throws when that destination is not on the back
                            // stack.
                            navController.getBackStackEntry(R.id.shoppingListProductFragment).getSavedStateHandle().set("EXTRA_SHOP_ID", (long) 0);
                            navController.getBackStackEntry(R.id.shoppingListProductFragment).getSavedStateHandle().set("EXTRA_SHOP_NAME", null);
                            break;

                        case InsertMissingShopDepartmentsUseCase:

                            // -1 or 0: return to the shopping list with this shop; 1: open the shop department sorting
                            int result = (int) response.getResponse();

                            // Result values other than -1, 0 and 1 end here with no navigation.
                            switch (result) {
                                case -1:
                                case 0:
                                    // Hands the tapped shop's id back through the shopping-list
                                    // entry's SavedStateHandle, then pops back to that screen;
                                    // inclusive false keeps the screen itself.
                                    navController.getBackStackEntry(R.id.shoppingListProductFragment).getSavedStateHandle().set("EXTRA_SHOP_ID", currentShop.getId());
                                    navController.popBackStack(R.id.shoppingListProductFragment, false);
                                    break;

                                case 1:
                                    // Sends the same four arguments that onSortButtonClicked
                                    // sends, using the tapped currentShop.
                                    Bundle args = new Bundle();
                                    args.putLong("EXTRA_SHOPPING_LIST_ID", shoppingListId);
                                    args.putString("EXTRA_SHOPPING_LIST_NAME", shoppingListName);
                                    args.putLong("EXTRA_SHOP_ID", currentShop.getId());
                                    args.putString("EXTRA_SHOP_NAME", currentShop.getName());

                                    NavigationUtils.navigate(navController, R.id.action_shopsFragment_to_shopDepartmentFragment, args);
                                    break;
                            }
                            break;

                        default:
                            Log.e(TAG, "Response: Unknown request '" + request + "'");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Acts only on the positive button of the three shop dialogs; any other result code is
     * ignored.
     */
    private void subscribeDialogObservers() {

        dialogViewModel.getReturnBundle()
                .observe(getViewLifecycleOwner(), bundle -> {

                    // Works on a copy and empties the observed bundle. If the same value is
                    // delivered again, for example when the observer is attached to a new view, it
                    // reads the -1 defaults instead of the earlier codes.
                    Bundle b = (Bundle) bundle.clone();
                    bundle.clear();

                    int requestCode = b.getInt("BUNDLE_DIALOG_REQUEST_CODE", -1);
                    int resultCode = b.getInt("BUNDLE_DIALOG_RESULT_CODE", -1);

                    Log.d(TAG, "onChanged: " + b);
                    if (requestCode == IntelliListConstants.REQUEST_CODE_INSERT_SHOP_DIALOG) {

                        if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                            insertShop(b);
                        }
                    }
                    else if (requestCode == IntelliListConstants.REQUEST_CODE_UPDATE_SHOP_DIALOG) {

                        if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                            updateShop(b);
                        }
                    }
                    else if (requestCode == IntelliListConstants.REQUEST_CODE_DELETE_SHOP_DIALOG) {

                        if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                            // The position is the one stored by onDeleteButtonClicked. The shop is
                            // looked up in the adapter's current list at that index when the
                            // answer arrives.
                            int adapterPosition = b.getInt("BUNDLE_DIALOG_ADAPTER_POSITION", -1);
                            delete(shopAdapter.getCurrentList().get(adapterPosition));
                        }
                    }
                });
    }

    /**
     * Creates a new menu for the pressed row and shows it under ShopsMenu.TAG, the same tag
     * onCreate uses to find it again.
     */
    private void addShopsListMenu(int adapterPosition) {
        shopsMenu = ShopsMenu.newInstance(adapterPosition);
        shopsMenu.setItemClickListener(this);
        shopsMenu.show(getParentFragmentManager(), ShopsMenu.TAG);
    }

    /**
     * Builds a new Shop from the dialog text; empty text is only logged.
     */
    private void insertShop(Bundle data) {

        String s = data.getString("BUNDLE_DIALOG_EDIT_TEXT");

        if (s.isEmpty()) {
            Log.d(TAG, "insertShop: Shop is Empty");
            return;
        }

        Shop shop = new Shop(s);
        shopViewModel.insert(shop);
    }

    /**
     * Applies the new name to shop.clone() rather than to the object held in the adapter's list. A
     * negative position or empty text skips the update.
     */
    private void updateShop(Bundle data) {

        String s = data.getString("BUNDLE_DIALOG_EDIT_TEXT");
        int adapterPosition = data.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");

        if (adapterPosition < 0) return;

        Shop shop = shopAdapter.getCurrentList().get(adapterPosition).clone();
        if (s.isEmpty()) {
            Log.d(TAG, "updateShop: Shop is Empty");
            return;
        }

        shop.setName(s);
        shopViewModel.update(shop);
    }

    /**
     * Stores the shop as currentShop and asks the view model to add missing departments for it and
     * this list. The InsertMissingShopDepartmentsUseCase response then decides where to navigate.
     */
    @Override
    public void onItemClickListener(int adapterPosition) {
        Log.d(TAG, "onItemClickListener: adapterPosition="+adapterPosition);

        currentShop = shopAdapter.getCurrentList().get(adapterPosition);

        Log.d(TAG, "onItemClickListener: "+currentShop.toString());

        shopViewModel.insertMissingShopDepartments(currentShop.getId(), shoppingListId, true);
    }

    @Override
    public void onItemLongClickListener(int adapterPosition) {
        addShopsListMenu(adapterPosition);
    }

    //region ShopsMenu.ItemClickListener
    @Override
    public void onRenameButtonClicked(int adapterPosition) {
        Log.d(TAG, "onRenameButtonClicked: element to edit is " + adapterPosition);

        renameShopDialog(adapterPosition);
    }

    /**
     * Opens department sorting straight away for the shop at this position, with the list id and
     * name taken from this fragment's arguments.
     */
    @Override
    public void onSortButtonClicked(int adapterPosition) {
        Log.d(TAG, "onSortButtonClicked: element to edit is " + adapterPosition);

        Shop shop = shopAdapter.getCurrentList().get(adapterPosition);

        Log.d(TAG, "onSortButtonClicked: " + shop.getId() + " " + shop.getName() + " " + shop.getMsec());

        Bundle args = new Bundle();
        args.putLong("EXTRA_SHOPPING_LIST_ID", shoppingListId);
        args.putString("EXTRA_SHOPPING_LIST_NAME", shoppingListName);
        args.putLong("EXTRA_SHOP_ID", shop.getId());
        args.putString("EXTRA_SHOP_NAME", shop.getName());

        NavigationUtils.navigate(navController, R.id.action_shopsFragment_to_shopDepartmentFragment, args);
    }

    /**
     * Does not delete yet. It opens a confirmation dialog carrying REQUEST_CODE_DELETE_SHOP_DIALOG
     * and the position; the delete runs in subscribeDialogObservers on a positive answer.
     */
    @Override
    public void onDeleteButtonClicked(int adapterPosition) {
        Log.d(TAG, "onDeleteButtonClicked: element to delete is " + adapterPosition);

        Shop shop = shopAdapter.getCurrentList().get(adapterPosition);

        Bundle args = new Bundle();
        args.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_DELETE_SHOP_DIALOG);
        args.putString("BUNDLE_DIALOG_MESSAGE", getString(R.string.alertShopDeleteMessage, shop.getName()));
        args.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertShopDeleteTitle));
        args.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertShopDeletePositive));
        args.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertShopDeleteNegative));
        args.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);

        NavigationUtils.navigate(navController, R.id.action_shopsFragment_to_cancelOkDialog, args);
    }
    //endregion ShopsMenu.ItemClickListener

    private void delete(Shop shop) {
        Log.d(TAG, "delete: " + shop.toString());
        shopViewModel.delete(shop);
    }


    /**
     * Returns early when the current destination is labelled CancelOkEditBoxDialog, so the edit
     * dialog is not opened on top of itself.
     */
    private void insertShopDialog() {

        NavDestination currentDest = navController.getCurrentDestination();
        if (currentDest != null && currentDest.getLabel() != null) {
            String destination = currentDest.getLabel().toString();
            Log.d(TAG, "insertShopDialog: " + destination);
            if (destination.equals("CancelOkEditBoxDialog"))
                return;
        }

        Bundle args = new Bundle();
        args.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_INSERT_SHOP_DIALOG);
        args.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertInsertShopTitle));
        args.putString("BUNDLE_DIALOG_EDIT_TEXT_HINT", getString(R.string.alertShopHint));
        args.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertShopPositive));
        args.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertShopNegative));

        NavigationUtils.navigate(navController, R.id.action_shopsFragment_to_cancelOkEditBoxDialog_for_Insert, args);
    }

    /**
     * Uses the same guard as insertShopDialog. The dialog is prefilled with the current name and
     * carries the position back to updateShop.
     */
    private void renameShopDialog(int adapterPosition) {

        NavDestination currentDest = navController.getCurrentDestination();
        if (currentDest != null && currentDest.getLabel() != null) {
            String destination = currentDest.getLabel().toString();
            Log.d(TAG, "renameShopDialog: "+destination);
            if (destination.equals("CancelOkEditBoxDialog"))
                return;
        }

        Shop shop = shopAdapter.getCurrentList().get(adapterPosition);
        Log.d(TAG, "renameShopDialog: "+shop.toString());

        Bundle args = new Bundle();
        args.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_UPDATE_SHOP_DIALOG);
        args.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertUpdateShopTitle));
        args.putString("BUNDLE_DIALOG_EDIT_TEXT_HINT", getString(R.string.alertShopHint));
        args.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertShopPositive));
        args.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertShopNegative));
        args.putString("BUNDLE_DIALOG_EDIT_TEXT", shop.getName());
        args.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);

        NavigationUtils.navigate(navController, R.id.action_shopsFragment_to_cancelOkEditBoxDialog_for_Update, args);
    }

    /**
     * Finds the first row whose id equals shopId by linear search; if no row matches, nothing
     * scrolls. Any exception is only logged.
     */
    private void scrollToShop(long shopId) {

        Log.d(TAG, "scrollToShop: shopId="+shopId);
        try {

            List<Shop> listItem = shopAdapter.getCurrentList();
            int position = -1 ;
            for (int i = 0; i < listItem.size();i++) {
                if (listItem.get(i).getId() == shopId) {
                    position = i ;
                    break;
                }
            }

            // SCROLL LIST TO SPECIFIED POSITION
            if (position != -1) {
                // The single scroller object is reused, with its target reset on every call. The
                // scroll start is queued on the current thread's looper rather than run at once.
                smoothScroller.setTargetPosition(position);
                new Handler().post(() -> linearLayoutManager.startSmoothScroll(smoothScroller));
            }

        } catch (Exception e) {
            Log.e(TAG, "scrollToShop: ", e);
        }
    }
}

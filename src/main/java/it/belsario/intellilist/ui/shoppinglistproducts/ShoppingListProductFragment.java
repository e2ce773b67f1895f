/*
 * Shows one shopping list's rows and keeps them in step with the database, the chosen order and
 * shop, and, for a shared list, its Firebase copy. onViewCreated builds the adapter and the touch
 * helper, reads a shop choice left in saved state, attaches the response, dialog and row
 * observers, and only then asks for the stored list. User actions such as typing, voice, check,
 * swipe, drag and dialog answers become view-model calls, and row changes set notificationChannel
 * first. The single response stream then decides what follows: a second insert, a Firebase write
 * through followChange, a notification or a navigation. shoppingListProductLiveData is replaced
 * whenever the order changes, and the old observers are removed first.
 */
package it.belsario.intellilist.ui.shoppinglistproducts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.belsario.intellilist.R;
import it.belsario.intellilist.di.ViewModelProviderFactory;
import it.belsario.intellilist.models.JoinProductDepartment;
import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.ui.BaseFragment;
import it.belsario.intellilist.ui.IAutoComplete;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.dialog.ProductPictureDialog;
import it.belsario.intellilist.ui.exception.NoUncheckedItemException;
import it.belsario.intellilist.ui.exception.ProductAlreadyExistsException;
import it.belsario.intellilist.ui.exception.ShoppingListProductDoesntExistsAnymore;
import it.belsario.intellilist.ui.helper.DragAndDropListener;
import it.belsario.intellilist.ui.helper.SimpleItemTouchHelperCallback;
import it.belsario.intellilist.ui.main.MainViewModel;
import it.belsario.intellilist.ui.product.ProductViewModel;
import it.belsario.intellilist.util.FirebaseShoppingListRepository;
import it.belsario.intellilist.util.IntellilistNotification;
import it.belsario.intellilist.util.NavigationUtils;
import it.belsario.intellilist.util.SharedPreferencesUtils;
import it.belsario.intellilist.util.SingleClickUtil;
import it.belsario.intellilist.util.ToastUtilsEvolution;
import it.belsario.intellilist.util.UnitUtil;
import it.belsario.intellilist.viewmodel.DialogViewModel;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseLoading;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * The products of one shopping list: add by typing or by voice, check, swipe to remove, drag to
 * reorder, the five orders, the shop order, end shopping and the edit dialog. The arguments come
 * as a raw Bundle from ShoppingListsFragment.
 */
public class ShoppingListProductFragment extends BaseFragment implements IAutoComplete, DragAndDropListener,
        ShoppingListProductAdapter.ItemCheckedListener, ShoppingListProductAdapter.OnClickListener,
        ShoppingListProductAdapter.OnPictureClickListener, ShoppingListProductAdapter.OnItemDismissListener {

    private static final String TAG = "SLProductFragment";
    /**
     * Tips use the OkCheckBoxDialog; its answer carries this code and whether the tip may be
     * skipped from now on.
     */
    private static final int REQUEST_CODE_TIP_DIALOG = 7501;

    /**
     * Injected; used for both fragment-scoped view models built in onViewCreated.
     */
    @Inject
    ViewModelProviderFactory providerFactory;
    /**
     * Fragment-scoped; every row query and write goes through it, and its single response LiveData
     * reports the outcome of each one.
     */
    private ShoppingListProductViewModel shoppingListProductViewModel;
    private MainViewModel mainViewModel;
    /**
     * Activity-scoped, so answers from dialogs opened on other destinations reach this screen.
     */
    private DialogViewModel dialogViewModel;
    private NavController navController;
    private ShoppingListProductAdapter shoppingListProductAdapter;
    private AutoCompleteTextView autoCompleteTextViewProduct;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView imageViewMaximized;
    /**
     * Built together with the adapter; onStartDrag hands it the holder when the drag handle is
     * touched.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * The query for the current order, kept so that its observers can be removed before the next
     * order subscribes.
     */
    private LiveData<List<JoinShoppingListProductDepartment>> shoppingListProductLiveData;
    /**
     * Non-null only while the order is 4 (shop).
     */
    private LiveData<List<Long>> missingShopDepartmentsLiveData;
    /**
     * True from the moment insertMissingShopDepartments is requested until the query reports that
     * nothing is missing; it stops repeated inserts while the query fires again.
     */
    private boolean insertingMissingShopDepartments;

    // parameters received
    private long shoppingListId;
    private String shoppingListName;
    /**
     * Values 1 to 5 choose the query in subscribeShoppingListProducts; any other value falls to
     * the insertion-time order.
     */
    private int orderBy;
    /**
     * Shop used by order 4; a value of 0 or less also hides the shop departments menu item.
     */
    private long shopId;

    /**
     * The stored list, read once the screen opens. It gives the Firebase key of a shared list and
     * is written back when the order or the shop changes.
     */
    private ShoppingList shoppingList;
    /**
     * Latest shared user from the activity; sendNotification sends nothing while it is null.
     */
    private SharedUser sharedUser;
    /**
     * The products catalogue the autocomplete offers.
     */
    private List<JoinProductDepartment> products = new ArrayList<>();
    /**
     * Products added here by name (a new one gets its id from its use case). They name the notice
     * about a new row before the catalogue and the rows hold the product.
     */
    private final List<Product> addedProducts = new ArrayList<>();
    /**
     * Ids of the rows a drag has swapped; their new priorities are saved when the drag ends.
     */
    private final Set<Long> movedShoppingListProductIds = new HashSet<>();
    /**
     * Channel of the notification sent to the other users of a shared list for the next changes.
     * Null while a change must not be announced (reorders and the end of shopping).
     */
    private String notificationChannel;
    /**
     * Key of the tip whose dialog is open. It is set only when navigation succeeded and cleared by
     * any answer to the tip dialog.
     */
    private String pendingTipKey;

    public ShoppingListProductFragment() {
        super(R.layout.fragment_shoppinglist_product);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            shoppingListId = args.getLong("EXTRA_SHOPPING_LIST_ID");
            shoppingListName = args.getString("EXTRA_SHOPPING_LIST_NAME");
            // Missing keys fall back to the defaults, so a list opened without an order uses
            // DEFAULT_ORDER_BY and DEFAULT_SHOP.
            orderBy = args.getInt("EXTRA_ORDER_BY", IntelliListConstants.DEFAULT_ORDER_BY);
            shopId = args.getLong("EXTRA_SHOP_ID", IntelliListConstants.DEFAULT_SHOP);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(shoppingListName);
        navController = NavHostFragment.findNavController(this);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);
        shoppingListProductViewModel = new ViewModelProvider(this, providerFactory).get(ShoppingListProductViewModel.class);
        ProductViewModel productViewModel = new ViewModelProvider(this, providerFactory).get(ProductViewModel.class);

        // This fragment is passed as each of the adapter's listeners.
        shoppingListProductAdapter = new ShoppingListProductAdapter(requireContext(), this, this, this, this, this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewShoppingListProduct);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(shoppingListProductAdapter);
        // Drag starts from the handle only; a swipe removes the row.
        mItemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(shoppingListProductAdapter, false, true));
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        imageViewMaximized = view.findViewById(R.id.imageViewMaximized);
        // A tap on the enlarged picture hides it again.
        imageViewMaximized.setOnClickListener(v -> imageViewMaximized.setVisibility(View.GONE));

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // Starts disabled; the list answer enables it only for a shared list.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this::refreshSharedList);

        autoCompleteTextViewProduct = view.findViewById(R.id.autoCompleteTextViewProduct);
        autoCompleteTextViewProduct.setOnItemClickListener((parent, itemView, position, id) -> {
            JoinProductDepartment product = (JoinProductDepartment) parent.getItemAtPosition(position);
            // The field is cleared before the insert, so the chosen name does not stay typed.
            autoCompleteTextViewProduct.setText("");
            insertShoppingListProduct(product);
        });
        autoCompleteTextViewProduct.setOnEditorActionListener((textView, actionId, event) -> {
            // Both the keyboard's Done action and a hardware Enter key-down add the typed text.
            // Returning true consumes the event, so the key-up of the same Enter does nothing
            // more; every other action returns false to the view.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                addTypedProduct();
                return true;
            }
            return false;
        });
        view.findViewById(R.id.imageButtonAdd).setOnClickListener(v -> addTypedProduct());
        view.findViewById(R.id.imageButtonVoice).setOnClickListener(v -> startVoiceInput());

        productViewModel.selectAll().observe(getViewLifecycleOwner(), productList -> {
            // This is the list that findProduct and productName search; it is replaced whole on
            // each emission.
            products = productList;
            // The adapter filters a copy taken when it is built, so a changed catalogue needs a new
            // adapter.
            autoCompleteTextViewProduct.setAdapter(new AutoCompleteProductAdapter(requireActivity(),
                    R.layout.row_product_layout, new ArrayList<>(productList), this));
        });
        mainViewModel.getSharedUser().observe(getViewLifecycleOwner(), user -> sharedUser = user);

        // Runs before the rows are subscribed, so a shop chosen on the shops screen already
        // decides the first query.
        readShopChoice();
        subscribeObservers();
        subscribeDialogObservers();
        subscribeShoppingListProducts();
        // Asked last, once subscribeObservers is listening, so the answer sets shoppingList,
        // enables refresh for a shared list and applies the users map.
        shoppingListProductViewModel.selectShoppingListById(shoppingListId);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_shoppinglist_product, menu);
        // Ticks the menu item of the current order; an order outside 1 to 5 leaves none ticked.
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
            case 4:
                menu.findItem(R.id.menuItemSortShop).setChecked(true);
                break;
            case 5:
                menu.findItem(R.id.menuItemSortDepartment).setChecked(true);
                break;
        }
        // The shop departments item only makes sense once a shop is chosen.
        menu.findItem(R.id.menuItemShopDepartments).setVisible(shopId > 0);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // SingleClickUtil filters repeated taps on the same item; a filtered tap falls through to
        // the superclass.
        if (!SingleClickUtil.isClickable(item.getItemId())) {
            return super.onOptionsItemSelected(item);
        }
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            navController.popBackStack();
            return true;
        }
        if (itemId == R.id.menuItemSortCustom) {
            changeOrder(1);
            return true;
        }
        if (itemId == R.id.menuItemSortTime) {
            changeOrder(2);
            return true;
        }
        if (itemId == R.id.menuItemSortAlpha) {
            changeOrder(3);
            return true;
        }
        if (itemId == R.id.menuItemSortShop) {
            // The shop is chosen on the shops screen; its answer comes back through the saved state
            // (readShopChoice).
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_SHOPPING_LIST_ID", shoppingListId);
            bundle.putString("EXTRA_SHOPPING_LIST_NAME", shoppingListName);
            NavigationUtils.navigate(navController, R.id.action_shoppingListProductFragment_to_shopsFragment, bundle);
            return true;
        }
        if (itemId == R.id.menuItemSortDepartment) {
            changeOrder(5);
            return true;
        }
        if (itemId == R.id.menuItemShopDepartments) {
            navigateToShopDepartments();
            return true;
        }
        if (itemId == R.id.menuItemEndShopping) {
            endShoppingDialog();
            return true;
        }
        // The multi-pick screen gets the list id and name; its changes reach this screen through
        // the same database queries once it is shown again.
        if (itemId == R.id.menuItemMultiProducts) {
            Bundle bundle = new Bundle();
            bundle.putLong("EXTRA_SHOPPING_LIST_ID", shoppingListId);
            bundle.putString("EXTRA_SHOPPING_LIST_NAME", shoppingListName);
            NavigationUtils.navigate(navController, R.id.action_shoppingListProductFragment_to_shoppingListMultiProductFragment, bundle);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ShopsFragment and ShopDepartmentFragment leave the chosen shop in this entry's saved state
     * before popping back here (a deleted shop comes back as 0). The value is removed once read, so
     * a later return to this screen does not apply it again.
     */
    private void readShopChoice() {
        // getBackStackEntry throws if the destination is not on the back stack; here it is this
        // fragment's own entry, so it is present.
        SavedStateHandle savedStateHandle = navController.getBackStackEntry(R.id.shoppingListProductFragment).getSavedStateHandle();
        if (!savedStateHandle.contains("EXTRA_SHOP_ID")) {
            return;
        }
        // Read as Long, so the stored value must be a long; null counts as no shop.
        Long chosenShopId = savedStateHandle.get("EXTRA_SHOP_ID");
        savedStateHandle.remove("EXTRA_SHOP_ID");
        savedStateHandle.remove("EXTRA_SHOP_NAME");
        Log.d(TAG, "readShopChoice: shopId=" + chosenShopId);
        // Example: a chosen shop 12 gives order 4 with shop 12. A deleted shop (0) while the order
        // is by shop falls back to DEFAULT_ORDER_BY and DEFAULT_SHOP; any other order is kept and
        // only the shop is reset.
        if (chosenShopId != null && chosenShopId > 0) {
            setOrder(4, chosenShopId);
        } else {
            setOrder(orderBy == 4 ? IntelliListConstants.DEFAULT_ORDER_BY : orderBy, IntelliListConstants.DEFAULT_SHOP);
        }
    }

    /**
     * Applies an order (1 priority, 2 time, 3 name, 4 shop, 5 department) from the menu.
     */
    private void changeOrder(int newOrderBy) {
        // The rows are subscribed again only when something changed; choosing the current order
        // again does nothing.
        if (setOrder(newOrderBy, shopId)) {
            subscribeShoppingListProducts();
        }
    }

    /**
     * Keeps the order and the shop on the list. Returns whether they changed.
     */
    private boolean setOrder(int newOrderBy, long newShopId) {
        Log.d(TAG, "setOrder: orderBy=" + newOrderBy + "; shopId=" + newShopId);
        if (newOrderBy == orderBy && newShopId == shopId) {
            return false;
        }
        orderBy = newOrderBy;
        shopId = newShopId;
        // saveOrder writes only once shoppingList has been loaded; before that the new values stay
        // only in the fields.
        saveOrder();
        // Rebuilds the menu, so onCreateOptionsMenu ticks the new order and shows or hides the
        // shop departments item.
        requireActivity().invalidateOptionsMenu();
        return true;
    }

    private void saveOrder() {
        if (shoppingList == null) {
            return;
        }
        shoppingList.setOrderBy(orderBy);
        shoppingList.setShopId(shopId);
        shoppingListProductViewModel.updateShoppingList(shoppingList);
    }

    private void subscribeShoppingListProducts() {
        // Without this, rows from the previous order's query would keep reaching the adapter
        // alongside the new ones.
        if (shoppingListProductLiveData != null) {
            shoppingListProductLiveData.removeObservers(getViewLifecycleOwner());
        }
        // Order 2 and any unknown value take the default branch, which orders by insertion time.
        switch (orderBy) {
            case 1:
                shoppingListProductLiveData = shoppingListProductViewModel.selectAllByShoppingListOrderByCheckedAndPriority(shoppingListId);
                mainViewModel.setSubtitle(getString(R.string.menuItemSortCustom));
                break;
            case 3:
                shoppingListProductLiveData = shoppingListProductViewModel.selectAllByShoppingListOrderByCheckedAndName(shoppingListId);
                mainViewModel.setSubtitle(getString(R.string.menuItemSortAlpha));
                break;
            case 4:
                shoppingListProductLiveData = shoppingListProductViewModel.selectAllByShoppingListOrderByCheckedAndShop(shoppingListId, shopId);
                mainViewModel.setSubtitle(getString(R.string.menuItemSortByShop));
                break;
            case 5:
                shoppingListProductLiveData = shoppingListProductViewModel.selectAllByShoppingListOrderByCheckedAndDepartment(shoppingListId);
                mainViewModel.setSubtitle(getString(R.string.menuItemSortByDepartment));
                break;
            default:
                shoppingListProductLiveData = shoppingListProductViewModel.selectAllByShoppingListOrderByCheckedAndMsec(shoppingListId);
                mainViewModel.setSubtitle(getString(R.string.menuItemSortInsert));
                break;
        }
        // Every bound row is redrawn with the new order before the new query's rows arrive.
        shoppingListProductAdapter.setOrderBy(orderBy);
        shoppingListProductAdapter.notifyItemRangeChanged(0, shoppingListProductAdapter.getItemCount());
        // setProducts runs only after the diff is applied, so the adapter's copy matches
        // getCurrentList, which the row handlers index by position.
        shoppingListProductLiveData.observe(getViewLifecycleOwner(), list ->
                shoppingListProductAdapter.submitList(list, () -> shoppingListProductAdapter.setProducts(list)));
        // The missing-departments observer is dropped on every call and built again only for order
        // 4.
        if (missingShopDepartmentsLiveData != null) {
            missingShopDepartmentsLiveData.removeObservers(getViewLifecycleOwner());
            missingShopDepartmentsLiveData = null;
        }
        if (orderBy == 4) {
            // Departments of the list that the shop has no order for yet are added to the shop.
            missingShopDepartmentsLiveData = shoppingListProductViewModel.selectMissingShopDepartmentsLiveData(shopId, shoppingListId);
            missingShopDepartmentsLiveData.observe(getViewLifecycleOwner(), departmentIds -> {
                // As in ShopsFragment, the shop's rows without an order are deleted and inserted
                // again with the new ones (the default department's row keeps priority -1). That
                // delete fires this query again, and a result read before the insert can arrive
                // after the run's response: a run counts as going until nothing is missing.
                if (departmentIds == null) return;
                // Example: the query gives [4, 9], so the flag becomes true and one insert starts.
                // The delete inside it fires the query again with [4, 9] or fewer, and that result
                // is ignored while the flag is set. Once the query gives [], the flag clears, and
                // departments missing later can start a new run.
                if (departmentIds.isEmpty()) {
                    insertingMissingShopDepartments = false;
                } else if (!insertingMissingShopDepartments) {
                    insertingMissingShopDepartments = true;
                    shoppingListProductViewModel.insertMissingShopDepartments(shopId, shoppingListId, true);
                }
            });
        }
    }

    private void subscribeObservers() {
        shoppingListProductViewModel.getResponse().observe(getViewLifecycleOwner(), response -> {
            // A null value is skipped before any type check.
            if (response == null) {
                return;
            }
            if (response instanceof ResponseLoading) {
                Log.d(TAG, "Response: Loading...");
            } else if (response instanceof ResponseError) {
                Throwable t = ((ResponseError) response).getResponse();
                Log.d(TAG, "Response: Error! " + t);
                // Only a duplicate from InsertShoppingListProductIfNotExistsUseCase is recovered
                // from; a duplicate from any other request is just a toast.
                if (t instanceof ProductAlreadyExistsException
                        && response.getRequest() == IntelliListConstants.Request.InsertShoppingListProductIfNotExistsUseCase) {
                    // The typed name is already a product: only the row is added.
                    Product product = ((ProductAlreadyExistsException) t).getProduct();
                    // Added to addedProducts so productName can still name it when the
                    // notification for this insert is built.
                    addedProducts.add(product);
                    // Goes through insertShoppingListProduct, which sets the add channel and
                    // inserts quantity 1 in the product's price unit.
                    insertShoppingListProduct(product.getId(), product.getPriceUnitId());
                } else if (t instanceof ProductAlreadyExistsException) {
                    ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageProductDuplicated));
                } else if (t instanceof ShoppingListProductDoesntExistsAnymore) {
                    ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageListProductNotFound));
                } else if (t instanceof NoUncheckedItemException) {
                    // Everything was bought: the list is just made ready for the next time.
                    ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageNoUncheckedItems));
                    shoppingListProductViewModel.uncheckList(shoppingListId);
                } else {
                    ToastUtilsEvolution.getInstance().show(t);
                }
            } else if (response instanceof ResponseSuccess) {
                IntelliListConstants.Request request = response.getRequest();
                Log.d(TAG, "Response: Success for request '" + request + "'");
                switch (request) {
                    case SelectShoppingListByIdUseCase:
                        // Stored before anything else reads it: saveOrder, isShared and
                        // sendNotification all depend on it.
                        shoppingList = (ShoppingList) response.getResponse();
                        swipeRefreshLayout.setEnabled(shoppingList.isShared());
                        setUsersMap();
                        break;
                    case InsertShoppingListProductIfNotExistsUseCase:
                        // A new product was created for the typed name; now its row is added.
                        ShoppingListProduct newShoppingListProduct = (ShoppingListProduct) response.getResponse();
                        shoppingListProductViewModel.insertWithPriority(newShoppingListProduct);
                        // The tip follows only on this path, that is, only when a new product was
                        // actually created.
                        showTip("TIP_SKIP_PRODUCT_CREATED", R.string.tipProductCreated);
                        break;
                    case SendNotification:
                        // The view model reports the row to announce; sendNotification decides
                        // from notificationChannel whether and how.
                        sendNotification((ShoppingListProduct) response.getResponse());
                        break;
                    case InsertShoppingListProductUseCase:
                    case UpdateShoppingListProductUseCase:
                    case DeleteShoppingListProductUseCase:
                    case UpdateProductAndShoppingListProductUseCase:
                        followChange(shoppingListProductViewModel, mainViewModel, response, shoppingList, sharedUser);
                        break;
                    case EndShoppingUseCase:
                        // The use case answers with the dialog choice as an int.
                        endShopping((int) response.getResponse());
                        break;
                    case NewListWithUncheckedUseCase:
                        ShoppingList newShoppingList = (ShoppingList) response.getResponse();
                        ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageNewListCreated, newShoppingList.getName()));
                        break;
                    case InsertMissingShopDepartmentsUseCase:
                        // 1: departments without an order were added to the shop, so it is ordered now.
                        if ((int) response.getResponse() == 1) {
                            navigateToShopDepartments();
                        }
                        break;
                    default:
                        Log.d(TAG, "Response: request '" + request + "' needs nothing here");
                        break;
                }
            }
        });
    }

    private void subscribeDialogObservers() {
        dialogViewModel.getReturnBundle().observe(getViewLifecycleOwner(), mybundle -> {
            // Copied and cleared, so a bundle delivered again reads as request -1 and does nothing.
            Bundle returnBundle = (Bundle) mybundle.clone();
            mybundle.clear();
            int requestCode = returnBundle.getInt("BUNDLE_DIALOG_REQUEST_CODE", -1);
            int resultCode = returnBundle.getInt("BUNDLE_DIALOG_RESULT_CODE", -1);
            Log.d(TAG, "subscribeDialogObservers: " + returnBundle);
            // The chosen index defaults to 0 (uncheck all) if the answer carries none.
            if (requestCode == IntelliListConstants.REQUEST_CODE_END_SHOPPING_DIALOG) {
                if (resultCode == Activity.RESULT_OK) {
                    notificationChannel = null;
                    shoppingListProductViewModel.endShopping(returnBundle.getInt("BUNDLE_DIALOG_ITEM_CHOSEN", 0), shoppingListId);
                }
            } else if (requestCode == IntelliListConstants.REQUEST_CODE_UPDATE_PRODUCT_DIALOG) {
                if (resultCode == Activity.RESULT_OK) {
                    updateProduct(returnBundle);
                }
            } else if (requestCode == REQUEST_CODE_TIP_DIALOG) {
                // The skip flag is stored only when the user confirmed with the box ticked. The
                // pending key is cleared on any answer, so a later tip answer with no tip open
                // changes nothing.
                if (resultCode == Activity.RESULT_OK && pendingTipKey != null
                        && returnBundle.getBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED", false)) {
                    SharedPreferencesUtils.putBoolean(requireContext(), pendingTipKey, true);
                }
                pendingTipKey = null;
            }
        });
    }

    // region Add products

    @Override
    public void setFoundInList(boolean isFoundInList) {
        // addProduct looks the typed name up in the catalogue itself.
    }

    private void addTypedProduct() {
        // Surrounding spaces are dropped; blank input adds nothing and leaves the field as it is.
        String productName = autoCompleteTextViewProduct.getText().toString().trim();
        if (productName.isEmpty()) {
            return;
        }
        autoCompleteTextViewProduct.setText("");
        addProduct(productName);
    }

    /**
     * Adds a product by name: a catalogue product (any case) gets its row; a new name first makes
     * the Product, in the default department, then the row.
     */
    private void addProduct(String productName) {
        // Example: typing "milk" matches a catalogue "Milk " because findProduct trims and ignores
        // case, so no new product is made.
        JoinProductDepartment found = findProduct(productName);
        if (found != null) {
            insertShoppingListProduct(found);
            return;
        }
        // Set here because the row insert that follows a new product is made from the response
        // handler, which sets no channel of its own.
        notificationChannel = IntelliListConstants.NOTIFICATION_PRODUCT_ADD_CHANNEL_ID;
        Product product = new Product(productName, IntelliListConstants.DEFAULT_DEPARTMENT,
                IntelliListConstants.DEFAULT_PRICE, IntelliListConstants.DEFAULT_UNIT_ID, null);
        addedProducts.add(product);
        // The row starts with product id 0 and quantity 1; on success the response handler inserts
        // the row that the use case returns.
        ShoppingListProduct shoppingListProduct = new ShoppingListProduct(shoppingListId, 0, 1,
                IntelliListConstants.DEFAULT_UNIT_ID, null);
        // On success the response carries the row to insert; if the name already exists, the error
        // carries that product instead.
        shoppingListProductViewModel.insertIfNotExists(product, shoppingListProduct);
    }

    @Nullable
    private JoinProductDepartment findProduct(String productName) {
        // Linear search over the last catalogue emission. Null names are skipped, and when names
        // repeat the first match wins.
        for (JoinProductDepartment product : products) {
            if (product.getName() != null && product.getName().trim().equalsIgnoreCase(productName)) {
                return product;
            }
        }
        return null;
    }

    private void insertShoppingListProduct(JoinProductDepartment product) {
        insertShoppingListProduct(product.getId(), product.getPriceUnitId());
    }

    /**
     * One of the product, in its price unit. A product already in the list is left as it is (the
     * insert use case ignores the duplicate).
     */
    private void insertShoppingListProduct(long productId, long priceUnitId) {
        notificationChannel = IntelliListConstants.NOTIFICATION_PRODUCT_ADD_CHANNEL_ID;
        // Example: price unit 0 gives DEFAULT_UNIT_ID, and price unit 2 gives 2.
        long unitId = priceUnitId > 0 ? priceUnitId : IntelliListConstants.DEFAULT_UNIT_ID;
        ShoppingListProduct shoppingListProduct = new ShoppingListProduct(shoppingListId, productId, 1, unitId, null);
        shoppingListProductViewModel.insertWithPriority(shoppingListProduct);
    }

    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Free-form recognition with the app's own prompt.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.voiceInputPrompt));
        // A device with no speech recognizer throws ActivityNotFoundException on launch; it is
        // logged and a toast is shown instead.
        try {
            voiceActivityResultLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "startVoiceInput: ", e);
            ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageVoiceNotAvailable));
        }
    }

    /**
     * The spoken text is split on the voice separator preference ("milk, bread" gives two
     * products).
     */
    private final ActivityResultLauncher<Intent> voiceActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A cancelled recognition or one without data adds nothing.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        // Only the first hypothesis, the recognizer's best match, is used.
        ArrayList<String> results = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (results == null || results.isEmpty()) {
            return;
        }
        // The separator is passed to String.split, so it is taken as a regular expression.
        String separator = SharedPreferencesUtils.getString(PreferenceManager.getDefaultSharedPreferences(requireContext()), "preferenceKeyVoiceSeparator");
        Log.d(TAG, "voiceActivityResultLauncher: " + results.get(0) + " split on '" + separator + "'");
        for (String productName : results.get(0).split(separator)) {
            String name = productName.trim();
            if (!name.isEmpty()) {
                // Each part is trimmed, and capitalize raises only its first letter; empty parts,
                // such as those from two separators in a row, are skipped. Example: "milk, bread"
                // split on "," gives "milk" and " bread", which become addProduct("Milk") and
                // addProduct("Bread").
                addProduct(StringUtils.capitalize(name));
            }
        }
        // Offered once per recognition, after all parts have been queued.
        showTip("TIP_SKIP_VOICE_INPUT", R.string.tipVoiceInput);
    });

    // endregion Add products

    // region Rows

    @Override
    public void onItemCheckedListener(int position) {
        // The row is written as it stands in the adapter's list, and the tip is offered only when
        // it reads checked.
        JoinShoppingListProductDepartment item = shoppingListProductAdapter.getCurrentList().get(position);
        Log.d(TAG, "onItemCheckedListener: " + item);
        // sendNotification uses this channel to pick the check or uncheck message from the row's
        // state.
        notificationChannel = IntelliListConstants.NOTIFICATION_PRODUCT_CHECK_CHANNEL_ID;
        shoppingListProductViewModel.update(item.toShoppingListProduct());
        if (item.isChecked()) {
            showTip("TIP_SKIP_CHECK_PRODUCT", R.string.tipCheckProduct);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // The swiped row is deleted in the database; it leaves the screen when the query emits
        // again.
        JoinShoppingListProductDepartment item = shoppingListProductAdapter.getCurrentList().get(position);
        Log.d(TAG, "onItemDismiss: " + item);
        // Set before the delete, so the notification that follows it uses the remove messages.
        notificationChannel = IntelliListConstants.NOTIFICATION_PRODUCT_REMOVE_CHANNEL_ID;
        shoppingListProductViewModel.delete(item.toShoppingListProduct());
    }

    @Override
    public void onProductNoteListener(int position) {
        // Negative positions are ignored before the list is indexed.
        if (position < 0) {
            return;
        }
        JoinShoppingListProductDepartment item = shoppingListProductAdapter.getCurrentList().get(position);
        Bundle bundle = updateProductArguments(requireContext(), item);
        // The position travels with the arguments; updateProduct still finds the row by its id.
        bundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", position);
        NavigationUtils.navigate(navController, R.id.action_shoppingListProductFragment_to_updateProductDialog, bundle);
    }

    /**
     * The arguments of UpdateProductDialog (request 7416) for a row.
     */
    public static Bundle updateProductArguments(Context context, JoinShoppingListProductDepartment item) {
        // Every current value of the row is sent so the dialog can prefill its fields. The row id
        // comes back in the answer and is how updateProduct finds the row again.
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_UPDATE_PRODUCT_DIALOG);
        bundle.putString("BUNDLE_DIALOG_TITLE", context.getString(R.string.alertUpdateProductTitle));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", context.getString(R.string.alertProductPositive));
        bundle.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", context.getString(R.string.alertProductNegative));
        bundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_ID", item.getProductId());
        bundle.putString("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_NAME", item.getProductName());
        bundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", item.getDepartmentId());
        bundle.putString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME", item.getDepartmentName());
        bundle.putDouble("BUNDLE_DIALOG_EDIT_TEXT_PRICE", item.getPrice());
        bundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", item.getUnitId());
        bundle.putDouble("BUNDLE_DIALOG_EDIT_TEXT_QTY", item.getQty());
        bundle.putString("BUNDLE_DIALOG_EDIT_TEXT_NOTE", item.getNote());
        bundle.putLong("BUNDLE_DIALOG_SL_PRODUCT_ID", item.getId());
        bundle.putBoolean("BUNDLE_PRODUCT_CHECKED", item.isChecked());
        return bundle;
    }

    /**
     * The answer of UpdateProductDialog: the product (name, department, price) and its row (qty,
     * unit, note) are written together.
     */
    private void updateProduct(Bundle returnBundle) {
        // The row is looked up by id in the current list, not by position, because the list may
        // have changed while the dialog was open; a row that has gone gives the not-found toast.
        long shoppingListProductId = returnBundle.getLong("BUNDLE_DIALOG_SL_PRODUCT_ID");
        JoinShoppingListProductDepartment item = null;
        for (JoinShoppingListProductDepartment row : shoppingListProductAdapter.getCurrentList()) {
            if (row.getId() == shoppingListProductId) {
                item = row;
                break;
            }
        }
        if (item == null) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageListProductNotFound));
            return;
        }
        // Any channel other than add, remove or check falls to the update messages in
        // sendNotification.
        notificationChannel = IntelliListConstants.NOTIFICATION_PRODUCT_UPDATE_CHANNEL_ID;
        Product product = toProduct(requireContext(), returnBundle, item);
        ShoppingListProduct shoppingListProduct = toShoppingListProduct(returnBundle, item);
        shoppingListProductViewModel.updateProductAndShoppingListProductIfBothExists(product, shoppingListProduct);
    }

    /**
     * The product as edited in UpdateProductDialog. Its picture is the dialog's file
     * filesDir/Picture/Products/&lt;id&gt;.jpg, kept on the product as a 128 px icon.
     */
    public static Product toProduct(Context context, Bundle returnBundle, JoinShoppingListProductDepartment item) {
        // The unit read here is the edited quantity unit; the product's price unit is derived from
        // it by UnitUtil.getPriceUnit.
        long unitId = returnBundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", item.getUnitId());
        Product product = item.toProduct();
        // Each getter falls back to the row's current value when the dialog left the key out (for
        // getString, also when it is null); the name is then trimmed.
        product.setName(returnBundle.getString("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_NAME", item.getProductName()).trim());
        product.setDepartmentId(returnBundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", item.getDepartmentId()));
        product.setPrice(returnBundle.getDouble("BUNDLE_DIALOG_EDIT_TEXT_PRICE", item.getPrice()));
        product.setPriceUnitId(UnitUtil.getPriceUnit(unitId));
        // Copied from the row, so an edit keeps the purchase frequency.
        product.setFrequency(item.getFrequency());
        product.setPicture(ProductPictureDialog.getPictureFromFile(context, product.getId()));
        return product;
    }

    public static ShoppingListProduct toShoppingListProduct(Bundle returnBundle, JoinShoppingListProductDepartment item) {
        // Starts from the row's own values; only quantity, unit and note are replaced, each
        // falling back to the row's value.
        ShoppingListProduct shoppingListProduct = item.toShoppingListProduct();
        shoppingListProduct.setQty(returnBundle.getDouble("BUNDLE_DIALOG_EDIT_TEXT_QTY", item.getQty()));
        shoppingListProduct.setUnitId(returnBundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", item.getUnitId()));
        shoppingListProduct.setNote(returnBundle.getString("BUNDLE_DIALOG_EDIT_TEXT_NOTE", item.getNote()));
        return shoppingListProduct;
    }

    @Override
    public void onPictureClickListener(int position, ImageView imageViewShoppingListProductDepartment) {
        // Reuses the row's drawable, so no image is loaded again; the position is not used.
        imageViewMaximized.setImageDrawable(imageViewShoppingListProductDepartment.getDrawable());
        imageViewMaximized.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called from the adapter when a handle is touched; the helper's own long-press drag is
        // off.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The adapter has already swapped the two rows and their priorities.
        List<JoinShoppingListProductDepartment> list = shoppingListProductAdapter.getCurrentList();
        // Both ids go into a set, so a row that passes several others is saved only once. Example:
        // dragging A from 0 to 3 swaps it with B, C and D in turn, which leaves {A, B, C, D}.
        movedShoppingListProductIds.add(list.get(fromPosition).getId());
        movedShoppingListProductIds.add(list.get(toPosition).getId());
    }

    @Override
    public void onItemClear(int position) {
        Log.d(TAG, "onItemClear: " + movedShoppingListProductIds);
        // Each moved row is written once with the priority it now has in the adapter's list, and
        // the set is emptied for the next drag.
        notificationChannel = null;
        for (JoinShoppingListProductDepartment item : shoppingListProductAdapter.getCurrentList()) {
            if (movedShoppingListProductIds.contains(item.getId())) {
                shoppingListProductViewModel.update(item.toShoppingListProduct());
            }
        }
        movedShoppingListProductIds.clear();
    }

    @Override
    public void setRefreshEnabled(boolean enable) {
        // The caller can always turn refresh off but can turn it on only for a shared list.
        swipeRefreshLayout.setEnabled(enable && isShared());
    }

    // endregion Rows

    // region Shop and end of shopping

    private void navigateToShopDepartments() {
        Bundle bundle = new Bundle();
        bundle.putLong("EXTRA_SHOPPING_LIST_ID", shoppingListId);
        bundle.putString("EXTRA_SHOPPING_LIST_NAME", shoppingListName);
        // The shop departments screen edits this shop's department order; its choice comes back
        // through readShopChoice.
        bundle.putLong("EXTRA_SHOP_ID", shopId);
        NavigationUtils.navigate(navController, R.id.action_shoppingListProductFragment_to_shopDepartmentFragment, bundle);
    }

    private void endShoppingDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_END_SHOPPING_DIALOG);
        bundle.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertEndShoppingTitle));
        // The item order is part of the contract: the chosen index comes back as
        // BUNDLE_DIALOG_ITEM_CHOSEN, and endShopping reads 0, 1 and 2 in this order.
        bundle.putStringArray("BUNDLE_DIALOG_ITEMS", new String[]{
                getString(R.string.alertEndShoppingUncheckAll),
                getString(R.string.alertEndShoppingDeleteChecked),
                getString(R.string.alertEndShoppingNewList)});
        // The first choice, uncheck all, is preselected.
        bundle.putInt("BUNDLE_DIALOG_ITEM_CHOSEN", 0);
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertShoppingListPositive));
        bundle.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertShoppingListNegative));
        NavigationUtils.navigate(navController, R.id.action_shoppingListProductFragment_to_cancelOkRadioDialog, bundle);
    }

    /**
     * The choice of the end-shopping dialog, echoed by EndShoppingUseCase once the frequencies of
     * the bought products are raised: 0 unchecks every row, 1 removes the checked rows, 2 copies
     * the unchecked rows into a new list.
     */
    private void endShopping(int endShoppingChoice) {
        Log.d(TAG, "endShopping: " + endShoppingChoice);
        // Any other value does nothing.
        switch (endShoppingChoice) {
            case 0:
                shoppingListProductViewModel.uncheckList(shoppingListId);
                break;
            case 1:
                shoppingListProductViewModel.deleteUnchecked(shoppingListId);
                break;
            case 2:
                // The new list's name is formatted from the current list's name.
                shoppingListProductViewModel.newListWithUncheckedItems(
                        new ShoppingList(getString(R.string.textNewListWithUnchecked, shoppingListName)), shoppingListId);
                break;
        }
    }

    // endregion Shop and end of shopping

    // region Shared lists

    private boolean isShared() {
        // False until the list answer arrives.
        return shoppingList != null && shoppingList.isShared();
    }

    /**
     * Carries a row change made here or on the multi-pick screen over to the shared copy of the
     * list, and a product change over to every list holding it, with their shared copies.
     */
    public static void followChange(ShoppingListProductViewModel viewModel, MainViewModel mainViewModel, ResponseAbstract response,
                                    @Nullable ShoppingList shoppingList, SharedUser sharedUser) {
        // A null list counts as not shared, so no Firebase call is made for row changes.
        boolean shared = shoppingList != null && shoppingList.isShared();
        switch (response.getRequest()) {
            case InsertShoppingListProductUseCase:
                if (shared) {
                    viewModel.insertFirebase((ShoppingListProduct) response.getResponse(), mainViewModel.getVersion(), sharedUser);
                }
                break;
            case UpdateShoppingListProductUseCase:
                if (shared) {
                    viewModel.updateFirebase((ShoppingListProduct) response.getResponse(), mainViewModel.getVersion(), sharedUser);
                }
                break;
            case DeleteShoppingListProductUseCase:
                if (shared) {
                    // Delete is the only call that also passes the list's Firebase key.
                    viewModel.deleteFirebase((ShoppingListProduct) response.getResponse(), mainViewModel.getVersion(), shoppingList.getDbKey(), sharedUser);
                }
                break;
            case UpdateProductAndShoppingListProductUseCase:
                // Runs whether or not this list is shared, since the product can be on other
                // lists. Any request not listed here is ignored.
                viewModel.reflectProductChangesOnShoppingLists((Product) response.getResponse(), true, mainViewModel.getVersion(), sharedUser);
                break;
        }
    }

    @Nullable
    private FirebaseShoppingListRepository getFirebaseShoppingListRepository() {
        // The activity keeps one repository per shared list, keyed by list id; a list with no
        // entry gives null.
        return mainViewModel.getSharedShoppingListUtilMap().get(shoppingListId);
    }

    /**
     * Shows who added each row of a shared list.
     */
    private void setUsersMap() {
        FirebaseShoppingListRepository repository = getFirebaseShoppingListRepository();
        if (repository != null) {
            // Every bound row is redrawn so the names appear on rows already shown.
            shoppingListProductAdapter.setUsersMap(repository.getUserMap());
            shoppingListProductAdapter.notifyItemRangeChanged(0, shoppingListProductAdapter.getItemCount());
        }
    }

    /**
     * Pull to refresh: a full reconcile of the shared list with Firebase.
     */
    private void refreshSharedList() {
        FirebaseShoppingListRepository repository = getFirebaseShoppingListRepository();
        if (repository != null) {
            // Asks Firebase for a single read of the whole list; the local rows change when that
            // read is handled elsewhere.
            repository.addListenerForSingleValueEvent();
        }
        setUsersMap();
        // The spinner stops at once rather than when the read ends.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Tells the other users of a shared list about a change made here.
     */
    private void sendNotification(ShoppingListProduct shoppingListProduct) {
        // Nothing is sent for a list that is not shared, before the shared user is known, or while
        // the channel is null.
        if (!isShared() || sharedUser == null || notificationChannel == null) {
            return;
        }
        @StringRes int title;
        @StringRes int message;
        // A switch on the channel string; any channel not listed, such as the update channel, uses
        // the update title and message.
        switch (notificationChannel) {
            case IntelliListConstants.NOTIFICATION_PRODUCT_ADD_CHANNEL_ID:
                title = R.string.notificationProductAddTitle;
                message = R.string.notificationProductAddMessage;
                break;
            case IntelliListConstants.NOTIFICATION_PRODUCT_REMOVE_CHANNEL_ID:
                title = R.string.notificationProductRemoveTitle;
                message = R.string.notificationProductRemoveMessage;
                break;
            case IntelliListConstants.NOTIFICATION_PRODUCT_CHECK_CHANNEL_ID:
                title = R.string.notificationProductCheckTitle;
                // The check channel chooses its message from the row's new checked state.
                message = shoppingListProduct.isChecked() ? R.string.notificationProductCheckMessage : R.string.notificationProductUncheckMessage;
                break;
            default:
                title = R.string.notificationProductUpdateTitle;
                message = R.string.notificationProductUpdateMessage;
                break;
        }
        // The message is formatted with the user's name, the product name and the list name, and
        // the channel is passed on with it.
        new IntellilistNotification(requireContext(), sharedUser, shoppingList.getDbKey(), getString(title),
                getString(message, sharedUser.getName(), productName(shoppingListProduct), shoppingList.getName()),
                notificationChannel).send();
    }

    private String productName(ShoppingListProduct shoppingListProduct) {
        // Looks in three places in turn: the rows on screen by row id, then the catalogue by
        // product id, then products added here. A product in none of them gives an empty name.
        for (JoinShoppingListProductDepartment item : shoppingListProductAdapter.getCurrentList()) {
            if (item.getId() == shoppingListProduct.getId()) {
                return item.getProductName();
            }
        }
        for (JoinProductDepartment product : products) {
            if (product.getId() == shoppingListProduct.getProductId()) {
                return product.getName();
            }
        }
        // A product just created by name can be missing from the rows and the catalogue until
        // their queries emit again; this list still names it.
        for (Product product : addedProducts) {
            if (product.getId() == shoppingListProduct.getProductId()) {
                return product.getName();
            }
        }
        return "";
    }

    // endregion Shared lists

    /**
     * A tip is shown once, until the user ticks "don't show again" (MainActivity resets them at
     * start). It is not shown when another dialog is open.
     */
    private void showTip(String tipKey, @StringRes int message) {
        // The tip's key is a preference boolean, and true means the tip is skipped.
        if (SharedPreferencesUtils.getBoolean(requireContext(), tipKey, false)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", REQUEST_CODE_TIP_DIALOG);
        bundle.putString("BUNDLE_DIALOG_TITLE", getString(R.string.tipTitle));
        bundle.putString("BUNDLE_DIALOG_MESSAGE", getString(message));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertShoppingListPositive));
        bundle.putString("BUNDLE_DIALOG_CHECKBOX_TEXT", getString(R.string.alertTipHideCheckBox));
        // pendingTipKey is set only when navigate reports success, so a tip that could not open
        // does not take the next dialog answer.
        if (NavigationUtils.navigate(navController, R.id.action_shoppingListProductFragment_to_okCheckBoxDialog, bundle)) {
            pendingTipKey = tipKey;
        }
    }
}

/*
 * Screen that lists one shop's departments, lets the user drag them into a new order and saves
 * that order as priorities. onCreateView builds the adapter, RecyclerView, divider and
 * ItemTouchHelper, then reads the shop id and name from the arguments and subscribes to the view
 * model. Department rows flow from LiveData into the adapter, while shop selection and priority
 * updates report back through one shared response event. The save menu item checks the adapter's
 * current list, stops listening to the rows and sends them for update. On success the shop id and
 * name go into the shopping list product entry's saved state, and the stack pops back to that
 * entry.
 */
package it.belsario.intellilist.ui.shopdepartments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.belsario.intellilist.R;
import it.belsario.intellilist.di.ViewModelProviderFactory;
import it.belsario.intellilist.models.JoinShopDepartment;
import it.belsario.intellilist.models.Shop;
import it.belsario.intellilist.ui.BaseFragment;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.helper.DragAndDropListener;
import it.belsario.intellilist.ui.helper.SimpleItemTouchHelperCallback;
import it.belsario.intellilist.ui.main.MainViewModel;
import it.belsario.intellilist.util.SingleClickUtil;
import it.belsario.intellilist.util.ToastUtilsEvolution;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseLoading;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShopDepartmentFragment extends BaseFragment
        implements DragAndDropListener {

    private static final String TAG = "SDFragment";

    private ShopDepartmentViewModel shopDepartmentViewModel;
    private MainViewModel mainViewModel;
    private ShopDepartmentAdapter shopDepartmentAdapter;
    /**
     * Kept so that onStartDrag can hand a holder to the helper when its drag handle is touched.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Kept so that updatePriorities can remove this observer before saving.
     */
    private LiveData<List<JoinShopDepartment>> shopDepartmentLiveData;
    private NavController navController;

    @Inject
    ViewModelProviderFactory providerFactory;

    // parameters received
    private long shopId;
    /**
     * shopId stays 0 and shopName stays null when the argument is missing. Both are handed back to
     * the previous screen after a save.
     */
    private String shopName;

    public ShopDepartmentFragment() {
        super(R.layout.fragment_shop_department);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shop_department, container, false);

        // The department view model is scoped to this fragment and built by the injected
        // providerFactory, which must already be set here. MainViewModel comes from the activity,
        // so the subtitle set later reaches the activity's view.
        navController = NavHostFragment.findNavController(this);

        // viewModel initialize
        shopDepartmentViewModel = new ViewModelProvider(this, providerFactory).get(ShopDepartmentViewModel.class);
        // Main ViewModel shared with Activity
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // shopDepartmentAdapter
        shopDepartmentAdapter = new ShopDepartmentAdapter(requireContext(), this);

        // layout RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewShopDepartment);
        recyclerView.setLayoutManager(layoutManager);

        // add line separator using drawable
        Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.line_listview);
        // The divider is added only when the drawable resolves, because ContextCompat.getDrawable
        // can return null.
        if (divider != null) {
            DividerItemDecoration dividerItemDecoration =
                    new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(divider);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        // adapter
        recyclerView.setAdapter(shopDepartmentAdapter);

        // drag & drop callback
        SimpleItemTouchHelperCallback itemTouchHelperCallback
                = new SimpleItemTouchHelperCallback(shopDepartmentAdapter, false, false);
        // Attaching the helper routes drags to the adapter's onItemMove through the callback it
        // was built with.
        mItemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        requireActivity().setTitle(R.string.shopDepartmentsTitle);

        // Arguments must be read before subscribeObservers, because that method queries by shopId.
        // A missing key leaves shopId at 0.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("EXTRA_SHOP_ID")) {
                shopId = args.getLong("EXTRA_SHOP_ID");
            }
            if (args.containsKey("EXTRA_SHOP_NAME")) {
                shopName = args.getString("EXTRA_SHOP_NAME");
            }
        }

        subscribeObservers();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_shop_departments, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // single click?
        if (!SingleClickUtil.isClickable(item.getItemId())) {
            // A click that SingleClickUtil rejects is passed to super without handling.
            return super.onOptionsItemSelected(item);
        }
        if (item.getItemId() == android.R.id.home) {
            // back to parent fragment
            navController.popBackStack();
            return true;
        }
        // Save is refused with a toast when any row is blocked. Otherwise the update is sent, and
        // the method still falls through to super's result.
        if (item.getItemId() == R.id.menuItemSaveSort) {
            // check if it's possible to change order of priority
            if (!canUpdatePriorities()) {
                ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageDepartmentOrder));
                return true;
            }
            updatePriorities();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        Log.d(TAG, "onStartDrag: ");
        // Called from a row's handle. The ItemTouchHelper then drives the drag, which reaches the
        // adapter's onItemMove.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
    }

    @Override
    public void onItemMove(int fromIndex, int toIndex) {
        // Only logs here, because the adapter has already reordered its list before calling this.
        Log.d(TAG, "onItemMove: " + fromIndex + " -> " + toIndex);
    }

    @Override
    public void onItemClear(int adapterPosition) {
        Log.d(TAG, "onItemClear: adapterPosition=" + adapterPosition);
    }

    // region Private Methods

    private boolean canUpdatePriorities() {
        // check if it's possible to change order of priority
        for (JoinShopDepartment joinShopDepartment : shopDepartmentAdapter.getCurrentList()) {
            // A row blocks the save when it is untouched and its priority is negative. For
            // example, an unchanged row with priority -1 gives false, while the same row after a
            // drag, or any row with priority 0, passes.
            if (!joinShopDepartment.isChanged() && joinShopDepartment.getPriority() < 0) {
                return false;
            }
        }
        return true;
    }

    private void updatePriorities() {
        // Stops the department observer first, so rows emitted again after the save do not reach
        // the adapter while the screen is leaving.
        shopDepartmentLiveData.removeObservers(getViewLifecycleOwner());
        // Copies the read-only current list into a new ArrayList, keeping the dragged order.
        ArrayList<JoinShopDepartment> joinShopDepartmentArrayList = new ArrayList<>(shopDepartmentAdapter.getCurrentList());
        // update
        shopDepartmentViewModel.updatePriorities(joinShopDepartmentArrayList);
    }

    private void subscribeObservers() {
        shopDepartmentLiveData = shopDepartmentViewModel.selectShopDepartmentsByShopId(shopId);
        shopDepartmentLiveData
                .observe(getViewLifecycleOwner(), shopDepartments -> {
                    if (shopDepartments != null) {
                        // setDepartments runs only in the commit callback, so departments always
                        // refers to the list the adapter is showing.
                        shopDepartmentAdapter.submitList(shopDepartments, () -> {
                            shopDepartmentAdapter.setDepartments(shopDepartments);
                        });
                    }
                });

        // select shop
        shopDepartmentViewModel.selectShopById(shopId);

        // observe responses
        shopDepartmentViewModel.getResponse().observe(getViewLifecycleOwner(), response -> {
            // Null responses are ignored. Loading is only logged, and errors are logged and shown
            // as a toast.
            if (response != null) {
                if (response instanceof ResponseLoading) {
                    Log.d(TAG, "Response: Loading...");
                } else if (response instanceof ResponseError) {
                    Throwable exception = ((ResponseError) response).getResponse();
                    Log.d(TAG, "Response: Error! " + exception.getLocalizedMessage());
                    ToastUtilsEvolution.getInstance().show(exception);
                } else if (response instanceof ResponseSuccess) {
                    IntelliListConstants.Request request = response.getRequest();
                    Log.d(TAG, "Response: Success for request '" + request + "'");
                    // Both use cases post to the same response event, so the request tells which
                    // result this is.
                    switch (request) {
                        case SelectShopByIdUseCase:
                            // The cast assumes that the select-shop use case answers with a Shop.
                            Shop shop = (Shop) response.getResponse();
                            mainViewModel.setSubtitle(shop.getName());
                            break;
                        case UpdatePrioritiesUseCase:
                            // back to parent fragment passing some values
                            navController.getBackStackEntry(R.id.shoppingListProductFragment)
                                    .getSavedStateHandle().set("EXTRA_SHOP_ID", shopId);
                            // getBackStackEntry throws IllegalArgumentException when that
                            // destination is not on the back stack, so this screen must have been
                            // reached from it.
                            navController.getBackStackEntry(R.id.shoppingListProductFragment)
                                    .getSavedStateHandle().set("EXTRA_SHOP_NAME", shopName);
                            // Passing false keeps the shopping list product destination and pops
                            // only the entries above it.
                            navController.popBackStack(R.id.shoppingListProductFragment, false);
                            break;
                        default:
                            Log.e(TAG, "Response: Unknown request '" + request + "'");
                            break;
                    }
                }
            }
        });

    }

    // endregion Private Methods
}

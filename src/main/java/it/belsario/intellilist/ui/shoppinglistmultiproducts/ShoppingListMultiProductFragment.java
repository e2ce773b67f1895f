/*
 * Shows every catalogue product for one shopping list and turns a check-box change into an insert
 * or a delete of that product's row in the list. onViewCreated wires the view models and the
 * adapter. The merged query result feeds the adapter, check changes go through
 * onItemCheckedListener to ShoppingListProductViewModel, and its success responses go to
 * ShoppingListProductFragment.followChange so that a shared list follows. The stored ShoppingList
 * comes back on the same response stream after selectShoppingListById, which is called last; until
 * it arrives, followChange sees a null list and skips the shared copy. Edits open
 * UpdateProductDialog, and its answer comes back through DialogViewModel into updateProduct.
 */
package it.belsario.intellilist.ui.shoppinglistmultiproducts;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.belsario.intellilist.R;
import it.belsario.intellilist.di.ViewModelProviderFactory;
import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.ui.BaseFragment;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.exception.ProductAlreadyExistsException;
import it.belsario.intellilist.ui.main.MainViewModel;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductFragment;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductViewModel;
import it.belsario.intellilist.util.NavigationUtils;
import it.belsario.intellilist.util.SingleClickUtil;
import it.belsario.intellilist.util.ToastUtilsEvolution;
import it.belsario.intellilist.viewmodel.DialogViewModel;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Every catalogue product with a check box that says whether it is in the list: checking adds it,
 * unchecking removes it. A tap on a product in the list opens UpdateProductDialog.
 */
public class ShoppingListMultiProductFragment extends BaseFragment implements ShoppingListMultiProductAdapter.ItemCheckedListener,
        ShoppingListMultiProductAdapter.OnClickListener, ShoppingListMultiProductAdapter.OnPictureClickListener {

    private static final String TAG = "SLMultiProductFragment";

    /**
     * Injected; onViewCreated uses it to build the fragment-scoped ShoppingListProductViewModel,
     * which the plain activity-scoped providers are not given.
     */
    @Inject
    ViewModelProviderFactory providerFactory;
    /**
     * Scoped to this fragment through providerFactory; queries, inserts, deletes and their
     * responses all go through it.
     */
    private ShoppingListProductViewModel shoppingListProductViewModel;
    /**
     * Activity-scoped and so shared with the other screens; it supplies the shared user and the
     * version that followChange passes on.
     */
    private MainViewModel mainViewModel;
    private NavController navController;
    private ShoppingListMultiProductAdapter shoppingListMultiProductAdapter;

    // parameters received
    private long shoppingListId;

    /**
     * Set when SelectShoppingListByIdUseCase answers. Until then it is null, which followChange
     * treats as a list that is not shared.
     */
    private ShoppingList shoppingList;
    /**
     * Latest value of the activity's shared user, passed on to followChange; it stays null until
     * the LiveData first emits.
     */
    private SharedUser sharedUser;

    /**
     * The layout goes up through the superclass constructor; onViewCreated then finds the
     * RecyclerView in it.
     */
    public ShoppingListMultiProductFragment() {
        super(R.layout.fragment_shoppinglist_multi_product);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to receive the Up arrow.
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments shoppingListId stays 0, and every query below is made for list id
            // 0.
            shoppingListId = args.getLong("EXTRA_SHOPPING_LIST_ID");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(R.string.multiProductsTitle);
        navController = NavHostFragment.findNavController(this);
        // Same instance as every other fragment of the activity sees.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // The dialog is a separate navigation destination, so its answer comes back through this
        // activity-scoped model.
        DialogViewModel dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);
        shoppingListProductViewModel = new ViewModelProvider(this, providerFactory).get(ShoppingListProductViewModel.class);

        // No drag and no swipe here: the handle stays hidden.
        shoppingListMultiProductAdapter = new ShoppingListMultiProductAdapter(requireContext(), this, null, this, this, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewShoppingListMultiProduct);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(shoppingListMultiProductAdapter);

        // Only keeps the latest user; it is read later, when a response is followed.
        mainViewModel.getSharedUser().observe(getViewLifecycleOwner(), user -> sharedUser = user);

        shoppingListProductViewModel.selectMultiProducts(shoppingListId).observe(getViewLifecycleOwner(), rows -> {
            // The query gives a product once per list that holds it: keep one entry per product, this
            // list's row where there is one. A product is in the list when its row belongs to this list.
            Map<Long, JoinShoppingListProductDepartment> products = new LinkedHashMap<>();
            for (JoinShoppingListProductDepartment item : rows) {
                // Recomputed on every emission, so the check state always comes from the row's
                // list id and never from an earlier pass.
                item.setExists(item.getShoppingListId() == shoppingListId);
                // Example: rows for product 7 from list 3, then from list 5 (this list), then from
                // list 9. The list-3 row goes in first, the list-5 row replaces it, and the list-9
                // row is skipped because the key exists and the row is not this list's. The
                // LinkedHashMap keeps product 7 where its first row was.
                if (item.isExists() || !products.containsKey(item.getProductId())) {
                    products.put(item.getProductId(), item);
                }
            }
            List<JoinShoppingListProductDepartment> list = new ArrayList<>(products.values());
            // setProducts runs only after the diff is applied, so the adapter's own copy matches
            // getCurrentList, which the click handlers index by position.
            shoppingListMultiProductAdapter.submitList(list, () -> shoppingListMultiProductAdapter.setProducts(list));
        });

        shoppingListProductViewModel.getResponse().observe(getViewLifecycleOwner(), response -> {
            if (response instanceof ResponseError) {
                Throwable t = ((ResponseError) response).getResponse();
                Log.d(TAG, "Response: Error! " + t);
                // A duplicate product gets a fixed message; any other error is shown from the
                // throwable itself.
                if (t instanceof ProductAlreadyExistsException) {
                    ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageProductDuplicated));
                } else {
                    ToastUtilsEvolution.getInstance().show(t);
                }
            } else if (response instanceof ResponseSuccess) {
                IntelliListConstants.Request request = response.getRequest();
                Log.d(TAG, "Response: Success for request '" + request + "'");
                // Only this request stores the list. Every other success, including row inserts
                // and deletes, goes to followChange, which acts on four request types and ignores
                // the rest.
                if (request == IntelliListConstants.Request.SelectShoppingListByIdUseCase) {
                    shoppingList = (ShoppingList) response.getResponse();
                } else {
                    // The shared copy of the list follows every change made here.
                    ShoppingListProductFragment.followChange(shoppingListProductViewModel, mainViewModel, response, shoppingList, sharedUser);
                }
            }
        });

        dialogViewModel.getReturnBundle().observe(getViewLifecycleOwner(), mybundle -> {
            // Works on a copy and empties the activity-wide bundle, so a LiveData that delivers
            // the same answer again finds request code -1 and is ignored.
            Bundle returnBundle = (Bundle) mybundle.clone();
            mybundle.clear();
            int requestCode = returnBundle.getInt("BUNDLE_DIALOG_REQUEST_CODE", -1);
            int resultCode = returnBundle.getInt("BUNDLE_DIALOG_RESULT_CODE", -1);
            // Only an OK from UpdateProductDialog is acted on; cancels and other request codes are
            // dropped.
            if (requestCode == IntelliListConstants.REQUEST_CODE_UPDATE_PRODUCT_DIALOG && resultCode == Activity.RESULT_OK) {
                updateProduct(returnBundle);
            }
        });

        // Called after every observer is attached, so the answer is seen and shoppingList gets
        // set.
        shoppingListProductViewModel.selectShoppingListById(shoppingListId);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // SingleClickUtil filters repeated taps on the same item; a filtered tap falls through to
        // the superclass.
        if (!SingleClickUtil.isClickable(item.getItemId())) {
            return super.onOptionsItemSelected(item);
        }
        if (item.getItemId() == android.R.id.home) {
            navController.popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemCheckedListener(int adapterPosition) {
        // isExists is read as the check box's new state: true inserts the product into this list,
        // and false deletes the row built from this item.
        JoinShoppingListProductDepartment item = shoppingListMultiProductAdapter.getCurrentList().get(adapterPosition);
        Log.d(TAG, "onItemCheckedListener: " + item);
        if (item.isExists()) {
            // One of the product, in its price unit.
            long unitId = item.getPriceUnitId() > 0 ? item.getPriceUnitId() : IntelliListConstants.DEFAULT_UNIT_ID;
            shoppingListProductViewModel.insertWithPriority(new ShoppingListProduct(shoppingListId, item.getProductId(), 1, unitId, null));
        } else {
            shoppingListProductViewModel.delete(item.toShoppingListProduct());
        }
    }

    @Override
    public void onProductNoteListener(int adapterPosition) {
        // Negative positions are ignored before the list is indexed.
        if (adapterPosition < 0) {
            return;
        }
        JoinShoppingListProductDepartment item = shoppingListMultiProductAdapter.getCurrentList().get(adapterPosition);
        // Only a product in the list has a row to edit.
        if (!item.isExists()) {
            return;
        }
        // The bundle and its keys come from ShoppingListProductFragment, so both screens share the
        // same dialog and answer format.
        Bundle bundle = ShoppingListProductFragment.updateProductArguments(requireContext(), item);
        bundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);
        NavigationUtils.navigate(navController, R.id.action_shoppingListMultiProductFragment_to_updateProductDialog, bundle);
    }

    @Override
    public void onPictureClickListener(int adapterPosition, ImageView imageView) {
        // A picture tap opens the edit dialog like a tap on the product; the ImageView is not
        // used.
        onProductNoteListener(adapterPosition);
    }

    /**
     * Finds the edited row by its list-row id. toProduct and toShoppingListProduct lay the dialog
     * values over the row's current ones, and both are written in one call. If no row matches, for
     * example because it was removed while the dialog was open, nothing is written.
     */
    private void updateProduct(Bundle returnBundle) {
        long shoppingListProductId = returnBundle.getLong("BUNDLE_DIALOG_SL_PRODUCT_ID");
        for (JoinShoppingListProductDepartment item : shoppingListMultiProductAdapter.getCurrentList()) {
            // Rows that are not in this list are skipped, since only this list's rows could have
            // been sent to the dialog.
            if (item.isExists() && item.getId() == shoppingListProductId) {
                shoppingListProductViewModel.updateProductAndShoppingListProductIfBothExists(
                        ShoppingListProductFragment.toProduct(requireContext(), returnBundle, item),
                        ShoppingListProductFragment.toShoppingListProduct(returnBundle, item));
                return;
            }
        }
    }
}

/*
 * Runs the product catalogue screen: it observes the sorted product list from ProductViewModel,
 * opens dialogs through the NavController and reads their answers from the activity-wide
 * DialogViewModel, then calls ProductViewModel use cases and reacts to their Response. Each write
 * takes two hops: a dialog result starts a use case, and that use case's ResponseSuccess drives
 * the follow-up, such as renaming a picture, reflecting changes onto shopping lists or showing the
 * undo snackbar. lastProductId is shared between the response handler and the list observer, so an
 * inserted, updated or duplicated product is scrolled into view once a list holding it is
 * committed.
 */
package it.belsario.intellilist.ui.product;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import it.belsario.intellilist.R;
import it.belsario.intellilist.di.ViewModelProviderFactory;
import it.belsario.intellilist.models.JoinProductDepartment;
import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.ui.BaseFragment;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.dialog.ProductPictureDialog;
import it.belsario.intellilist.ui.exception.ProductAlreadyExistsException;
import it.belsario.intellilist.ui.helper.SimpleItemTouchHelperCallback;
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
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;

/**
 * The product catalogue: an A-Z list, insert and update through ProductDialog, swipe to delete
 * with undo, and picture zoom. Changes and deletions are carried over to the shopping lists that
 * hold the product.
 * <p>
 * A product's full picture is the file filesDir/Picture/Products/&lt;id&gt;.jpg, written by
 * ProductDialog; the product row stores a 128 px icon of it. A new product's picture is written
 * as 0.jpg and renamed once the insert returns the id.
 */
public class ProductsFragment extends BaseFragment implements ProductAdapter.ItemClickListener, ProductAdapter.OnPictureClickListener, ProductAdapter.OnItemDismissListener {

    private static final String TAG = "ProductsFragment";

    /**
     * Request code of the "product created" tip. The other codes (7415 insert, 7416 update,
     * 7504 delete) are the ones listed in IntelliListConstants.
     */
    private static final int REQUEST_CODE_TIP_PRODUCT_CREATED = 7505;

    /**
     * Used only for ProductViewModel; the two activity-scoped ViewModels are built with the
     * default factory.
     */
    @Inject
    ViewModelProviderFactory providerFactory;
    private ProductViewModel productViewModel;
    /**
     * Activity-scoped; supplies the signed-in user and the version that the shopping-list use
     * cases receive.
     */
    private MainViewModel mainViewModel;
    /**
     * The same activity-scoped instance the dialogs get, so a dialog's result bundle reaches this
     * fragment through getReturnBundle.
     */
    private DialogViewModel dialogViewModel;

    /**
     * Opens every dialog and is read by isDialogShown to see which destination is on top.
     */
    private NavController navController;

    private CoordinatorLayout snackBarLayout;
    private IndexFastScrollRecyclerView recyclerViewProduct;
    /**
     * Kept so scrollToProduct can start smooth scrolls on it.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * A single scroller reused for every scroll; its target position is set just before each
     * start.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    private ProductAdapter productAdapter;
    private ItemTouchHelper mItemTouchHelper;

    //Bitmap
    private FrameLayout frameLayout;
    /**
     * Full-frame image drawn over the list during a zoom; it ends GONE after the zoom-out.
     */
    private ImageView imageViewMaximized;
    /**
     * System short animation time in milliseconds, used for both zoom directions.
     */
    private int shortAnimationDuration;
    /**
     * The zoom animation now running, or null; it is cancelled before a new one starts, so two
     * animations never drive the image at once.
     */
    private Animator currentAnimator;

    /**
     * Id of a product to scroll to when the next list arrives; -1 means none.
     */
    private long lastProductId = -1;

    /**
     * Null while nobody is signed in; the shopping-list use cases then skip Firebase.
     */
    private SharedUser sharedUser;

    public ProductsFragment() {
        super(R.layout.fragment_products);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = NavHostFragment.findNavController(this);

        productViewModel = new ViewModelProvider(this, providerFactory).get(ProductViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);

        //Bitmap
        frameLayout = view.findViewById(R.id.frameLayout);
        imageViewMaximized = view.findViewById(R.id.imageViewMaximized);
        shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // SNAP_TO_START puts the target row at the top of the list instead of only bringing it
        // into view.
        smoothScroller = new LinearSmoothScroller(requireContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };

        snackBarLayout = view.findViewById(R.id.snackBarLayout);
        recyclerViewProduct = view.findViewById(R.id.recyclerViewProduct);
        setUpRecyclerView();

        FloatingActionButton floatingActionButton = view.findViewById(R.id.floatingActionButton);
        // Taps that SingleClickUtil.isClickable rejects are dropped, and showInsertProductDialog
        // also returns if the dialog is already on top, so quick repeated taps open one dialog.
        floatingActionButton.setOnClickListener(v -> {
            if (!SingleClickUtil.isClickable(v.getId())) return;
            showInsertProductDialog();
        });

        requireActivity().setTitle(R.string.menuItemProducts);

        // sharedUser can still be null when a use case is called; that null is passed on as it is.
        mainViewModel.getSharedUser().observe(getViewLifecycleOwner(), user -> sharedUser = user);

        // Observers are attached last, since their callbacks use the adapter, layout manager and
        // scroller built above, and LiveData that already holds a value delivers it as soon as the
        // view lifecycle is started.
        subscribeObservers();
        subscribeDialogObservers();
        subscribeResponseObservers();
    }

    private void setUpRecyclerView() {
        // The fragment serves as item-click, picture-click and dismiss listener at once.
        productAdapter = new ProductAdapter(requireContext(), this, this, this);
        linearLayoutManager = new LinearLayoutManager(requireContext());
        recyclerViewProduct.setLayoutManager(linearLayoutManager);

        int colorPrimary = DrawableUtils.getColorPrimary(requireContext());
        // Integer.toHexString of an opaque ARGB int gives eight digits, alpha first, e.g.
        // 0xFF112233 becomes "#ff112233".
        recyclerViewProduct.setIndexBarColor("#" + Integer.toHexString(colorPrimary));
        recyclerViewProduct.setIndexbarMargin(0);
        recyclerViewProduct.setIndexBarVisibility(true);
        recyclerViewProduct.setAdapter(productAdapter);

        // Rows are not dragged (ProductAdapter.onItemMove refuses every move); swipe deletes.
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(productAdapter, false, true);
        mItemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewProduct);
    }

    /**
     * Called after each list is committed, because the index bar and its sections depend on the
     * rows now in the adapter.
     */
    private void refreshRecyclerViewSection() {
        // The index bar is shown only when there is at least one product, and the right padding
        // keeps the rows clear of it.
        boolean isVisible = productAdapter.getItemCount() > 0;
        recyclerViewProduct.setIndexBarVisibility(isVisible);
        recyclerViewProduct.updateSections();
        int right = 0;
        if (isVisible) {
            // The float sum of bar width and margin is truncated before the dp conversion, e.g.
            // 20.5 plus 0 becomes 20 dp.
            right = DrawableUtils.dpToPixel(getResources(), (int) (recyclerViewProduct.mIndexbarWidth + recyclerViewProduct.mIndexbarMargin));
        }
        // Only the right padding changes; with the bar hidden it goes back to 0.
        recyclerViewProduct.setPadding(recyclerViewProduct.getPaddingLeft(), recyclerViewProduct.getPaddingTop(), right, recyclerViewProduct.getPaddingBottom());
    }

    private void subscribeObservers() {
        // The list comes sorted by name and without the products flagged deleted.
        productViewModel.selectAll().observe(getViewLifecycleOwner(), products -> {
            if (products == null) return;

            // Everything that reads the rows runs in the commit callback, after the new list has
            // replaced the old one, so getCurrentList, the sections and scrollToProduct see the
            // new rows rather than the previous ones.
            productAdapter.submitList(products, () -> {
                productAdapter.setProducts(products);
                refreshRecyclerViewSection();
                scrollToProduct(lastProductId);
            });
        });
    }

    /**
     * Every dialog this screen opens answers through this one LiveData; the request code picks the
     * handler and the result code decides whether it acts.
     */
    private void subscribeDialogObservers() {
        dialogViewModel.getReturnBundle().observe(getViewLifecycleOwner(), returnBundle -> {
            // The bundle is copied and emptied in place, so a re-delivery to a new view reads
            // request code -1 and runs nothing again.
            Bundle resultBundle = (Bundle) returnBundle.clone();
            returnBundle.clear();

            // A missing code reads -1, which matches no branch below.
            final int requestCode = resultBundle.getInt("BUNDLE_DIALOG_REQUEST_CODE", -1);
            final int resultCode = resultBundle.getInt("BUNDLE_DIALOG_RESULT_CODE", -1);

            Log.d(TAG, "subscribeDialogObservers: " + resultBundle);

            if (requestCode == IntelliListConstants.REQUEST_CODE_INSERT_PRODUCT_DIALOG) {

                // A cancelled insert does nothing here; its leftover 0.jpg is removed when the
                // next insert dialog opens.
                if (resultCode == AppCompatActivity.RESULT_OK) insertProduct(resultBundle);

            } else if (requestCode == IntelliListConstants.REQUEST_CODE_UPDATE_PRODUCT_DIALOG) {

                if (resultCode == AppCompatActivity.RESULT_OK) updateProduct(resultBundle);

            } else if (requestCode == IntelliListConstants.REQUEST_CODE_DELETE_PRODUCT_DIALOG) {

                // Read before the branch, since both the confirm and the cancel path need the
                // swiped row's position.
                int adapterPosition = resultBundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    // "Don't ask again" is stored only when the delete is confirmed.
                    boolean checkBoxChecked = resultBundle.getBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED", false);
                    SharedPreferencesUtils.putBoolean(requireContext(), "TIP_SKIP_DELETE_PRODUCT", checkBoxChecked);

                    deleteProduct(adapterPosition);
                } else {
                    // Brings back the row left swiped away.
                    productAdapter.notifyItemChanged(adapterPosition);
                }

            } else if (requestCode == REQUEST_CODE_TIP_PRODUCT_CREATED) {

                // Only an OK result writes the flag, and it overwrites the stored value, so an
                // unticked box stores false.
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    boolean checkBoxChecked = resultBundle.getBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED", false);
                    SharedPreferencesUtils.putBoolean(requireContext(), "TIP_SKIP_PRODUCT_CREATED", checkBoxChecked);
                }

            }
        });
    }

    /**
     * All use-case outcomes arrive on one Response LiveData; a ResponseSuccess names its request
     * so the switch can pick the follow-up step.
     */
    private void subscribeResponseObservers() {
        productViewModel.getResponse().observe(getViewLifecycleOwner(), response -> {
            if (response == null) return;

            if (response instanceof ResponseLoading) {
                Log.d(TAG, "Response: Loading...");
            } else if (response instanceof ResponseError) {
                Throwable throwable = ((ResponseError) response).getResponse();

                // A duplicate name scrolls to the product that already has it.
                if (throwable instanceof ProductAlreadyExistsException) {
                    // Stored as well as scrolled to, so if the product is not in the current list
                    // yet, the next committed list scrolls to it.
                    lastProductId = ((ProductAlreadyExistsException) throwable).getProduct().getId();
                    scrollToProduct(lastProductId);

                    ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageProductDuplicated));
                } else {
                    Log.d(TAG, "subscribeResponseObservers: Error! " + throwable.getLocalizedMessage());
                    // Any other error is shown to the user as a toast built from the throwable.
                    ToastUtilsEvolution.getInstance().show(throwable);
                }
            } else if (response instanceof ResponseSuccess) {
                IntelliListConstants.Request request = response.getRequest();
                Log.d(TAG, "subscribeResponseObservers: Success for request '" + request + "'");

                switch (request) {
                    case InsertProductIfNotExistsUseCase:
                        Product insertedProduct = (Product) response.getResponse();
                        // Makes the list observer scroll to the new row once it appears.
                        lastProductId = insertedProduct.getId();

                        // The picture of a new product was saved as 0.jpg; it takes the new id.
                        File originalPictureFile = new File(getPictureFileName(0));
                        // No file means the product was created without a picture.
                        if (originalPictureFile.exists()) {
                            try {
                                // A failed move is only logged; the 0.jpg stays behind and is
                                // deleted the next time the insert dialog opens.
                                FileUtils.moveFile(originalPictureFile, new File(getPictureFileName(insertedProduct.getId())));
                            } catch (IOException e) {
                                Log.e(TAG, "InsertProductIfNotExistsUseCase: move file error", e);
                            }
                        }

                        // Shown after each successful insert unless the user has ticked the box to
                        // skip it.
                        showTipProductCreated();
                        break;

                    case UpdateProductIfNotExistsUseCase:
                        Product updatedProduct = (Product) response.getResponse();
                        // Lets the next list scroll to the edited row, which may have moved in the
                        // A-Z order.
                        lastProductId = updatedProduct.getId();

                        // Every list row of the product is written again, so shared lists get the
                        // new name, department and price.
                        productViewModel.reflectProductChangesOnShoppingListsWithResponse(updatedProduct, true, mainViewModel.getVersion(), sharedUser);
                        break;

                    case DeleteProductVirtuallyUseCase:
                        Product productToDelete = (Product) response.getResponse();

                        // The product is only flagged as deleted until the snackbar closes without
                        // undo; then it is removed from every list and from the catalogue.
                        Snackbar.make(snackBarLayout, getString(R.string.snackBarProductDeletedMessage, productToDelete.getName()), Snackbar.LENGTH_LONG)
                                .setAction(R.string.snackBarUndo, v -> {
                                    // Undo clears the flag and writes the product back with a
                                    // plain update, whose success lands in the default branch.
                                    productToDelete.setDeleted(false);
                                    productViewModel.updateWithResponse(productToDelete);
                                })
                                .addCallback(new Snackbar.Callback() {
                                    @Override
                                    public void onDismissed(Snackbar transientBottomBar, int event) {
                                        super.onDismissed(transientBottomBar, event);
                                        // Tapping Undo dismisses with DISMISS_EVENT_ACTION; every
                                        // other close, such as a timeout, a swipe or a newer
                                        // snackbar replacing this one, goes on to the real delete.
                                        if (event == DISMISS_EVENT_ACTION) return;

                                        // The version and sharedUser are read when the snackbar
                                        // closes, not when the row was swiped.
                                        productViewModel.reflectProductDeleteOnShoppingListsWithResponse(productToDelete, mainViewModel.getVersion(), sharedUser);
                                    }
                                })
                                .show();
                        break;

                    case DeleteProductUseCase:
                        Product deletedProduct = (Product) response.getResponse();

                        // The full picture is removed only here, after the final delete, so an
                        // undo before that still finds the file.
                        File pictureFile = new File(getPictureFileName(deletedProduct.getId()));
                        if (pictureFile.exists()) {
                            try {
                                // forceDelete throws when the file cannot be removed; that case is
                                // only logged.
                                FileUtils.forceDelete(pictureFile);
                            } catch (IOException e) {
                                Log.e(TAG, "DeleteProductUseCase: Cannot delete file " + pictureFile, e);
                            }
                        }
                        break;

                    default:
                        // Undo (UpdateProductUseCase) and the shopping-list updates need nothing
                        // here.
                        Log.d(TAG, "subscribeResponseObservers: Nothing to do for request '" + request + "'");
                        break;
                }
            }
        });
    }

    @Override
    public void onItemClickListener(int adapterPosition) {
        Log.d(TAG, "onItemClickListener: adapterPosition=" + adapterPosition);

        // The click position indexes getCurrentList directly, so it has to be a position in the
        // committed list.
        showUpdateProductDialog(adapterPosition);
    }

    @Override
    public void onItemDismiss(int adapterPosition) {
        // The swipe can arrive after the fragment has detached.
        if (!isAdded()) return;

        showDeleteProductDialog(adapterPosition);
    }

    /**
     * A destination whose label equals the given one means that dialog is already open, so a
     * second tap or swipe does not stack another; a destination without a label never matches.
     */
    private boolean isDialogShown(String label) {
        final NavDestination navDestination = navController.getCurrentDestination();
        return navDestination != null && navDestination.getLabel() != null
                && navDestination.getLabel().toString().equals(label);
    }

    /**
     * Opens the insert form with the default department, price and unit, after clearing any 0.jpg
     * left behind.
     */
    private void showInsertProductDialog() {
        if (isDialogShown("ProductDialog")) return;

        // A picture left behind by an insert that was cancelled or refused must not be offered to
        // the new product.
        File oldPictureFile = new File(getPictureFileName(0));
        if (oldPictureFile.exists() && !oldPictureFile.delete()) {
            Log.e(TAG, "showInsertProductDialog: Cannot delete file " + oldPictureFile);
        }

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_INSERT_PRODUCT_DIALOG);
        bundle.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertInsertProductTitle));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertProductPositive));
        bundle.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertProductNegative));

        // With id 0 the picture file is 0.jpg, the name that insertProduct reads and the insert
        // response later renames.
        bundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_ID", 0);
        bundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", IntelliListConstants.DEFAULT_DEPARTMENT);
        bundle.putDouble("BUNDLE_DIALOG_EDIT_TEXT_PRICE", IntelliListConstants.DEFAULT_PRICE);
        bundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", IntelliListConstants.DEFAULT_UNIT_ID);

        NavigationUtils.navigate(navController, R.id.action_productsFragment_to_productDialog_forInsert, bundle);
    }

    /**
     * Builds a new Product from the dialog's answer and sends it to the insert use case; its
     * outcome arrives on getResponse(), not here.
     */
    private void insertProduct(Bundle resultBundle) {
        String productName = resultBundle.getString("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_NAME", "");
        // A missing name key also yields "" through the default, so it is refused with the same
        // toast.
        if (productName.isEmpty()) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageProductName));
            return;
        }

        long departmentId = resultBundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", IntelliListConstants.DEFAULT_DEPARTMENT);
        double price = resultBundle.getDouble("BUNDLE_DIALOG_EDIT_TEXT_PRICE", IntelliListConstants.DEFAULT_PRICE);
        // The dialog's unit becomes the product's price unit.
        long priceUnitId = resultBundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", IntelliListConstants.DEFAULT_UNIT_ID);

        Product product = new Product(productName, departmentId, price, priceUnitId, ProductPictureDialog.getPictureFromFile(requireContext(), 0));
        // The creation time in milliseconds is set here, and updateProduct and deleteProduct carry
        // it over unchanged.
        product.setMsec(System.currentTimeMillis());

        productViewModel.insertIfNotExistsWithResponse(product);
    }

    private void showUpdateProductDialog(int adapterPosition) {
        if (isDialogShown("ProductDialog")) return;

        // Reads the row at the clicked position and fills the form from its product and department
        // fields.
        JoinProductDepartment product = productAdapter.getCurrentList().get(adapterPosition);

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_UPDATE_PRODUCT_DIALOG);
        bundle.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertUpdateProductTitle));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertProductPositive));
        bundle.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertProductNegative));

        bundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);
        bundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_ID", product.getId());
        bundle.putString("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_NAME", product.getName());
        bundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", product.getDepartmentId());
        bundle.putString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME", product.getDepartmentName());
        bundle.putDouble("BUNDLE_DIALOG_EDIT_TEXT_PRICE", product.getPrice());
        // The product's price unit fills the dialog's unit field.
        bundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", product.getPriceUnitId());

        NavigationUtils.navigate(navController, R.id.action_productsFragment_to_productDialog_forUpdate, bundle);
    }

    /**
     * Rebuilds the product from the stored row with the edited fields and sends it to the update
     * use case.
     */
    private void updateProduct(Bundle resultBundle) {
        String productName = resultBundle.getString("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_NAME", "");
        if (productName.isEmpty()) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageProductName));
            return;
        }

        long id = resultBundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_ID");

        // The stored row is the base, so frequency and time survive the update.
        JoinProductDepartment storedProduct = null;
        // Looked up by id rather than by adapter position, since the list can change while the
        // dialog is open.
        for (JoinProductDepartment p : productAdapter.getCurrentList()) {
            if (p.getId() == id) {
                storedProduct = p;
                break;
            }
        }
        // A product that has left the list meanwhile, e.g. deleted on another path, drops the edit
        // without a message.
        if (storedProduct == null) return;

        Product product = storedProduct.toProduct();
        product.setFrequency(storedProduct.getFrequency());
        product.setMsec(storedProduct.getMsec());
        product.setName(productName);
        product.setDepartmentId(resultBundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", IntelliListConstants.DEFAULT_DEPARTMENT));
        product.setPrice(resultBundle.getDouble("BUNDLE_DIALOG_EDIT_TEXT_PRICE", IntelliListConstants.DEFAULT_PRICE));
        product.setPriceUnitId(resultBundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", IntelliListConstants.DEFAULT_UNIT_ID));
        // The picture is read back from <id>.jpg, the file the dialog wrote for this product.
        product.setPicture(ProductPictureDialog.getPictureFromFile(requireContext(), id));

        productViewModel.updateProductIfNotExistsWithResponse(product);
    }

    /**
     * Asks before deleting a swiped row; a cancelled answer rebinds the row in
     * subscribeDialogObservers.
     */
    private void showDeleteProductDialog(int adapterPosition) {
        if (isDialogShown("CancelOkCheckBoxDialog")) return;

        // Once "don't ask again" has been ticked, a swipe deletes straight away.
        if (SharedPreferencesUtils.getBoolean(requireContext(), "TIP_SKIP_DELETE_PRODUCT", false)) {
            deleteProduct(adapterPosition);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_DELETE_PRODUCT_DIALOG);
        bundle.putString("BUNDLE_DIALOG_MESSAGE", getString(R.string.alertDeleteProduct));
        bundle.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertDeleteProductTitle));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertDeleteProductPositive));
        bundle.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertProductNegative));

        bundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);
        bundle.putString("BUNDLE_DIALOG_CHECKBOX_TEXT", getString(R.string.alertTipHideCheckBox));
        bundle.putBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED", false);

        NavigationUtils.navigate(navController, R.id.action_productsFragment_to_cancelOkCheckBoxDialog, bundle);
    }

    /**
     * The position is the swiped row's and must still index the current list when this runs.
     */
    private void deleteProduct(int adapterPosition) {
        JoinProductDepartment storedProduct = productAdapter.getCurrentList().get(adapterPosition);

        Product product = storedProduct.toProduct();
        product.setFrequency(storedProduct.getFrequency());
        product.setMsec(storedProduct.getMsec());
        // Only the deleted flag is set here; the real removal waits for the snackbar in
        // subscribeResponseObservers.
        product.setDeleted(true);

        productViewModel.deleteVirtuallyWithResponse(product);
    }

    private void showTipProductCreated() {
        // A ticked "don't show again" suppresses the tip for good.
        if (SharedPreferencesUtils.getBoolean(requireContext(), "TIP_SKIP_PRODUCT_CREATED", false)) return;
        if (isDialogShown("OkCheckBoxDialog")) return;

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", REQUEST_CODE_TIP_PRODUCT_CREATED);
        bundle.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertTipProductCreatedTitle));
        bundle.putString("BUNDLE_DIALOG_MESSAGE", getString(R.string.alertTipProductCreated));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertTipProductPositive));
        bundle.putString("BUNDLE_DIALOG_CHECKBOX_TEXT", getString(R.string.alertTipHideCheckBox));
        bundle.putBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED", false);

        NavigationUtils.navigate(navController, R.id.action_productsFragment_to_okCheckBoxDialog, bundle);
    }

    /**
     * Linear search over the committed list; if the id is absent, nothing scrolls and the id stays
     * pending.
     */
    private void scrollToProduct(final long productId) {
        // -1 means no scroll is pending.
        if (productId < 0) return;

        List<JoinProductDepartment> products = productAdapter.getCurrentList();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId() == productId) {
                smoothScroller.setTargetPosition(i);
                // Posted to the main looper so the scroll starts after the current callback
                // returns instead of inside it.
                new Handler(Looper.getMainLooper()).post(() -> linearLayoutManager.startSmoothScroll(smoothScroller));
                // Cleared only once found, so a product not yet in the list is scrolled to when
                // it arrives.
                lastProductId = -1;
                return;
            }
        }
    }

    /**
     * The parts are joined as plain strings, so SUBFOLDER_PRODUCT has to carry the slashes; id 42
     * gives filesDir + SUBFOLDER_PRODUCT + "42.jpg".
     */
    private String getPictureFileName(long productId) {
        return requireContext().getFilesDir() + IntelliListConstants.SUBFOLDER_PRODUCT + productId + ".jpg";
    }

    @Override
    public void onPictureClickListener(int adapterPosition, ImageView imageView) {
        Log.d(TAG, "onPictureClickListener: Picture clicked " + adapterPosition);
        // NO_POSITION means the row is no longer bound to a position, e.g. while it is being
        // removed.
        if (adapterPosition == RecyclerView.NO_POSITION) return;

        JoinProductDepartment product = productAdapter.getCurrentList().get(adapterPosition);

        // Only a product's own picture is zoomed; a missing file is only logged.
        String picturePath = getPictureFileName(product.getId());
        try {
            // A missing file throws IOException and ends in the catch below, so nothing zooms.
            byte[] picture = FileUtils.readFileToByteArray(new File(picturePath));
            Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
            // decodeByteArray returns null for bytes it cannot decode; the zoom is then skipped.
            if (bitmap == null) return;

            Display display = requireActivity().getWindowManager().getDefaultDisplay();
            Point screenSize = new Point();
            // The display size in pixels bounds the bitmap handed to the zoom.
            display.getSize(screenSize);

            zoomImageFromThumb(imageView, DrawableUtils.resize(bitmap, screenSize.x, screenSize.y));
        } catch (IOException e) {
            Log.e(TAG, "onPictureClickListener: Cannot read Picture File " + picturePath, e);
        }
    }

    /**
     * Animates the picture from the thumbnail's bounds to the whole frame. A tap on the enlarged
     * picture reverses the animation and hides it.
     */
    private void zoomImageFromThumb(final View thumbView, final Bitmap bitmap) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        imageViewMaximized.setImageBitmap(bitmap);

        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();

        // Both rectangles are shifted by the frame's screen offset, so they are measured from the
        // frame's top-left corner.
        thumbView.getGlobalVisibleRect(startBounds);
        frameLayout.getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // The start bounds are widened on the short side to the final aspect ratio, so the scale
        // is uniform.
        float startScale;
        // E.g. a 1000x2000 frame (ratio 0.5) and a 100x100 thumb (ratio 1): 0.5 is not greater
        // than 1, so startScale = 100/1000 = 0.1, deltaHeight = (0.1*2000 - 100)/2 = 50, and the
        // start bounds become 100x200, the frame's ratio.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float deltaWidth = (startScale * finalBounds.width() - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float deltaHeight = (startScale * finalBounds.height() - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        imageViewMaximized.setVisibility(View.VISIBLE);
        // Pivot at the top-left so scaling grows from the same corner that X and Y animate.
        imageViewMaximized.setPivotX(0f);
        imageViewMaximized.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(imageViewMaximized, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(imageViewMaximized, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(imageViewMaximized, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(imageViewMaximized, View.SCALE_Y, startScale, 1f));
        set.setDuration(shortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared on end so the next zoom or tap does not cancel an animation that has
                // already finished.
                currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                currentAnimator = null;
            }
        });
        set.start();
        // Stored right after start so a tap during the zoom-in can cancel it.
        currentAnimator = set;

        // startScale is assigned in two branches and so is not effectively final; this copy lets
        // the click lambda use it.
        final float finalStartScale = startScale;
        // Each zoom installs a new click handler, bound to this zoom's start bounds and scale.
        imageViewMaximized.setOnClickListener(view -> {
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }

            AnimatorSet set1 = new AnimatorSet();
            // With a single value, ofFloat animates from the view's current value, so a zoom-out
            // begun mid-zoom-in starts where the image is.
            set1.play(ObjectAnimator.ofFloat(imageViewMaximized, View.X, startBounds.left))
                    .with(ObjectAnimator.ofFloat(imageViewMaximized, View.Y, startBounds.top))
                    .with(ObjectAnimator.ofFloat(imageViewMaximized, View.SCALE_X, finalStartScale))
                    .with(ObjectAnimator.ofFloat(imageViewMaximized, View.SCALE_Y, finalStartScale));
            set1.setDuration(shortAnimationDuration);
            set1.setInterpolator(new DecelerateInterpolator());
            set1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hidden on both end and cancel, so an interrupted zoom-out never leaves a
                    // half-scaled image on screen.
                    imageViewMaximized.setVisibility(View.GONE);
                    currentAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    imageViewMaximized.setVisibility(View.GONE);
                    currentAnimator = null;
                }
            });
            set1.start();
            currentAnimator = set1;
        });
    }
}

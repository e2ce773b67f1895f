/*
 * Shows the departments list, with search, two sort orders, drag-to-reorder, swipe-to-delete with
 * undo, a visibility toggle, insert and update dialogs, and full-screen zoom of a department's
 * picture. Each emission of DepartmentViewModel.selectAll() is sorted by orderBy(), kept in
 * allDepartments and narrowed by filter() using lastQueryText before it reaches DepartmentAdapter.
 * Dialogs return their results through the activity-scoped DialogViewModel bundle, which is
 * dispatched by request code to insert, update or delete; these call the view model. The view
 * model's response LiveData then scrolls to the affected row, moves or removes picture files and
 * shows an undo snackbar for soft deletes. Pictures are stored as files named by department id,
 * with id 0 holding the picture picked for a department not yet inserted.
 */
package it.belsario.intellilist.ui.department;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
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
import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.ui.BaseFragment;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.exception.DepartmentAlreadyExistsException;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Implements the adapter's click, picture-tap and dismiss listeners and DragAndDropListener, so
 * the adapter and the item touch helper report every row gesture back to this fragment.
 */
public class DepartmentsFragment extends BaseFragment implements DepartmentAdapter.ItemClickListener, DepartmentAdapter.OnPictureClickListener, DragAndDropListener, DepartmentAdapter.OnItemDismissListener {
    private static final String TAG = "DepartmentsFragment";
    /**
     * Key under which lastQueryText is kept across recreation, so a search that was open is
     * reopened with the same text.
     */
    private static final String BUNDLE_LAST_QUERY_TEXT = "BUNDLE_LAST_QUERY_TEXT";

    private CoordinatorLayout snackBarLayout;

    /**
     * 3 means alphabetical and 1 means custom priority order, persisted under
     * "SAVED_CATEGORY_ORDER_BY"; any other value leaves lists unsorted and no sort item checked,
     * because neither switch on it has a default branch.
     */
    private  int orderBy;

    /**
     * Id of a department to bring to the top once it appears in the adapter's list; -1 means
     * nothing is pending, and scrollToDepartment puts it back to -1 after a successful scroll.
     */
    private long lastDepartmentId = -1;
    /**
     * Current search text; a blank value means no filter, and it also pre-fills the name in the
     * insert dialog.
     */
    private String lastQueryText = "";

    private IndexFastScrollRecyclerView recyclerViewDepartment;
    private LinearLayoutManager linearLayoutManager;
    private DepartmentAdapter departmentAdapter;
    private FloatingActionButton floatingActionButton;
    /**
     * Scroller reused for every programmatic scroll; its target position is reset on each call.
     */
    private RecyclerView.SmoothScroller smoothScroller;

    //Bitmap
    private FrameLayout frameLayout;
    /**
     * Overlay inside frameLayout that shows a tapped picture enlarged; it stays GONE except while
     * zoomed.
     */
    private ImageView imageViewMaximized;
    private int shortAnimationDuration;

    /**
     * The zoom-in or zoom-out animation currently running, or null when idle; it is cancelled
     * before a new one starts so two sets never drive the same view at once.
     */
    private Animator currentAnimator;

    /**
     * Injected factory that must be set before onCreateView, where it builds departmentViewModel.
     */
    @Inject ViewModelProviderFactory providerFactory;
    /**
     * Scoped to this fragment, unlike the two below, which are scoped to the activity so that
     * dialogs and the main screen see the same instances.
     */
    private DepartmentViewModel departmentViewModel;
    private MainViewModel mainViewModel;
    private DialogViewModel dialogViewModel;

    private NavController navController;

    /**
     * Last full list from the database, null until the first list commit; filter() does nothing
     * while it is null.
     */
    private List<Department> allDepartments;
    /**
     * Created in setUpRecyclerView; onStartDrag needs it to begin a drag from the adapter.
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Passes the layout to BaseFragment; onCreateView also inflates the same layout itself.
     */
    public DepartmentsFragment() {
        super(R.layout.fragment_departments);
    }

    /**
     * Enables the options menu so onCreateOptionsMenu and onPrepareOptionsMenu are called for this
     * fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Binds views, obtains the three view models and restores the saved query, then builds the
     * list and the button; observers are not attached until onViewCreated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_departments, container, false);

        navController = NavHostFragment.findNavController(this);

        departmentViewModel = new ViewModelProvider(this, providerFactory).get(DepartmentViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);

        //Bitmap
        frameLayout = view.findViewById(R.id.frameLayout);
        imageViewMaximized = view.findViewById(R.id.imageViewMaximized);
        // Duration of both zoom animations, read from the platform's short animation time.
        shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // SNAP_TO_START makes a scrolled-to department land at the top of the list instead of just
        // becoming visible at the nearest edge.
        smoothScroller = new LinearSmoothScroller(requireContext()) {

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

        };

        recyclerViewDepartment = view.findViewById(R.id.recyclerViewDepartment);
        snackBarLayout = view.findViewById(R.id.snackBarLayout);

        floatingActionButton = view.findViewById(R.id.floatingActionButton);

        // 3 = alphabetical order
        orderBy = SharedPreferencesUtils.getInt(requireContext(), "SAVED_CATEGORY_ORDER_BY", 3);
        Log.d(TAG, "onCreateView: SAVED_CATEGORY_ORDER_BY=" + orderBy);

        // Restored before the menu is prepared, so onPrepareOptionsMenu can reopen the search with
        // this text.
        if (savedInstanceState != null){
            lastQueryText = savedInstanceState.getString(BUNDLE_LAST_QUERY_TEXT, "");
        }

        // The adapter is created here, before onViewCreated subscribes the observers that submit
        // lists to it.
        setUpRecyclerView();
        setUpFloatingActionButton();

        requireActivity().setTitle(R.string.menuItemDepartments);

        return view;
    }

    /**
     * Runs whenever the menu is prepared, including after every invalidateOptionsMenu call from a
     * sort change, so the search view and its listener are set up again each time.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        final MenuItem searchViewItem = menu.findItem(R.id.menuItemSearch);

        final MainActivity mainActivity = (MainActivity) requireActivity();
        SearchManager searchManager = (SearchManager) mainActivity.getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) searchViewItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(mainActivity.getComponentName()));
        // Integer.MAX_VALUE lets the expanded search field take the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);

        // Reopens the search after recreation. setQuery is posted to the view's message queue so
        // that it runs after the expansion has been processed.
        if (lastQueryText != null && !lastQueryText.trim().isEmpty()){
            searchViewItem.expandActionView();
            searchView.post(() -> searchView.setQuery(lastQueryText, false));
        }

        //Sistemo SearchView
        EditText searchText = searchView.findViewById(R.id.search_src_text);
        ImageView imageViewIcon = searchView.findViewById(R.id.search_mag_icon);
        searchText.setHintTextColor(Color.LTGRAY);
        searchText.setTextColor(Color.WHITE);
        // Zero-size layout params hide the magnifier icon inside the search field.
        imageViewIcon.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

        // Each keystroke stores the text and refilters the stored full list; submit only logs.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d(TAG, "onQueryTextSubmit: " + query);
                // Returning false leaves the submit action to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d(TAG, "afterTextChanged: Filter '" + newText + "'");

                // Stored before filter() because filter() reads the field, not the argument.
                lastQueryText = newText;

                filter();

                return false;
            }

        });
    }

    /**
     * Checks the menu item matching orderBy. Search is shown only in alphabetical order; in custom
     * order it is hidden and any open search is collapsed.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_department, menu);

        MenuItem menuItemSearch = menu.findItem(R.id.menuItemSearch);

        switch (orderBy){

            case 3: // alphabetical order
                menuItemSearch.setVisible(true);
                menu.findItem(R.id.menuItemSortAlpha).setChecked(true);
                break;

            case 1: // custom order
                menu.findItem(R.id.menuItemSortCustom).setChecked(true);
                menuItemSearch.setVisible(false);
                menuItemSearch.collapseActionView();
                break;

        }

        if (departmentAdapter != null && departmentAdapter.getItemCount() > 0) {
            menu.findItem(R.id.menuItemSort);
        }

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so onCreateView can restore it and onPrepareOptionsMenu can reopen the search.
        outState.putString(BUNDLE_LAST_QUERY_TEXT, lastQueryText);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // When SingleClickUtil.isClickable rejects this item id, the selection is passed to super
        // without being handled here.
        if (!SingleClickUtil.isClickable(item.getItemId())) return super.onOptionsItemSelected(item);

        if (item.isCheckable()) item.setChecked(item.isChecked());

        // The home button pops the navigation back stack instead of using the default up handling.
        if (item.getItemId() == android.R.id.home){
            navController.popBackStack();

            return true;
        }

        // Switching order persists the choice, re-sorts and resubmits through filter(), rebinds
        // every row, and rebuilds the menu so the checkmark and search visibility follow.
        if (item.getItemId() == R.id.menuItemSortCustom){

            orderBy = 1;
            SharedPreferencesUtils.putInt(requireContext(), "SAVED_CATEGORY_ORDER_BY", orderBy);

            filter();

            // Rebinds all rows so they pick up the order that orderBy() has just set on the
            // adapter, even where the diff sees no change in the items.
            departmentAdapter.notifyItemRangeChanged(0, departmentAdapter.getItemCount());

            requireActivity().invalidateOptionsMenu();

            return true;
        }

        if (item.getItemId() == R.id.menuItemSortAlpha){

            orderBy = 3;
            SharedPreferencesUtils.putInt(requireContext(), "SAVED_CATEGORY_ORDER_BY", orderBy);

            filter();

            departmentAdapter.notifyItemRangeChanged(0, departmentAdapter.getItemCount());

            requireActivity().invalidateOptionsMenu();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Observers are attached here with the view lifecycle owner, so they detach when the view is
     * destroyed and are attached again when it is recreated.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        subscribeObservers();
        subscribeDialogObservers();
        subscribeResponsesObserver();
    }

    /**
     * adapterPosition indexes the adapter's current list, which is the filtered list while a
     * search is active.
     */
    @Override
    public void onItemClickListener(int adapterPosition) {
        Log.d(TAG, "onItemClickListener: adapterPosition=" + adapterPosition);

        showUpdateDepartmentDialog(adapterPosition);
    }

    @Override
    public void onVisibilityChanged(int adapterPosition) {
        Log.d(TAG, "onVisibilityChanged: adapterPosition=" + adapterPosition);

        changeVisibility(adapterPosition);
    }

    /**
     * The swipe callback can arrive after the fragment is detached; requireContext and navigation
     * would fail then, so it is ignored.
     */
    @Override
    public void onItemDismiss(int adapterPosition) {
        if (isAdded()) showDeleteDepartmentDialog(adapterPosition);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        Log.d(TAG, "onStartDrag: ");

        // Starts a drag on the touch helper attached in setUpRecyclerView for the view holder the
        // adapter hands over.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
    }

    /**
     * Only logs; the order is persisted later, in onItemClear.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Log.d(TAG, "onItemMove: " + fromPosition + " -> " + toPosition);
    }

    /**
     * Called when a dragged or swiped row is released. The adapter's whole current list, in its
     * on-screen order, goes to updateWithResponse.
     */
    @Override
    public void onItemClear(int adapterPosition) {
        Log.d(TAG, "onItemClear: adapterPosition=" + adapterPosition);

        departmentViewModel.updateWithResponse(departmentAdapter.getCurrentList());
    }

    /**
     * Wires the adapter, with this fragment as all four listeners, a divider, the alphabet index
     * bar and the item touch helper onto the recycler.
     */
    private void setUpRecyclerView() {
        departmentAdapter = new DepartmentAdapter(
                requireContext(),
                this,
                this,
                this,
                this
        );
        // Set before the adapter is attached, so the first bind already uses the persisted order.
        departmentAdapter.setOrderBy(orderBy);

        //RecyclerView
        linearLayoutManager = new LinearLayoutManager(requireContext());
        recyclerViewDepartment.setLayoutManager(linearLayoutManager);

        //Linea divisoria
        Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.line_listview);
        // getDrawable can return null, in which case the list is shown without dividers.
        if (divider != null){
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(divider);
            recyclerViewDepartment.addItemDecoration(dividerItemDecoration);
        }

        //Indexbar
        int colorPrimary = DrawableUtils.getColorPrimary(requireContext());
        // The index bar takes a color string. Integer.toHexString gives the ARGB digits, so
        // 0xFF6200EE becomes "#ff6200ee".
        recyclerViewDepartment.setIndexBarColor("#" +  Integer.toHexString(colorPrimary));
        recyclerViewDepartment.setIndexbarMargin(0);

        // Right padding is sized from the index bar width, passed through DrawableUtils.dpToPixel,
        // so rows are not drawn underneath the bar.
        int indexBarSpace = (int) recyclerViewDepartment.mIndexbarWidth;
        int paddingLeft = DrawableUtils.dpToPixel(getResources() , 0);
        int paddingRight = DrawableUtils.dpToPixel(getResources(), indexBarSpace);

        // Only the horizontal padding changes; top and bottom keep their layout values.
        recyclerViewDepartment.setPadding(paddingLeft, recyclerViewDepartment.getPaddingTop(), paddingRight, recyclerViewDepartment.getPaddingBottom());

        recyclerViewDepartment.setIndexBarVisibility(true);

        recyclerViewDepartment.setAdapter(departmentAdapter);

        // The touch helper uses the adapter through this callback for drags and swipes;
        // onStartDrag and onItemClear receive its events.
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(departmentAdapter, false, true);
        mItemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewDepartment);
    }

    /**
     * Called after each list commit. The index bar and its padding are recalculated from the list
     * that has just been committed.
     */
    private void refreshRecyclerViewSection() {
        // The bar is shown only for a non-empty list in alphabetical order; in custom order with
        // ten rows this is false and the right padding becomes 0.
        boolean indexBarVisibility = (departmentAdapter.getItemCount() > 0) & (orderBy == 3);

        recyclerViewDepartment.setIndexBarVisibility(indexBarVisibility);
        // Rebuilds the index letters from the adapter's data, which is why it runs in the
        // submitList commit callback after setDepartments.
        recyclerViewDepartment.updateSections();

        //Riallineo Padding
        recyclerViewDepartment.setIndexbarMargin(0);

        int paddingLeft = DrawableUtils.dpToPixel(getResources(), 0);
        int paddingRight = DrawableUtils.dpToPixel(getResources(), 0);
        if (indexBarVisibility){
            // The margin was set to 0 just above, so the reserved space equals the bar width.
            int indexBarSpace = (int) (recyclerViewDepartment.mIndexbarWidth + recyclerViewDepartment.mIndexbarMargin);
            paddingRight = DrawableUtils.dpToPixel(getResources(), indexBarSpace);
        }

        recyclerViewDepartment.setPadding(paddingLeft, recyclerViewDepartment.getPaddingTop(), paddingRight, recyclerViewDepartment.getPaddingBottom());
    }

    private void setUpFloatingActionButton(){
        floatingActionButton.setOnClickListener(v -> {
            // Ignores taps rejected by SingleClickUtil.isClickable for this button id.
            if (!SingleClickUtil.isClickable(v.getId())) return;

            showInsertDepartmentDialog();
        });
    }

    /**
     * Re-sorts allDepartments in place, then submits either the full list or the names that
     * contain the query. Called on query changes, sort changes and after each database list is
     * committed.
     */
    private void filter() {
        if (allDepartments == null){
            Log.e(TAG, "filter: Cannot filter because allDepartments is null");
            return;
        }

        // orderBy() sorts the list it is given and returns the same instance, so this assignment
        // does not replace the stored list.
        allDepartments = orderBy(allDepartments, orderBy);

        // A blank query submits the full list and then scrolls to any pending department; the
        // filtered branch does not scroll.
        if (lastQueryText.trim().isEmpty()){
            Log.d(TAG, "filter: Filter removed");

            // The adapter's department list and the index bar are updated in the commit callback,
            // so both see the list that is actually displayed.
            departmentAdapter.submitList(allDepartments, () -> {
                departmentAdapter.setDepartments(allDepartments);
                refreshRecyclerViewSection();

                scrollToDepartment(lastDepartmentId);
            });
        } else {
            List<Department> fDepartments = new ArrayList<>();

            // Case-insensitive substring match on trimmed names; a query of " Fru " becomes "fru"
            // and matches "Fresh fruit".
            for (Department p : allDepartments) {
                String pDepartmentName = p.getName().trim().toLowerCase();
                String searchText = lastQueryText.trim().toLowerCase();

                if (!pDepartmentName.contains(searchText)) continue;

                fDepartments.add(p);
            }

            departmentAdapter.submitList(fDepartments, () -> {
                departmentAdapter.setDepartments(fDepartments);
                refreshRecyclerViewSection();
            });

        }

    }

    /**
     * Each database emission is sorted and shown first. In the commit callback it is stored, a
     * pending scroll is tried, and filter() reapplies any active query, which submits a second
     * time.
     */
    private void subscribeObservers(){
        departmentViewModel.selectAll().observe(getViewLifecycleOwner(), departments -> {
            // A null emission leaves the current list and allDepartments untouched.
            if (departments == null) return;

            Log.d(TAG, "subscribeObservers: SubmitList orderBy " + orderBy);

            // Sorts the emitted list itself, so fullList and departments are the same object and
            // allDepartments below receives it already sorted.
            List<Department> fullList = orderBy(departments, orderBy);

            departmentAdapter.submitList(fullList, () -> {
                // A diff still running when the screen is left commits after the fragment is
                // detached, when there is no context left to sort and show it with.
                if (!isAdded()) return;

                // Assigned only here, after the commit, so filter() calls made before the first
                // list arrives log an error and return.
                allDepartments = departments;
                // Runs before filter() resubmits, so the search uses the full list even when the
                // filtered list would hide the target.
                scrollToDepartment(lastDepartmentId);
                filter();
            });
        });
    }

    /**
     * Handles results that dialogs write into the shared DialogViewModel bundle, keyed by request
     * code and result code.
     */
    private void subscribeDialogObservers(){
        dialogViewModel.getReturnBundle().observe(getViewLifecycleOwner(), returnBundle -> {
            // The bundle is cloned before it is cleared. When LiveData delivers the same bundle
            // again, as it does to a newly attached observer, it holds no request code and reads
            // back the default -1.
            Bundle resultBundle = (Bundle) returnBundle.clone();
            returnBundle.clear();

            final int requestCode = resultBundle.getInt("BUNDLE_DIALOG_REQUEST_CODE", -1);
            final int resultCode = resultBundle.getInt("BUNDLE_DIALOG_RESULT_CODE", -1);

            Log.d(TAG, "subscribeDialogObservers: " + resultBundle);

            if (requestCode == IntelliListConstants.REQUEST_CODE_INSERT_DEPARTMENT_DIALOG) {

                if (resultCode == AppCompatActivity.RESULT_OK) {
                    insertDepartment(resultBundle);
                }

            } else if (requestCode == IntelliListConstants.REQUEST_CODE_UPDATE_DEPARTMENT_DIALOG) {

                if (resultCode == AppCompatActivity.RESULT_OK) {
                    updateDepartment(resultBundle);
                }

            } else if (requestCode == IntelliListConstants.REQUEST_CODE_DELETE_DEPARTMENT_DIALOG) {

                if (resultCode == AppCompatActivity.RESULT_OK) {

                    // Saves the dialog's checkbox; when it is true, later swipes delete without
                    // asking, as handled in showDeleteDepartmentDialog.
                    boolean checkBoxChecked = resultBundle.getBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED", false);
                    SharedPreferencesUtils.putBoolean(requireContext(), "TIP_SKIP_DELETE_DEPARTMENT", checkBoxChecked);

                    int adapterPosition = resultBundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");
                    deleteDepartment(adapterPosition);
                } else {
                    // A cancelled delete rebinds the swiped row so that it returns to its place
                    // instead of staying swiped out.
                    int adapterPosition = resultBundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");
                    departmentAdapter.notifyItemChanged(adapterPosition);
                }

            }

        });
    }

    /**
     * Reacts to view-model outcomes: a loading state only logs, errors show a toast, and successes
     * are handled by request type.
     */
    private void subscribeResponsesObserver(){
        departmentViewModel.getResponse().observe(getViewLifecycleOwner(), baseAbstract -> {
            if (baseAbstract == null) return;

            if (baseAbstract instanceof ResponseLoading){
                Log.d(TAG, "Response: Loading...");
            } else if (baseAbstract instanceof ResponseError){
                Throwable throwable = ((ResponseError) baseAbstract).getResponse();

                // A duplicate name highlights the existing department. If that department is
                // filtered out of the current list, lastDepartmentId stays pending until a full
                // list is committed.
                if (throwable instanceof DepartmentAlreadyExistsException) {
                    Department department = ((DepartmentAlreadyExistsException) throwable).getDepartment();

                    //Evidenzio Categoria
                    lastDepartmentId = department.getId();
                    scrollToDepartment(lastDepartmentId);

                    ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageDepartmentDuplicated));

                } else {
                    Log.d(TAG, "subscribeResponsesObserver: Error! " + throwable.getLocalizedMessage());

                    ToastUtilsEvolution.getInstance().show(throwable);
                }
            } else if (baseAbstract instanceof ResponseSuccess){

                // The request tells which use case succeeded, and therefore what type
                // getResponse() holds.
                IntelliListConstants.Request request = baseAbstract.getRequest();
                Log.d(TAG, "subscribeResponsesObserver: Success for request '" + request + "'");

                switch (request){

                    case InsertDepartmentIfNotExistsUseCase:
                        // The new id becomes the pending scroll target. The picture saved for id 0
                        // is renamed to the new id, so department 42 gets
                        // ".../Picture/Departments/42.jpg".
                        Department department = (Department) baseAbstract.getResponse();

                        //Evidenzio Categoria
                        lastDepartmentId = department.getId();

                        //Sposto la foto salvata con id 0 con l'id della categoria
                        String pictureTmpPath = requireContext().getFilesDir() + "/Picture/Departments/0" + ".jpg";
                        String picturePath = requireContext().getFilesDir() + "/Picture/Departments/" + lastDepartmentId + ".jpg";

                        File originalPictureFile = new File(pictureTmpPath);
                        if (originalPictureFile.exists()){
                            File destinationPictureFile = new File(picturePath);

                            try {
                                // Commons IO moveFile throws if the destination already exists;
                                // that error is only logged and 0.jpg stays where it was.
                                FileUtils.moveFile(originalPictureFile, destinationPictureFile);
                            } catch (IOException e) {
                                Log.e(TAG, "InsertDepartmentIfNotExistsUseCase: move file error", e);
                            }
                        }

                        break;

                    // A soft delete shows a snackbar. Undo clears the deleted flag and saves the
                    // department; any other dismissal, such as a timeout, a swipe or being
                    // replaced, deletes it for good.
                    case DeleteDepartmentVirtuallyUseCase:
                        Department departmentToDelete = (Department) baseAbstract.getResponse();

                        Snackbar snackbar = Snackbar.make(snackBarLayout, getString(R.string.snackBarDepartmentDeletedMessage, departmentToDelete.getName()), Snackbar.LENGTH_LONG)
                                .setAction(R.string.snackBarUndo, view -> {
                                    departmentToDelete.setDeleted(false);
                                    departmentViewModel.updateWithResponse(departmentToDelete);
                                })
                                .addCallback(new Snackbar.Callback() {
                                    @Override
                                    public void onDismissed(Snackbar transientBottomBar, int event) {
                                        super.onDismissed(transientBottomBar, event);

                                        // DISMISS_EVENT_ACTION means Undo was pressed and already
                                        // restored the department, so it must not be deleted.
                                        if (event == DISMISS_EVENT_ACTION) return;

                                        departmentViewModel.deleteWithResponse(departmentToDelete);
                                    }

                                });

                        snackbar.show();

                        break;

                    // After the permanent delete, the department's picture file is removed; a
                    // failure is only logged.
                    case DeleteDepartmentUseCase:
                        Department department1 = (Department) baseAbstract.getResponse();

                        String departmentPicturePath = requireContext().getFilesDir() + "/Picture/Departments/" + department1.getId() + ".jpg";
                        File departmentPictureFile = new File(departmentPicturePath);

                        if (departmentPictureFile.exists()){
                            try {
                                FileUtils.forceDelete(departmentPictureFile);
                            } catch (IOException e) {
                                Log.e(TAG, "buttonDelete: Cannot delete file " + departmentPicturePath, e);
                            }
                        }

                        break;

                    default:
                        Log.e(TAG, "subscribeResponsesObserver: Unknown request '" + request + "'");
                        break;
                }

            }

        });
    }

    /**
     * Sorts fullList in place and returns it. As side effects it sets the adapter's order and the
     * main subtitle naming the active sort.
     */
    private List<Department> orderBy(List<Department> fullList, final int orderBy){
        Log.d(TAG, "orderBy: " + orderBy);

        departmentAdapter.setOrderBy(orderBy);

        switch (orderBy){

            case 3: // alphabetical order
                mainViewModel.setSubtitle(getString(R.string.menuItemSortAlpha));

                // Comparing lowercase names groups letters regardless of case: plain compareTo
                // puts "Banana" before "apple" because 'B' sorts before 'a', while this gives
                // apple, Banana.
                fullList.sort((o1, o2) -> StringUtils.compare(o1.getName().toLowerCase(), o2.getName().toLowerCase()));

                break;

            case 1: // custom order
                mainViewModel.setSubtitle(getString(R.string.menuItemSortCustom));

                // Ascending priority. List.sort is stable, so departments with equal priority keep
                // their previous relative order.
                fullList.sort(Comparator.comparingInt(Department::getPriority));

                break;

        }

        return fullList;
    }

    /**
     * Flips the visibility flag of the department in the tapped row and saves it through
     * updateDepartmentIfNotExistsWithResponse.
     */
    private void changeVisibility(int adapterPosition){
        Department department = departmentAdapter.getCurrentList().get(adapterPosition).clone();
        department.setVisibility(!department.isVisibility());

        departmentViewModel.updateDepartmentIfNotExistsWithResponse(department);
    }

    /**
     * Opens the insert dialog unless a DepartmentDialog is already the current destination, which
     * stops a double tap from navigating twice.
     */
    private void showInsertDepartmentDialog(){
        final NavDestination navDestination = navController.getCurrentDestination();
        if (navDestination != null && navDestination.getLabel() != null){
            String navDestinationLabel = navController.getCurrentDestination().getLabel().toString();
            Log.d(TAG, "showInsertDepartmentDialog: " + navDestinationLabel);

            if (navDestinationLabel.equals("DepartmentDialog")) return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_INSERT_DEPARTMENT_DIALOG);
        bundle.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertInsertDepartmentTitle));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertDepartmentPositive));
        bundle.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertDepartmentNegative));

        //Parametri aggiuntivi
        bundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", 0);
        // Id 0 marks a new department, matching the 0.jpg temporary picture name. The name is
        // pre-filled from the search, so " milk " becomes "Milk".
        bundle.putInt("BUNDLE_DIALOG_DEPARTMENT_PRIORITY", -1);
        if (lastQueryText != null) bundle.putString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME", StringUtils.capitalize(lastQueryText.trim()));

        NavigationUtils.navigate(navController, R.id.action_departmentsFragment_to_departmentDialog_forInsert, bundle);
    }

    /**
     * Rejects an empty name with a toast. Otherwise it builds the department with the picture read
     * from the id-0 file and asks the view model to insert it unless it already exists.
     */
    private void insertDepartment(Bundle resultBundle) {
        String departmentName = resultBundle.getString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME");
        int imageId = resultBundle.getInt("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_IMAGE");

        if (departmentName.isEmpty()) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageDepartmentName));
            return;
        }

        // Reads the picture the dialog saved under id 0. It is null when no picture was chosen;
        // after success the file is renamed to the real id.
        byte[] image = getPictureFromFile(0);

        Department department = new Department(departmentName, imageId, true, -1, image);

        departmentViewModel.insertDepartmentIfNotExistsWithResult(department);
    }

    /**
     * Sends the tapped department's fields and its adapter position to the update dialog, which
     * returns them in the result bundle.
     */
    private void showUpdateDepartmentDialog(int adapterPosition) {
        final NavDestination navDestination = navController.getCurrentDestination();
        if (navDestination != null && navDestination.getLabel() != null){
            String navDestinationLabel = navController.getCurrentDestination().getLabel().toString();
            Log.d(TAG, "showUpdateDepartmentDialog: " + navDestinationLabel);

            if (navDestinationLabel.equals("DepartmentDialog")) return;
        }

        Department department = departmentAdapter.getCurrentList().get(adapterPosition);

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_UPDATE_DEPARTMENT_DIALOG);
        bundle.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertUpdateDepartmentTitle));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertDepartmentPositive));
        bundle.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertDepartmentNegative));

        //Parametri aggiuntivi
        bundle.putString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME", department.getName());
        bundle.putInt("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_IMAGE", department.getImageId());
        // Returned to updateDepartment, which aborts on a negative position.
        bundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);
        bundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", department.getId());
        bundle.putInt("BUNDLE_DIALOG_DEPARTMENT_PRIORITY", department.getPriority());
        bundle.putBoolean("BUNDLE_DEPARTMENT_VISIBILITY", department.isVisibility());

        NavigationUtils.navigate(navController, R.id.action_departmentsFragment_to_departmentDialog_forUpdate, bundle);
    }

    /**
     * Rebuilds the department from the dialog's result fields and the picture file for its id,
     * then asks the view model to update it.
     */
    private void updateDepartment(Bundle resultBundle) {
        String departmentName = resultBundle.getString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME");
        int imageId = resultBundle.getInt("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_IMAGE");
        final int adapterPosition = resultBundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");
        if (adapterPosition < 0) return;

        if (departmentName.isEmpty()) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageDepartmentName));
            return;
        }

        long id = resultBundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID");
        int priority = resultBundle.getInt("BUNDLE_DIALOG_DEPARTMENT_PRIORITY");
        boolean visibility = resultBundle.getBoolean("BUNDLE_DEPARTMENT_VISIBILITY");

        // Reads the picture stored under the department's own id, so a picture the dialog saved
        // for that id is included in the update.
        byte[] newImage = getPictureFromFile(id);

        Department department = new Department(id, departmentName, imageId, visibility, priority, newImage);
        department.setId(id);

        departmentViewModel.updateDepartmentIfNotExistsWithResponse(department);
    }

    /**
     * Returns null when no file exists for the id or it cannot be read. Otherwise it decodes the
     * picture, resizes it with DrawableUtils.resize to 128 by 128 and re-encodes it as PNG bytes.
     */
    @Nullable
    private byte[] getPictureFromFile(long departmentId){
        //Mi importo l'immagine
        String picturePath = requireContext().getFilesDir() + "/Picture/Departments/" + departmentId + ".jpg";
        File pictureFile = new File(picturePath);

        byte[] oldImage = null;
        if (pictureFile.exists() == false) return oldImage;

        try {
            oldImage = FileUtils.readFileToByteArray(pictureFile);
        } catch (IOException e) {
            Log.e(TAG, "updateProductFromBundle: Cannot read Picture File " + picturePath, e);
        }

        //Ridimensiono
        if (oldImage != null && oldImage.length > 0){
            Bitmap bitmap = BitmapFactory.decodeByteArray(oldImage, 0, oldImage.length);
            bitmap = DrawableUtils.resize(bitmap, 128, 128);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless and its quality argument is ignored, so the stored bytes are PNG
            // even though the file is named .jpg.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            oldImage = stream.toByteArray();
        }

        return oldImage;
    }

    /**
     * Asks for confirmation before a swipe-delete unless the user chose to skip it, and does
     * nothing when the confirmation dialog is already showing.
     */
    private void showDeleteDepartmentDialog(int adapterPosition){
        final NavDestination navDestination = navController.getCurrentDestination();
        if (navDestination != null && navDestination.getLabel() != null){
            String navDestinationLabel = navController.getCurrentDestination().getLabel().toString();
            Log.d(TAG, "showDeleteDepartmentDialog: " + navDestinationLabel);

            if (navDestinationLabel.equals("CancelOkCheckBoxDialog")) return;
        }

        // Set by the dialog's checkbox in subscribeDialogObservers; when true, deletion happens at
        // once.
        final boolean skipHintDeleteDepartment = SharedPreferencesUtils.getBoolean(requireContext(), "TIP_SKIP_DELETE_DEPARTMENT", false);
        if (skipHintDeleteDepartment == true){
            deleteDepartment(adapterPosition);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", IntelliListConstants.REQUEST_CODE_DELETE_DEPARTMENT_DIALOG);
        bundle.putString("BUNDLE_DIALOG_MESSAGE", getString(R.string.alertDeleteDepartment));
        bundle.putString("BUNDLE_DIALOG_TITLE", getString(R.string.alertDeleteDepartmentTitle));
        bundle.putString("BUNDLE_DIALOG_POSITIVE_BUTTON", getString(R.string.alertDepartmentPositive));
        bundle.putString("BUNDLE_DIALOG_NEGATIVE_BUTTON", getString(R.string.alertDepartmentNegative));

        //Parametri aggiuntivi
        bundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);
        bundle.putString("BUNDLE_DIALOG_CHECKBOX_TEXT", getString(R.string.alertTipHideCheckBox));
        // The checkbox starts unchecked each time, whatever was saved before.
        bundle.putBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED", false);

        NavigationUtils.navigate(navController, R.id.action_departmentsFragment_to_cancelOkCheckBoxDialog, bundle);
    }

    /**
     * Sets the deleted flag on the object in the adapter's current list and sends it for virtual
     * deletion; the response handler then shows the undo snackbar.
     */
    private void deleteDepartment(int adapterPosition) {
        Department department = departmentAdapter.getCurrentList().get(adapterPosition);
        department.setDeleted(true);

        departmentViewModel.deleteVirtuallyWithResponse(department);
    }

    /**
     * Searches the adapter's current list for the id and smooth-scrolls that row to the top. The
     * pending id is cleared only when it is found, so a miss leaves it for a later commit.
     */
    private void scrollToDepartment(final long departmentId){
        Log.d(TAG, "scrollToDepartment: departmentId=" + departmentId);

        // Negative ids, the -1 sentinel included, mean nothing is pending.
        if (departmentId < 0) return;

        try {
            List<Department> orderedList = departmentAdapter.getCurrentList();

            int position = -1;
            for (int i = 0; i < orderedList.size(); i++) {
                if (orderedList.get(i).getId() == departmentId) {
                    position = i;
                    break;
                }
            }
            if (position < 0) return;

            smoothScroller.setTargetPosition(position);
            // The scroll is posted to the current thread's looper, so it starts after the list
            // update now in progress has run.
            new Handler().post(() -> linearLayoutManager.startSmoothScroll(smoothScroller));

            lastDepartmentId = -1;

        } catch (Exception e) {
            Log.e(TAG, "scrollToDepartment: ", e);
        }
    }

    /**
     * Reads the full stored picture, not the 128-pixel copy, and zooms it from the tapped
     * thumbnail. A missing file raises IOException, which is logged, and no zoom happens.
     */
    @Override
    public void onPictureClickListener(int adapterPosition, ImageView imageView) {
        Log.d(TAG, "onPictureClickListener: Picture clicked " + adapterPosition);

        Department department = departmentAdapter.getCurrentList().get(adapterPosition);

        //Mi importo l'immagine
        String picturePath = requireContext().getFilesDir() + "/Picture/Departments/" + department.getId() + ".jpg";

        try {
            byte[] oldImage = FileUtils.readFileToByteArray(new File(picturePath));

            zoomImageFromThumb(imageView, getBitmap(oldImage));
        } catch (IOException e) {
            Log.e(TAG, "onCreateDialog: Cannot read Picture File " + picturePath, e);
        }

    }

    /**
     * Decodes the bytes and resizes them with DrawableUtils.resize to the display size reported by
     * the window manager, so the zoomed bitmap fits the screen.
     */
    @NonNull
    private Bitmap getBitmap(byte[] image) {
        //Deduco la dimensione dello schermo
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        final int screenWidth = screenSize.x;
        final int screenHeight = screenSize.y;

        //Ridimensiono
        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        Log.d(TAG, "getBitmap: Original size: " + bitmap.getWidth() + "x" + bitmap.getHeight());

        bitmap = DrawableUtils.resize(bitmap, screenWidth, screenHeight);
        return bitmap;
    }
    /**
     * Animates imageViewMaximized from the thumbnail's bounds to the frame, and back again on tap.
     * Both rectangles are measured relative to the frame so they share one coordinate system.
     */
    private void zoomImageFromThumb(final View thumbView, final Bitmap imageResId) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        imageViewMaximized.setImageBitmap(imageResId);

        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();

        thumbView.getGlobalVisibleRect(startBounds);
        // globalOffset receives the frame's top-left screen position; both rectangles are shifted
        // by it below.
        frameLayout.getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // The start rectangle is widened or heightened to the frame's aspect ratio so one scale
        // applies to both axes. With a 1080x1920 frame and a 100x100 thumb, the ratio 0.5625 is
        // not above 1, so startScale is 100/1080 ≈ 0.093 and top and bottom move out by about 39
        // px.
        float startScale;
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        imageViewMaximized.setVisibility(View.VISIBLE);

        // A top-left pivot makes the scaling grow from the corner whose X and Y are being
        // animated.
        imageViewMaximized.setPivotX(0f);
        imageViewMaximized.setPivotY(0f);
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(imageViewMaximized, View.X,
                startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(imageViewMaximized, View.Y,
                        startBounds.top, 0f))
                .with(ObjectAnimator.ofFloat(imageViewMaximized, View.SCALE_X,
                        startScale, 1f))
                .with(ObjectAnimator.ofFloat(imageViewMaximized,
                        View.SCALE_Y, startScale, 1f));
        set.setDuration(shortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        // Both end and cancel clear currentAnimator so the next tap sees no running animation.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                currentAnimator = null;
            }
        });
        set.start();
        currentAnimator = set;

        // Copied into a final local so the tap listener can reuse this zoom's start scale.
        final float finalStartScale = startScale;

        // Set again on each zoom, so the reverse animation returns to the bounds of the most
        // recent thumbnail; the overlay is hidden whether it ends or is cancelled.
        imageViewMaximized.setOnClickListener(v -> {
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }

            // Animate the four positioning and sizing properties in parallel,
            // back to their original values.
            AnimatorSet set1 = new AnimatorSet();
            set1.play(ObjectAnimator
                    .ofFloat(imageViewMaximized, View.X, startBounds.left))
                    .with(ObjectAnimator
                            .ofFloat(imageViewMaximized,
                                    View.Y,startBounds.top))
                    .with(ObjectAnimator
                            .ofFloat(imageViewMaximized,
                                    View.SCALE_X, finalStartScale))
                    .with(ObjectAnimator
                            .ofFloat(imageViewMaximized,
                                    View.SCALE_Y, finalStartScale));
            set1.setDuration(shortAnimationDuration);
            set1.setInterpolator(new DecelerateInterpolator());
            set1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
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

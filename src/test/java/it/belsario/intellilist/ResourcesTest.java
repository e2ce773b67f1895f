/*
 * Inflates each listed layout under the app theme and walks a table of view ids and expected
 * classes. A missing id or a different view class fails with a message naming the layout and the
 * id. A second test starts MainActivity through AppRunner and checks several things: its top-level
 * views, the drawer header, the drawer menu items, and that each navigation destination is
 * labelled with the simple name of its fragment class.
 */
package it.belsario.intellilist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;
import it.belsario.intellilist.ui.HandlerImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout the code inflates holds each view id the code looks up, of the type the code casts
 * it to; MainActivity finds its own views, and the navigation labels are the class names it compares.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Used by both the left and the right product row layouts, so both must hold the same ids with
     * the same types. Entries alternate id and class, 8 pairs in 16 slots, so the length is even
     * as the pair loop needs.
     */
    private static final Object[] SHOPPING_LIST_PRODUCT_ROW = {R.id.checkBoxBuy, MaterialCheckBox.class,
            R.id.textViewShoppingListProductName, TextView.class, R.id.textViewShoppingListProductNote, TextView.class,
            R.id.textViewSharedUser, TextView.class, R.id.textViewShoppingListProductQty, TextView.class,
            R.id.textViewShoppingListProductPrice, TextView.class,
            R.id.imageViewShoppingListProductDepartment, ImageView.class, R.id.imageViewHandler, HandlerImageView.class};

    /** layout, then pairs of view id and the type the code casts it to */
    private static final Object[][] LAYOUTS = {
            {R.layout.nav_header, new Object[]{R.id.textViewMenuHeaderTitle, TextView.class, R.id.textViewMenuHeaderText, TextView.class}},
            {R.layout.fragment_main, new Object[]{R.id.progressBar, ProgressBar.class, R.id.textViewLoading, TextView.class}},
            {R.layout.fragment_shoppinglists, new Object[]{R.id.waitingLinearLayout, LinearLayout.class,
                    R.id.recyclerViewShoppingList, RecyclerView.class, R.id.floatingActionButton, FloatingActionButton.class}},
            {R.layout.menu_shoppinglists, new Object[]{R.id.buttonRename, Button.class, R.id.buttonExport, Button.class,
                    R.id.buttonShare, Button.class, R.id.buttonUnshare, Button.class, R.id.buttonInvite, Button.class,
                    R.id.buttonDelete, Button.class}},
            {R.layout.row_shoppinglist_layout, new Object[]{R.id.imageViewBulletedList, ImageView.class,
                    R.id.imageViewHandler, HandlerImageView.class, R.id.textViewShoppingListName, TextView.class,
                    R.id.textViewShoppingListUpdateTime, TextView.class, R.id.textViewShoppingListItems, TextView.class,
                    R.id.textViewShoppingListSharedInfo, TextView.class}},
            {R.layout.row_shoppinglist_product_left_layout, SHOPPING_LIST_PRODUCT_ROW},
            {R.layout.row_shoppinglist_product_right_layout, SHOPPING_LIST_PRODUCT_ROW},
            {R.layout.row_product_layout, new Object[]{R.id.imageViewProductDepartment, ImageView.class,
                    R.id.textViewProductName, TextView.class, R.id.textViewProductDepartment, TextView.class,
                    R.id.textViewProductPrice, TextView.class}},
            {R.layout.fragment_departments, new Object[]{R.id.frameLayout, FrameLayout.class, R.id.imageViewMaximized, ImageView.class,
                    R.id.recyclerViewDepartment, IndexFastScrollRecyclerView.class, R.id.snackBarLayout, CoordinatorLayout.class,
                    R.id.floatingActionButton, FloatingActionButton.class}},
            {R.layout.row_shop_department_layout, new Object[]{R.id.imageViewDepartment, ImageView.class,
                    R.id.textViewDepartmentName, TextView.class, R.id.materialButtonVisible, MaterialButton.class,
                    R.id.imageViewHandler, HandlerImageView.class}},
            {R.layout.dialog_department, new Object[]{R.id.textInputDepartmentName, TextInputLayout.class,
                    R.id.gridViewDepartments, GridView.class, R.id.linearLayoutDialog, LinearLayout.class,
                    R.id.linearLayoutImage, LinearLayout.class, R.id.imageViewMaximized, ImageView.class,
                    R.id.imageViewPicture, ImageView.class, R.id.buttonDelete, MaterialButton.class,
                    R.id.buttonRotateLeft, MaterialButton.class, R.id.buttonRotateRight, MaterialButton.class}},
            {R.layout.row_menu_department_image_layout, new Object[]{R.id.imageViewDepartment, ImageView.class}},
            {R.layout.fragment_shops, new Object[]{R.id.recyclerViewShop, RecyclerView.class,
                    R.id.floatingActionButton, FloatingActionButton.class}},
            {R.layout.row_shop_layout, new Object[]{R.id.textViewShopName, TextView.class, R.id.textViewShopUpdateTime, TextView.class}},
            {R.layout.menu_shops, new Object[]{R.id.buttonRenameShop, Button.class, R.id.buttonSortShopDepartment, Button.class,
                    R.id.buttonDeleteShop, Button.class}},
            {R.layout.fragment_shop_department, new Object[]{R.id.recyclerViewShopDepartment, RecyclerView.class}},
            {R.layout.fragment_cards, new Object[]{R.id.recyclerViewCard, IndexFastScrollRecyclerView.class,
                    R.id.snackBarLayout, CoordinatorLayout.class, R.id.floatingActionButton, FloatingActionButton.class}},
            {R.layout.row_card_layout, new Object[]{R.id.imageViewBarcode, ImageView.class, R.id.textViewCardName, TextView.class,
                    R.id.textViewBarcode, TextView.class, R.id.imageViewHandler, HandlerImageView.class}},
            {R.layout.dialog_card, new Object[]{R.id.textInputLayoutCardName, TextInputLayout.class,
                    R.id.imageViewBarcode, ImageView.class, R.id.textViewBarcode, TextView.class,
                    R.id.decoratedBarcodeView, DecoratedBarcodeView.class}},
            {R.layout.dialog_show_card, new Object[]{R.id.imageViewBarcode, ImageView.class}},
            {R.layout.dialog_edittext, new Object[]{R.id.textInputLayout, TextInputLayout.class}},
    };

    @Test
    public void layoutsHoldTheViewsTheCodeLooksUp() {
        // Material views such as MaterialButton, MaterialCheckBox and TextInputLayout check their
        // theme when inflated. Wrapping the context in the app theme gives them the attributes
        // they need.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_IntelliList_Blu);
        for (Object[] layout : LAYOUTS) {
            // Passing a parent with attachToRoot false lets the root's layout params resolve
            // against a FrameLayout without adding it. findViewById on the returned root searches
            // the root and its whole subtree.
            View root = LayoutInflater.from(context).inflate((int) layout[0], new FrameLayout(context), false);
            Object[] views = (Object[]) layout[1];
            // Steps two at a time, with views[i] the id and views[i + 1] the class. For
            // nav_header, i = 0 checks textViewMenuHeaderTitle against TextView and i = 2 checks
            // textViewMenuHeaderText.
            for (int i = 0; i < views.length; i += 2) {
                // The message reads as layout/id, e.g. fragment_main/progressBar, so a failure
                // points at one entry.
                String where = context.getResources().getResourceEntryName((int) layout[0]) + "/"
                        + context.getResources().getResourceEntryName((int) views[i]);
                // isInstance is false for null, so this single check catches both an absent id and
                // a wrong class. A subclass passes, e.g. a MaterialButton where Button is listed.
                assertTrue(where, ((Class<?>) views[i + 1]).isInstance(root.findViewById((int) views[i])));
            }
        }
        // DepartmentDialog reads the name field's right-hand drawable to open the picture chooser.
        View department = LayoutInflater.from(context).inflate(R.layout.dialog_department, null);
        // getEditText returns the field held inside the TextInputLayout; the layout is inflated
        // without a parent because only this child is read.
        EditText name = ((TextInputLayout) department.findViewById(R.id.textInputDepartmentName)).getEditText();
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand
        // drawable. Null would mean the field has none.
        assertNotNull(name.getCompoundDrawables()[2]);
    }

    @Test
    public void mainActivityFindsItsViewsAndTheLabelsAreTheClassNames() throws Exception {
        Activity activity = AppRunner.start(null).get();
        // instanceof is false for null, so each of these lines also fails when the id is absent
        // from the activity's views.
        assertTrue(activity.findViewById(R.id.drawerLayout) instanceof DrawerLayout);
        assertTrue(activity.findViewById(R.id.topAppBar) instanceof MaterialToolbar);
        assertTrue(activity.findViewById(R.id.adContainerView) instanceof FrameLayout);
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        // The header is a separate view inside the NavigationView, and index 0 is its first
        // header. The title is therefore looked up there.
        assertTrue(navigationView.getHeaderView(0).findViewById(R.id.textViewMenuHeaderTitle) instanceof TextView);
        for (int item : new int[]{R.id.menuItemSettings, R.id.menuItemProducts, R.id.menuItemDepartments, R.id.menuItemCards,
                R.id.menuItemRemoveAdv, R.id.menuItemRate, R.id.menuItemSuggestion, R.id.menuItemSignIn, R.id.menuItemSignOut}) {
            // findItem returns null for an id that the drawer menu does not hold.
            assertNotNull(navigationView.getMenu().findItem(item));
        }
        // Iterates the direct destinations of the graph. Each one must be either a fragment
        // destination or a dialog-fragment destination; any other kind reaches the
        // DialogFragmentNavigator cast and fails with ClassCastException.
        for (NavDestination destination : AppRunner.navController(activity).getGraph()) {
            String className = destination instanceof FragmentNavigator.Destination
                    ? ((FragmentNavigator.Destination) destination).getClassName()
                    : ((DialogFragmentNavigator.Destination) destination).getClassName();
            // Compares the label with the text after the last dot, so a class a.b.SomeFragment
            // must carry the label SomeFragment. lastIndexOf gives -1 for a name with no dot, and
            // the whole name is then compared.
            assertEquals(className.substring(className.lastIndexOf('.') + 1), destination.getLabel());
        }
    }
}

/*
 * Drives the product catalogue through the app's real screens under Robolectric and checks the
 * results in the adapters and in the database file. Each test starts on the shopping lists and
 * reaches the catalogue from the drawer. It then waits for every asynchronous outcome with
 * AppRunner.idleUntil and asserts the wait's result, so a condition that never holds fails the
 * test. Tips that would open dialogs of their own are switched off through SharedPreferencesUtils
 * before the step that would show them. The helpers read state without touching the UI: position
 * scans the catalogue adapter, rows reads the shopping list screen's adapter, and count queries
 * the database read-only.
 */
package it.belsario.intellilist.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import it.belsario.intellilist.AppRunner;
import it.belsario.intellilist.R;
import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.models.JoinProductDepartment;
import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.Unit;
import it.belsario.intellilist.ui.main.MainActivity;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductAdapter;
import it.belsario.intellilist.util.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The catalogue jobs from the drawer: a product added through ProductDialog shows in the list, and
 * a confirmed swipe takes it out again; an edit or a delete in the catalogue reaches a shopping
 * list holding the product; a gallery picture is stored with the product.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsFragmentTest {

    @Test
    public void addsAProductThroughTheDialogAndDeletesIt() throws Exception {
        MainActivity activity = (MainActivity) AppRunner.startToShoppingLists();
        NavController nav = AppRunner.navController(activity);
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.menuItemProducts));
        // The catalogue's RecyclerView is looked up only once the products fragment is the current
        // destination, not right after the drawer item is selected.
        assertTrue(AppRunner.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.productsFragment, 20000));
        RecyclerView list = activity.findViewById(R.id.recyclerViewProduct);
        // The "product created" tip would follow the insert.
        SharedPreferencesUtils.putBoolean(activity, "TIP_SKIP_PRODUCT_CREATED", true);

        activity.findViewById(R.id.floatingActionButton).performClick();
        AlertDialog productDialog = AppRunner.waitForDialog(nav, "ProductDialog");
        ((EditText) productDialog.findViewById(R.id.editTextProductName)).setText(" Zucchini ");
        // The name is typed with spaces around it, yet the wait below looks for an exact
        // "Zucchini", so it passes only if the saved name is trimmed.
        productDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The destination must also be the products fragment again, so the dialog has closed
        // before the shown fragment is looked up below.
        assertTrue(AppRunner.idleUntil(() -> position(list, "Zucchini") >= 0
                && nav.getCurrentDestination().getId() == R.id.productsFragment, 20000));

        // The shown fragment is the primary navigation fragment of the container fragment's child
        // manager.
        ProductsFragment fragment = (ProductsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainerView).getChildFragmentManager().getPrimaryNavigationFragment();
        // onItemDismiss is called directly in place of a swipe. The delete tip is not skipped
        // here, so a confirmation dialog opens, and its positive button performs the delete.
        fragment.onItemDismiss(position(list, "Zucchini"));
        AppRunner.waitForDialog(nav, "CancelOkCheckBoxDialog").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.idleUntil(() -> position(list, "Zucchini") < 0, 20000));
    }

    @Test
    public void editReachesTheListsHoldingTheProduct() throws Exception {
        MainActivity activity = openListWithMilkThenProducts();
        NavController nav = AppRunner.navController(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerViewProduct);
        // Waiting for a bound view holder at position 0 makes sure the list has been laid out
        // before a row's itemView is clicked below.
        assertTrue(AppRunner.idleUntil(() -> position(list, "Milk") >= 0 && list.findViewHolderForAdapterPosition(0) != null, 20000));

        // Milk's current department is kept so that the edit can choose a different one.
        String oldDepartment = ((ProductAdapter) list.getAdapter()).getCurrentList().get(position(list, "Milk")).getDepartmentName();
        list.findViewHolderForAdapterPosition(position(list, "Milk")).itemView.performClick();
        AlertDialog dialog = AppRunner.waitForDialog(nav, "ProductDialog");
        ((EditText) dialog.findViewById(R.id.editTextProductName)).setText("Oat milk");
        ((EditText) dialog.findViewById(R.id.editTextPrice)).setText("2.5");
        AutoCompleteTextView department = dialog.findViewById(R.id.autoCompleteTextViewDepartment);
        assertTrue(AppRunner.idleUntil(() -> department.getAdapter() != null, 20000));
        // Index 1 is taken when item 0 is already Milk's department, otherwise index 0, so the
        // saved department always differs from the old one. For example, if item 0 matches, item
        // 1's name is what the list row must show.
        String departmentName = ((Department) pick(department,
                ((Department) department.getAdapter().getItem(0)).getName().equals(oldDepartment) ? 1 : 0)).getName();
        // The second price unit is picked; its id is expected later as the unit of the shopping
        // list row.
        long priceUnitId = ((Unit) pick(dialog.findViewById(R.id.autoCompleteTextViewPriceUnit), 1)).getId();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count query reads the database directly: exactly one ShoppingListProduct row must
        // carry the new unit id. That holds only after the edit has reached the list entry.
        assertTrue(AppRunner.idleUntil(() -> position(list, "Oat milk") >= 0
                && count(activity, "SELECT COUNT(*) FROM ShoppingListProduct WHERE unitId = ?", String.valueOf(priceUnitId)) == 1, 20000));

        // Back on the list: the row shows the new name, price and department, and its unit follows
        // the new price unit.
        activity.onBackPressed();
        // rows is null until the shopping list screen is showing again, so the null check comes
        // before size and get.
        assertTrue(AppRunner.idleUntil(() -> rows(activity) != null && rows(activity).size() == 1
                && rows(activity).get(0).getProductName().equals("Oat milk"), 20000));
        JoinShoppingListProductDepartment row = rows(activity).get(0);
        assertEquals(2.5, row.getPrice(), 0);
        assertEquals(departmentName, row.getDepartmentName());
        assertEquals(priceUnitId, row.getUnitId());
    }

    @Test
    public void deleteReachesTheListsHoldingTheProduct() throws Exception {
        MainActivity activity = openListWithMilkThenProducts();
        // "Don't ask again" was ticked before: the swipe deletes straight away.
        SharedPreferencesUtils.putBoolean(activity, "TIP_SKIP_DELETE_PRODUCT", true);
        RecyclerView list = activity.findViewById(R.id.recyclerViewProduct);
        // With the skip flag set, the dismiss below goes through the adapter's onItemDismiss, and
        // no confirmation dialog is expected before the row disappears.
        assertTrue(AppRunner.idleUntil(() -> position(list, "Milk") >= 0, 20000));

        ((ProductAdapter) list.getAdapter()).onItemDismiss(position(list, "Milk"));
        assertTrue(AppRunner.idleUntil(() -> position(list, "Milk") < 0, 20000));
        // The undo snackbar times out; then the product leaves the lists too.
        ViewGroup snackBarLayout = activity.findViewById(R.id.snackBarLayout);
        // The wait first for 3 children and then for 2 checks that the snackbar appeared and then
        // left. Waiting only for 2 could pass before it was ever shown.
        assertTrue(AppRunner.idleUntil(() -> snackBarLayout.getChildCount() == 3, 20000));
        assertTrue(AppRunner.idleUntil(() -> snackBarLayout.getChildCount() == 2, 20000));
        // Only after the snackbar is gone must the ShoppingListProduct table be empty.
        assertTrue(AppRunner.idleUntil(() -> count(activity, "SELECT COUNT(*) FROM ShoppingListProduct") == 0, 20000));

        activity.onBackPressed();
        // Back navigation must land on the list screen with its adapter present before the empty
        // check runs.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.navController(activity).getCurrentDestination().getId()
                == R.id.shoppingListProductFragment && rows(activity) != null, 20000));
        assertTrue(AppRunner.idleUntil(() -> rows(activity).isEmpty(), 20000));
    }

    @Test
    public void galleryPictureIsStoredWithTheProduct() throws Exception {
        MainActivity activity = (MainActivity) AppRunner.startToShoppingLists();
        SharedPreferencesUtils.putBoolean(activity, "TIP_SKIP_PRODUCT_CREATED", true);
        NavController nav = AppRunner.navController(activity);
        openProducts(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerViewProduct);

        activity.findViewById(R.id.floatingActionButton).performClick();
        AlertDialog dialog = AppRunner.waitForDialog(nav, "ProductDialog");
        ((EditText) dialog.findViewById(R.id.editTextProductName)).setText("Apple");
        ((TextInputLayout) dialog.findViewById(R.id.textInputLayoutProductName)).findViewById(R.id.text_input_end_icon).performClick();
        // The end icon of the name field opens a second dialog. Waiting until the latest dialog
        // differs from the product dialog keeps the item click below from landing on the product
        // dialog.
        assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog, 20000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        // A real 16 by 16 JPEG is written to the cache dir, so the returned Uri points at a file
        // that decodes as an image.
        File jpeg = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowActivity shadowActivity = shadowOf(activity);
        // Clicking item 1 of that dialog's list must have started an ACTION_PICK for a result. The
        // test reads it from the shadow and answers with the file Uri, as a gallery would.
        Intent pick = shadowActivity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowActivity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // Save is pressed only after the image row becomes visible, so the picture has been loaded
        // into the dialog before the product is stored.
        assertTrue(AppRunner.idleUntil(() -> dialog.findViewById(R.id.linearLayoutImage).getVisibility() == View.VISIBLE, 20000));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(AppRunner.idleUntil(() -> position(list, "Apple") >= 0, 20000));
        JoinProductDepartment apple = ((ProductAdapter) list.getAdapter()).getCurrentList().get(position(list, "Apple"));
        assertNotNull(apple.getPicture());
        // The picture file is named after the new product's id under Picture/Products in the files
        // dir. For example, a product with id 7 must produce Picture/Products/7.jpg.
        assertTrue(AppRunner.idleUntil(() -> new File(activity.getFilesDir(), "Picture/Products/" + apple.getId() + ".jpg").exists(), 20000));
    }

    /** Starts the app, makes the list "Groceries" holding Milk (typed on the list screen), then opens the catalogue. */
    private static MainActivity openListWithMilkThenProducts() throws Exception {
        MainActivity activity = (MainActivity) AppRunner.startToShoppingLists();
        NavController nav = AppRunner.navController(activity);
        // The three tips are skipped so that none of their dialogs interrupts the steps below.
        for (String tip : new String[]{"TIP_SKIP_PRODUCT_CREATED", "TIP_SKIP_CHECK_PRODUCT", "TIP_SKIP_VOICE_INPUT"}) {
            SharedPreferencesUtils.putBoolean(activity, tip, true);
        }
        activity.findViewById(R.id.floatingActionButton).performClick();
        // The list screen's add button opens a name dialog, not ProductDialog.
        AlertDialog dialog = AppRunner.waitForDialog(nav, "CancelOkEditBoxDialog");
        ((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getEditText().setText("Groceries");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView lists = activity.findViewById(R.id.recyclerViewShoppingList);
        assertTrue(AppRunner.idleUntil(() -> lists.findViewHolderForAdapterPosition(0) != null, 20000));
        // The view holder must exist before its row can be clicked to open the list.
        lists.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppRunner.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.shoppingListProductFragment
                && rows(activity) != null, 20000));
        ((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextViewProduct)).setText("Milk");
        // Adding by typed text makes Milk both a catalogue product and a row on the list, which
        // the edit and delete tests both rely on.
        activity.findViewById(R.id.imageButtonAdd).performClick();
        assertTrue(AppRunner.idleUntil(() -> rows(activity).size() == 1, 20000));
        openProducts(activity);
        return activity;
    }

    /**
     * Navigates from the drawer to the catalogue and blocks until the products fragment is the
     * current destination.
     */
    private static void openProducts(MainActivity activity) {
        NavController nav = AppRunner.navController(activity);
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.menuItemProducts));
        assertTrue(AppRunner.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.productsFragment, 20000));
    }

    /** Picks the dropdown item at position as the dropdown list's click does; returns the item. */
    private static Object pick(AutoCompleteTextView dropdown, int position) {
        // onItemClick needs an AdapterView, so a throwaway ListView over the dropdown's own
        // adapter is handed to the listener, with the position also passed as the id.
        ListView listView = new ListView(dropdown.getContext());
        listView.setAdapter(dropdown.getAdapter());
        dropdown.getOnItemClickListener().onItemClick(listView, null, position, position);
        // The item is read from the same adapter, so it is the object the listener was just given.
        return dropdown.getAdapter().getItem(position);
    }

    private static long count(Activity activity, String sql, String... args) {
        // The database file is opened read-only by its path, beside the app's own connection.
        // Try-with-resources closes the cursor and then the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("intellilist").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, args)) {
            // A COUNT(*) query always yields one row, so -1 only marks a query that returned none.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    private static List<JoinShoppingListProductDepartment> rows(Activity activity) {
        RecyclerView rows = activity.findViewById(R.id.recyclerViewShoppingListProduct);
        // Returns null when the shopping list product screen is not showing, which lets callers
        // use it inside wait conditions.
        return rows == null ? null : ((ShoppingListProductAdapter) rows.getAdapter()).getCurrentList();
    }

    private static int position(RecyclerView list, String name) {
        int i = 0;
        // Returns the index of the first product whose name equals name exactly, or -1. The match
        // is sensitive to case and spaces.
        for (JoinProductDepartment product : ((ProductAdapter) list.getAdapter()).getCurrentList()) {
            if (product.getName().equals(name)) return i;
            i++;
        }
        return -1;
    }
}

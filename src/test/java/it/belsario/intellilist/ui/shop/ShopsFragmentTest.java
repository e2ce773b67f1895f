/*
 * Drives the app through Robolectric from its start to the shops screen of a list and checks each
 * result both on screen and in the database. Every test first creates a list, opens it and takes
 * its sort-by-shop menu item (openShops), then adds a shop with addShop. Picking a shop returns to
 * the list, or to the shop's department order when the list holds departments new to the shop. The
 * helpers read the adapters' current lists and wait on them, because saving and navigation finish
 * asynchronously. The test's own Room handle reads the rows the screens wrote.
 */
package it.belsario.intellilist.ui.shop;

import static it.belsario.intellilist.AppRunner.click;
import static it.belsario.intellilist.AppRunner.navHost;
import static it.belsario.intellilist.AppRunner.shownDialog;
import static it.belsario.intellilist.AppRunner.shownDialogOrNull;
import static it.belsario.intellilist.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.material.textfield.TextInputLayout;

import it.belsario.intellilist.AppRunner;
import it.belsario.intellilist.R;
import it.belsario.intellilist.models.JoinShopDepartment;
import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.Shop;
import it.belsario.intellilist.models.ShopDepartment;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.persistance.IntelliListDatabase;
import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentAdapter;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListAdapter;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductAdapter;
import it.belsario.intellilist.util.SharedPreferencesUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The shops and their department order, from the app's start: a list is opened, its "sort by
 * shop" menu item opens the shops screen, and the shop comes back to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopsFragmentTest {

    /**
     * JUnit gives each test a fresh folder for the CSV files it imports and deletes the folder
     * afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The activity started by start; the helpers look up every view through it.
     */
    private FragmentActivity activity;
    /**
     * The app's navigation controller; isAt and the argument checks read its current destination
     * and back stack.
     */
    private NavController nav;
    /**
     * A second Room handle on the app's database file, used only by the assertions; start opens it
     * and close closes it.
     */
    private IntelliListDatabase db;

    @Before
    public void start() throws Exception {
        // The cast is needed because the field is a FragmentActivity, which navHost's child
        // fragment manager is read from in sheetButton.
        activity = (FragmentActivity) AppRunner.startToShoppingLists();
        nav = AppRunner.navController(activity);
        // A first start shows the tips; they would cover the list screen.
        for (String tip : new String[]{"TIP_SKIP_PRODUCT_CREATED", "TIP_SKIP_CHECK_PRODUCT", "TIP_SKIP_VOICE_INPUT"}) {
            // The flags are written after the app has started, so they apply to the screens this
            // test opens next and not to the first screen.
            SharedPreferencesUtils.putBoolean(activity, tip, true);
        }
        // The name matches the app's database file, so this handle sees the app's rows;
        // allowMainThreadQueries lets blockingGet run on the test thread.
        db = Room.databaseBuilder(activity, IntelliListDatabase.class, "intellilist").allowMainThreadQueries().build();
    }

    @After
    public void close() {
        // Closing in @After releases the handle even when a test fails.
        db.close();
    }

    @Test
    public void fabAddsAShop() {
        openShops();
        Shop shop = addShop("Market");
        // Checks the row in the database as well as on screen, because addShop only waits for the
        // adapter.
        assertEquals("Market", db.shopDao().selectById(shop.getId()).blockingGet().getName());
        // The shops RecyclerView must be visible once a shop exists.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recyclerViewShop).getVisibility());
    }

    @Test
    public void renameFromTheSheet() {
        openShops();
        Shop shop = addShop("Market");
        sheetButton(R.id.buttonRenameShop);
        AlertDialog dialog = shownDialog(activity);
        // The rename dialog opens filled with the current name.
        assertEquals("Market", editText(dialog).getText().toString());
        editText(dialog).setText("Supermarket");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the adapter to show only the new name before reading the database.
        waitFor(() -> shopNames().equals(List.of("Supermarket")));
        assertEquals("Supermarket", db.shopDao().selectById(shop.getId()).blockingGet().getName());
    }

    @Test
    public void deleteAfterConfirmAlsoUnlinksTheList() {
        long listId = openShops();
        Shop shop = addShop("Market");
        // Picking the shop sends the empty list back to its products screen; with no products, no
        // department order is asked for.
        click(this::shopRow);
        // Both checks are needed: the screen has changed and the list's row now points at the
        // shop.
        waitFor(() -> isAt(R.id.shoppingListProductFragment) && db.shoppingListDao().selectById(listId).blockingGet().getShopId() == shop.getId());
        // Goes back to the shops screen to delete the shop the list now uses.
        menuItem(R.id.menuItemSortShop);
        waitFor(() -> isAt(R.id.shopsFragment) && shopNames().size() == 1);
        sheetButton(R.id.buttonDeleteShop);
        AlertDialog dialog = shownDialog(activity);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shopNames().isEmpty());
        assertNull(db.shopDao().selectById(shop.getId()).blockingGet());
        ShoppingList list = db.shoppingListDao().selectById(listId).blockingGet();
        // After the delete the list no longer points at any shop: its shop id is 0.
        assertEquals(0, list.getShopId());
        // The list's orderBy is also reset; the test expects 2 here, against 4 in the test that
        // picks a shop.
        assertEquals(2, list.getOrderBy());
    }

    @Test
    public void sortButtonOpensTheShopsDepartmentOrder() {
        openShops();
        Shop shop = addShop("Market");
        sheetButton(R.id.buttonSortShopDepartment);
        // The department order screen shows the shop's name as the toolbar subtitle, which
        // confirms the screen is the right one before its arguments are read.
        waitFor(() -> isAt(R.id.shopDepartmentFragment) && "Market".equals(toolbar().getSubtitle()));
        // The arguments are read from the back stack entry, the same bundle the screen was opened
        // with.
        Bundle args = nav.getBackStackEntry(R.id.shopDepartmentFragment).getArguments();
        assertEquals(shop.getId(), args.getLong("EXTRA_SHOP_ID"));
        assertEquals("Market", args.getString("EXTRA_SHOP_NAME"));
    }

    @Test
    public void pickingAShopForAListOfDefaultDepartmentRowsReturnsItToTheList() {
        long listId = openShops();
        // openShops leaves the app on the shops screen; popping returns to the empty list so a
        // product can be added first.
        nav.popBackStack();
        // The product field is looked up only after the list screen has been inflated, since
        // findViewById returns null before.
        waitFor(() -> isAt(R.id.shoppingListProductFragment) && activity.findViewById(R.id.autoCompleteTextViewProduct) != null);
        ((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextViewProduct)).setText("Milk");
        click(() -> activity.findViewById(R.id.imageButtonAdd));
        // Milk has no catalogue department here, so it joins the list under the default
        // department.
        waitFor(() -> listNames().equals(List.of("Milk")));
        menuItem(R.id.menuItemSortShop);
        waitFor(() -> isAt(R.id.shopsFragment));
        Shop shop = addShop("Market");
        click(this::shopRow);
        // Picking the shop goes straight back to the list, because no department order screen is
        // needed when the only department is the default one.
        waitFor(() -> isAt(R.id.shoppingListProductFragment) && listNames().equals(List.of("Milk")));
        ShoppingList list = db.shoppingListDao().selectById(listId).blockingGet();
        assertEquals(shop.getId(), list.getShopId());
        // A list sorted by shop has orderBy 4, which the delete test sees reset to 2.
        assertEquals(4, list.getOrderBy());
        // The default department's row was added to the shop.
        List<ShopDepartment> rows = db.shopDepartmentDao().selectByShopId(shop.getId()).blockingGet();
        assertEquals(1, rows.size());
        // The single row has department id -1.
        assertEquals(-1, rows.get(0).getDepartmentId());
    }

    @Test
    public void aDepartmentNewToTheShopAddedToAListSortedByShopIsAddedToTheShop() throws Exception {
        // Apples (Fruit) come into the catalogue with an imported list.
        File csv = temp.newFile("list.csv");
        // A header plus one row: Apples with quantity 1, not done, in the Fruit category.
        Files.write(csv.toPath(), "description,price,quantity,done,note,category\nApples,,1,false,,Fruit\n".getBytes(StandardCharsets.UTF_8));
        // The import menu item starts a document picker for a result; Robolectric records that
        // start without opening anything.
        menu().performIdentifierAction(R.id.menuItemImportOutOfMilkCsv, 0);
        ShadowActivity shadowActivity = shadowOf(activity);
        // Answers the recorded picker request with the CSV file's Uri, as if the user had chosen
        // it.
        shadowActivity.receiveResult(shadowActivity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        // The import creates one list; its row must appear before openShops adds the second.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerViewShoppingList)).getAdapter().getItemCount() == 1);
        // A new list of Milk (default department) gets a shop, as in the test above.
        openShops();
        nav.popBackStack();
        waitFor(() -> isAt(R.id.shoppingListProductFragment) && activity.findViewById(R.id.autoCompleteTextViewProduct) != null);
        ((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextViewProduct)).setText("Milk");
        click(() -> activity.findViewById(R.id.imageButtonAdd));
        waitFor(() -> listNames().equals(List.of("Milk")));
        menuItem(R.id.menuItemSortShop);
        waitFor(() -> isAt(R.id.shopsFragment));
        Shop shop = addShop("Market");
        click(this::shopRow);
        waitFor(() -> isAt(R.id.shoppingListProductFragment) && listNames().equals(List.of("Milk")));
        // Apples, a catalogue product of Fruit, joins the list sorted by shop: the shop gets a row
        // for Fruit, whose order is asked for, and the list shows it in the shop's order.
        ((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextViewProduct)).setText("Apples");
        click(() -> activity.findViewById(R.id.imageButtonAdd));
        // Adding Apples opens the department order screen instead of adding quietly, and that
        // screen lists only Fruit, the one department the shop lacked.
        waitFor(() -> isAt(R.id.shopDepartmentFragment) && departmentNames().equals(List.of("Fruit")));
        long fruitId = db.departmentDao().selectByExactName("Fruit").blockingGet().getId();
        // The shop's new row is found by Fruit's department id, which is looked up by exact name.
        assertTrue(db.shopDepartmentDao().selectByShopId(shop.getId()).blockingGet().stream().anyMatch(row -> row.getDepartmentId() == fruitId));
        // Leaving the order screen without saving still returns to the list, where Apples now
        // follows Milk.
        nav.popBackStack();
        waitFor(() -> isAt(R.id.shoppingListProductFragment) && listNames().equals(List.of("Milk", "Apples")));
    }

    @Test
    public void pickingAShopForAListWithNewDepartmentsOpensTheirOrder() throws Exception {
        pickShopForImportedList();
        // The three imported categories appear in alphabetical order: Bakery, Fruit, Meat.
        assertEquals(List.of("Bakery", "Fruit", "Meat"), departmentNames());
        // The shop's id is read from the order screen's arguments, since pickShopForImportedList
        // does not return the shop.
        long shopId = nav.getBackStackEntry(R.id.shopDepartmentFragment).getArguments().getLong("EXTRA_SHOP_ID");
        List<ShopDepartment> rows = db.shopDepartmentDao().selectByShopId(shopId).blockingGet();
        // One row is created for each new department.
        assertEquals(3, rows.size());
        for (ShopDepartment row : rows) {
            // Each new row starts with priority -1.
            assertEquals(-1, row.getPriority());
        }
    }

    @Test
    public void draggedAndSavedOrderSortsTheList() throws Exception {
        pickShopForImportedList();
        // The list starts as Bakery, Fruit, Meat, as the test above checks.
        RecyclerView departments = activity.findViewById(R.id.recyclerViewShopDepartment);
        // Bakery to the bottom, then Fruit below Meat: Meat, Fruit, Bakery.
        dragHandle(departments, 0, 2.3f);
        waitFor(() -> departmentNames().equals(List.of("Fruit", "Meat", "Bakery")));
        // Then Fruit, now on top, is dragged 1.3 rows, just past Meat.
        dragHandle(departments, 0, 1.3f);
        waitFor(() -> departmentNames().equals(List.of("Meat", "Fruit", "Bakery")));
        // Meat has not been placed yet: saving is refused.
        menuItem(R.id.menuItemSaveSort);
        // The refusal shows as a toast whose text is compared with the string resource.
        waitFor(() -> activity.getString(R.string.toastMessageDepartmentOrder).equals(ShadowToast.getTextOfLatestToast()));
        // The refusal keeps the user on the order screen.
        assertTrue(isAt(R.id.shopDepartmentFragment));
        // A zero-distance drag presses and releases Meat's handle without moving it, which is
        // enough to mark it placed.
        dragHandle(departments, 0, 0);
        menuItem(R.id.menuItemSaveSort);
        // After saving, the list returns sorted in the shop's department order: Meat's Steak, then
        // Fruit's Apples, then Bakery's Bread.
        waitFor(() -> isAt(R.id.shoppingListProductFragment) && listNames().equals(List.of("Steak", "Apples", "Bread")));
    }

    // region helpers

    /** Creates a list, opens it, and opens its shops screen; returns the list's id. */
    private long openShops() {
        // The FAB on the lists screen opens the new-list dialog; this Groceries list is the one
        // the tests open.
        click(() -> activity.findViewById(R.id.floatingActionButton));
        AlertDialog dialog = shownDialog(activity);
        editText(dialog).setText("Groceries");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A new list has no products, so openFirstList waits for 0.
        return openFirstList(0);
    }

    /** Opens the only list once it holds the given number of products, then its shops screen. */
    private long openFirstList(int products) {
        // Expects to be on the lists screen, where this RecyclerView exists.
        RecyclerView lists = activity.findViewById(R.id.recyclerViewShoppingList);
        // Besides the product count, the row's view holder must be bound and the creation dialog
        // gone, so the tap reaches the row itself.
        waitFor(() -> ((ShoppingListAdapter) lists.getAdapter()).getCurrentList().get(0).getAllItemsUnique() == products
                && lists.findViewHolderForAdapterPosition(0) != null && shownDialogOrNull(activity) == null);
        click(() -> lists.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> isAt(R.id.shoppingListProductFragment));
        // The list id comes from the products screen's arguments, the same value the tests later
        // load from the database.
        long listId = nav.getBackStackEntry(R.id.shoppingListProductFragment).getArguments().getLong("EXTRA_SHOPPING_LIST_ID");
        // menuItem waits for the item to appear in the toolbar before pressing it.
        menuItem(R.id.menuItemSortShop);
        waitFor(() -> isAt(R.id.shopsFragment));
        return listId;
    }

    /** A list of Apples (Fruit), Bread (Bakery) and Steak (Meat), from an imported CSV; picks a new shop for it. */
    private void pickShopForImportedList() throws Exception {
        File csv = temp.newFile("list.csv");
        // Three rows, each in its own category, so every department is new to the shop.
        Files.write(csv.toPath(), ("description,price,quantity,done,note,category\n"
                + "Apples,,1,false,,Fruit\nBread,,1,false,,Bakery\nSteak,,1,false,,Meat\n").getBytes(StandardCharsets.UTF_8));
        menu().performIdentifierAction(R.id.menuItemImportOutOfMilkCsv, 0);
        ShadowActivity shadowActivity = shadowOf(activity);
        Intent picker = shadowActivity.getNextStartedActivityForResult().intent;
        // Delivers the chosen file to the app as the document picker's result.
        shadowActivity.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        // The imported list is the only list, and it is opened once all three products are counted
        // on it.
        openFirstList(3);
        addShop("Market");
        click(this::shopRow);
        // Picking the shop for a list with new departments opens their order screen instead of
        // returning to the list.
        waitFor(() -> isAt(R.id.shopDepartmentFragment) && departmentNames().size() == 3);
    }

    /** Adds a shop through the FAB and its dialog; returns it as the shops screen lists it. */
    private Shop addShop(String name) {
        click(() -> activity.findViewById(R.id.floatingActionButton));
        AlertDialog dialog = shownDialog(activity);
        editText(dialog).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the adapter to show exactly this one name is the precondition for the next
        // line.
        waitFor(() -> shopNames().equals(List.of(name)));
        // Position 0 is this shop only because the list holds just one shop.
        return shops().get(0);
    }

    /** Long-presses the first shop and taps a button of its bottom sheet. */
    private void sheetButton(int buttonId) {
        // A long press on the row shows the ShopsMenu bottom sheet, added under its tag to the nav
        // host's child fragment manager.
        shopRow().performLongClick();
        FragmentManager fm = navHost(activity).getChildFragmentManager();
        // The buttons exist only once the sheet's view has been created.
        waitFor(() -> fm.findFragmentByTag(ShopsMenu.TAG).getView() != null);
        click(() -> fm.findFragmentByTag(ShopsMenu.TAG).getView().findViewById(buttonId));
    }

    /** Drags the row's handle by the given number of row heights (0: press and release) and waits for the drop. */
    private void dragHandle(RecyclerView recyclerView, int position, float rows) {
        // The view holder at the position must be bound before its handle can be measured.
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        // The adapter item is captured before the drag so its changed flag can be polled after the
        // drop, when positions differ.
        JoinShopDepartment dragged = ((ShopDepartmentAdapter) recyclerView.getAdapter()).getCurrentList().get(position);
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        View handle = row.findViewById(R.id.imageViewHandler);
        int[] rv = new int[2];
        int[] h = new int[2];
        recyclerView.getLocationInWindow(rv);
        handle.getLocationInWindow(h);
        // dispatchTouchEvent takes coordinates relative to the RecyclerView, so the handle's
        // window position is shifted by the RecyclerView's and then moved to the handle's centre.
        float x = h[0] - rv[0] + handle.getWidth() / 2f;
        float y = h[1] - rv[1] + handle.getHeight() / 2f;
        // For example, a row 100 px high with rows 2.3 gives dy = 230, reached in eight moves of
        // 28.75 px.
        float dy = row.getHeight() * rows;
        // Every event in the gesture shares this down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        touch(recyclerView, down, MotionEvent.ACTION_DOWN, x, y);
        // The gesture is split into eight steps so the drag passes over each row on the way.
        for (int i = 1; i <= 8; i++) {
            touch(recyclerView, down, MotionEvent.ACTION_MOVE, x, y + dy * i / 8f);
        }
        // The release is placed at the full distance, the same point as the last move.
        touch(recyclerView, down, MotionEvent.ACTION_UP, x, y + dy);
        // The row is marked as placed when the drop has settled.
        waitFor(dragged::isChanged);
        // ItemTouchHelper forgets a settled drop only while drawing, which Robolectric does not do
        // by itself; until then the next touch on the top row goes to the dropped row.
        recyclerView.draw(new Canvas(Bitmap.createBitmap(recyclerView.getWidth(), recyclerView.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Sends one event of the gesture to the RecyclerView and then lets the app run for 200 ms.
     */
    private static void touch(RecyclerView recyclerView, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        recyclerView.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once it has been dispatched.
        event.recycle();
        idle(200);
    }

    private void menuItem(int itemId) {
        // Waits until the current screen's menu has been inflated with this item.
        waitFor(() -> menu().findItem(itemId) != null);
        // Lets the app run for 1100 ms before the press.
        idle(1100);
        // Takes the item's action as a tap on it would, without needing the item's view.
        menu().performIdentifierAction(itemId, 0);
    }

    private Toolbar toolbar() {
        return activity.findViewById(R.id.topAppBar);
    }

    private Menu menu() {
        return toolbar().getMenu();
    }

    private boolean isAt(int destinationId) {
        // Compares the controller's current destination with a destination id from the navigation
        // graph.
        return nav.getCurrentDestination().getId() == destinationId;
    }

    private List<Shop> shops() {
        // The adapter's current list: the rows last submitted to the shops screen.
        return ((ShopAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerViewShop)).getAdapter()).getCurrentList();
    }

    private List<String> shopNames() {
        List<String> names = new ArrayList<>();
        for (Shop shop : shops()) {
            names.add(shop.getName());
        }
        return names;
    }

    private View shopRow() {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerViewShop);
        // Waits until the first row is bound; click and sheetButton receive the row's item view.
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(0) != null);
        return recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    private List<String> departmentNames() {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerViewShopDepartment);
        List<String> names = new ArrayList<>();
        // Reads the department names from the order screen's adapter.
        for (JoinShopDepartment department : ((ShopDepartmentAdapter) recyclerView.getAdapter()).getCurrentList()) {
            names.add(department.getDepartmentName());
        }
        return names;
    }

    private List<String> listNames() {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerViewShoppingListProduct);
        List<String> names = new ArrayList<>();
        // Reads the product names in the order the list screen shows them.
        for (JoinShoppingListProductDepartment row : ((ShoppingListProductAdapter) recyclerView.getAdapter()).getCurrentList()) {
            names.add(row.getProductName());
        }
        return names;
    }

    private static EditText editText(AlertDialog dialog) {
        // Both the list and the shop dialogs have their text field inside this TextInputLayout.
        return ((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getEditText();
    }

    private static void idle(long millis) {
        // The condition never holds, so the wait lasts the given time instead of ending on a
        // state.
        AppRunner.idleUntil(() -> false, millis);
    }

    // endregion helpers
}

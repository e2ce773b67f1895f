/*
 * Drives the shopping lists screen through Robolectric from the app's start and checks what each
 * action leaves on screen, in the saved preference, in the started intents and in the list screen
 * it opens. Each test creates or imports lists with the helpers, which wait on the adapter's
 * current list because saving is asynchronous. Sort tests check the order persisted across a fresh
 * start made by restart. The import tests reach the products screen with openRows and read its
 * rows. The export tests read the intent or toast that follows.
 */
package it.belsario.intellilist.ui.shoppinglist;

import static it.belsario.intellilist.AppRunner.click;
import static it.belsario.intellilist.AppRunner.navHost;
import static it.belsario.intellilist.AppRunner.shownDialog;
import static it.belsario.intellilist.AppRunner.shownDialogOrNull;
import static it.belsario.intellilist.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.material.textfield.TextInputLayout;

import it.belsario.intellilist.AppRunner;
import it.belsario.intellilist.R;
import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.ShoppingListCounter;
import it.belsario.intellilist.persistance.IntelliListDatabase;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductAdapter;
import it.belsario.intellilist.util.SharedPreferencesUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the shopping lists screen, from the app's start, through its FAB, row taps, the
 * long-press sheet, the dialogs and the options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListsFragmentTest {

    /**
     * JUnit gives each test a fresh folder for its CSV file and deletes the folder afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Replaced by restart, so every helper reads views through this field instead of keeping its
     * own copy.
     */
    private Activity activity;
    /**
     * Tied to the activity, so restart reads it again.
     */
    private NavController nav;

    @Before
    public void start() throws Exception {
        activity = AppRunner.startToShoppingLists();
        nav = AppRunner.navController(activity);
    }

    @Test
    public void fabCreatesListsAndRefusesAnEmptyName() {
        // create waits until the new row appears and the dialog has closed.
        create("Groceries");
        assertEquals(List.of("Groceries"), names());
        click(() -> activity.findViewById(R.id.floatingActionButton));
        AlertDialog dialog = shownDialog(activity);
        // Presses OK with the name field left empty.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives any wrongly started save 500 ms to show up before the count is checked.
        idle(500);
        // The dialog stays open and shows an error on the field instead of creating a list.
        assertTrue(dialog.isShowing());
        assertNotNull(((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getError());
        // The refused dialog adds no row.
        assertEquals(1, names().size());
    }

    @Test
    public void renameFromTheSheet() {
        create("Groceries");
        sheetButton(0, R.id.buttonRename);
        AlertDialog dialog = shownDialog(activity);
        // The rename dialog opens filled with the current name.
        assertEquals("Groceries", editText(dialog).getText().toString());
        editText(dialog).setText("Food");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The adapter shows the new name once the rename has been saved.
        waitFor(() -> names().equals(List.of("Food")));
    }

    @Test
    public void deleteAfterConfirm() {
        create("Groceries");
        sheetButton(0, R.id.buttonDelete);
        AlertDialog dialog = shownDialog(activity);
        // The delete only happens after the confirm dialog's OK.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> names().isEmpty());
    }

    @Test
    public void sortByNameIsCheckedAndRemembered() {
        create("Beta");
        create("alpha");
        create("Gamma");
        // Default order: newest first.
        assertEquals(List.of("Gamma", "alpha", "Beta"), names());
        // The 3 is the value sort expects to find saved under the order preference.
        sort(R.id.menuItemSortAlpha, 3);
        // alpha sorts ahead of Beta, so the order ignores letter case.
        waitFor(() -> names().equals(List.of("alpha", "Beta", "Gamma")));
        assertTrue(menu().findItem(R.id.menuItemSortAlpha).isChecked());
        // A new start of the app keeps the order.
        restart();
        waitFor(() -> names().equals(List.of("alpha", "Beta", "Gamma")));
        // The checked menu item is restored on the new start as well.
        assertTrue(menu().findItem(R.id.menuItemSortAlpha).isChecked());
    }

    @Test
    public void customOrderByDraggingTheHandleIsSaved() {
        create("One");
        create("Two");
        // Custom order saves the value 1.
        sort(R.id.menuItemSortCustom, 1);
        // Highest priority first: the newer list.
        waitFor(() -> names().equals(List.of("Two", "One")));
        // The rows are bound again with their drag handles shown.
        RecyclerView recyclerView = recyclerView();
        // The second row's view holder must exist too, since the drag crosses it, and the first
        // row's handle must be visible.
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(1) != null
                && row(0).findViewById(R.id.imageViewHandler).getVisibility() == View.VISIBLE);
        // One and a half row heights move the top row past the middle of the row below, so Two and
        // One change places.
        dragDown(recyclerView, row(0).findViewById(R.id.imageViewHandler), row(0).getHeight() * 3 / 2);
        waitFor(() -> names().equals(List.of("One", "Two")));
        restart();
        // The dragged order is still there after a fresh start.
        waitFor(() -> names().equals(List.of("One", "Two")));
    }

    @Test
    public void rowTapOpensTheList() {
        create("Groceries");
        // The adapter item is read before the tap so its fields can be compared with the arguments
        // the products screen receives.
        ShoppingListCounter list = items().get(0);
        click(() -> row(0));
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.shoppingListProductFragment);
        Bundle args = nav.getBackStackEntry(R.id.shoppingListProductFragment).getArguments();
        assertEquals(list.getId(), args.getLong("EXTRA_SHOPPING_LIST_ID"));
        assertEquals("Groceries", args.getString("EXTRA_SHOPPING_LIST_NAME"));
        // Order and shop are passed along with the id and name.
        assertEquals(list.getOrderBy(), args.getInt("EXTRA_ORDER_BY"));
        assertEquals(list.getShopId(), args.getLong("EXTRA_SHOP_ID"));
    }

    @Test
    public void importFromTheClipboard() {
        // Two products, the first with a note line below it, the second marked checked.
        importClipboard("\u2610 Milk x 2 pc\n\u24d8 skimmed\n\u2611 Flour x 500 g\n");
        // Opens the imported list, the only list and so at position 0, once its two products are
        // shown.
        List<JoinShoppingListProductDepartment> rows = openRows(0, 2);
        JoinShoppingListProductDepartment milk = find(rows, "Milk");
        JoinShoppingListProductDepartment flour = find(rows, "Flour");
        assertFalse(milk.isChecked());
        assertEquals(2.0, milk.getQty(), 0);
        assertEquals("skimmed", milk.getNote());
        assertTrue(flour.isChecked());
        assertEquals(500.0, flour.getQty(), 0);
        // Flour's 500 g is read as a quantity of 500 and unit id 2.
        assertEquals(2L, flour.getUnitId());
    }

    @Test
    public void importAnOutOfMilkCsv() throws Exception {
        // A separate Room handle on the app's database file, used only to look up Fruit's id; it
        // is closed at the end of the test.
        IntelliListDatabase db = Room.databaseBuilder(activity, IntelliListDatabase.class, "intellilist").allowMainThreadQueries().build();
        // Fruit already exists before the import, which the department check below relies on.
        long fruit = db.departmentDao().selectByExactName("Fruit").blockingGet().getId();
        File csv = temp.newFile("list.csv");
        // Apples is done with a note and the existing Fruit category; Soap has the new category
        // "Home things".
        Files.write(csv.toPath(), ("description,price,quantity,done,note,category\n"
                + "Apples,1.5,3,true,green,Fruit\n"
                + "Soap,,1,false,,Home things\n").getBytes(StandardCharsets.UTF_8));
        menu().performIdentifierAction(R.id.menuItemImportOutOfMilkCsv, 0);
        ShadowActivity shadowActivity = shadowOf(activity);
        Intent picker = shadowActivity.getNextStartedActivityForResult().intent;
        // The menu item opens the system document picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Answers the picker with the CSV file's Uri.
        shadowActivity.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        waitForImport();
        List<JoinShoppingListProductDepartment> rows = openRows(0, 2);
        JoinShoppingListProductDepartment apples = find(rows, "Apples");
        assertTrue(apples.isChecked());
        assertEquals(3.0, apples.getQty(), 0);
        assertEquals("green", apples.getNote());
        // The department is matched by name, not created again; an unknown one is created.
        assertEquals(fruit, apples.getDepartmentId());
        // Soap's category is created with its name as given in the file.
        assertEquals("Home things", find(rows, "Soap").getDepartmentName());
        db.close();
    }

    @Test
    public void exportSharesTheListAsText() {
        // The same text is imported and expected back, so the export has to reproduce the
        // clipboard format line for line.
        String text = "\u2610 Milk x 2 pc\n\u24d8 skimmed\n\u2611 Flour x 500 g\n";
        importClipboard(text);
        sheetButton(0, R.id.buttonExport);
        // The share intent may be started later than the tap, so the test waits for it before
        // taking it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The exported text has to match the imported text exactly.
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exportOfAnEmptyListShowsTheError() {
        create("Groceries");
        sheetButton(0, R.id.buttonExport);
        // The toast text is compared with the string resource.
        waitFor(() -> activity.getString(R.string.toastMessageListEmpty).equals(ShadowToast.getTextOfLatestToast()));
        // No activity is started for an empty list.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // region helpers

    private void create(String name) {
        // The count before the dialog lets the wait below spot the one new row.
        int count = items().size();
        click(() -> activity.findViewById(R.id.floatingActionButton));
        AlertDialog dialog = shownDialog(activity);
        editText(dialog).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Also waits until the dialog has closed, so the next tap is not blocked by it.
        waitFor(() -> items().size() == count + 1 && shownDialogOrNull(activity) == null);
    }

    private void importClipboard(String text) {
        // The clip label is left empty; the import reads only the text.
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", text));
        // The import reads the clipboard's primary clip.
        menu().performIdentifierAction(R.id.menuItemImportIntelliList, 0);
        waitForImport();
    }

    /** The screen waits behind its overlay until the new list has all its products. */
    private void waitForImport() {
        // The overlay must be shown right away, which confirms the import has started.
        View waiting = activity.findViewById(R.id.waitingLinearLayout);
        assertEquals(View.VISIBLE, waiting.getVisibility());
        // The overlay hides once the import has finished.
        waitFor(() -> waiting.getVisibility() == View.GONE);
        // The imported list gets the name from the string resource.
        assertTrue(names().contains(activity.getString(R.string.textImportedListName)));
    }

    /** Taps the row and returns the list screen's rows once it shows the given number. */
    private List<JoinShoppingListProductDepartment> openRows(int position, int size) {
        click(() -> row(position));
        // The products RecyclerView and its adapter do not exist until the products screen is
        // shown, hence the null checks.
        waitFor(() -> {
            RecyclerView products = activity.findViewById(R.id.recyclerViewShoppingListProduct);
            return products != null && products.getAdapter() != null
                    && ((ShoppingListProductAdapter) products.getAdapter()).getCurrentList().size() == size;
        });
        RecyclerView products = activity.findViewById(R.id.recyclerViewShoppingListProduct);
        return ((ShoppingListProductAdapter) products.getAdapter()).getCurrentList();
    }

    private static JoinShoppingListProductDepartment find(List<JoinShoppingListProductDepartment> rows, String name) {
        for (JoinShoppingListProductDepartment row : rows) {
            if (name.equals(row.getProductName())) {
                return row;
            }
        }
        // A missing product fails the test with its name.
        throw new AssertionError(name + " not in the list");
    }

    private void sort(int itemId, int orderBy) {
        waitFor(() -> menu().findItem(itemId) != null);
        menu().performIdentifierAction(itemId, 0);
        // The saved value is checked straight after the menu action, without waiting; -1 means the
        // preference was never written.
        assertEquals(orderBy, SharedPreferencesUtils.getInt(activity, "SAVED_SHOPPING_LISTS_ORDER_BY", -1));
    }

    private void restart() {
        try {
            // The app is started anew in a new activity, which reads the saved preferences again.
            activity = AppRunner.startToShoppingLists();
        } catch (ClassNotFoundException e) {
            // The checked exception of the start is turned into a test failure.
            throw new AssertionError(e);
        }
        nav = AppRunner.navController(activity);
    }

    /** Long-presses the row and taps a button of its bottom sheet. */
    private void sheetButton(int position, int buttonId) {
        row(position).performLongClick();
        FragmentManager fm = navHost(activity).getChildFragmentManager();
        // The sheet fragment may not be added yet, so it is checked for null before its view.
        waitFor(() -> fm.findFragmentByTag(ShoppingListsMenu.TAG) != null
                && fm.findFragmentByTag(ShoppingListsMenu.TAG).getView() != null);
        click(() -> fm.findFragmentByTag(ShoppingListsMenu.TAG).getView().findViewById(buttonId));
    }

    private void dragDown(RecyclerView recyclerView, View handle, int dy) {
        int[] rv = new int[2];
        int[] h = new int[2];
        recyclerView.getLocationInWindow(rv);
        handle.getLocationInWindow(h);
        // The handle's centre in the RecyclerView's coordinates, which dispatchTouchEvent expects.
        float x = h[0] - rv[0] + handle.getWidth() / 2f;
        float y = h[1] - rv[1] + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(recyclerView, down, MotionEvent.ACTION_DOWN, x, y);
        // Four moves; with dy = 150 each step adds 37.5 px.
        for (int i = 1; i <= 4; i++) {
            touch(recyclerView, down, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f);
        }
        touch(recyclerView, down, MotionEvent.ACTION_UP, x, y + dy);
    }

    private static void touch(RecyclerView recyclerView, long down, int action, float x, float y) {
        // Every event shares the gesture's down time; the event time is the present.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        recyclerView.dispatchTouchEvent(event);
        event.recycle();
        // Lets the app handle the event for 200 ms before the next one.
        idle(200);
    }

    private Menu menu() {
        return ((Toolbar) activity.findViewById(R.id.topAppBar)).getMenu();
    }

    private RecyclerView recyclerView() {
        // The lists screen's RecyclerView; it is looked up again each time because restart
        // replaces the activity.
        return activity.findViewById(R.id.recyclerViewShoppingList);
    }

    private List<ShoppingListCounter> items() {
        // The adapter's current list holds the rows last submitted to the screen.
        return ((ShoppingListAdapter) recyclerView().getAdapter()).getCurrentList();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (ShoppingListCounter item : items()) {
            names.add(item.getName());
        }
        return names;
    }

    private View row(int position) {
        RecyclerView recyclerView = recyclerView();
        // Waits until the row at the position is bound.
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static EditText editText(AlertDialog dialog) {
        return ((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getEditText();
    }

    private static void idle(long millis) {
        // The condition never holds, so the wait lasts the given time.
        AppRunner.idleUntil(() -> false, millis);
    }
}

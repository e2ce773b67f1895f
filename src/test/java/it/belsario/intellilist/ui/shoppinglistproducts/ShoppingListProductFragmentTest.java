/*
 * Drives the shopping list screen of MainActivity under Robolectric the way a user would, and
 * checks the results on screen. Each test starts from openNewList: the tip flags are set, a list
 * named Groceries is made on the lists screen, and it is opened. Products then come in through the
 * add box, a faked voice result, a CSV import or the multi-pick screen. The activity and
 * navController fields are shared by the helpers, and checks read the adapters' current lists
 * through rows(), names() and lists(). Tests that pop back to the lists screen call openFirstList
 * again to see what the list kept.
 */
package it.belsario.intellilist.ui.shoppinglistproducts;

import static it.belsario.intellilist.AppRunner.click;
import static it.belsario.intellilist.AppRunner.shownDialog;
import static it.belsario.intellilist.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import it.belsario.intellilist.AppRunner;
import it.belsario.intellilist.R;
import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.ShoppingListCounter;
import it.belsario.intellilist.ui.helper.ItemTouchHelperViewHolder;
import it.belsario.intellilist.ui.main.MainActivity;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListAdapter;
import it.belsario.intellilist.ui.shoppinglistmultiproducts.ShoppingListMultiProductAdapter;
import it.belsario.intellilist.util.SharedPreferencesUtils;


import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs inside a list, from the app's start: lists screen, new list, open it, then act on the
 * list screen as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListProductFragmentTest {

    /**
     * Set before each test; every helper looks views up through it, so an id resolves in whichever
     * fragment is showing at that moment.
     */
    private MainActivity activity;
    /**
     * Used to check the current destination and to go back to the lists screen with popBackStack.
     */
    private NavController navController;

    @Before
    public void openNewList() throws ClassNotFoundException {
        activity = (MainActivity) AppRunner.startToShoppingLists();
        navController = AppRunner.navController(activity);
        // A first start shows the tips; they would cover the screen.
        for (String tip : new String[]{"TIP_SKIP_PRODUCT_CREATED", "TIP_SKIP_CHECK_PRODUCT", "TIP_SKIP_VOICE_INPUT"}) {
            // Each key is stored as true before any list screen is shown.
            SharedPreferencesUtils.putBoolean(activity, tip, true);
        }
        // New list through the lists screen and its edit-box dialog.
        activity.findViewById(R.id.floatingActionButton).performClick();
        // The dialog opened by the FAB click; its text box takes the new list's name.
        AlertDialog dialog = shownDialog(activity);
        ((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getEditText().setText("Groceries");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Groceries is the only list, so the top row of the lists screen is the one opened.
        openFirstList();
    }

    @Test
    public void addByTypingCreatesTheProductAndItsRow() {
        type("Milk");
        // Comparing the whole list also proves the add made exactly one row.
        waitFor(() -> names().equals(List.of("Milk")));
        // The new product is in the catalogue: the autocomplete offers it.
        AutoCompleteTextView autoComplete = activity.findViewById(R.id.autoCompleteTextViewProduct);
        // Exactly one entry means Milk is the whole catalogue after this single add.
        waitFor(() -> autoComplete.getAdapter() != null && autoComplete.getAdapter().getCount() == 1);
        assertEquals("Milk", ((it.belsario.intellilist.models.JoinProductDepartment) autoComplete.getAdapter().getItem(0)).getName());
    }

    @Test
    public void addByVoiceSplitsOnTheSeparator() {
        activity.findViewById(R.id.imageButtonVoice).performClick();
        ShadowActivity shadowActivity = shadowOf(activity);
        // The voice button starts an activity for result, and its intent is what the fake result
        // must answer.
        Intent recognizer = shadowActivity.getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        // One recognized phrase, "milk, bread", is expected to become two products with
        // capitalized names.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("milk, bread")));
        shadowActivity.receiveResult(recognizer, Activity.RESULT_OK, result);
        waitFor(() -> names().size() == 2);
        // containsAll is used because the order of the two new rows is not fixed.
        assertTrue(names().containsAll(List.of("Milk", "Bread")));
    }

    @Test
    public void checkedRowGoesBelow() {
        type("Milk");
        waitFor(() -> names().size() == 1);
        type("Bread");
        waitFor(() -> names().size() == 2);
        // Whichever product sits first before the click; the test does not depend on insertion
        // order.
        String first = names().get(0);
        RecyclerView recyclerView = rowsView();
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(0) != null);
        recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBoxBuy).performClick();
        // With two rows, the ticked one must end at position 1 and the other move up unchecked.
        waitFor(() -> names().get(1).equals(first) && rows().get(1).isChecked());
        assertTrue(!rows().get(0).isChecked());
    }

    @Test
    public void swipeRemovesTheRow() {
        type("Milk");
        waitFor(() -> names().size() == 1);
        ((ShoppingListProductAdapter) rowsView().getAdapter()).onItemDismiss(0);
        waitFor(() -> names().isEmpty());
    }

    @Test
    public void orderByNameIsKeptOnTheList() {
        type("Milk");
        waitFor(() -> names().size() == 1);
        type("Bread");
        waitFor(() -> names().size() == 2);
        shadowOf(activity).clickMenuItem(R.id.menuItemSortAlpha);
        // Alphabetical order puts Bread first even though Milk was added first.
        waitFor(() -> names().equals(List.of("Bread", "Milk")));
        // Reopened from the lists screen, the list keeps its order.
        navController.popBackStack();
        // Reopening reloads the rows, so equal names here mean the sort choice was stored with the
        // list.
        openFirstList();
        waitFor(() -> names().size() == 2);
        assertEquals(Arrays.asList("Bread", "Milk"), names());
    }

    @Test
    public void endShoppingDeletesTheCheckedRows() {
        type("Milk");
        waitFor(() -> names().size() == 1);
        type("Bread");
        waitFor(() -> names().size() == 2);
        // Row 0's name before checkRow moves that row to the bottom.
        String checked = names().get(0);
        checkRow(0);
        // Second choice: remove the checked products.
        endShopping(1);
        waitFor(() -> names().size() == 1);
        assertTrue(!names().contains(checked));
    }

    @Test
    public void endShoppingUnchecksAll() {
        type("Milk");
        waitFor(() -> names().size() == 1);
        type("Bread");
        waitFor(() -> names().size() == 2);
        checkRow(0);
        endShopping(0);
        // Choice 0 keeps both rows; the check waits for both to be unchecked.
        waitFor(() -> !rows().get(0).isChecked() && !rows().get(1).isChecked());
        assertEquals(2, names().size());
    }

    @Test
    public void endShoppingMakesANewListOfTheUncheckedRows() {
        type("Milk");
        waitFor(() -> names().size() == 1);
        type("Bread");
        waitFor(() -> names().size() == 2);
        String bought = names().get(0);
        String toBuy = names().get(1);
        checkRow(0);
        endShopping(2);
        // The bought row stays here, unchecked.
        String newName = activity.getString(R.string.textNewListWithUnchecked, "Groceries");
        waitFor(() -> names().size() == 2 && !rows().get(0).isChecked() && !rows().get(1).isChecked()
                && activity.getString(R.string.toastMessageNewListCreated, newName).equals(ShadowToast.getTextOfLatestToast()));
        navController.popBackStack();
        // The new list is at the top of the lists screen and holds one product, the unchecked one.
        waitFor(() -> lists().size() == 2 && lists().get(0).getAllItemsUnique() == 1);
        assertEquals(newName, lists().get(0).getName());
        // Opens position 0, which is now the new list rather than Groceries.
        openFirstList();
        waitFor(() -> names().equals(List.of(toBuy)));
        assertTrue(!rows().get(0).isChecked());
        assertTrue(!names().contains(bought));
    }

    @Test
    public void endShoppingWithNothingUncheckedMakesNoNewList() {
        type("Milk");
        waitFor(() -> names().size() == 1);
        checkRow(0);
        // Every row is checked, so choice 2 has no unchecked row to carry over.
        endShopping(2);
        // NoUncheckedItemException: the screen says so and unchecks the list instead.
        waitFor(() -> !rows().get(0).isChecked()
                && activity.getString(R.string.toastMessageNoUncheckedItems).equals(ShadowToast.getTextOfLatestToast()));
        navController.popBackStack();
        // Still one list, so no copy was made, and Groceries keeps its single product.
        waitFor(() -> lists().size() == 1 && lists().get(0).getAllItemsUnique() == 1);
        assertEquals("Groceries", lists().get(0).getName());
    }

    @Test
    public void typingAProductAlreadyInTheListKeepsItsRow() {
        // Reuses the edit test as setup: one Milk row with quantity 3 and note skimmed.
        editChangesTheRow();
        long id = rows().get(0).getId();
        // Lowercase on purpose: the assertions show the match ignores case and no second row
        // appears.
        type("milk");
        // The row stays as it is: same id, quantity and note.
        long until = System.currentTimeMillis() + 2000;
        // There is no change to wait for, so the test lets two seconds pass and then checks
        // nothing moved.
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(List.of("Milk"), names());
        assertEquals(id, rows().get(0).getId());
        // A delta of 0 asks for an exact quantity of 3.
        assertEquals(3, rows().get(0).getQty(), 0);
        assertEquals("skimmed", rows().get(0).getNote());
    }

    @Test
    public void orderByDepartmentFollowsTheDepartmentsPriority() throws IOException {
        // A list of Steak (Meat), Pears (Fruit) and Bagels (Bakery), imported on the lists screen.
        navController.popBackStack();
        File csv = new File(activity.getCacheDir(), "list.csv");
        // The category column names each product's department: Meat, Fruit and Bakery.
        Files.write(csv.toPath(), ("description,price,quantity,done,note,category\n"
                + "Steak,,1,false,,Meat\nPears,,1,false,,Fruit\nBagels,,1,false,,Bakery\n").getBytes(StandardCharsets.UTF_8));
        waitFor(() -> lists().size() == 1);
        shadowOf(activity).clickMenuItem(R.id.menuItemImportOutOfMilkCsv);
        ShadowActivity shadowActivity = shadowOf(activity);
        // Answers the import's file picker with a Uri to the CSV written into the cache directory.
        shadowActivity.receiveResult(shadowActivity.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        // The imported list shows at position 0 with its three products.
        waitFor(() -> lists().size() == 2 && lists().get(0).getAllItemsUnique() == 3);
        openFirstList();
        waitFor(() -> names().size() == 3);
        shadowOf(activity).clickMenuItem(R.id.menuItemSortDepartment);
        // Fruit, Bakery, Meat: the seeded departments' priorities.
        waitFor(() -> names().equals(List.of("Pears", "Bagels", "Steak")));
        // The action bar subtitle shows the active sort mode.
        assertEquals(activity.getString(R.string.menuItemSortByDepartment), activity.getSupportActionBar().getSubtitle());
    }

    @Test
    public void editChangesTheRow() {
        type("Milk");
        // Also waits for the row's view holder so there is a view to click.
        waitFor(() -> names().size() == 1 && rowsView().findViewHolderForAdapterPosition(0) != null);
        // Tapping a row opens its edit dialog with quantity and note fields.
        rowsView().findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = shownDialog(activity);
        ((EditText) dialog.findViewById(R.id.editTextQty)).setText("3");
        ((EditText) dialog.findViewById(R.id.editTextNote)).setText("skimmed");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows().get(0).getQty() == 3 && "skimmed".equals(rows().get(0).getNote()));
    }

    @Test
    public void multiPickAddsACatalogueProduct() {
        type("Milk");
        waitFor(() -> names().size() == 1);
        type("Bread");
        waitFor(() -> names().size() == 2);
        ((ShoppingListProductAdapter) rowsView().getAdapter()).onItemDismiss(names().indexOf("Bread"));
        waitFor(() -> names().equals(List.of("Milk")));
        shadowOf(activity).clickMenuItem(R.id.menuItemMultiProducts);
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.shoppingListMultiProductFragment);
        RecyclerView catalogue = view(R.id.recyclerViewShoppingListMultiProduct);
        // Waiting for position 1's holder makes sure both catalogue rows are bound before one is
        // clicked.
        waitFor(() -> catalogue.getAdapter().getItemCount() == 2 && catalogue.findViewHolderForAdapterPosition(1) != null);
        // The catalogue order is not assumed: if position 0 holds Bread its index is 0, otherwise
        // 1.
        int bread = ((ShoppingListMultiProductAdapter) catalogue.getAdapter()).getCurrentList().get(0).getProductName().equals("Bread") ? 0 : 1;
        catalogue.findViewHolderForAdapterPosition(bread).itemView.findViewById(R.id.checkBoxBuy).performClick();
        // A positive shopping list id shows the ticked product now belongs to a list.
        waitFor(() -> ((ShoppingListMultiProductAdapter) catalogue.getAdapter()).getCurrentList().get(bread).getShoppingListId() > 0);
        navController.popBackStack();
        waitFor(() -> names().size() == 2);
        assertTrue(names().contains("Bread"));
    }

    @Test
    public void dragKeepsTheNewOrder() {
        // Custom order is chosen first so the drag below applies to it.
        shadowOf(activity).clickMenuItem(R.id.menuItemSortCustom);
        type("Milk");
        waitFor(() -> names().size() == 1);
        type("Bread");
        waitFor(() -> names().size() == 2 && rowsView().findViewHolderForAdapterPosition(0) != null);
        // The order expected after the drag: the two names swapped.
        List<String> dragged = List.of(names().get(1), names().get(0));
        // What ItemTouchHelper does on a drag from the handle: move, then clear the row.
        ShoppingListProductAdapter adapter = (ShoppingListProductAdapter) rowsView().getAdapter();
        // onItemMove returns true when the move from 0 to 1 is accepted.
        assertTrue(adapter.onItemMove(0, 1));
        ((ItemTouchHelperViewHolder) rowsView().findViewHolderForAdapterPosition(0)).onItemClear();
        // Runs the main looper's queued work for one second of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Read again from the database.
        shadowOf(activity).clickMenuItem(R.id.menuItemSortTime);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(activity).clickMenuItem(R.id.menuItemSortCustom);
        waitFor(() -> names().equals(dragged));
    }

    @Test
    public void shopOrderComesFromTheChosenShop() {
        type("Milk");
        waitFor(() -> names().size() == 1);
        // The list has no shop yet, so sorting by shop navigates to the shops screen.
        shadowOf(activity).clickMenuItem(R.id.menuItemSortShop);
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.shopsFragment);
        // Waits for the shops screen, so the FAB clicked next is that screen's and not the lists
        // screen's.
        view(R.id.recyclerViewShop);
        activity.findViewById(R.id.floatingActionButton).performClick();
        AlertDialog dialog = shownDialog(activity);
        ((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getEditText().setText("Market");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerViewShop)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) activity.findViewById(R.id.recyclerViewShop)).findViewHolderForAdapterPosition(0).itemView.performClick();
        String byShop = activity.getString(R.string.menuItemSortByShop);
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.shoppingListProductFragment
                && byShop.equals(activity.getSupportActionBar().getSubtitle()) && names().size() == 1);
        // The shop order is kept on the list.
        navController.popBackStack();
        openFirstList();
        // After reopening, the subtitle still shows shop order, so the choice was kept on the
        // list.
        waitFor(() -> byShop.equals(activity.getSupportActionBar().getSubtitle()) && names().size() == 1);
    }

    // region helpers

    private <T extends View> T view(int id) {
        // Waits until the view exists, then returns it as whatever view type the caller expects.
        waitFor(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    private void openFirstList() {
        // The lists screen fills its adapter after it appears, so the top row is awaited before
        // clicking it.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recyclerViewShoppingList)).findViewHolderForAdapterPosition(0) != null);
        click(() -> ((RecyclerView) activity.findViewById(R.id.recyclerViewShoppingList)).findViewHolderForAdapterPosition(0).itemView);
        // rows() is null until the product RecyclerView exists, so this waits for the product
        // screen to be showing.
        waitFor(() -> navController.getCurrentDestination().getId() == R.id.shoppingListProductFragment && rows() != null);
    }

    private void type(String productName) {
        AutoCompleteTextView autoComplete = activity.findViewById(R.id.autoCompleteTextViewProduct);
        autoComplete.setText(productName);
        // No waiting here: every caller waits on names() for the new row.
        activity.findViewById(R.id.imageButtonAdd).performClick();
    }

    /** Ticks the row's box and waits until it has gone below, checked. */
    private void checkRow(int position) {
        RecyclerView recyclerView = rowsView();
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        // The id is read before the click because the row's position changes once it is checked.
        long id = rows().get(position).getId();
        recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkBoxBuy).performClick();
        // Example: with Milk at 0 and Bread at 1, ticking position 0 is done once the last row has
        // Milk's id and is checked.
        waitFor(() -> rows().get(rows().size() - 1).getId() == id && rows().get(rows().size() - 1).isChecked());
    }

    /** Menu "end shopping", then a choice of its radio dialog: 0 uncheck all, 1 delete the checked, 2 new list of the unchecked. */
    private void endShopping(int choice) {
        shadowOf(activity).clickMenuItem(R.id.menuItemEndShopping);
        AlertDialog dialog = shownDialog(activity);
        // A null view is enough to select the radio item at that position before confirming.
        dialog.getListView().performItemClick(null, choice, choice);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The lists screen's rows. */
    private List<ShoppingListCounter> lists() {
        // The lists screen's adapter holds ShoppingListCounter rows, which carry each list's name
        // and unique item count.
        return ((ShoppingListAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerViewShoppingList)).getAdapter()).getCurrentList();
    }

    private RecyclerView rowsView() {
        return activity.findViewById(R.id.recyclerViewShoppingListProduct);
    }

    private List<JoinShoppingListProductDepartment> rows() {
        RecyclerView recyclerView = rowsView();
        // Null when the product screen is not showing; openFirstList relies on that.
        return recyclerView == null ? null : ((ShoppingListProductAdapter) recyclerView.getAdapter()).getCurrentList();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Names come out in the adapter's order, so tests can compare positions and sort order.
        for (JoinShoppingListProductDepartment row : rows()) {
            names.add(row.getProductName());
        }
        return names;
    }

    // endregion helpers
}

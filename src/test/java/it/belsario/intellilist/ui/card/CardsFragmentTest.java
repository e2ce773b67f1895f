/*
 * Exercises the loyalty-card screen of the running app under Robolectric. openCards reaches it
 * from the drawer before each test, and checks read either the CardAdapter's current list or the
 * app's SQLite file directly. A card is added either through the real add dialog, by pushing a
 * decoded code into the scanner's callback, or by posting the add dialog's result bundle to the
 * shared DialogViewModel. Stored and displayed barcode images are decoded with ZXing's
 * MultiFormatReader, so a check passes only if the image really encodes the code.
 * AppRunner.idleUntil, with a bound of 20000, sits between each action and its assertion.
 */
package it.belsario.intellilist.ui.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import it.belsario.intellilist.AppRunner;
import it.belsario.intellilist.R;
import it.belsario.intellilist.models.Card;
import it.belsario.intellilist.ui.main.MainActivity;
import it.belsario.intellilist.viewmodel.DialogViewModel;

import java.lang.reflect.Field;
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

/** The loyalty-card jobs, from the drawer: add (scan), show, search, sort with drag, swipe delete with undo. */
@RunWith(RobolectricTestRunner.class)
public class CardsFragmentTest {

    private MainActivity activity;
    private NavController nav;
    /**
     * The cards recycler; names() and the swipe and drag helpers all read it.
     */
    private RecyclerView list;

    @Before
    public void openCards() throws Exception {
        activity = (MainActivity) AppRunner.startToShoppingLists();
        nav = AppRunner.navController(activity);
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        // Calls the activity's drawer handler directly, as tapping the Cards item would.
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.menuItemCards));
        assertTrue(AppRunner.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.cardsFragment, 20000));
        list = activity.findViewById(R.id.recyclerViewCard);
    }

    @Test
    public void addsAScannedCardAndRefusesADuplicateName() throws Exception {
        // On the cards screen the floating button first asks for camera permission before opening
        // the add dialog.
        activity.findViewById(R.id.floatingActionButton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // CAMERA is the only permission requested.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // The grant is recorded in the shadow app before the result is delivered, so a later
        // permission check agrees with the callback.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The name has surrounding spaces; the card appears and is found as "Coop", so the name is
        // stored trimmed.
        scanAndName("4006381333931", BarcodeFormat.EAN_13, " Coop ").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.idleUntil(() -> names().contains("Coop"), 20000));
        try (SQLiteDatabase db = database();
             Cursor cursor = db.rawQuery("SELECT barcode, barcodeType, picture FROM Card WHERE name = 'Coop'", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("4006381333931", cursor.getString(0));
            // The barcode type is stored as the ZXing format's name.
            assertEquals("EAN_13", cursor.getString(1));
            byte[] png = cursor.getBlob(2);
            // The picture column holds an encoded bitmap that decodes back to the scanned code.
            assertEquals("4006381333931", decode(BitmapFactory.decodeByteArray(png, 0, png.length)));
        }

        // Advances the main looper a second before the next tap, as a user's pace would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.floatingActionButton).performClick();
        // A different code under an existing name is refused with a toast, and the table still
        // holds one card.
        scanAndName("8001234567897", BarcodeFormat.EAN_13, "Coop").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String duplicated = activity.getString(R.string.toastMessageCardDuplicated);
        assertTrue(AppRunner.idleUntil(() -> duplicated.equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(1, count("SELECT COUNT(*) FROM Card"));
    }

    @Test
    public void tappingACardShowsItsBarcode() throws Exception {
        addCard("Esselunga", "ES-12345");
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 20000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits for the dialog fragment tagged ShowCardDialog and returns its AlertDialog.
        AlertDialog dialog = AppRunner.waitForDialog(nav, "ShowCardDialog");
        ImageView barcode = dialog.findViewById(R.id.imageViewBarcode);
        // addCard's default type is CODE_128, which can encode "ES-12345", so the shown image
        // decodes back to it.
        assertEquals("ES-12345", decode(((BitmapDrawable) barcode.getDrawable()).getBitmap()));
    }

    @Test
    public void aCardWhoseCodeItsFormatCannotDrawStillOpens() throws Exception {
        // EAN_13 cannot encode letters or a hyphen, so no barcode image can be drawn for this
        // card.
        addCard("Coop", "ES-12345", "EAN_13");
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 20000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = AppRunner.waitForDialog(nav, "ShowCardDialog");
        // The dialog still opens, with no drawable in the barcode view.
        assertEquals(null, ((ImageView) dialog.findViewById(R.id.imageViewBarcode)).getDrawable());
    }

    @Test
    public void searchFiltersTheCardsByName() {
        addCard("Coop", "111");
        addCard("Conad", "222");
        addCard("Esselunga", "333");
        Toolbar toolbar = activity.findViewById(R.id.topAppBar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.menuItemSearch).getActionView();
        // " co" with a leading space still matches Coop and Conad but not Esselunga, and the
        // matches keep alphabetical order.
        searchView.setQuery(" co", false);
        assertTrue(AppRunner.idleUntil(() -> names().equals(Arrays.asList("Conad", "Coop")), 20000));
        // An empty query shows all three cards again.
        searchView.setQuery("", false);
        assertTrue(AppRunner.idleUntil(() -> names().size() == 3, 20000));
    }

    @Test
    public void sortsAlphabeticallyOrByCustomOrderKeptAfterADrag() {
        addCard("Coop", "111");
        addCard("Auchan", "222");
        addCard("Lidl", "333");
        // The default sort is alphabetical.
        assertEquals(Arrays.asList("Auchan", "Coop", "Lidl"), names());

        Toolbar toolbar = activity.findViewById(R.id.topAppBar);
        toolbar.getMenu().performIdentifierAction(R.id.menuItemSortCustom, 0);
        assertTrue(toolbar.getMenu().findItem(R.id.menuItemSortCustom).isChecked());
        // Custom order shows the newest (highest priority) first.
        assertEquals(Arrays.asList("Lidl", "Auchan", "Coop"), names());

        // Both the dragged row and its target must be bound before the drag is simulated.
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 20000));
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(0);
        ItemTouchHelper.Callback callback = AppRunner.touchCallback(list);
        // Replays what ItemTouchHelper calls during a drag: select the row, move it onto row 1,
        // then release it.
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(1));
        callback.clearView(list, dragged);
        // On release the new order is written as priorities: Auchan now has 3 and Lidl 2, so
        // custom order reads Auchan, Lidl, Coop.
        assertTrue(AppRunner.idleUntil(() -> count("SELECT priority FROM Card WHERE name = 'Auchan'") == 3, 20000));
        assertEquals(2, count("SELECT priority FROM Card WHERE name = 'Lidl'"));
        assertEquals(Arrays.asList("Auchan", "Lidl", "Coop"), names());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        toolbar.getMenu().performIdentifierAction(R.id.menuItemSortAlpha, 0);
        assertTrue(toolbar.getMenu().findItem(R.id.menuItemSortAlpha).isChecked());
        // Alphabetical order ignores the priorities the drag wrote.
        assertEquals(Arrays.asList("Auchan", "Coop", "Lidl"), names());
    }

    @Test
    public void swipeDeletesSoftlyUndoRestoresAndDismissDeletes() throws Exception {
        addCard("Coop", "111");
        ItemTouchHelper.Callback callback = AppRunner.touchCallback(list);
        // Swipe must be enabled, or onSwiped would never be called in the app.
        assertTrue(callback.isItemViewSwipeEnabled());

        swipeFirstRow(callback);
        // The first swipe hides the card but only sets its deleted flag to 1 in the table.
        assertTrue(AppRunner.idleUntil(() -> names().isEmpty() && count("SELECT deleted FROM Card") == 1, 20000));
        assertTrue(AppRunner.idleUntil(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null, 20000));
        // The snackbar's action undoes the swipe and sets deleted back to 0.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(AppRunner.idleUntil(() -> names().contains("Coop") && count("SELECT deleted FROM Card") == 0, 20000));

        swipeFirstRow(callback);
        // With no undo, the row is removed from the table, not just flagged, once the snackbar
        // goes away.
        assertTrue(AppRunner.idleUntil(() -> count("SELECT COUNT(*) FROM Card") == 0, 20000));
        assertTrue(names().isEmpty());
    }

    private void swipeFirstRow(ItemTouchHelper.Callback callback) {
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 20000));
        // START is the swipe direction passed to onSwiped, as a leftward swipe in a left-to-right
        // layout would.
        callback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.START);
    }

    /** What CardDialog posts on OK (CardDialog.java:200-220), for the cards a test only needs to have. */
    private void addCard(String name, String barcode) {
        // CODE_128 can encode the free-text codes these tests use.
        addCard(name, barcode, "CODE_128");
    }

    private void addCard(String name, String barcode, String barcodeType) {
        Bundle result = new Bundle();
        // The keys and the positive result code make the bundle look like the dialog's OK.
        result.putInt("BUNDLE_DIALOG_RESULT_CODE", DialogInterface.BUTTON_POSITIVE);
        result.putInt("BUNDLE_DIALOG_REQUEST_CODE", 7411);
        result.putString("BUNDLE_DIALOG_EDIT_TEXT_CARD_NAME", name);
        result.putString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE", barcode);
        result.putString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE_TYPE", barcodeType);
        // Observers of the activity-scoped DialogViewModel receive the bundle and add the card.
        new ViewModelProvider(activity).get(DialogViewModel.class).setReturnBundle(result);
        // The card name doubles as the failure message.
        assertTrue(name, AppRunner.idleUntil(() -> names().contains(name), 20000));
    }

    /** Feeds a decoded code to the callback the dialog gave the scanner, and types the name. */
    private AlertDialog scanAndName(String code, BarcodeFormat format, String name) throws Exception {
        AlertDialog dialog = AppRunner.waitForDialog(nav, "CardDialog");
        // The DecoratedBarcodeView wraps the BarcodeView that holds the decode callback.
        BarcodeView scanner = ((DecoratedBarcodeView) dialog.findViewById(R.id.decoratedBarcodeView)).getBarcodeView();
        // BarcodeView keeps its callback in the private field "callback", which is set once the
        // dialog has started decoding.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scanner)).barcodeResult(new BarcodeResult(new Result(code, null, null, format), null));
        // The dialog must show the scanned code before the name is typed.
        assertEquals(code, ((TextView) dialog.findViewById(R.id.textViewBarcode)).getText().toString());
        ((TextInputLayout) dialog.findViewById(R.id.textInputLayoutCardName)).getEditText().setText(name);
        return dialog;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Card card : ((CardAdapter) list.getAdapter()).getCurrentList()) names.add(card.getName());
        return names;
    }

    private SQLiteDatabase database() {
        return SQLiteDatabase.openDatabase(activity.getDatabasePath("intellilist").getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    private long count(String sql) {
        try (SQLiteDatabase db = database(); Cursor cursor = db.rawQuery(sql, null)) {
            // -1 for an empty result, so count on a column of an empty table gives -1, not 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies the bitmap's pixels as ARGB ints, the input that RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns the pixels into black and white; decode throws when no barcode is
        // found, which fails the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }
}

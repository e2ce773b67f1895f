/*
 * Drives the departments screen of a running MainActivity through Robolectric and checks each
 * result both on screen and in the Room database. Every test starts at the shopping lists and
 * opens the departments screen from the drawer. The activity, its NavController, the departments
 * RecyclerView and a second database handle are kept in fields that all helpers share. Helpers
 * such as row, names and stored poll with AppRunner.idleUntil until the adapter's current list or
 * the database has caught up, because the results do not appear at once. Pictures are red on the
 * left and blue on the right, so rotation and round trips through JPEG or PNG can be checked by
 * sampling two pixels.
 */
package it.belsario.intellilist.ui.department;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import it.belsario.intellilist.AppRunner;
import it.belsario.intellilist.R;
import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.persistance.IntelliListDatabase;
import it.belsario.intellilist.ui.main.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The department jobs, from the drawer: the seeded list, search, sort with drag, add and edit in
 * DepartmentDialog (built-in image, camera, gallery, rotate, delete picture), show/hide, swipe
 * delete with the tip dialog and undo, picture zoom. Native graphics, so pictures keep their pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DepartmentsFragmentTest.MediaBitmap.class)
public class DepartmentsFragmentTest {

    /** Robolectric answers MediaStore.Images.Media.getBitmap with a blank 100x100 bitmap: decode the Uri as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaBitmap {
        /**
         * Replaces the shadowed static method. Decoding the real stream keeps the test pictures'
         * sizes and colours, so the red and blue checks have real pixels to read.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Try-with-resources closes the stream once decoding is done. decodeStream returns
            // null for bytes it cannot decode, and that null goes back to the caller as it is.
            try (InputStream input = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(input);
            }
        }
    }

    /**
     * Set before each test in openDepartments. Every helper reads its views through this activity.
     */
    private MainActivity activity;
    /**
     * Used to wait for destinations and dialogs, and to pop back from the screen.
     */
    private NavController nav;
    /**
     * Reassigned on each openFromDrawer, so after the screen reopens the helpers read the new
     * RecyclerView and not the one from the popped fragment.
     */
    private RecyclerView list;
    /**
     * A separate Room handle with main-thread queries allowed, so stored can block on the test
     * thread. It is closed after every test.
     */
    private IntelliListDatabase db;

    @Before
    public void openDepartments() throws Exception {
        // Cast because openFromDrawer calls onNavigationItemSelected, which belongs to
        // MainActivity.
        activity = (MainActivity) AppRunner.startToShoppingLists();
        nav = AppRunner.navController(activity);
        // Built after the activity has started, with the activity as its context, on the database
        // named intellilist.
        db = Room.databaseBuilder(activity, IntelliListDatabase.class, "intellilist").allowMainThreadQueries().build();
        // Returns only once "Fruit" is listed, so each test begins with the seeded rows already
        // loaded.
        openFromDrawer();
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    @Test
    public void showsTheSeededDepartmentsWithTheirImagesAndSearchFiltersThem() {
        List<String> seeded = new ArrayList<>();
        // The names come from the string resources department_0001 to department_0083. Because the
        // whole list is compared below, the screen must show exactly these 83 entries.
        for (int i = 1; i <= 83; i++) seeded.add(activity.getString(resource(i, "string")));
        List<String> alphabetical = new ArrayList<>(seeded);
        // Case-insensitive order is the order the screen starts in.
        alphabetical.sort(String.CASE_INSENSITIVE_ORDER);
        // The fallback department (id -1, empty name) is not offered.
        assertEquals(alphabetical, names());

        // Counts the rows whose image was actually pixel-compared.
        int rows = 0;
        for (Department department : departments()) {
            // indexOf is zero-based, so the number is one higher. Bakery at index 2 gives number
            // 3, which is resource(3, "drawable") in the gallery test.
            int number = seeded.indexOf(department.getName()) + 1;
            assertEquals(department.getName(), number, department.getImageId());
            // findViewHolderForAdapterPosition returns null for a position that is not laid out.
            // Off-screen departments are skipped, so only the visible rows get compared.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(departments().indexOf(department));
            if (holder == null) continue;
            ImageView image = holder.itemView.findViewById(R.id.imageViewDepartment);
            // sameAs compares size, config and every pixel, which is why the class runs with
            // native graphics.
            assertTrue(department.getName(), bitmap(image.getDrawable()).sameAs(bitmap(activity.getDrawable(resource(number, "drawable")))));
            rows++;
        }
        // Stops the loop from passing when no row at all was laid out.
        assertTrue(rows > 3);

        SearchView searchView = (SearchView) menu().findItem(R.id.menuItemSearch).getActionView();
        // A leading space and capitals still match both names, one at the start of a name and one
        // inside it. With submit false the text only changes, so the filtered list is polled for.
        searchView.setQuery(" FRU", false);
        assertTrue(AppRunner.idleUntil(() -> names().equals(Arrays.asList("Fruit", "Nuts and Dried Fruit")), 20000));
        // An empty query must bring back the full alphabetical list.
        searchView.setQuery("", false);
        assertTrue(AppRunner.idleUntil(() -> names().equals(alphabetical), 20000));
    }

    @Test
    @Config(qualifiers = "ar")
    public void showsTheImagesInALanguageWithItsOwnDigits() {
        // Row 0 is only laid out after the first pass, so the test waits for it.
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 20000));
        ImageView image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewDepartment);
        // The drawable id comes from resource(), which builds the name with ASCII digits even
        // under the Arabic qualifier. A lookup with the locale's own digits would not find
        // department_0001.
        assertTrue(bitmap(image.getDrawable()).sameAs(bitmap(activity.getDrawable(resource(departments().get(0).getImageId(), "drawable")))));
    }

    @Test
    public void sortsAlphabeticallyOrByACustomOrderSavedAfterADrag() {
        // Alphabetical is the starting mode, and in it rows hide the drag handle.
        assertTrue(menu().findItem(R.id.menuItemSortAlpha).isChecked());
        assertTrue(names().indexOf("Bakery") < names().indexOf("Fruit"));
        assertEquals(View.GONE, row("Bakery").itemView.findViewById(R.id.imageViewHandler).getVisibility());

        // performIdentifierAction runs the item's handler as a tap would. The check mark follows
        // later, hence the wait.
        menu().performIdentifierAction(R.id.menuItemSortCustom, 0);
        assertTrue(AppRunner.idleUntil(() -> menu().findItem(R.id.menuItemSortCustom).isChecked(), 20000));
        // Search is hidden while custom order is on.
        assertFalse(menu().findItem(R.id.menuItemSearch).isVisible());
        // Custom order is the priority order: the seeded departments by their number.
        int fruit = names().indexOf("Fruit");
        // The index is taken before the drag and reused, so the same three slots are read after
        // the swap and after reopening.
        assertEquals(Arrays.asList("Fruit", "Vegetables", "Bakery"), names().subList(fruit, fruit + 3));
        RecyclerView.ViewHolder dragged = row("Fruit");
        assertEquals(View.VISIBLE, dragged.itemView.findViewById(R.id.imageViewHandler).getVisibility());

        // The callback methods are called in the order ItemTouchHelper would call them: select for
        // drag, move onto Vegetables, then clearView for the drop.
        ItemTouchHelper.Callback callback = AppRunner.touchCallback(list);
        callback.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onMove(list, dragged, row("Vegetables"));
        callback.clearView(list, dragged);
        // After the swap Fruit holds priority 2 and Vegetables holds 1: the two traded places in
        // the priority order.
        assertTrue(AppRunner.idleUntil(() -> stored("Fruit").getPriority() == 2, 20000));
        assertEquals(1, stored("Vegetables").getPriority());

        // Both the order and the choice of custom order are there when the screen opens again
        // (leave once the list has taken the saved order, not while its diff is pending).
        assertTrue(AppRunner.idleUntil(() -> names().subList(fruit, fruit + 3).equals(Arrays.asList("Vegetables", "Fruit", "Bakery")), 20000));
        // idleUntil with a condition that is never true just runs the looper for 1000 ms, so the
        // pop completes before the screen is reopened.
        nav.popBackStack();
        AppRunner.idleUntil(() -> false, 1000);
        // Reassigns list to the new fragment's RecyclerView.
        openFromDrawer();
        assertTrue(AppRunner.idleUntil(() -> menu().findItem(R.id.menuItemSortCustom).isChecked(), 20000));
        assertEquals(Arrays.asList("Vegetables", "Fruit", "Bakery"), names().subList(fruit, fruit + 3));

        // Switching back must restore name order and show search again.
        menu().performIdentifierAction(R.id.menuItemSortAlpha, 0);
        assertTrue(AppRunner.idleUntil(() -> names().indexOf("Bakery") < names().indexOf("Fruit")
                && names().indexOf("Fruit") < names().indexOf("Vegetables"), 20000));
        assertTrue(menu().findItem(R.id.menuItemSearch).isVisible());
    }

    @Test
    public void addsADepartmentWithABuiltInImageAndRefusesADuplicateName() {
        // The name field starts from the search text.
        ((SearchView) menu().findItem(R.id.menuItemSearch).getActionView()).setQuery(" garage ", false);
        // The add button takes its name from the search text: " garage " arrives trimmed and
        // capitalised.
        activity.findViewById(R.id.floatingActionButton).performClick();
        AlertDialog dialog = AppRunner.waitForDialog(nav, "DepartmentDialog");
        assertEquals("Garage", nameField(dialog).getText().toString());
        ((GridView) dialog.findViewById(R.id.gridViewDepartments)).performItemClick(null, 71, 71);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only Garage is listed because the search text still filters the list.
        assertTrue(AppRunner.idleUntil(() -> names().equals(Arrays.asList("Garage")), 20000));
        Department garage = stored("Garage");
        assertEquals(72, garage.getImageId());
        // A built-in image leaves the picture bytes null.
        assertNull(garage.getPicture());
        ImageView image = row("Garage").itemView.findViewById(R.id.imageViewDepartment);
        assertTrue(bitmap(image.getDrawable()).sameAs(bitmap(activity.getDrawable(resource(72, "drawable")))));

        // A second add gets the same name from the search text, so saving it repeats an existing
        // name.
        AppRunner.click(() -> activity.findViewById(R.id.floatingActionButton));
        dialog = AppRunner.waitForDialog(nav, "DepartmentDialog");
        assertEquals("Garage", nameField(dialog).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String duplicated = activity.getString(R.string.toastMessageDepartmentDuplicated);
        // The duplicate is refused with a toast, and the list keeps a single Garage.
        assertTrue(AppRunner.idleUntil(() -> duplicated.equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(Arrays.asList("Garage"), names());
    }

    @Test
    public void editsTheNameAndImageAndRefusesANameInUse() {
        // The id is kept to prove the edit updates the same row and does not insert a new one.
        long beerId = stored("Beer").getId();
        row("Beer").itemView.performClick();
        AlertDialog dialog = AppRunner.waitForDialog(nav, "DepartmentDialog");
        assertEquals("Beer", nameField(dialog).getText().toString());
        GridView grid = dialog.findViewById(R.id.gridViewDepartments);
        // The grid opens on Beer's current image. Positions are image id minus one, as position 22
        // below saves id 23.
        assertEquals(20, ((DepartmentImageAdapter) grid.getAdapter()).getSelectedPosition());
        nameField(dialog).setText("Craft Beer");
        grid.performItemClick(null, 22, 22);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for both the new name and the old one gone, so a rename is not taken for an added
        // row.
        assertTrue(AppRunner.idleUntil(() -> names().contains("Craft Beer") && !names().contains("Beer"), 20000));
        Department craftBeer = stored("Craft Beer");
        assertEquals(beerId, craftBeer.getId());
        assertEquals(23, craftBeer.getImageId());

        AppRunner.click(() -> row("Craft Beer").itemView);
        dialog = AppRunner.waitForDialog(nav, "DepartmentDialog");
        // Wine is a seeded name, so this rename must be refused.
        nameField(dialog).setText("Wine");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String duplicated = activity.getString(R.string.toastMessageDepartmentDuplicated);
        assertTrue(AppRunner.idleUntil(() -> duplicated.equals(ShadowToast.getTextOfLatestToast()), 20000));
        // The refused edit leaves the row's id and name unchanged.
        assertEquals(beerId, stored("Craft Beer").getId());
        assertTrue(names().contains("Craft Beer"));
    }

    @Test
    public void addsADepartmentWithACameraPhotoAndZoomsIt() throws Exception {
        // Registers an activity that resolves ACTION_IMAGE_CAPTURE in the shadow package manager,
        // so the app finds a camera to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.CaptureActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        activity.findViewById(R.id.floatingActionButton).performClick();
        AlertDialog dialog = AppRunner.waitForDialog(nav, "DepartmentDialog");
        nameField(dialog).setText("Garage");
        // Position 0 of the chooser is the camera.
        choosePictureSource(dialog, 0, R.string.alertPictureCamera);
        // The app asks for CAMERA first. The test grants it and returns the grant to the activity,
        // whose handler then starts the capture.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // EXTRA_OUTPUT is a content Uri from the app's FileProvider. Its last segment names a file
        // the app already created in the external Pictures directory.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("it.belsario.intellilist.fileprovider", output.getAuthority());
        File shot = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertTrue(shot.exists());
        // A 60x40 JPEG is written into that file, as the camera app would do.
        Files.write(shot.toPath(), picture(60, 40, Bitmap.CompressFormat.JPEG));
        // The result carries no data Intent, so the picture has to be read from the output file.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // With a picture, the image panel shows, the built-in grid hides, and the shot file is
        // removed once it has been read.
        assertTrue(AppRunner.idleUntil(() -> dialog.findViewById(R.id.linearLayoutImage).getVisibility() == View.VISIBLE, 20000));
        assertEquals(View.GONE, dialog.findViewById(R.id.gridViewDepartments).getVisibility());
        assertFalse(shot.exists());
        // Tapping the picture swaps the dialog content for the maximized view, and tapping that
        // view swaps back.
        dialog.findViewById(R.id.imageViewPicture).performClick();
        ImageView zoomed = dialog.findViewById(R.id.imageViewMaximized);
        View content = dialog.findViewById(R.id.linearLayoutDialog);
        assertTrue(AppRunner.idleUntil(() -> zoomed.getVisibility() == View.VISIBLE && content.getVisibility() == View.GONE, 20000));
        assertRedLeftBlueRight(bitmap(zoomed.getDrawable()));
        zoomed.performClick();
        assertTrue(AppRunner.idleUntil(() -> zoomed.getVisibility() == View.GONE && content.getVisibility() == View.VISIBLE, 20000));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.idleUntil(() -> stored("Garage") != null, 20000));
        Department garage = stored("Garage");
        Bitmap stored = BitmapFactory.decodeByteArray(garage.getPicture(), 0, garage.getPicture().length);
        // The 60x40 shot is stored 128 pixels wide. assertRedLeftBlueRight also checks that it
        // stays wider than tall, so it was scaled and not rotated.
        assertEquals(128, stored.getWidth());
        assertRedLeftBlueRight(stored);
        // The picture saved as 0.jpg while the id was unknown now carries the new id.
        assertTrue(AppRunner.idleUntil(() -> pictureFile(garage.getId()).exists(), 20000));
        assertFalse(pictureFile(0).exists());

        ImageView thumb = row("Garage").itemView.findViewById(R.id.imageViewDepartment);
        // The list thumbnail holds the very pixels of the stored bytes.
        assertTrue(bitmap(thumb.getDrawable()).sameAs(stored));
        thumb.performClick();
        ImageView maximized = activity.findViewById(R.id.imageViewMaximized);
        assertEquals(View.VISIBLE, maximized.getVisibility());
        // The full-screen view scales the picture to the display width.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, bitmap(maximized.getDrawable()).getWidth());
        assertRedLeftBlueRight(bitmap(maximized.getDrawable()));
        maximized.performClick();
        assertTrue(AppRunner.idleUntil(() -> maximized.getVisibility() == View.GONE, 20000));
    }

    @Test
    public void takesAPictureFromTheGalleryRotatesItAndDeletesIt() throws Exception {
        // A 40x20 PNG in the cache directory is returned as the gallery result. MediaBitmap
        // decodes it from its file Uri.
        File picked = new File(activity.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), picture(40, 20, Bitmap.CompressFormat.PNG));
        long bakeryId = stored("Bakery").getId();

        row("Bakery").itemView.performClick();
        AlertDialog dialog = AppRunner.waitForDialog(nav, "DepartmentDialog");
        // Position 1 of the chooser is the gallery.
        choosePictureSource(dialog, 1, R.string.alertPictureGalley);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ImageView picture = dialog.findViewById(R.id.imageViewPicture);
        assertTrue(AppRunner.idleUntil(() -> picture.getDrawable() != null, 20000));
        assertRedLeftBlueRight(bitmap(picture.getDrawable()));

        // Left is anticlockwise: the right-hand blue comes to the top.
        dialog.findViewById(R.id.buttonRotateLeft).performClick();
        // Rotation turns 40x20 into 20x40, which the height-over-width check confirms.
        assertBlueTopRedBottom(bitmap(picture.getDrawable()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.idleUntil(() -> stored("Bakery").getPicture() != null, 20000));
        byte[] saved = stored("Bakery").getPicture();
        // The saved bytes keep the rotation, not the picture as it was picked.
        assertBlueTopRedBottom(BitmapFactory.decodeByteArray(saved, 0, saved.length));

        // A new dialog instance shows that the rotated picture is reloaded from storage and not
        // kept from the earlier dialog.
        AppRunner.click(() -> row("Bakery").itemView);
        AlertDialog again = AppRunner.waitForDialog(nav, "DepartmentDialog");
        assertNotSame(dialog, again);
        ImageView reopened = again.findViewById(R.id.imageViewPicture);
        assertBlueTopRedBottom(bitmap(reopened.getDrawable()));
        // Rotating right undoes the left turn.
        again.findViewById(R.id.buttonRotateRight).performClick();
        assertRedLeftBlueRight(bitmap(reopened.getDrawable()));

        // Deleting the picture brings the built-in grid back in the dialog.
        again.findViewById(R.id.buttonDelete).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.linearLayoutImage).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.gridViewDepartments).getVisibility());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving clears the bytes and removes the picture file for Bakery's id.
        assertTrue(AppRunner.idleUntil(() -> stored("Bakery").getPicture() == null, 20000));
        assertFalse(pictureFile(bakeryId).exists());
        // The row goes back to built-in image 3, Bakery's seeded image.
        assertTrue(AppRunner.idleUntil(() -> bitmap(((ImageView) row("Bakery").itemView.findViewById(R.id.imageViewDepartment))
                .getDrawable()).sameAs(bitmap(activity.getDrawable(resource(3, "drawable")))), 20000));
    }

    @Test
    public void hidesAndShowsADepartment() {
        // The eye button toggles the stored visibility. A hidden row shows a grey image and the
        // invisible icon.
        MaterialButton visible = row("Bakery").itemView.findViewById(R.id.materialButtonVisible);
        visible.performClick();
        assertTrue(AppRunner.idleUntil(() -> !stored("Bakery").isVisibility(), 20000));
        assertTrue(AppRunner.idleUntil(() -> looksHidden("Bakery"), 20000));

        ((MaterialButton) row("Bakery").itemView.findViewById(R.id.materialButtonVisible)).performClick();
        assertTrue(AppRunner.idleUntil(() -> stored("Bakery").isVisibility(), 20000));
        assertTrue(AppRunner.idleUntil(() -> !looksHidden("Bakery"), 20000));
    }

    @Test
    public void swipeDeletesAfterTheTipWithUndoUntilDontAskAgain() throws Exception {
        // The callback is the one attached to the list, so the swipe runs the screen's own code.
        ItemTouchHelper.Callback callback = AppRunner.touchCallback(list);
        assertTrue(callback.isItemViewSwipeEnabled());

        // The first swipe shows the tip. Its negative button keeps the row, and the row is not
        // marked deleted.
        callback.onSwiped(row("Bakery"), ItemTouchHelper.START);
        AppRunner.waitForDialog(nav, "CancelOkCheckBoxDialog").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(AppRunner.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.departmentsFragment, 20000));
        assertTrue(names().contains("Bakery"));
        assertFalse(stored("Bakery").isDeleted());

        callback.onSwiped(row("Bakery"), ItemTouchHelper.START);
        AlertDialog tip = AppRunner.waitForDialog(nav, "CancelOkCheckBoxDialog");
        // The "don't ask again" check box is the first child of the dialog's custom frame.
        CheckBox dontAsk = (CheckBox) ((ViewGroup) tip.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(activity.getString(R.string.alertTipHideCheckBox), dontAsk.getText().toString());
        dontAsk.performClick();
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row leaves the list but is only marked deleted in the database, which is what the
        // snackbar's undo then reverses.
        assertTrue(AppRunner.idleUntil(() -> !names().contains("Bakery") && stored("Bakery").isDeleted(), 20000));
        assertTrue(AppRunner.idleUntil(() -> activity.findViewById(com.google.android.material.R.id.snackbar_action) != null, 20000));
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(AppRunner.idleUntil(() -> names().contains("Bakery") && !stored("Bakery").isDeleted(), 20000));

        // No tip now: the swipe deletes, and when the snackbar goes the row and its picture go for good.
        File picture = pictureFile(stored("Bakery").getId());
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), picture(8, 8, Bitmap.CompressFormat.PNG));
        // With the tip skipped, the swipe deletes at once. The wait lasts until the snackbar has
        // gone and the row is removed from the database.
        callback.onSwiped(row("Bakery"), ItemTouchHelper.START);
        assertTrue(AppRunner.idleUntil(() -> stored("Bakery") == null && !picture.exists(), 20000));
        assertFalse(names().contains("Bakery"));
        // No dialog opened: the screen is still the current destination.
        assertEquals(R.id.departmentsFragment, nav.getCurrentDestination().getId());
    }

    private void openFromDrawer() {
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        // Calls the activity's drawer handler directly with the menu item instead of tapping a
        // drawer row.
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.menuItemDepartments));
        assertTrue(AppRunner.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.departmentsFragment, 20000));
        // Read after navigation, because each opening of the screen builds a new RecyclerView.
        list = activity.findViewById(R.id.recyclerViewDepartment);
        // Fruit is a seeded name, so its presence shows the initial data has loaded.
        assertTrue(AppRunner.idleUntil(() -> names().contains("Fruit"), 20000));
    }

    /** Touches the camera icon at the end of the name field and picks the source in the chooser. */
    private void choosePictureSource(AlertDialog dialog, int position, int label) {
        EditText name = nameField(dialog);
        // A single ACTION_UP two pixels inside the field's right edge, at half its height, lands
        // on the end icon.
        name.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, name.getRight() - 2, name.getHeight() / 2f, 0));
        // The chooser is the newest dialog, and it must not be the department dialog itself.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(dialog, chooser);
        ListView items = chooser.getListView();
        // The label is checked before the click, so a reordered chooser fails here instead of
        // opening the wrong source.
        assertEquals(activity.getString(label), items.getAdapter().getItem(position).toString());
        items.performItemClick(null, position, position);
    }

    private boolean looksHidden(String name) {
        RecyclerView.ViewHolder holder = row(name);
        ImageView image = holder.itemView.findViewById(R.id.imageViewDepartment);
        MaterialButton visible = holder.itemView.findViewById(R.id.materialButtonVisible);
        // A saturation of 0 gives the greyscale matrix. The row's filter must match it entry for
        // entry.
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        ColorMatrix applied = new ColorMatrix();
        ((ColorMatrixColorFilter) image.getColorFilter()).getColorMatrix(applied);
        return Arrays.equals(grey.getArray(), applied.getArray())
                && bitmap(visible.getIcon()).sameAs(bitmap(activity.getDrawable(R.drawable.ic_invisible)));
    }

    private static EditText nameField(AlertDialog dialog) {
        return ((TextInputLayout) dialog.findViewById(R.id.textInputDepartmentName)).getEditText();
    }

    private Menu menu() {
        return ((Toolbar) activity.findViewById(R.id.topAppBar)).getMenu();
    }

    private RecyclerView.ViewHolder row(String name) {
        // Waits for the name, scrolls its position into view, then waits for the holder to be laid
        // out. The name is the failure message.
        assertTrue(name, AppRunner.idleUntil(() -> names().contains(name), 20000));
        int position = names().indexOf(name);
        list.scrollToPosition(position);
        assertTrue(name, AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 20000));
        return list.findViewHolderForAdapterPosition(position);
    }

    private List<Department> departments() {
        // The adapter's current list is what the screen shows, so sorting and filtering are seen
        // here.
        return ((DepartmentAdapter) list.getAdapter()).getCurrentList();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Department department : departments()) names.add(department.getName());
        return names;
    }

    private Department stored(String name) {
        // Blocks on the single lookup. The tests expect null once the row is removed.
        return db.departmentDao().selectByExactName(name).blockingGet();
    }

    private File pictureFile(long departmentId) {
        // A new department's picture is first saved as 0.jpg, before its id exists.
        return new File(activity.getFilesDir(), "Picture/Departments/" + departmentId + ".jpg");
    }

    private int resource(int number, String type) {
        // Locale.ROOT keeps the digits ASCII under any locale: number 3 gives department_0003.
        return activity.getResources().getIdentifier(String.format(Locale.ROOT, "department_%04d", number), type, activity.getPackageName());
    }

    private static Bitmap bitmap(Drawable drawable) {
        // Fails with a cast error for any drawable that is not a BitmapDrawable.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /** A picture whose left half is red and right half blue. */
    private static byte[] picture(int width, int height, Bitmap.CompressFormat format) {
        // Fills the bitmap blue, then paints the left width/2 columns red. For width 60, columns 0
        // to 29 are red and 30 to 59 are blue.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < width / 2; x++) {
            for (int y = 0; y < height; y++) bitmap.setPixel(x, y, Color.RED);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 95 affects JPEG only. PNG is lossless and ignores it.
        bitmap.compress(format, 95, out);
        return out.toByteArray();
    }

    private static void assertRedLeftBlueRight(Bitmap bitmap) {
        // Wider than tall rules out a quarter turn.
        assertTrue(bitmap.getWidth() > bitmap.getHeight());
        int y = bitmap.getHeight() / 2;
        // Samples one pixel in from each edge on the middle row, away from the red-blue seam where
        // JPEG blurs colours.
        assertTrue(isRed(bitmap.getPixel(1, y)));
        assertTrue(isBlue(bitmap.getPixel(bitmap.getWidth() - 2, y)));
    }

    /**
     * Quarter-turn counterpart of assertRedLeftBlueRight: taller than wide, sampled on the middle
     * column one pixel from top and bottom.
     */
    private static void assertBlueTopRedBottom(Bitmap bitmap) {
        assertTrue(bitmap.getHeight() > bitmap.getWidth());
        int x = bitmap.getWidth() / 2;
        assertTrue(isBlue(bitmap.getPixel(x, 1)));
        assertTrue(isRed(bitmap.getPixel(x, bitmap.getHeight() - 2)));
    }

    private static boolean isRed(int pixel) {
        // Thresholds rather than exact colours, so JPEG noise still passes.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    private static boolean isBlue(int pixel) {
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
    }
}

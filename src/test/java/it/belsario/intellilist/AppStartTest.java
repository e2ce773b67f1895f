/*
 * Starts the app on a fresh install through AppRunner and stops at the shopping-list screen. It
 * then checks what the first start leaves behind: a preference value, the seeded Department table
 * read straight from the database file, and an empty list view.
 */
package it.belsario.intellilist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.belsario.intellilist.util.SharedPreferencesUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartSeedsTheDepartmentsAndShowsTheEmptyShoppingLists() throws Exception {
        Activity activity = AppRunner.startToShoppingLists();

        assertEquals(5, SharedPreferencesUtils.getInt(activity, "DEPARTMENT_LOADED", 0));
        // SUM over a comparison counts the rows that match, because SQLite yields 1 for true and 0
        // for false. Column 1 is therefore the number of rows that are the hidden id -1
        // department.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("intellilist").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT COUNT(*), SUM(id = -1 AND visibility = 0) FROM Department", null)) {
            cursor.moveToFirst();
            // 84 rows in all and exactly one of them the hidden fallback, which leaves 83 visible.
            // IntelliListDatabaseTest expects the same 83 from selectAllVisible.
            assertEquals(84, cursor.getInt(0));
            assertEquals(1, cursor.getInt(1));
        }
        RecyclerView lists = activity.findViewById(R.id.recyclerViewShoppingList);
        assertEquals(0, lists.getAdapter().getItemCount());
    }
}

/*
 * Starts the app through AppRunner in each test and checks MainActivity's drawer, navigation and
 * Back, ad banner and billing state, rating, suggestion mail, update check, theme colour and dark
 * mode. Tests run in name order. After each one the AppCompat delegate registry is cleared and
 * night mode is set to off, so no test inherits a dark theme or an earlier activity. openDrawer,
 * settleDrawer, itemView and tapDrawerItem build on one another: a tap opens the drawer, finds the
 * item's row, clicks it and waits until the drawer has fully closed. Where Play services are
 * missing, the outcome is read from log lines.
 */
package it.belsario.intellilist.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import it.belsario.intellilist.AppRunner;
import it.belsario.intellilist.R;
import it.belsario.intellilist.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The drawer and the app-level jobs of MainActivity, from the app's start: the drawer's items, the
 * screens it opens and Back from them, remove ads and the banner, rate, suggestion, update check,
 * the stored theme colour and dark mode on start, and a hidden tip on a later start.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainActivityTest {

    /**
     * Runs after every test, even one that failed.
     */
    @After
    public void lightForTheNextTest() throws Exception {
        // Clears the delegates first, so the night-mode reset below recreates no leftover
        // activity.
        forgetActivities(null);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Activities of earlier tests are never destroyed and stay registered with AppCompat in this
     * sandbox: a night-mode change would recreate them through their finished test's controller.
     */
    public static void forgetActivities(Activity keep) throws Exception {
        // Reads AppCompatDelegate's private static registry by reflection.
        Field field = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        field.setAccessible(true);
        Collection<WeakReference<AppCompatDelegate>> delegates = (Collection<WeakReference<AppCompatDelegate>>) field.get(null);
        AppCompatDelegate kept = keep == null ? null : ((AppCompatActivity) keep).getDelegate();
        // Removes every reference whose delegate is not the kept one. With keep null, every live
        // delegate goes and only cleared references stay.
        delegates.removeIf(delegate -> delegate.get() != kept);
    }

    @Test
    @Config(qualifiers = "night")
    public void startAppliesTheStoredThemeColourAndTheSystemsDarkMode() throws Exception {
        // commit writes synchronously, so the Teal choice is stored before the activity reads it
        // on start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("preferenceKeyTheme", "Teal").commit();
        Activity activity = AppRunner.startToShoppingLists();

        // With a style, colorPrimary reads the Teal theme's value. With 0 it reads the activity's
        // own theme, which must equal it, as must the status bar.
        int tealPrimary = colorPrimary(activity, R.style.Theme_IntelliList_Teal);
        assertEquals(tealPrimary, colorPrimary(activity, 0));
        assertEquals(tealPrimary, activity.getWindow().getStatusBarColor());
        // A dark system gives a dark app on its first start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The dark state is stored as a preference and also reaches the configuration's night
        // bits.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("preferenceKeyDarkMode", false));
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void drawerOpensFromTheToolbarWithItsItems() throws Exception {
        Activity activity = AppRunner.startToShoppingLists();
        openDrawer(activity);

        // Every one of these items must have a drawer row.
        for (int id : new int[]{R.id.menuItemProducts, R.id.menuItemDepartments, R.id.menuItemCards, R.id.menuItemSettings,
                R.id.menuItemRemoveAdv, R.id.menuItemRate, R.id.menuItemSuggestion, R.id.menuItemSignIn}) {
            assertTrue(activity.getResources().getResourceEntryName(id), itemView(activity, id) != null);
        }
        // Sign-out has no row while Sign-in is shown.
        assertNull(itemView(activity, R.id.menuItemSignOut));
    }

    @Test
    public void drawerScreensOpenAndBackReturnsToTheLists() throws Exception {
        Activity activity = AppRunner.startToShoppingLists();
        NavController nav = AppRunner.navController(activity);
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawerLayout);
        MaterialToolbar toolbar = activity.findViewById(R.id.topAppBar);

        // Each entry holds the drawer item, the destination it opens and the toolbar title string.
        int[][] screens = {{R.id.menuItemProducts, R.id.productsFragment, R.string.menuItemProducts},
                {R.id.menuItemDepartments, R.id.departmentsFragment, R.string.menuItemDepartments},
                {R.id.menuItemCards, R.id.cardsFragment, R.string.menuItemCards},
                {R.id.menuItemSettings, R.id.settingsFragment, R.string.settingsTitle}};
        for (int[] screen : screens) {
            tapDrawerItem(activity, screen[0]);
            assertTrue(AppRunner.idleUntil(() -> nav.getCurrentDestination().getId() == screen[1], 20000));
            assertEquals(activity.getString(screen[2]), String.valueOf(toolbar.getTitle()));
            assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
            // The drawer is locked closed on each screen and unlocked again back on the lists.
            assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLayout.getDrawerLockMode(GravityCompat.START));
            // The toolbar's up arrow and the system Back both pop to the lists.
            if (screen[0] == R.id.menuItemSettings) {
                activity.onBackPressed();
            } else {
                toolbarNavigationButton(activity).performClick();
            }
            assertTrue(AppRunner.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.shoppingListsFragment, 20000));
            assertEquals(activity.getString(R.string.shoppingListsTitle), String.valueOf(toolbar.getTitle()));
            assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLayout.getDrawerLockMode(GravityCompat.START));
        }
        // With the drawer open, Back only closes it.
        openDrawer(activity);
        // With the drawer open, Back only closes it: the destination stays and the activity does
        // not finish.
        activity.onBackPressed();
        assertTrue(settleDrawer(activity, false));
        assertEquals(R.id.shoppingListsFragment, nav.getCurrentDestination().getId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void removeAdsWithoutPlayStoreStaysUnpaidAndKeepsTheBanner() throws Exception {
        Activity activity = AppRunner.startToShoppingLists();
        FrameLayout adContainerView = activity.findViewById(R.id.adContainerView);
        assertEquals(View.VISIBLE, adContainerView.getVisibility());
        // The banner is the first child of the container and carries the ad unit id from
        // resources.
        AdView adView = (AdView) adContainerView.getChildAt(0);
        assertEquals(activity.getString(R.string.adUnitId), adView.getAdUnitId());
        // Billing answered the purchase check at start: no service, so unpaid.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.equals("onBillingSetupFinished: Not OK")));

        tapDrawerItem(activity, R.id.menuItemRemoveAdv);
        // Runs the looper for 1000 ms so any result of the tap can arrive before the checks.
        AppRunner.idleUntil(() -> false, 1000);

        // Without billing, no purchase screen starts, the paid flag stays false, and both the
        // banner and the item remain.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SharedPreferencesUtils.getBoolean(activity, "ADV_REMOVED", false));
        assertEquals(View.VISIBLE, adContainerView.getVisibility());
        openDrawer(activity);
        assertTrue(itemView(activity, R.id.menuItemRemoveAdv) != null);
    }

    @Test
    public void paidStateHidesTheBannerAndTheRemoveAdsItem() throws Exception {
        // Stored as paid before start, so the banner container is hidden with no AdView added and
        // the item is not shown.
        SharedPreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "ADV_REMOVED", true);
        Activity activity = AppRunner.startToShoppingLists();

        FrameLayout adContainerView = activity.findViewById(R.id.adContainerView);
        assertEquals(View.GONE, adContainerView.getVisibility());
        assertEquals(0, adContainerView.getChildCount());
        openDrawer(activity);
        assertNull(itemView(activity, R.id.menuItemRemoveAdv));
    }

    @Test
    public void aTipHiddenWithItsCheckBoxStaysHiddenAfterTheNextStart() throws Exception {
        Activity activity = AppRunner.startToShoppingLists();
        // The second start must not reset a skip flag that is already stored.
        SharedPreferencesUtils.putBoolean(activity, "TIP_SKIP_PRODUCT_CREATED", true);

        AppRunner.startToShoppingLists();
        assertTrue(SharedPreferencesUtils.getBoolean(activity, "TIP_SKIP_PRODUCT_CREATED", false));
    }

    @Test
    public void rateWithoutPlayStoreFailsQuietly() throws Exception {
        Activity activity = AppRunner.startToShoppingLists();
        tapDrawerItem(activity, R.id.menuItemRate);

        // The rating request fails without Play and is only logged, leaving the lists screen in
        // place.
        assertTrue(AppRunner.idleUntil(() -> ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.equals("rateMyApp: task failed")), 20000));
        assertEquals(R.id.shoppingListsFragment, AppRunner.navController(activity).getCurrentDestination().getId());
    }

    @Test
    public void suggestionStartsAMailtoIntent() throws Exception {
        Activity activity = AppRunner.startToShoppingLists();
        tapDrawerItem(activity, R.id.menuItemSuggestion);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The suggestion starts an ACTION_SENDTO with a mailto Uri and opens no screen of its own.
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:support@shoplist.example", intent.getDataString());
    }

    @Test
    public void updateCheckWithoutPlayStartsNoUpdateFlow() throws Exception {
        Activity activity = AppRunner.startToShoppingLists();

        // Play's update service is not there: the check answers API_NOT_AVAILABLE (-9).
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("AppUpdateService : onError(-9)")));
        // No update flow activity is started after the failed check.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static int colorPrimary(Activity activity, int style) {
        // Style 0 reads the activity's current theme. Any other style reads that style directly.
        // Missing values give 0.
        TypedArray a = style == 0 ? activity.obtainStyledAttributes(new int[]{R.attr.colorPrimary})
                : activity.obtainStyledAttributes(style, new int[]{R.attr.colorPrimary});
        int color = a.getColor(0, 0);
        // The TypedArray is recycled once the colour has been read.
        a.recycle();
        return color;
    }

    private static View toolbarNavigationButton(Activity activity) {
        MaterialToolbar toolbar = activity.findViewById(R.id.topAppBar);
        ArrayList<View> views = new ArrayList<>();
        // Finds the navigation button by its content description. get(0) throws if the toolbar has
        // none.
        toolbar.findViewsWithText(views, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return views.get(0);
    }

    static void openDrawer(Activity activity) {
        toolbarNavigationButton(activity).performClick();
        // Fails the test if the drawer is not fully open within 20000 ms.
        assertTrue(settleDrawer(activity, true));
    }

    /** Nothing draws here, so the drawer's slide is driven by hand as each frame's draw would. */
    static boolean settleDrawer(Activity activity, boolean open) {
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawerLayout);
        return AppRunner.idleUntil(() -> {
            // Each poll calls computeScroll to advance the drawer's slide. Open means fully open,
            // and closed means not visible at all.
            drawerLayout.computeScroll();
            return open ? drawerLayout.isDrawerOpen(GravityCompat.START) : !drawerLayout.isDrawerVisible(GravityCompat.START);
        }, 20000);
    }

    /** The drawer row of a menu item (scrolled to if need be), or null when the drawer does not show it. */
    static View itemView(Activity activity, int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        CharSequence title = navigationView.getMenu().findItem(itemId).getTitle();
        // The NavigationView's first child is the RecyclerView holding its rows.
        RecyclerView rows = (RecyclerView) navigationView.getChildAt(0);
        // Checks the first and the last position, so a long menu whose rows are not all laid out
        // is still searched.
        for (int position : new int[]{0, rows.getAdapter().getItemCount() - 1}) {
            rows.scrollToPosition(position);
            AppRunner.idleUntil(() -> !rows.isLayoutRequested(), 1000);
            ArrayList<View> views = new ArrayList<>();
            navigationView.findViewsWithText(views, title, View.FIND_VIEWS_WITH_TEXT);
            for (View view : views) {
                // Climbs from the matched text view to the direct child of the RecyclerView, which
                // is the clickable row.
                while (view.getParent() instanceof View && view.getParent() != rows) {
                    view = (View) view.getParent();
                }
                if (view.getParent() == rows) {
                    return view;
                }
            }
        }
        // A hidden item has no text view, so no row is found.
        return null;
    }

    public static void tapDrawerItem(Activity activity, int itemId) {
        openDrawer(activity);
        // itemView must find the row, otherwise performClick throws on null.
        itemView(activity, itemId).performClick();
        assertTrue(settleDrawer(activity, false));
    }
}

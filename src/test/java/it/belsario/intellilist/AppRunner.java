package it.belsario.intellilist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import it.belsario.intellilist.util.SingleClickUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Host side of a run under Robolectric: starts the activity that the manifest names as launcher (the
 * application comes from the manifest too) and lets the main looper and the background work run.
 */
public final class AppRunner {

    private AppRunner() {
    }

    /** Starts the launcher activity with the given intent data (null for a plain start). */
    public static ActivityController<? extends Activity> start(Intent extra) throws ClassNotFoundException {
        // A new process starts with no click history; Robolectric keeps static state between tests.
        try {
            Field clicks = SingleClickUtil.class.getDeclaredField("singleClickMap");
            clicks.setAccessible(true);
            ((Map<?, ?>) clicks.get(null)).clear();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (extra != null) {
            launch.setAction(extra.getAction()).setData(extra.getData());
        }
        Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, launch).setup();
    }

    /** Runs the main looper (advancing its clock) until the condition holds; false after the timeout. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The activity's navigation controller. */
    public static NavController navController(Activity activity) {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainerView);
        return host.getNavController();
    }

    /** Waits until the destination with the label shows its dialog, and returns the dialog. */
    public static AlertDialog waitForDialog(NavController nav, String label) {
        if (!idleUntil(() -> label.equals(String.valueOf(nav.getCurrentDestination().getLabel()))
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000)) {
            throw new AssertionError(label + " did not show");
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The callback of the ItemTouchHelper attached to the list, as the drag handles and swipes reach it. */
    public static ItemTouchHelper.Callback touchCallback(RecyclerView list) {
        try {
            for (int i = 0; i < list.getItemDecorationCount(); i++) {
                if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                    Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                    callback.setAccessible(true);
                    return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no ItemTouchHelper on the list");
    }

    /** Starts the app and waits until the first-start work is done and the shopping lists show. */
    public static Activity startToShoppingLists() throws ClassNotFoundException {
        Activity activity = start(null).get();
        NavController nav = navController(activity);
        if (!idleUntil(() -> nav.getCurrentDestination() != null
                && nav.getCurrentDestination().getId() == R.id.shoppingListsFragment, 30000)) {
            throw new AssertionError("the shopping lists screen did not show; at " + nav.getCurrentDestination());
        }
        return activity;
    }
}

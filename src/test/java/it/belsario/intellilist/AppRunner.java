package it.belsario.intellilist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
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
import java.util.function.Supplier;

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

    /** The activity's navigation host. */
    public static NavHostFragment navHost(Activity activity) {
        return (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
    }

    /** The activity's navigation controller. */
    public static NavController navController(Activity activity) {
        return navHost(activity).getNavController();
    }

    /** Runs the app until the condition holds (a RuntimeException counts as not yet), else fails the test. */
    public static void waitFor(BooleanSupplier condition) {
        if (!idleUntil(() -> {
            try {
                return condition.getAsBoolean();
            } catch (RuntimeException e) {
                // Not there yet (no view, no row...).
                return false;
            }
        }, 20000)) {
            throw new AssertionError("timed out");
        }
    }

    /** Clicks after the app's one-second guard against repeated taps (SingleClickUtil) has passed. */
    public static void click(Supplier<View> view) {
        idleUntil(() -> false, 1100);
        view.get().performClick();
    }

    /** Waits until a dialog fragment of the navigation host shows its AlertDialog, and returns it. */
    public static AlertDialog shownDialog(Activity activity) {
        waitFor(() -> shownDialogOrNull(activity) != null);
        return shownDialogOrNull(activity);
    }

    /** The AlertDialog a dialog fragment of the navigation host shows, or null. */
    public static AlertDialog shownDialogOrNull(Activity activity) {
        for (Fragment fragment : navHost(activity).getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    return (AlertDialog) dialog;
                }
            }
        }
        return null;
    }

    /** Waits until the destination with the label shows its dialog, and returns the dialog. */
    public static AlertDialog waitForDialog(NavController nav, String label) {
        if (!idleUntil(() -> label.equals(String.valueOf(nav.getCurrentDestination().getLabel()))
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20000)) {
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

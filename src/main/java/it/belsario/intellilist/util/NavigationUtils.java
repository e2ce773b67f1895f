/*
 * Wraps Navigation component calls so that a move not possible from the current screen returns
 * false instead of throwing. Both overloads log and return whether navigation happened.
 */
package it.belsario.intellilist.util;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.IdRes;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import it.belsario.intellilist.R;

public class NavigationUtils {
    private static final String TAG = "NavigationUtils";

    /**
     * Built once and shared: forward moves slide in and fade out, and back moves fade in and slide
     * out.
     */
    private static final NavOptions navOptions = new NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_animation)
            .setExitAnim(R.anim.fade_out_animation)
            .setPopEnterAnim(R.anim.fade_in_animation)
            .setPopExitAnim(R.anim.slide_out_animation).build();

    /**
     * resId must be an action of the current destination. Navigation happens, with the bundle and
     * the shared animations, only if that action exists. The result is false for a null
     * controller, a missing current destination or an unknown action.
     */
    public static boolean navigate(NavController navController, @IdRes int resId, Bundle bundle) {
        if (navController == null) return false;

        boolean destinationExists = false;
        NavDestination navDestination = navController.getCurrentDestination();
        if (navDestination != null && navDestination.getAction(resId) != null)
            destinationExists = true;
        if (destinationExists)
            navController.navigate(resId, bundle, navOptions);
        Log.d(TAG, "navigate: destinationExists=" + destinationExists);
        return destinationExists;
    }

    /**
     * Checks nothing in advance: any exception from navigate, such as an unknown id, is caught and
     * logged, and false is returned. The shared navOptions are not passed here.
     */
    public static boolean navigate(NavController navController, @IdRes int resId) {
        boolean destinationExists = false;
        if (navController != null) {
            try {
                navController.navigate(resId);
                destinationExists = true;
            } catch (Exception e) {
                Log.e(TAG, "navigate: cannot find destination", e);
            }
        }
        Log.d(TAG, "navigate: destinationExists=" + destinationExists);
        return destinationExists;
    }
}

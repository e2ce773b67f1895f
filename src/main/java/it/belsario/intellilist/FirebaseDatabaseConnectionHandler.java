/*
 * Counts activity lifecycle callbacks so the shared FirebaseDatabase instance changes connection
 * state only when the number of started activities moves between zero and one. onActivityStarted
 * and onActivityStopped share one counter, and every other callback does nothing.
 */
package it.belsario.intellilist;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.FirebaseDatabase;

/**
 * Keeps the Firebase database online while at least one of the app's activities is started and
 * takes it offline when none is.
 */
public class FirebaseDatabaseConnectionHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities that have been started and not yet stopped; it starts at zero.
     */
    private int startedActivities = 0;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Post-increment compares the old value, so only the 0 to 1 step calls goOnline. For
        // example, a second activity starting while one is already started moves the count from 1
        // to 2 and makes no call.
        if (startedActivities++ == 0) {
            FirebaseDatabase.getInstance().goOnline();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Pre-decrement compares the new value, so goOffline runs only when the last started
        // activity stops. For example, 2 to 1 does nothing, while 1 to 0 takes the database
        // offline.
        if (--startedActivities == 0) {
            FirebaseDatabase.getInstance().goOffline();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}

/*
 * Prepares the app at process start: supplies the Dagger graph used for injection, applies a light
 * or dark theme from a stored preference seeded once from the system setting, then starts Firebase
 * with local database persistence turned off.
 */
package it.belsario.intellilist;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import it.belsario.intellilist.di.DaggerAppComponent;

public class BaseApplication extends DaggerApplication {

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }

    @Override
    public void onCreate() {

        super.onCreate();

        boolean isDarkSystem = (this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_YES) != 0;

        // set default dark mode preference based on the system settings
        if(!PreferenceManager.getDefaultSharedPreferences(this).contains("preferenceKeyDarkMode")) {
            // Seeds the key only when it is absent, so a stored choice survives: a dark system on
            // first launch stores true, and the app stays dark even after the system turns light.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("preferenceKeyDarkMode", isDarkSystem).apply();
        }

        // set dark/light based on the app preference
        if(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("preferenceKeyDarkMode", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        FirebaseApp.initializeApp(this);
        // Firebase accepts this setting only before any other use of the database instance.
        FirebaseDatabase.getInstance().setPersistenceEnabled(false);
        registerActivityLifecycleCallbacks(new FirebaseDatabaseConnectionHandler());
    }
}

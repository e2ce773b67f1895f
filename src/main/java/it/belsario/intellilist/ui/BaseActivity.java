/*
 * Base activity that, before the framework's own onCreate runs, applies the colour theme and the
 * keep-screen-on flag from default shared preferences and loads units through UnitUtil. Every
 * lifecycle callback is then logged under the concrete subclass's simple name. A missing theme
 * name is written back as "Blue", so later reads find a stored value. onResume resets the window
 * background each time the activity returns to the foreground.
 */
package it.belsario.intellilist.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;

import dagger.android.support.DaggerAppCompatActivity;

import it.belsario.intellilist.R;
import it.belsario.intellilist.util.DrawableUtils;
import it.belsario.intellilist.util.UnitUtil;

public class BaseActivity extends DaggerAppCompatActivity {
    private static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(getClass().getSimpleName(), "onCreate");

        // An empty default means the key was never written; any non-empty stored name goes
        // straight to changeTheme, even one it does not recognise.
        String theme = PreferenceManager.getDefaultSharedPreferences(this).getString("preferenceKeyTheme", "");
        if (theme.equals("")) {
            // No theme saved yet: default to Blue
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("preferenceKeyTheme", "Blue").apply();
            theme = "Blue";
        }
        // The theme is set before super.onCreate because Android applies a theme only to views
        // inflated after setTheme; moving this below would leave the manifest theme in place.
        changeTheme(theme);

        // The screen stays on unless the preference is explicitly false. The else branch clears
        // the flag so that turning the preference off takes effect on the next create.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("preferenceKeyScreenActive", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        UnitUtil.loadUnits(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        Log.d(getClass().getSimpleName(), "onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.d(getClass().getSimpleName(), "onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(getClass().getSimpleName(), "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        Log.d(getClass().getSimpleName(), "onResume");

        // Reapplied on every resume, not only at creation.
        getWindow().setBackgroundDrawableResource(R.drawable.background);
        super.onResume();
    }

    @Override
    protected void onRestart() {
        Log.d(getClass().getSimpleName(), "onRestart");
        super.onRestart();
    }

    @Override
    protected void onPause() {
        Log.d(getClass().getSimpleName(), "onPause");
        super.onPause();
    }

    /**
     * Maps a stored display name to a style resource; "Blue" maps to Theme_IntelliList_Blu.
     * Matching is exact and case-sensitive, including spaces, so the stored value must be, for
     * example, "Blue Grey" and not "BlueGrey".
     */
    private void changeTheme(String theme) {
        Log.d(TAG, "changeTheme: " + theme);
        switch (theme) {
            case "Orange":
                setTheme(R.style.Theme_IntelliList_Orange);
                break;
            case "Blue":
                setTheme(R.style.Theme_IntelliList_Blu);
                break;
            case "Purple":
                setTheme(R.style.Theme_IntelliList_Purple);
                break;
            case "Green":
                setTheme(R.style.Theme_IntelliList_Green);
                break;
            case "Pink":
                setTheme(R.style.Theme_IntelliList_Pink);
                break;
            case "Red":
                setTheme(R.style.Theme_IntelliList_Red);
                break;
            case "Yellow":
                setTheme(R.style.Theme_IntelliList_Yellow);
                break;
            case "Indigo":
                setTheme(R.style.Theme_IntelliList_Indigo);
                break;
            case "Brown":
                setTheme(R.style.Theme_IntelliList_Brown);
                break;
            case "Teal":
                setTheme(R.style.Theme_IntelliList_Teal);
                break;
            case "Lime":
                setTheme(R.style.Theme_IntelliList_Lime);
                break;
            case "Grey":
                setTheme(R.style.Theme_IntelliList_Grey);
                break;
            case "Blue Grey":
                setTheme(R.style.Theme_IntelliList_BlueGrey);
                break;
            case "Cyan":
                setTheme(R.style.Theme_IntelliList_Cyan);
                break;
            case "Amber":
                setTheme(R.style.Theme_IntelliList_Amber);
                break;
            case "Deep Orange":
                setTheme(R.style.Theme_IntelliList_DeepOrange);
                break;
            case "Deep Purple":
                setTheme(R.style.Theme_IntelliList_DeepPurple);
                break;
            case "Light Blue":
                setTheme(R.style.Theme_IntelliList_LightBlue);
                break;
            case "Light Green":
                setTheme(R.style.Theme_IntelliList_LightGreen);
                break;
            // An unrecognised name returns early: no theme is set, and the status and navigation
            // bar colours stay as they were.
            default:
                return;
        }
        // Reached only after a matching setTheme call, so both bars take the primary colour that
        // DrawableUtils returns for this already-themed context.
        getWindow().setNavigationBarColor(DrawableUtils.getColorPrimary(this));
        getWindow().setStatusBarColor(DrawableUtils.getColorPrimary(this));
    }
}

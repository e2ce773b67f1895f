/*
 * Builds the settings screen from an XML preference resource and attaches change listeners to six
 * preferences found by key, so each new value takes effect at once: a theme recreates the
 * activity, dark mode switches the night mode, keep-screen-on toggles a window flag, orientation
 * locks or frees rotation, and the unit switch updates UnitUtil. A listener returning false
 * rejects the change, so the stored value stays as it was, which is how unknown themes and blank
 * voice separators are refused. Icons are tinted in onViewStateRestored, after the preference
 * hierarchy already exists.
 */
package it.belsario.intellilist.ui.settings;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;

import it.belsario.intellilist.R;
import it.belsario.intellilist.util.DrawableUtils;
import it.belsario.intellilist.util.ToastUtilsEvolution;
import it.belsario.intellilist.util.UnitUtil;

import java.util.Locale;

public class SettingsFragment extends PreferenceFragmentCompat {

    private static final String TAG = "SettingsFragment";

    /**
     * Walks the hierarchy depth-first: groups only recurse into their children, and only leaf
     * preferences that have an icon get tinted, so a group's own icon is left as it is.
     */
    private static void tintIcons(Preference preference, @ColorInt int color) {
        if (preference instanceof PreferenceGroup) {
            PreferenceGroup preferenceGroup = (PreferenceGroup) preference;
            for (int i = 0; i < preferenceGroup.getPreferenceCount(); i++) {
                tintIcons(preferenceGroup.getPreference(i), color);
            }
        } else {
            Drawable icon = preference.getIcon();
            if (icon != null) {
                DrawableCompat.setTint(icon, color);
            }
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        requireActivity().setTitle(R.string.settingsTitle);
        setPreferencesFromResource(R.xml.preference_screen, rootKey);
        // findPreference returns null when the key is absent from the inflated XML, which is why
        // every listener below is attached only after a null check.
        Preference preferenceTheme = getPreferenceManager().findPreference("preferenceKeyTheme");
        SwitchPreference preferenceDarkMode = getPreferenceManager().findPreference("preferenceKeyDarkMode");
        SwitchPreference preferenceScreenActive = getPreferenceManager().findPreference("preferenceKeyScreenActive");
        Preference preferenceOrientation = getPreferenceManager().findPreference("preferenceKeyOrientation");
        Preference preferenceVoiceSeparator = getPreferenceManager().findPreference("preferenceKeyVoiceSeparator");
        SwitchPreference preferenceMeasure = getPreferenceManager().findPreference("preferenceKeyMeasure");

        if (preferenceTheme != null) {
            preferenceTheme.setOnPreferenceChangeListener((preference, newValue) -> {
                Log.d(TAG, "onPreferenceChange: newValue=" + newValue);
                // The listener returns changeTheme's result, so a value outside its list is
                // rejected and not persisted.
                return changeTheme(newValue.toString());
            });
        }

        if (preferenceDarkMode != null) {
            preferenceDarkMode.setOnPreferenceChangeListener((preference, newValue) -> {
                Log.d(TAG, "onCreatePreferences: newValue=" + newValue);
                // setDefaultNightMode applies to the whole app, and AppCompat recreates running
                // activities to apply the mode.
                if ((boolean) newValue) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                return true;
            });
        }

        if (preferenceScreenActive != null) {
            // The switch is set from the stored value, defaulting to true, so a key that was never
            // saved shows as on. The listener below runs only on user changes, so this line does
            // not set the window flag.
            preferenceScreenActive.setChecked(getPreferenceManager().getSharedPreferences().getBoolean("preferenceKeyScreenActive", true));
            preferenceScreenActive.setOnPreferenceChangeListener((preference, newValue) -> {
                if ((Boolean) newValue) {
                    requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                return true;
            });
        }

        if (preferenceOrientation != null) {
            preferenceOrientation.setOnPreferenceChangeListener((preference, newValue) -> {
                Log.d(TAG, "onPreferenceChange: newValue=" + newValue);
                // The stored value must be a Boolean, or this cast throws a ClassCastException.
                changeOrientation((Boolean) newValue);
                return true;
            });
        }

        if (preferenceVoiceSeparator != null) {
            preferenceVoiceSeparator.setOnPreferenceChangeListener((preference, newValue) -> {
                // Null, empty or whitespace-only input such as "  " is refused with a toast, and
                // the previous separator is kept.
                if (newValue == null || newValue.toString().trim().isEmpty()) {
                    ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageVoiceSeparator));
                    return false;
                } else {
                    return true;
                }
            });
        }

        if (preferenceMeasure != null) {
            // The default is true for any non-English device language, for example "it" gives true
            // and "en" gives false. It is used only when no value has been stored yet.
            boolean defValue = !Locale.getDefault().getLanguage().equals(new Locale("en").getLanguage());
            preferenceMeasure.setChecked(getPreferenceManager().getSharedPreferences().getBoolean("preferenceKeyMeasure", defValue));
            preferenceMeasure.setOnPreferenceChangeListener((preference, newValue) -> {
                UnitUtil.setMeasureKilos((boolean) newValue);
                return true;
            });
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Tinting runs before super so icons already have the control colour when the restored
        // state is applied.
        tintIcons(getPreferenceScreen(), DrawableUtils.getColorControlNormal(requireContext()));
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Matching is exact and case-sensitive. Any listed name recreates the activity so the new
     * theme can be applied, and any other string, for example "red", returns false without
     * recreating.
     */
    private boolean changeTheme(String newValue) {
        switch (newValue) {
            case "Red":
            case "Pink":
            case "Purple":
            case "Deep Purple":
            case "Indigo":
            case "Blue":
            case "Light Blue":
            case "Cyan":
            case "Teal":
            case "Green":
            case "Light Green":
            case "Lime":
            case "Yellow":
            case "Amber":
            case "Orange":
            case "Deep Orange":
            case "Brown":
            case "Grey":
            case "Blue Grey": {
                requireActivity().recreate();
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * true lets the sensor drive rotation, and false locks the activity to portrait.
     */
    private void changeOrientation(boolean isPreferred) {
        if (isPreferred) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}

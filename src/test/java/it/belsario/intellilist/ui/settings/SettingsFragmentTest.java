/*
 * Exercises the settings screen under Robolectric: before each test the app is started and taken
 * to settings. Each test then changes rows and checks the effect on the activity, on the stored
 * preferences and on what helpers such as UnitUtil return. Rows that recreate the activity are
 * followed through the controller, whose get() yields the new instance. For that reason the tests
 * re-read the activity and the SettingsFragment after every change rather than keeping old
 * references. The after-test step restores the process-wide default night mode.
 */
package it.belsario.intellilist.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import it.belsario.intellilist.AppRunner;
import it.belsario.intellilist.R;
import it.belsario.intellilist.models.Unit;
import it.belsario.intellilist.ui.main.MainActivity;
import it.belsario.intellilist.ui.main.MainActivityTest;
import it.belsario.intellilist.util.SharedPreferencesUtils;
import it.belsario.intellilist.util.UnitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The settings screen reached from the drawer: each row changes what the app reads it for.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * get() is read again after any row that recreates the activity, since the instance it returns
     * changes.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void openSettings() throws Exception {
        controller = AppRunner.start(null);
        NavController nav = AppRunner.navController(controller.get());
        assertTrue(AppRunner.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.shoppingListsFragment, 30000));
        MainActivityTest.tapDrawerItem(controller.get(), R.id.menuItemSettings);
        // settings() being non-null confirms that the SettingsFragment itself is the fragment
        // being shown, not just the destination id.
        assertTrue(AppRunner.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.settingsFragment && settings() != null, 20000));
    }

    @After
    public void lightForTheNextTest() throws Exception {
        MainActivityTest.forgetActivities(null);
        // AppCompatDelegate's default night mode is static, so without this reset the dark mode
        // test would leave the next test starting in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void everyThemeColourRecreatesTheAppInItsOwnColour() {
        ListPreference theme = settings().findPreference("preferenceKeyTheme");
        // The theme list offers 19 values, and the loop selects each one in turn.
        assertEquals(19, theme.getEntryValues().length);
        Set<Integer> colours = new HashSet<>();
        for (CharSequence name : theme.getEntryValues()) {
            Activity before = controller.get();
            // The preference is fetched again on each pass, because a recreated activity brings a
            // new SettingsFragment.
            settings().findPreference("preferenceKeyTheme").performClick();
            AlertDialog dialog = preferenceDialog();
            int index = ((ListPreference) settings().findPreference("preferenceKeyTheme")).findIndexOfValue(name.toString());
            // The click goes to the index of this value in the list, so the stored value is the
            // one being checked.
            dialog.getListView().performItemClick(null, index, index);
            // The value is passed as the assert message, so a failing theme names itself.
            assertTrue(name.toString(), AppRunner.idleUntil(() -> controller.get() != before && settings() != null, 20000));

            Activity activity = controller.get();
            assertEquals(name, PreferenceManager.getDefaultSharedPreferences(activity).getString("preferenceKeyTheme", ""));
            TypedArray a = activity.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
            int primary = a.getColor(0, 0);
            a.recycle();
            // The status bar colour must equal the new theme's colorPrimary.
            assertEquals(name.toString(), primary, activity.getWindow().getStatusBarColor());
            colours.add(primary);
        }
        // 19 distinct primary colours shows that no two themes share a colour.
        assertEquals(19, colours.size());
    }

    @Test
    public void darkModeRecreatesTheAppInTheDark() throws Exception {
        Activity before = controller.get();
        MainActivityTest.forgetActivities(before);
        // The AND with UI_MODE_NIGHT_MASK keeps only the night bits of uiMode.
        assertEquals(Configuration.UI_MODE_NIGHT_NO, before.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        settings().findPreference("preferenceKeyDarkMode").performClick();
        // The click recreates the activity. The wait ends when the controller holds a new instance
        // with settings showing.
        assertTrue(AppRunner.idleUntil(() -> controller.get() != before && settings() != null, 20000));

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The switch is read from the new fragment, so it reflects what was saved.
        assertTrue(((SwitchPreference) settings().findPreference("preferenceKeyDarkMode")).isChecked());
    }

    @Test
    public void screenOrientationVoiceMeasureAndHandRowsChangeWhatTheAppReads() {
        Activity activity = controller.get();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);

        // Keep-screen-on starts set, and the click clears the flag on the same window without
        // recreating the activity.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        settings().findPreference("preferenceKeyScreenActive").performClick();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Portrait is the starting orientation; the click switches it to sensor.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        settings().findPreference("preferenceKeyOrientation").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());

        // A blank separator is refused; another one splits the spoken text.
        enterVoiceSeparator(" ");
        // The separator is still the comma after the blank entry.
        assertEquals(",", sp.getString("preferenceKeyVoiceSeparator", null));
        enterVoiceSeparator("and");
        // split takes a regex. With "and" the text splits into "milk " and " bread", which is two
        // parts.
        assertEquals(2, "milk and bread".split(SharedPreferencesUtils.getString(sp, "preferenceKeyVoiceSeparator")).length);

        // English locale: imperial units first, metric after the switch.
        assertEquals(List.of(1L, 4L, 5L), unitIds());
        // The measure switch changes what UnitUtil.getLocaleUnits returns straight away.
        settings().findPreference("preferenceKeyMeasure").performClick();
        assertEquals(List.of(1L, 2L, 3L), unitIds());

        assertTrue(SharedPreferencesUtils.getBoolean(sp, "preferenceKeyHand"));
        settings().findPreference("preferenceKeyHand").performClick();
        assertFalse(SharedPreferencesUtils.getBoolean(sp, "preferenceKeyHand"));
    }

    private void enterVoiceSeparator(String separator) {
        settings().findPreference("preferenceKeyVoiceSeparator").performClick();
        AlertDialog dialog = preferenceDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(separator);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dialog to close makes sure the value has been saved or refused before
        // the caller reads it.
        assertTrue(AppRunner.idleUntil(() -> !dialog.isShowing(), 20000));
    }

    private static List<Long> unitIds() {
        List<Long> ids = new ArrayList<>();
        // Ids are collected in the order getLocaleUnits returns them, so the asserts check order
        // as well as members.
        for (Unit unit : UnitUtil.getLocaleUnits()) {
            ids.add(unit.getId());
        }
        return ids;
    }

    private AlertDialog preferenceDialog() {
        // The dialog fragment is found by the tag the preference library gives it. The wait covers
        // both the fragment being added and its dialog being shown.
        assertTrue(AppRunner.idleUntil(() -> dialogFragment() != null && dialogFragment().getDialog() != null
                && dialogFragment().getDialog().isShowing(), 20000));
        return (AlertDialog) dialogFragment().getDialog();
    }

    private DialogFragment dialogFragment() {
        return (DialogFragment) settings().getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
    }

    private SettingsFragment settings() {
        Fragment host = ((MainActivity) controller.get()).getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Returns null unless SettingsFragment is the primary navigation fragment, so callers use
        // it as a wait condition.
        return shown instanceof SettingsFragment ? (SettingsFragment) shown : null;
    }
}

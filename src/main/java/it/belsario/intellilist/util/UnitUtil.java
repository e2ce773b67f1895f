/*
 * Keeps a static, in-memory table of five units built from string resources and filters it by a
 * metric or non-metric setting. loadUnits must run first. It fills the list so that id n sits at
 * index n-1 and sets measureKilos from the default preferences. getLocaleUnits and
 * getLocalePriceUnits filter on that flag. Lookups by id or short name fall back to unit 1 rather
 * than returning null.
 */
package it.belsario.intellilist.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import it.belsario.intellilist.R;
import it.belsario.intellilist.models.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UnitUtil {
    private static final String TAG = "UnitUtil";
    /**
     * When true, ids 2 and 3 are offered; when false, ids 4 and 5. Id 1 is offered in both cases.
     */
    private static boolean measureKilos;
    private static final List<Unit> units = new ArrayList<>();

    public static void setMeasureKilos(boolean measureKilos) {
        UnitUtil.measureKilos = measureKilos;
    }

    public static void loadUnits(Context context) {
        Log.d(TAG, "loadUnits: loading Units");
        // Any language other than English defaults to true, so "it" gives true and "en" gives
        // false; a stored preference overrides this.
        boolean measureKillos = !Locale.getDefault().getLanguage().equals((new Locale("en")).getLanguage());
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        measureKilos = sp.getBoolean("preferenceKeyMeasure", measureKillos);
        // Clearing first stops repeated loads from adding duplicates, which would break the
        // index-to-id mapping.
        units.clear();
        //Unit 1
        units.add(new Unit(1L, context.getString(R.string.unitName_0001), context.getString(R.string.unitShortName_0001)));
        //Unit 2
        units.add(new Unit(2L, context.getString(R.string.unitName_0002), context.getString(R.string.unitShortName_0002)));
        //Unit 3
        units.add(new Unit(3L, context.getString(R.string.unitName_0003), context.getString(R.string.unitShortName_0003)));
        //Unit 4
        units.add(new Unit(4L, context.getString(R.string.unitName_0004), context.getString(R.string.unitShortName_0004)));
        //Unit 5
        units.add(new Unit(5L, context.getString(R.string.unitName_0005), context.getString(R.string.unitShortName_0005)));
    }

    public static Unit getUnit(long id) {
        try {
            // Id 3 reads index 2. An id outside 1 to 5, such as 0 or 6, throws and falls back to
            // unit 1.
            return units.get((int) (id - 1L));
        } catch (Exception e) {
            Log.e(TAG, "getUnit: unitId=" + id, e);
            return getUnit(1L);
        }
    }

    public static List<Unit> getLocaleUnits() {
        List<Unit> units = new ArrayList<>();
        for (Unit unit : UnitUtil.units) {
            if (unit.getId() == 1L) {
                units.add(unit);
            } else if (measureKilos && (unit.getId() == 2L || unit.getId() == 3L)) {
                units.add(unit);
            } else if (!measureKilos && (unit.getId() == 4L || unit.getId() == 5L)) {
                units.add(unit);
            }
        }
        return units;
    }

    public static List<Unit> getLocalePriceUnits() {
        List<Unit> units = new ArrayList<>();
        // Keeps ids 1, 3 and 5 of the locale units, so a metric setting gives 1 and 3 and the
        // other setting gives 1 and 5.
        for (Unit unit : getLocaleUnits()) {
            if (unit.getId() == 1L || unit.getId() == 3L || unit.getId() == 5L) {
                units.add(unit);
            }
        }
        return units;
    }

    public static Unit getUnitIdByShortName(String shortUnitName) {
        for (Unit unit : units) {
            // Returns the first unit whose short name matches exactly; with no match it returns
            // unit 1.
            if (unit.getShortName().equals(shortUnitName)) {
                return unit;
            }
        }

        return getUnit(1L);
    }

    public static long getPriceUnit(long unitId) {
        // Maps a unit to the price unit of the same group without reading measureKilos: 2 or 3
        // give 3, 4 or 5 give 5, and 1 or any other id gives 1.
        if (unitId == 1L) {
            return 1L;
        } else if (unitId == 2L || unitId == 3L) {
            return 3L;
        } else if (unitId == 4L || unitId == 5L) {
            return 5L;
        } else {
            return 1L;
        }
    }
}

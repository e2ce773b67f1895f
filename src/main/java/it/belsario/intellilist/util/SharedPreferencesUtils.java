/*
 * Wraps Android SharedPreferences reads and writes for the app. The two overloads that take a
 * SharedPreferences argument handle only a few known keys, each with a fixed default. The Context
 * overloads reopen the private "IntelliList" file on every call, fall back to the caller's default
 * when that lookup gives null, and write asynchronously with apply(). String sets are copied into
 * new HashSets on both read and write, and each element is logged.
 */
package it.belsario.intellilist.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class SharedPreferencesUtils {
    private final static String TAG = "SharedPreferencesUtils";

    public static String getString(SharedPreferences sp, String key) {
        if (sp != null) {
            // Only the voice separator key is handled; any other key, or a null sp, returns ",".
            if (key.equals("preferenceKeyVoiceSeparator")) {
                //VOICE SEPARATOR
                String result = sp.getString(key, ",");
                // A letter or digit separator is padded with spaces, so "and" becomes " and ". Any
                // other first character gets a backslash prefix, so ";" becomes "\;". The stored
                // value must keep at least one character after trim(), because charAt(0) is read.
                if(isLetterOrDigit(result.trim().charAt(0))) {
                    return " " + result.trim() + " ";
                } else {
                    return "\\" + result.trim();
                }
            }
        }
        return ",";
    }

    /**
     * ASCII ranges only, so a letter such as 'è' counts as a symbol and gets the backslash prefix.
     */
    private static boolean isLetterOrDigit(char ch) {
        return ((ch >= 'a') && (ch <= 'z'))
                || ((ch >= 'A') && (ch <= 'Z')) || (ch >= '0' && ch <= '9');
    }

    public static boolean getBoolean (SharedPreferences sp, String key) {
        if (sp != null) {
            // Hand defaults to true and orientation to false; unknown keys or a null sp give
            // false.
            if (key.equals("preferenceKeyHand")) {
                //HAND
                return sp.getBoolean(key, true);
            } else if (key.equals("preferenceKeyOrientation")) {
                //ORIENTATION
                return sp.getBoolean(key, false);
            }
        }
        return false;
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue){
        // Uses the named "IntelliList" file, not the default preferences file that UnitUtil reads
        // the measure setting from.
        SharedPreferences sp = context.getSharedPreferences("IntelliList", Context.MODE_PRIVATE);
        if(sp != null)
            return sp.getBoolean(key, defaultValue);
        else
            return defaultValue;
    }

    public static void putBoolean(Context context, String key, boolean value){
        SharedPreferences sp = context.getSharedPreferences("IntelliList", Context.MODE_PRIVATE);
        // apply() updates memory at once and writes to disk in the background, so no success or
        // failure is reported.
        if(sp != null)
            sp.edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue){
        SharedPreferences sp = context.getSharedPreferences("IntelliList", Context.MODE_PRIVATE);
        if(sp != null)
            return sp.getInt(key, defaultValue);
        else
            return defaultValue;
    }

    public static void putInt(Context context, String key, int value){
        SharedPreferences sp = context.getSharedPreferences("IntelliList", Context.MODE_PRIVATE);
        if(sp != null)
            sp.edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue){
        SharedPreferences sp = context.getSharedPreferences("IntelliList", Context.MODE_PRIVATE);
        if(sp != null)
            return sp.getString(key, defaultValue);
        else
            return defaultValue;
    }

    public static void putString(Context context, String key, String value){
        SharedPreferences sp = context.getSharedPreferences("IntelliList", Context.MODE_PRIVATE);
        if(sp != null)
            sp.edit().putString(key, value).apply();
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> defaultValue){
        SharedPreferences sp = context.getSharedPreferences("IntelliList", Context.MODE_PRIVATE);
        if(sp != null) {
            // The set returned by getStringSet must not be modified, so a copy is returned for
            // callers to change freely. defaultValue must be non-null when the key may be absent,
            // since new HashSet<>(null) throws.
            Set<String> set = new HashSet<>(sp.getStringSet(key, defaultValue));
            Log.d(TAG, "getStringSet: size: " + set.size());
            for(String s: set)
                Log.d(TAG, "getStringSet: " + s);
            return set;
        } else
            return defaultValue;
    }

    public static void putStringSet(Context context, String key, Set<String> value){
        SharedPreferences sp = context.getSharedPreferences("IntelliList", Context.MODE_PRIVATE);
        if(sp != null) {
            Log.d(TAG, "putStringSet: size: " + value.size());
            for(String s: value)
                Log.d(TAG, "putStringSet: " + s);
            // Stores a copy, so later changes to the caller's set do not alter the saved value.
            sp.edit().putStringSet(key, new HashSet<>(value)).apply();
        }
    }

}

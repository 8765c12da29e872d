/*
 * Reads and writes settings by key in one private preferences file, returning the given default
 * for a key not stored yet.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its default shared preferences. Every put is applied at once, so the
 * screens need no save step.
 */
public final class Prefs {

    private static SharedPreferences preferences(Context context) {
        // The package name plus "_preferences" is the file that
        // PreferenceManager.getDefaultSharedPreferences opens, so both reach the same values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // A key stored with another type makes the getter throw ClassCastException instead of
        // returning the default.
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after it sees the new value.
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }
}

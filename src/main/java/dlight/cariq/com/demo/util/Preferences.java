package dlight.cariq.com.demo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static access to the app's default shared preferences. init must run before any get or save.
 */
public class Preferences {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Returns null when the key was never saved.
     */
    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    public static void saveString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /**
     * Returns false when the key was never saved.
     */
    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}

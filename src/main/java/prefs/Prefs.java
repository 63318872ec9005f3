/*
 * A thin static wrapper over one SharedPreferences file named after the package with a
 * "_preferences" suffix. Every call looks the file up again through the application instance, and
 * put() picks the typed setter from the value's runtime class.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.tornerix.android.tv.App;

/** The app's settings, in the default shared preferences. Setters take the value first. */
public final class Prefs {

    private static SharedPreferences get() {
        // Needs App.get() to return the running application; MODE_PRIVATE keeps the file private
        // to this app.
        return App.get().getSharedPreferences(App.get().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return get().getInt(key, defaultValue);
    }

    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = get().edit();
        // Integer, Boolean, Float and Long keep their types; anything else is stored as
        // String.valueOf text, so null becomes the string "null".
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, String.valueOf(value));
        // apply() writes to disk in the background and returns at once, while reads made right
        // after already see the new value.
        editor.apply();
    }

    // play speed
    public static void putFloat(float value, String key) {
        // Boxes to Float, so put() stores it with putFloat and getFloat can read it back.
        put(value, key);
    }

    public static String getString(String key, String defaultValue) {
        return get().getString(key, defaultValue);
    }

    // settings getters, subtitle prefs
    public static float getFloat(String key, float defaultValue) {
        return get().getFloat(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return get().getBoolean(key, defaultValue);
    }
}

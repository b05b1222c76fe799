/*
 * Static key-value store on the app's default SharedPreferences. iniContext must run once before
 * getValue and putValue; values are kept as strings.
 */
package app.auto.runner.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SPrefUtil {

    private static SharedPreferences sp;

    public static void iniContext(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /**
     * Returns the stored string, or null when the key is absent.
     */
    public static Object getValue(String key) {
        return sp.getString(key, null);
    }

    public static void putValue(String key, Object value) {
        sp.edit().putString(key, value == null ? null : value.toString()).apply();
    }
}

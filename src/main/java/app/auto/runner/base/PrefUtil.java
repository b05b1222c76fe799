/*
 * Reads and writes simple typed values in named SharedPreferences files, keeping every opened file
 * in a static map so each name is opened once per process.
 */
package app.auto.runner.base;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PrefUtil {
    static Map<String, SharedPreferences>preferences = new HashMap();
    public static SharedPreferences onOpen(Context context, String name){

        // The cache is keyed by file name only, so a later call with another Context reuses the
        // first opened instance.
        if(!preferences.containsKey(name)){

            preferences.put(name, context.getSharedPreferences(name, Context.MODE_PRIVATE));
        }
        return preferences.get(name);
    }
    public static void putValue(Context context, String name, String var, Object value){
        SharedPreferences.Editor editor = onOpen(context, name).edit();
        // Null is stored as a null string; values of types not listed below are not written,
        // though commit still runs.
        if(value==null)
            editor.putString(var, (String) value);
        else
        if(value instanceof Boolean)
            editor.putBoolean(var, (Boolean)value);
        else
        if(value instanceof Integer)
            editor.putInt(var, (Integer)value);
        else
        if(value instanceof String)
            editor.putString(var, (String)value);
        else
        if(value instanceof Float)
            editor.putFloat(var, (Float)value);
        else
        if(value instanceof Long)
            editor.putLong(var, (Long)value);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
    public static Object getValue(Context context, String name, String var, Class classe){
        SharedPreferences preference = onOpen(context, name);
        // Missing keys return false for Boolean, -1 for Integer, Float and Long, and an empty
        // string for String; any other requested class also returns an empty string.
        if(classe== Boolean.class)
            return preference.getBoolean(var, false);
        else
        if(classe== Integer.class)
            return preference.getInt(var, -0x1);
        else
        if(classe== String.class)
            return preference.getString(var, "");
        else
        if(classe== Float.class)
            return preference.getFloat(var, -0x1);
        else
        if(classe== Long.class)
            return preference.getLong(var, -0x1);
        return "";
    }

    public static void clear(String name) {
        // Only files opened through onOpen during this process are cleared; for any other name
        // nothing happens.
        if(preferences.containsKey(name)){
            SharedPreferences remove = preferences.remove(name);
            remove.edit().clear().commit();
        }
    }
}

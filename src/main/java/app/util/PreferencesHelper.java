/*
 * Reads and writes values in one private SharedPreferences file named 'patient'. The ByRes methods
 * first turn a string resource id into the key text, while the ByKey methods take the key
 * directly. A resource whose text equals a literal key therefore reaches the same entry. Writes
 * use apply, which updates memory at once and saves to disk in the background.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    public static int getIntByRes(Context context, int key) {
        String resKey = context.getString(key);
        // A missing key reads as 0.
        return getPreferences(context).getInt(resKey, 0);
    }

    public static long getLongByRes(Context context, int key, long defValue) {
        String resKey = context.getString(key);
        return getPreferences(context).getLong(resKey, defValue);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("patient", Context.MODE_PRIVATE);
    }

    public static String getStringByRes(Context context, int key, String defValue) {
        String resKey = context.getString(key);
        return getPreferences(context).getString(resKey, defValue);
    }

    /**
     * value is unboxed for putBoolean, so a null Boolean throws NullPointerException.
     */
    public static void putBooleanByKey(Context context, String key, Boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putIntByRes(Context context, int key, int value) {
        String resKey = context.getString(key);
        getPreferences(context).edit().putInt(resKey, value).apply();
    }

    public static void putLongByRes(Context context, int key, long value) {
        String resKey = context.getString(key);
        getPreferences(context).edit().putLong(resKey, value).apply();
    }

    public static void putStringByKey(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void putStringByRes(Context context, int key, String value) {
        String resKey = context.getString(key);
        getPreferences(context).edit().putString(resKey, value).apply();
    }

    public static Boolean getBooleanByKey(Context context, String key) {
       // A missing key reads as false.
       return getPreferences(context).getBoolean(key, false);
    }


    public static String getStringByKey(Context context, String key) {
       // A missing key reads as an empty string, so it cannot be told apart from a stored empty
       // string.
       return getPreferences(context).getString(key, "");
    }
}

/*
 * Static get, put and remove helpers over one private preferences file named by
 * DatabaseHelper.PREFS_NAME. Every write uses apply, which updates the in-memory copy at once and
 * saves to disk in the background, so a read right after a put sees the new value.
 */
package com.ixrador.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtetro.util.DatabaseHelper;

public class SharedPreferenceUtil {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(DatabaseHelper.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringSharedPreference(Context context, String key) {
        // Missing keys give defaults: null for strings, 0 for longs and ints, false for booleans.
        return getPreferences(context).getString(key, null);
    }

    public static void putStringSharedPreference(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static long getLongSharedPreference(Context context, String key) {
        // A value of another type stored under the same key makes the typed getters throw
        // ClassCastException.
        return getPreferences(context).getLong(key, 0);
    }

    public static void putLongSharedPreference(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getBooleanSharedPreference(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putBooleanSharedPreference(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntSharedPreference(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void putIntSharedPreference(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void clearSharedPreferenceByKey(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    public static void clearAll(Context context) {
        // Removes every key in this file, including the session timestamp that Helper reads.
        getPreferences(context).edit().clear().apply();
    }
}

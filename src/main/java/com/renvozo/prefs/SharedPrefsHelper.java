/*
 * Gives static shortcuts over SharedPreferences in private mode. Context overloads taking both key
 * and subKey treat key as the file name and subKey as the entry name. Overloads without subKey use
 * the file named by the static prefsName, which starts as AppConstants.SETTING_PREFS. Writes go
 * through commit and wait for the disk write, except removeKey, which uses apply.
 */
package com.renvozo.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {
    /**
     * A setPrefsName call redirects every default-file read and write made after it, for all
     * callers in the process.
     */
    private static String prefsName = AppConstants.SETTING_PREFS;

    public static String getPrefsName() {
        return prefsName;
    }

    public static void setPrefsName(String prefsName) {
        SharedPrefsHelper.prefsName = prefsName;
    }

    public static SharedPreferences getDefaultPrefs(Context context) {
        return getPrefs(context, prefsName);
    }

    public static SharedPreferences getPrefs(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    public static boolean clearPrefs(Context context, String key) {
        SharedPreferences prefs = getPrefs(context, key);
        // clearPrefs alone returns commit's result, so callers can tell whether the clear reached
        // storage; the other writers discard it.
        return prefs.edit().clear().commit();
    }

    public static void putLong(SharedPreferences prefs, String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public static long getLong(SharedPreferences prefs, String key) {
        // getLong and getInt read a missing entry as -1, so a stored -1 cannot be told apart from
        // an absent entry.
        return prefs.getLong(key, -1);
    }

    public static int getInt(SharedPreferences prefs, String key) {
        return prefs.getInt(key, -1);
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public static void putInt(Context context, String key, String subKey, int value) {
        SharedPreferences prefs = getPrefs(context, key);
        // Each call opens its own editor and commits one value, so several values written this way
        // cost one disk write each.
        prefs.edit().putInt(subKey, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences prefs = getDefaultPrefs(context);
        prefs.edit().putInt(key, value).commit();
    }

    public static void putBoolean(Context context, String key, String subKey, boolean value) {
        SharedPreferences prefs = getPrefs(context, key);
        prefs.edit().putBoolean(subKey, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = getDefaultPrefs(context);
        prefs.edit().putBoolean(key, value).commit();
    }

    public static String getString(SharedPreferences prefs, String key) {
        // Missing strings read as null here, and missing booleans read as false in getBoolean.
        return prefs.getString(key, null);
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(SharedPreferences prefs, String key) {
        return prefs.getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key) {
        return getDefaultPrefs(context).getBoolean(key, false);
    }

    public static void putLong(Context context, String key, String subKey, long value) {
        SharedPreferences prefs = getPrefs(context, key);
        putLong(prefs, subKey, value);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences prefs = getDefaultPrefs(context);
        putLong(prefs, key, value);
    }

    public static long getLong(Context context, String key) {
        return getLong(getDefaultPrefs(context), key);
    }

    public static long getLong(Context context, String key, String subKey) {
        return getLong(getPrefs(context, key), subKey);
    }

    public static boolean getBoolean(Context context, String key, String subKey) {
        SharedPreferences prefs = getPrefs(context, key);
        return getBoolean(prefs, subKey);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = getDefaultPrefs(context);
        putString(prefs, key, value);
    }

    public static void putString(Context context, String key, String subKey, String value) {
        SharedPreferences prefs = getPrefs(context, key);
        putString(prefs, subKey, value);
    }

    public static String getString(Context context, String key) {
        return getString(getDefaultPrefs(context), key);
    }

    public static String getString(Context context, String key, String subKey) {
        return getString(getPrefs(context, key), subKey);
    }

    public static void removeKey(SharedPreferences prefs, String key) {
        // apply returns at once and writes in the background, unlike the commit calls above; the
        // removal is still visible to reads made right after it.
        prefs.edit().remove(key).apply();
    }
}

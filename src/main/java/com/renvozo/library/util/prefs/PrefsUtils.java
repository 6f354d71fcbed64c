package com.renvozo.library.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvozo.library.application.BaseApplication;

/**
 * Named preference files of the application, reached without a context.
 */
public class PrefsUtils {

    private static SharedPreferences getPrefs(String fileName) {
        return BaseApplication.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putString(String fileName, String key, String value) {
        getPrefs(fileName).edit().putString(key, value).apply();
    }

    public static String getString(String fileName, String key, String defValue) {
        return getPrefs(fileName).getString(key, defValue);
    }
}

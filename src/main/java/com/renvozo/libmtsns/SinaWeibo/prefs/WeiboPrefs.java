/*
 * Reads and writes a few Weibo login values in the preference file named by PREFS_NAME through
 * plain Context lookups; each method opens the file itself, so calls need no set-up or order.
 */
package com.renvozo.libmtsns.SinaWeibo.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class WeiboPrefs {

    private static final String PREFS_NAME = "com_weibo_sdk_android";

    public static void clearPrefs(Context context)
    {
        // Clearing removes every key in the file, not only the user name, including the keys
        // WeiboSessionStore.loadToken reads under this same file name.
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }

    public static void saveUserName(Context context, String username){
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("userName", username);
        editor.commit();
    }

    public static String getUserName(Context context){
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
        // Returns the empty string, not null, when no name was saved.
        return pref.getString("userName", "");
    }

    public static String getUid(Context context){
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND);
        return pref.getString("uid", "");
    }

}

/*
 * Persists a Weibo OAuth session and a cached profile in one preference file. saveToken writes
 * uid, access token, refresh token and expiry, loadToken rebuilds an Oauth2AccessToken from them,
 * and hasValidSession asks that rebuilt token whether it is usable. The profile JSON is stored as
 * a raw string with a save time, so isUserInfoExpired can decide when to fetch it again, and
 * getUserInfo parses it on each read through parseUserInfo. Missing strings come back as the empty
 * string and missing numbers as 0, and clearSession wipes the whole file.
 */
package com.renvozo.libmtsns.SinaWeibo.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renvozo.libmtsns.SinaWeibo.user.WeiboUserInfo;
import com.renvozo.libmtsns.framwork.c.Logger;
import com.renvozo.libmtsns.framwork.util.SharedPreferencesUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.json.JSONObject;

public class WeiboSessionStore {

    private static final String PREFS_NAME = "com_weibo_sdk_android";
    private static final String KEY_UID = "uid";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_EXPIRES_IN = "expires_in";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_USERINFO_UPDATE_TIME = "USERINFO_UPDATE_TIME";

    public static void saveToken(Context context, Oauth2AccessToken token, String uid) {
        // A null token or context writes nothing, leaving any earlier session in place.
        if (context == null || token == null) {
            return;
        }
        SharedPreferences pref = SharedPreferencesUtil.getSharedPreferences(context, PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_UID, uid);
        editor.putString(KEY_ACCESS_TOKEN, token.getToken());
        editor.putString(KEY_REFRESH_TOKEN, token.getRefreshToken());
        // The token's expiry time is stored as a long under expires_in, and loadToken hands it
        // back to setExpiresTime.
        editor.putLong(KEY_EXPIRES_IN, token.getExpiresTime());
        editor.commit();
    }

    public static String getAccessToken(Context context){
        SharedPreferences pref = SharedPreferencesUtil.getSharedPreferences(context, PREFS_NAME, Context.MODE_PRIVATE);

        Logger.debug("readToken: pref");
        return pref.getString(KEY_ACCESS_TOKEN, "");
    }

    public static String getRefreshToken(Context context)
    {
        SharedPreferences pref = SharedPreferencesUtil.getSharedPreferences(context, PREFS_NAME, Context.MODE_PRIVATE);

        Logger.debug("refreshToken: pref");
        return pref.getString(KEY_REFRESH_TOKEN, "");
    }

    public static Oauth2AccessToken loadToken(Context context) {
        if (context == null) {
            return null;
        }
        // For a non-null context a token is always returned; with nothing stored, its strings are
        // empty and its expiry is 0.
        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        token.setToken(pref.getString(KEY_ACCESS_TOKEN, ""));
        token.setRefreshToken(pref.getString(KEY_REFRESH_TOKEN, ""));
        token.setExpiresTime(pref.getLong(KEY_EXPIRES_IN, 0));
        return token;
    }

    public static void clearSession(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences pref = SharedPreferencesUtil.getSharedPreferences(context, PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }

    public static boolean hasValidSession(Context context) {
        if (context == null){
            return false;
        }
        Oauth2AccessToken token = loadToken(context);
        // Validity is decided by the SDK token built from the stored values, so after clearSession
        // or before any saveToken it is judged on empty strings and a zero expiry.
        if (token.isSessionValid()) {
            return true;
        } else {
            return false;
        }
    }

    public static void saveUserName(Context context, String username){
        SharedPreferences pref = SharedPreferencesUtil.getSharedPreferences(context, PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_USER_NAME, username);
        editor.commit();
    }

    public static String getUserName(Context context){
        SharedPreferences pref = SharedPreferencesUtil.getSharedPreferences(context, PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString(KEY_USER_NAME, "");
    }

    public static WeiboUserInfo getUserInfo(Context context){
        SharedPreferences pref = SharedPreferencesUtil.getSharedPreferences(context, PREFS_NAME, Context.MODE_PRIVATE);
        // Returns null when no profile was saved, when the saved one is empty, or when parsing
        // fails.
        return parseUserInfo(pref.getString(KEY_USER_INFO, null));
    }

    public static boolean saveUserInfo(Context context, String userInfo){
        SharedPreferences pref = SharedPreferencesUtil.getSharedPreferences(context, PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_USER_INFO, userInfo);
        // The save time goes into the same commit as the JSON, and the commit result is returned
        // so a caller can tell that the write failed.
        editor.putLong(KEY_USERINFO_UPDATE_TIME, System.currentTimeMillis());
        return editor.commit();
    }

    public static String getUid(Context context){
        SharedPreferences pref = SharedPreferencesUtil.getSharedPreferences(context, PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString(KEY_UID, "");
    }

    public static boolean isUserInfoExpired(Context context, long interval){
        SharedPreferences pref = SharedPreferencesUtil.getSharedPreferences(context, PREFS_NAME, Context.MODE_PRIVATE);
        long startTime = pref.getLong(KEY_USERINFO_UPDATE_TIME, 0);
        // Interval is in seconds: with interval 3600, a profile saved 7,200,000 ms ago gives
        // 7,200,000 > 3,600,000, so it is expired. With no saved time, startTime is 0 and diff is
        // the whole current epoch time, which counts as expired for any ordinary interval.
        long diff = System.currentTimeMillis() - startTime;

        // A negative difference means the stored time is ahead of the clock, so the time is reset
        // to now and the profile is reported expired so that it gets fetched again.
        if (diff < 0) {
            pref.edit().putLong(KEY_USERINFO_UPDATE_TIME, System.currentTimeMillis()).commit();
            return true;
        }else {
            return diff > (interval * 1000);
        }
    }

    public static WeiboUserInfo parseUserInfo(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr))
            return null;
        WeiboUserInfo result = new WeiboUserInfo();
        try {
            // Malformed JSON throws here and lands in the catch, which logs it and returns null
            // rather than a half-filled object.
            JSONObject jsonObj = new JSONObject(jsonStr);
            result.screenName = jsonObj.optString(WeiboUserInfo.KEY_SCREEN_NAME);
            // A missing gender reads as the empty string through optString, so it also takes the
            // non-m branch.
            result.gender = jsonObj.optString(WeiboUserInfo.KEY_GENDER).equals("m")?"1":"2";//"m"记为"1"，其余记为"2"
            result.profileImageUrl = jsonObj.optString(WeiboUserInfo.KEY_PROFILE_IMAGE_URL);
            result.profileUrl = jsonObj.optString(WeiboUserInfo.KEY_PROFILE_URL);
            result.rawJson = jsonStr;

            int province = jsonObj.optInt(WeiboUserInfo.KEY_PROVINCE, -1);//缺省为-1，此时记为空串
            result.province = province == -1 ? "" : province + "";

            int city = jsonObj.optInt(WeiboUserInfo.KEY_CITY, -1);
            // City follows the same rule as province: {"city":5} gives "5", and a missing city
            // gives "".
            result.city = city == -1 ? "" : city + "";

            Logger.debug("weibo province:"+result.province+" city:"+result.city);

        } catch (Exception ex) {
            Logger.error(ex.toString());
            result = null;
        }

        return result;
    }

}

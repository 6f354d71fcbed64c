/*
 * Holds fixed file names, service endpoints and a debug flag for an analytics SDK, plus
 * StorageUtils helpers that build paths under the app's data directory and external storage. The
 * debug flag is read once at class initialization for PROJECT_NAME, but getTeemoRootDir reads it
 * again on every call.
 */
package com.renvozo.library.analytics.sdk.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.annotation.Nullable;

import java.io.File;

public final class AnalyticsConstants {

    /**
     * Public and mutable; while it is false, getTeemoRootDir returns the dot-prefixed directory
     * name.
     */
    public static boolean debugEnabled;

    static final String IMMEDIATE_DEBUG_NAME = "immediate_debug";
    static final String INTERNAL_TEST_NAME = "internal_test";

    /**
     * Appended to both preferences file names, giving "TeemoPrefs.mo" and "SharePrefs.mo".
     */
    static final String MO_SUFFIX = ".mo";

    /**
     * 基础的文件后缀.
     */
    static final String LOG_SUFFIX = ".log";

    /**
     * 基础的key-value 文件.
     */
    static final String TEEMO_PREFS_FILE = "TeemoPrefs" + MO_SUFFIX;

    /**
     * 用于存储各个模块控制文件的名称
     */
    static final String SHARE_PREFS_FILE = "SharePrefs" + MO_SUFFIX;

    /**
     * 获取 gid 的接口
     */
    static final String GID_REFRESH_URL = "https://gid.stat.example/refresh_gid";

    /**
     * 进行数据上传的接口
     */
    static final String PLAIN_URL = "https://collect.stat.example/plain";

    /**
     * 拉取文件策略部分的url
     */
    static final String CONTROL_URL = "https://collect.stat.example/control?app_key=%s&app_version=%s&sdk_version=%s";

    /**
     * 拉取紧急策略部分的url
     */
    static final String URGENT_CONTROL_URL = "https://collect.stat.example/urgent_control?app_key=%s";

    /**
     * 获取AB分配结果的url
     */
    static final String AB_ALLOT_URL = "https://ab.stat.example/ab_allot";

    /**
     * 数据管理者的名称，用于构建文件存储路径
     */
    static final String PROJECT_NAME = debugEnabled ? "teemo" : "teemo_test";


    public static class StorageUtils {

        /**
         * Filled on the first getDataDir call and reused afterwards, so the context passed to
         * later calls is not consulted.
         */
        private static String cachedDataDir;

        public static String getDataDir(Context context) {
            if (cachedDataDir == null) {
                cachedDataDir = context.getApplicationInfo().dataDir;
            }
            return cachedDataDir;
        }

        public static boolean isExternalStorageMounted() {
            try {
                // Any exception while querying the state is printed and treated as not mounted.
                return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        public static String getExternalStorageDir() {
            try {
                // Null when storage is not mounted or the lookup throws.
                return isExternalStorageMounted() ? Environment.getExternalStorageDirectory().getAbsolutePath() : null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public static String getTeemoRootDir(){
            String path = AnalyticsConstants.StorageUtils.getExternalStorageDir();
            // A null or empty external path yields null; otherwise "/sdcard" with debugEnabled
            // false gives "/sdcard/.teemo".
            if (path != null && path.length() != 0) {
                return path + File.separator + (AnalyticsConstants.debugEnabled ? "teemo" : ".teemo");
            }
            return null;
        }

        public static File getSharedPrefsFile(Context context, String name) {
            // Resolves the app's shared_prefs folder under the cached data directory; the returned
            // file need not exist.
            String prefPath = getDataDir(context) + File.separator + "shared_prefs";
            return new File(prefPath, name);
        }


        @Nullable
        public static SharedPreferences getExistingSharedPreferences(Context context, String fileName) {
            // Android stores each preferences file as the name plus ".xml", so this checks for
            // that file on disk and returns null for a name never written, instead of handing back
            // a preferences object.
            File prefsFile = getSharedPrefsFile(context, fileName + ".xml");
            if (!prefsFile.exists()) {
                return null;
            }

            return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
    }
}

/*
 * Chooses the directory that holds cached video files. It prefers the app's folder on external
 * storage when that storage is mounted and the folder can be created. Otherwise it uses the app's
 * internal cache, and as a last resort a fixed path built from the package name. getCacheDir
 * always adds a video-cache subfolder under whichever root resolveCacheDir returns.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

import android.content.Context;
import android.os.Environment;

import com.renvozo.openad.common.util.LogUtils;

import java.io.File;

public final class CacheFiles {

    private static final String CACHE_DIR_NAME = "video-cache";

    public static File getCacheDir(Context context) {
        File cacheRoot = resolveCacheDir(context, true);
        return new File(cacheRoot, CacheFiles.CACHE_DIR_NAME);
    }

    private static File resolveCacheDir(Context context, boolean preferExternal) {
        String state = "";
        // A NullPointerException from the storage-state lookup is swallowed, so resolution still
        // falls through to the internal cache.
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
        }

        File appCacheDir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(state)) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            // This is the last resort when both lookups give null: a path rooted at
            // /Android/data/<package>/cache/ on the filesystem root, not under the external
            // storage root.
            String cacheDirPath = "/Android/data/" + context.getPackageName() + "/cache/";
            if (LogUtils.isEnabled) {
                LogUtils.w("[videocache] Can't define system cache directory! '" + cacheDirPath + "%s' will be used.");
            }
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    private static File getExternalCacheDir(Context context) {
        // Builds <external storage>/Android/data/<package>/cache and creates it if absent. It
        // returns null when mkdirs fails, so the caller falls back to the internal cache.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                if (LogUtils.isEnabled) {
                    LogUtils.w("[videocache] Unable to create external cache directory");
                }
                return null;
            }
        }
        return appCacheDir;
    }

}

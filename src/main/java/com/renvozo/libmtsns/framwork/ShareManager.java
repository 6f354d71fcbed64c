package com.renvozo.libmtsns.framwork;

import android.app.Activity;

import com.renvozo.libmtsns.framwork.i.SharePlatform;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One platform instance per platform class, built on first use with its (Activity) constructor
 * and attached to the activity that asks for it.
 */
public class ShareManager {
    private static final Map<Class, SharePlatform> PLATFORMS = new HashMap<>();

    public static synchronized SharePlatform getPlatform(Activity activity, Class platformClass) {
        SharePlatform platform = PLATFORMS.get(platformClass);
        if (platform == null) {
            try {
                platform = (SharePlatform) platformClass.getConstructor(Activity.class).newInstance(activity);
            } catch (Exception e) {
                throw new IllegalArgumentException("Not a share platform: " + platformClass, e);
            }
            PLATFORMS.put(platformClass, platform);
        } else if (platform.getActivity() != activity) {
            platform.attach(activity);
        }
        return platform;
    }

    /**
     * Finishes and drops the platforms attached to the activity.
     */
    public static synchronized void release(Activity activity) {
        Iterator<SharePlatform> it = PLATFORMS.values().iterator();
        while (it.hasNext()) {
            SharePlatform platform = it.next();
            if (platform.getActivity() == activity) {
                platform.setListener(null);
                platform.finish();
                it.remove();
            }
        }
    }
}

package com.mt.mttt.app;

/**
 * First set-up of the app, run by BaseApplication.onCreate once the application is reachable:
 * the cache and material folders.
 */
public class AppInitializer {
    public static void init() {
        AppHelper.initCacheDir(BaseApplication.getInstance());
    }
}

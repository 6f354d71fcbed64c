package com.renvozo.library.util.app;

import android.app.Application;

import com.renvozo.library.application.BaseApplication;

/**
 * The running app's own package facts.
 */
public class AppInfo {

    /**
     * 0 when the package can't be read.
     */
    public static int getVersionCode() {
        Application application = BaseApplication.getApplication();
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}

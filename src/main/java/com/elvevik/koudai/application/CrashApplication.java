/*
 * Application base that creates a CrashHandler and runs its init whenever the application is
 * created.
 */
package com.elvevik.koudai.application;

import android.app.Application;

public class CrashApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler crashHandler = new CrashHandler();
        crashHandler.init();
    }
}

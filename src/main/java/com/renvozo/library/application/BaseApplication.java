package com.renvozo.library.application;

import android.app.Application;

import com.renvozo.library.util.ui.toast.ToastHelper;

/**
 * The library's Application: keeps its instance for code that has no context, and readies the
 * library's toast. It builds on the app's own base (com.mt.mttt.app.BaseApplication), which joins
 * the shopping module.
 */
public class BaseApplication extends com.mt.mttt.app.BaseApplication {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        application = this;
        // The library's toasts (web pages' download notices among them) show through this one.
        ToastHelper.init(this);
        super.onCreate();
    }
}

package com.renvozo.webview.core;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view. The static part is set once at start: the app's soft id on the web servers
 * and the application the web module works with.
 */
public class CommonWebView extends WebView {
    private static int softId;
    private static Application application;

    public CommonWebView(Context context) {
        super(context);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setSoftId(int id) {
        softId = id;
    }

    public static int getSoftId() {
        return softId;
    }

    /** Binds the web module to the application. */
    public static void a(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}

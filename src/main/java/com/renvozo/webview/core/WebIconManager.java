/*
 * Wraps the platform's single WebIconDatabase in a lazily created process-wide object. Callers use
 * it to open or close the icon store, request a page's favicon asynchronously, and retain or
 * release icons by page URL.
 */
package com.renvozo.webview.core;

import android.graphics.Bitmap;
import android.webkit.WebIconDatabase;

/**
 * WebIcons（ico的网络地址列表）管理
 */
public class WebIconManager {
    private static WebIconManager instance;
    private WebIconDatabase iconDatabase;

    /**
     * synchronized makes concurrent first calls create only one instance.
     */
    public static synchronized WebIconManager getInstance() {
        if (instance == null) {
            instance = new WebIconManager();
        }
        return instance;
    }

    private WebIconManager() {
        iconDatabase = WebIconDatabase.getInstance();
    }

    public void openDatabase(String dir) {
        iconDatabase.open(dir);
    }

    public void closeDatabase() {
        iconDatabase.close();
    }

    public void clearAllIcons() {
        iconDatabase.removeAllIcons();
    }

    public void requestIcon(String urlStr, final IconCallback callback) {
        // The listener passes the icon on when a callback was given. With a null callback, the
        // result is dropped.
        iconDatabase.requestIconForPageUrl(urlStr, new WebIconDatabase.IconListener() {
            @Override
            public void onReceivedIcon(String urlStr, Bitmap icon) {
                if (callback != null) {
                    callback.onIconReceived(urlStr, icon);
                }
            }
        });
    }

    public void retainIcon(String urlStr) {
        iconDatabase.retainIconForPageUrl(urlStr);
    }

    public void releaseIcon(String urlStr) {
        iconDatabase.releaseIconForPageUrl(urlStr);
    }

    public interface IconCallback {
        void onIconReceived(String urlStr, Bitmap icon);
    }
}

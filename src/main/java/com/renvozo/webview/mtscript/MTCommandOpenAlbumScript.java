/*
 * Handles the openPhotoLibrary command by opening the system picker for images, then loading the
 * chosen image back into a WebView. When the page's parameters arrive, showChooser stores the
 * requested width, height and handler code in static fields. It then lets the listener intercept
 * the request, and otherwise starts an image chooser with REQUEST_CODE. When an image comes back,
 * openAlbum turns its Uri into a path and loadAlbumUrls builds two URLs from the stored fields on
 * a background thread. It then resets those fields and loads both URLs in order. Because the
 * fields are static, a second request before the result arrives overwrites the first one's values.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import com.renvozo.library.util.file.UriUtils;
import com.renvozo.webview.R;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;

import java.util.HashMap;

/**
 * 打开本地相册
 */
public class MTCommandOpenAlbumScript extends BaseCommandScript {

    public static final String COMMAND_NAME = "openPhotoLibrary";
    /**
     * Passed to startActivityForResult for the chooser; it differs from the camera command's 680.
     */
    public static final int REQUEST_CODE = 681;
    /**
     * Written by showChooser from the model and read by loadAlbumUrls; applyUrls puts both back to
     * 0 after each load.
     */
    private static int lastWidth;
    private static int lastHeight;
    /**
     * Holds the handler code of the latest request until applyUrls resets it to "0";
     * getLastHandlerCode exposes it.
     */
    private static String handlerCode = "0";

    public static void openAlbum(WebView webView, Uri uri) {
        String url = UriUtils.getPath(webView.getContext(), uri);
        loadAlbumUrls(webView, url);
    }

    public static void loadAlbumUrls(final WebView targetWebView, final String url) {
        // The URL pair is built on the thread pool so the main thread is not blocked, while
        // onPostExecute runs on the main thread, where WebView.loadUrl is called.
        new AsyncTask<Void, Void, String[]>() {

            @Override
            protected String[] doInBackground(Void... voids) {
                return buildUrls(voids);
            }

            @Override
            protected void onPostExecute(String[] arg) {
                applyUrls(arg);
            }

            protected String[] buildUrls(Void... params) {
                // The static fields are read when the task runs, not when it is created, so a
                // request made in between changes the result.
                return JsResponseBuilder.buildUrlPair(handlerCode, url, lastWidth, lastHeight);
            }

            protected void applyUrls(String[] arg) {
                // Resetting before loading means a later call with no new request builds its URLs
                // from 0, 0 and handler "0".
                lastWidth = 0;
                lastHeight = 0;
                handlerCode = "0";
                if (targetWebView != null) {
                    // Both entries are loaded in array order; this relies on buildUrlPair
                    // returning at least two elements.
                    targetWebView.loadUrl(arg[0]);
                    targetWebView.loadUrl(arg[1]);
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static String getLastHandlerCode() {
        return handlerCode;
    }

    public MTCommandOpenAlbumScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean execute() {
        ModelCallback<MTCommandOpenAlbumScript.Model> callback = new ModelCallback<MTCommandOpenAlbumScript.Model>(MTCommandOpenAlbumScript.Model.class) {
            @Override
            public void onParamsParsed(MTCommandOpenAlbumScript.Model model) {
                showChooser(model);
            }
        };
        requestParams(callback);
        // Returns at once; the chooser opens later, from the callback, once the parameters are
        // parsed.
        return true;
    }

    @Override
    public boolean isNeedProcessInterval() {
        return true;
    }

    private void showChooser(MTCommandOpenAlbumScript.Model model) {
        // These are stored before the activity null check, so they stay set even when no chooser
        // opens.
        lastWidth = model.width;
        lastHeight = model.height;
        handlerCode = getHandlerCode();

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (commandScriptListener != null) {
            String data = toJson(model.data);
            // A true result means the listener has taken over, and the system chooser is skipped;
            // the listener receives model.data as JSON.
            boolean isHandled = commandScriptListener.interceptAlbum(activity, data);
            if (isHandled) {
                return;
            }
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, activity.getString(R.string.meitu_webview_choose_file));
        activity.startActivityForResult(chooser, REQUEST_CODE);
    }

    public static class Model implements UnProguard {
        public HashMap data;
        public int width;
        public int height;
    }
}

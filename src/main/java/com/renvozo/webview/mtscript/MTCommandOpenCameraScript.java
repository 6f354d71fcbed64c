/*
 * Handles the openCamera command by starting the system camera to take a photo into a new image
 * file, then loading the result back into a WebView. launchCamera stores the requested width,
 * height and handler code in static fields, and lets the listener intercept the request. If the
 * listener does not, and storage is writable, it records a fresh photoPath and starts
 * ACTION_IMAGE_CAPTURE with that file as output. requestCameraAndLoad builds two URLs on a
 * background thread from the given URL or, if that is empty, from the stored photoPath. It then
 * resets the shared fields and loads both URLs into the WebView on the main thread. All this state
 * is static, so overlapping requests share it.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.WebView;

import com.renvozo.library.util.file.StorageUtils;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.MediaFileUtils;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebUtils;

import java.io.File;
import java.util.HashMap;

/**
 * 打开本地相机
 */
public class MTCommandOpenCameraScript extends BaseCommandScript {

    public static final String COMMAND_NAME = "openCamera";
    public static final int REQUEST_CODE = 680;
    /**
     * Set just before the capture intent is started, and consumed and cleared by
     * requestCameraAndLoad when it is called with an empty URL.
     */
    private static String photoPath;
    private static int lastWidth;
    private static int lastHeight;
    private static String handlerCode = "0";

    public static void requestCameraAndLoad(final WebView targetWebView, final String url) {
        new AsyncTask<Void, Void, String[]>() {

            @Override
            protected String[] doInBackground(Void... voids) {
                // Runs off the main thread, so the stored fields are read there.
                return buildUrls(voids);
            }

            @Override
            protected void onPostExecute(String[] arg) {
                applyUrls(arg);
            }

            protected String[] buildUrls(Void... params) {
                String realUrl;
                // An empty URL falls back to the photo this class asked the camera to write. For
                // example, a first call with "" gets the stored path and clears it, and a second
                // call with "" gets null.
                if (TextUtils.isEmpty(url)) {
                    realUrl = photoPath;
                    // Cleared so the same photo path is not returned by a later call.
                    photoPath = null;
                } else {
                    realUrl = url;
                }
                // Built from the handler code and size that launchCamera stored.
                return JsResponseBuilder.buildUrlPair(handlerCode, realUrl, lastWidth, lastHeight);
            }

            protected void applyUrls(String[] arg) {
                lastWidth = 0;
                lastHeight = 0;
                // Resetting before loading means a later call with no new request uses 0, 0 and
                // handler "0".
                handlerCode = "0";
                if (targetWebView != null) {
                    // Both URLs are loaded in array order on the main thread; this relies on
                    // buildUrlPair returning at least two elements.
                    targetWebView.loadUrl(arg[0]);
                    targetWebView.loadUrl(arg[1]);
                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static String getLastHandlerCode() {
        return handlerCode;
    }

    public MTCommandOpenCameraScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean execute() {
        ModelCallback<MTCommandOpenCameraScript.Model> callback = new ModelCallback<MTCommandOpenCameraScript.Model>(MTCommandOpenCameraScript.Model.class) {
            @Override
            public void onParamsParsed(MTCommandOpenCameraScript.Model model) {
                launchCamera(model);
            }
        };
        requestParams(callback);
        return true;
    }

    @Override
    public boolean isNeedProcessInterval() {
        return true;
    }

    private void launchCamera(MTCommandOpenCameraScript.Model model) {
        lastWidth = model.width;
        lastHeight = model.height;
        // These are stored before the activity null check, so they stay set even when the camera
        // never opens.
        handlerCode = getHandlerCode();

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (commandScriptListener != null) {
            String data = toJson(model.data);
            // A true result means the listener has handled the camera itself, and no capture
            // intent is started; the listener receives model.data as JSON.
            boolean isHandled = commandScriptListener.interceptCamera(activity, data);
            if (isHandled) {
                return;
            }
        }
        // The capture is only attempted when an SD card is present and writable; otherwise the
        // code only logs a warning and posts nothing to the page.
        if (StorageUtils.hasSdCard() && StorageUtils.canWriteSdCard()) {
            try {
                // The path is created before the intent so the camera's output and the later
                // fallback in requestCameraAndLoad refer to the same file.
                photoPath = MediaFileUtils.createImageFilePath();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, MediaFileUtils.getFileUri(getWebView(), new File(photoPath)));
                // setFlags replaces any earlier flags and grants the receiving camera app read and
                // write access to the output Uri.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(intent, REQUEST_CODE);
            } catch (Exception e) {
                // If creating the file, building the Uri or starting the activity throws, the
                // exception is only printed, and photoPath keeps any value assigned before the
                // failure.
                e.printStackTrace();
            }
        } else {
            WebUtils.logWarning("MTScript", "无法读写存储卡, 不能启动相机");
        }
    }

    public static class Model implements UnProguard {
        public HashMap data;
        public int width;
        public int height;
    }
}

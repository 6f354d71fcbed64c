/*
 * Connects a page's file-upload requests to the Android chooser and camera apps, shows fullscreen
 * custom views over the web view, and routes certain JavaScript prompt messages to native
 * handlers. A file request first stores the page's callback, and then startFileChooserIntent
 * launches a chooser for a result. The host activity must forward its onActivityResult to
 * handleActivityResult, which delivers the picked or captured file and clears the stored callback
 * and camera path. The web view set through setWebView is shared by these paths: its context
 * launches intents, its parent hosts the fullscreen view, and its executor receives prompt
 * commands. Without an Activity context, no chooser is shown and the callback is answered as
 * cancelled at once.
 */
package com.renvozo.webview.core;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.Process;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.renvozo.webview.R;
import com.renvozo.webview.mtscript.ClientSaveScript;
import com.renvozo.webview.mtscript.MTCommandOpenAlbumScript;
import com.renvozo.webview.mtscript.MTCommandOpenCameraScript;
import com.renvozo.webview.mtscript.MTCommandSharePhotoScript;
import com.renvozo.webview.utils.MediaFileUtils;
import com.renvozo.webview.utils.WebUtils;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommonWebChromeClient extends WebChromeClient {
    private static final String TAG = "CommonWebChromeClient";

    /**
     * Must be set before any file chooser or custom view call, because those paths dereference it
     * without a null check.
     */
    private CommonWebView webView;

    /**
     * Path of the file that capture apps are asked to write. It is set when capture intents are
     * offered, read in handleActivityResult when the result has no data URI, and then cleared.
     */
    private String cameraImagePath;
    /**
     * Single-URI callback from the older openFileChooser overloads. It is answered once and then
     * cleared in handleActivityResult.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * Each request code tells handleActivityResult which kind of callback is waiting: the
     * single-URI one or the array one.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 693;
    /**
     * Multi-URI callback from onShowFileChooser. On cancel, or when no file results, it receives
     * an empty array rather than null.
     */
    private ValueCallback<Uri[]> uploadMessageArray;
    private static final int FILE_CHOOSER_5_REQUEST_CODE = 694;

    public void setWebView(CommonWebView webView) {
        this.webView = webView;
    }

    public CommonWebView getWebView() {
        return webView;
    }

    /**
     * Dispatches an activity result by its request code. The two file-chooser codes answer their
     * stored callback, and the camera and album script codes pass successful results on to those
     * scripts. Results with any other request code are ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (uploadMessage != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // A picked file arrives as the data URI. When there is none, as when a capture
                    // app wrote to the EXTRA_OUTPUT file instead, the pre-created camera path is
                    // used if that file exists. Example: data is null and cameraImagePath names an
                    // existing file, so result becomes that file's URI and the file is sent to the
                    // media scanner.
                    Uri result = data == null ? null : data.getData();
                    if (result == null) {
                        if (cameraImagePath != null) {
                            File file = new File(cameraImagePath);
                            if (file.exists()) {
                                result = Uri.fromFile(file);
                                WebUtils.scanMediaFile(cameraImagePath);
                            }
                        }
                    }
                    // An exception from the engine's callback is logged and swallowed, so the
                    // fields below are still reset.
                    try {
                        uploadMessage.onReceiveValue(result);
                    } catch (Exception e) {
                        WebUtils.logDebug(TAG, "mUploadMessage.onReceiveValue failure");
                        e.printStackTrace();
                    }
                } else {
                    try {
                        uploadMessage.onReceiveValue(null);
                    } catch (Exception e) {
                        WebUtils.logDebug(TAG, "mUploadMessage.onReceiveValue failure");
                        e.printStackTrace();
                    }
                }
                // Clearing both fields stops a later result from reaching a callback that has
                // already been answered, and stops a stale camera path from being reused.
                uploadMessage = null;
                cameraImagePath = null;
            }
        } else if (requestCode == FILE_CHOOSER_5_REQUEST_CODE) {
            if (uploadMessageArray != null) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri result = data == null ? null : data.getData();
                    if (result == null) {
                        if (cameraImagePath != null) {
                            File file = new File(cameraImagePath);
                            if (file.exists()) {
                                result = Uri.fromFile(file);
                                WebUtils.scanMediaFile(cameraImagePath);
                            }
                        }
                    }
                    try {
                        // The array callback gets a one-element array for a file and an empty
                        // array when nothing was chosen, never null.
                        if (result != null) {
                            uploadMessageArray.onReceiveValue(new Uri[]{result});
                        } else {
                            uploadMessageArray.onReceiveValue(new Uri[]{});
                        }
                    } catch (Exception e) {
                        WebUtils.logDebug(TAG, "mUploadMessage.onReceiveValue failure");
                        e.printStackTrace();
                    }
                } else {
                    try {
                        uploadMessageArray.onReceiveValue(new Uri[]{});
                    } catch (Exception e) {
                        WebUtils.logDebug(TAG, "mUploadMessage.onReceiveValue failure");
                        e.printStackTrace();
                    }
                }
                uploadMessageArray = null;
                cameraImagePath = null;
            }
        }else if (requestCode == MTCommandOpenCameraScript.REQUEST_CODE) {
            // 拍照脚本的请求码
            if (resultCode == Activity.RESULT_OK) {
                // Only a successful capture is passed on, and the camera script is called with
                // null in place of the intent data.
                MTCommandOpenCameraScript.requestCameraAndLoad(getWebView(), null);
            }
        } else if (requestCode == MTCommandOpenAlbumScript.REQUEST_CODE) {
            // 相册脚本的请求码
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The album script needs the picked URI, so a successful result without data is
                // dropped.
                MTCommandOpenAlbumScript.openAlbum(getWebView(), data.getData());
            }
        }
    }

    /**
     * This overload gives no accept type, so it asks for images and does not force capture.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        this.uploadMessage = uploadMsg;
        startFileChooserIntent(FILE_CHOOSER_REQUEST_CODE, "image/*", false);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        this.uploadMessage = uploadMsg;
        startFileChooserIntent(FILE_CHOOSER_REQUEST_CODE, acceptType, false);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        this.uploadMessage = uploadMsg;
        // Any non-empty capture attribute forces a capture intent in place of the content picker.
        startFileChooserIntent(FILE_CHOOSER_REQUEST_CODE, acceptType, !TextUtils.isEmpty(capture));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
            android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        String acceptType = "image/*";
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
            acceptType = fileChooserParams.getAcceptTypes()[0];
        }
        uploadMessageArray = filePathCallback;
        boolean capture = false;
        if (fileChooserParams != null) {
            capture = fileChooserParams.isCaptureEnabled();
        }
        startFileChooserIntent(FILE_CHOOSER_5_REQUEST_CODE, acceptType, capture);
        return true;
    }

    /**
     * Builds a chooser whose main intent is a content picker filtered by acceptType, or a capture
     * intent when capture is forced. One explicit capture intent per installed camera app is added
     * as an extra choice, but only when camera permission allows. Every capture intent gets the
     * same output URI, so handleActivityResult finds the file at cameraImagePath whichever app the
     * user picks. Example: acceptType video/mp4 selects VIDEO_CAPTURE and a video file path.
     */
    protected void startFileChooserIntent(int requestCode, String acceptType, boolean isCanCapture) {
        if (TextUtils.isEmpty(acceptType)) {
            acceptType = "image/*";
        }
        String captureAction = "android.media.action.IMAGE_CAPTURE";
        if (acceptType.startsWith("video")) {
            captureAction = "android.media.action.VIDEO_CAPTURE";
        }
        Context context = webView.getContext();
        if (context instanceof Activity) {
            List<Parcelable> cameraIntentList = null;
            // 检查相机权限，没有权限时不添加拍照选项
            if (isCameraPermissionGranted(context)) {
                cameraIntentList = new ArrayList<Parcelable>();
                Intent captureIntent = new Intent(captureAction);
                PackageManager packageManager = context.getPackageManager();
                List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
                if (listCam != null && listCam.size() > 0) {
                    if (acceptType.startsWith("video")) {
                        // One path is created per request and shared by all the capture intents
                        // built below.
                        cameraImagePath = MediaFileUtils.createVideoFilePath();
                    } else {
                        cameraImagePath = MediaFileUtils.createImageFilePath();
                    }
                    for (ResolveInfo res : listCam) {
                        String packageName = res.activityInfo.packageName;
                        Intent intent = new Intent(captureIntent);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, MediaFileUtils.getFileUri(webView, new File(cameraImagePath)));
                        // The read and write grant flags let the chosen camera app use the output
                        // URI it was given.
                        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The explicit component and package make each intent target one camera
                        // activity, so the chooser lists each app as its own entry.
                        intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                        intent.setPackage(packageName);
                        cameraIntentList.add(intent);
                    }
                }
            }
            Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
            if (isCanCapture) {
                //强制开启拍照或录像
                fileIntent = new Intent(captureAction);
            }
            // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
            fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
            fileIntent.setType(acceptType);
            Intent chooser = Intent.createChooser(fileIntent, context.getString(R.string.meitu_webview_choose_file));
            if (cameraIntentList != null && cameraIntentList.size() > 0) {
                Parcelable[] intents = new Parcelable[cameraIntentList.size()];
                cameraIntentList.toArray(intents);
                // EXTRA_INITIAL_INTENTS places the camera options in the chooser next to the apps
                // that match fileIntent.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            }
            ((Activity) context).startActivityForResult(chooser, requestCode);
        } else {
            // Without an Activity there is nothing to start the chooser from, so the pending
            // callback is answered as cancelled instead of being left waiting.
            handleActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        }
    }

    /**
     * Returns true below API 23, or when the manifest does not request CAMERA; in either case no
     * runtime grant stands in the way of launching a capture app. Otherwise it reports the runtime
     * grant for this process. Any failure while reading package info counts as not granted, which
     * hides the camera options.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isCameraPermissionGranted(Context context) {
        // API 23 以下无需运行时权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            boolean isCameraPermissionDeclared = false;
            if (packageInfo.requestedPermissions != null) {
                for (String p : packageInfo.requestedPermissions) {
                    if (Manifest.permission.CAMERA.equals(p)) {
                        isCameraPermissionDeclared = true;
                        break;
                    }
                }
            }
            // 未声明相机权限时视为可用
            if (!isCameraPermissionDeclared) {
                return true;
            }
            return context.checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The page's fullscreen view. It is non-null while shown, and is also used to refuse a second
     * one.
     */
    private View customView;
    private android.webkit.WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Hides the web view, adds the page's fullscreen view to the web view's parent, and keeps the
     * callback for onHideCustomView. If a custom view is already showing, the new one is ended at
     * once through its own callback. The web view's parent must be a ViewGroup, or the cast fails.
     */
    @Override
    public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
        } else {
            webView.setVisibility(View.GONE);
            hideSystemUi(view);
            onFullScreenChanged(true);
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.addView(view);
            customView = view;
            customViewCallback = callback;
            parent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes onShowCustomView: it removes the custom view, tells the engine the view is hidden and
     * shows the web view again. It does nothing when no custom view is showing.
     */
    @Override
    public void onHideCustomView() {
        if (customView != null) {
            customView.setVisibility(View.GONE);
            onFullScreenChanged(false);
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(customView);
            customView = null;
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hook for subclasses to react to entering or leaving fullscreen; the base class only logs the
     * change.
     */
    protected void onFullScreenChanged(boolean isFullScreen) {
        WebUtils.logInfo(TAG, "onWebViewRequestFullScreen " + isFullScreen);
    }

    /**
     * Intercepts prompt() calls used as a page-to-native channel. Executor commands and the two
     * fixed message strings pass defaultValue as their payload, and result.cancel() ends the
     * prompt without showing a dialog. Executor commands are consumed even when the web view or
     * its executor is missing. Any other message gets the default prompt handling.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (CommonWebView.isWriteLog()) {
            WebUtils.logInfo(TAG, "onJsPrompt: url=" + url);
            WebUtils.logInfo(TAG, "onJsPrompt: message=" + message);
            WebUtils.logInfo(TAG, "onJsPrompt: defaultValue=" + defaultValue);
        }
        // 交给 JavascriptExecutor 处理的命令
        if (JavascriptExecutor.isExecuteCommand(message)) {
            if (webView != null && webView.javascriptExecutor != null) {
                webView.javascriptExecutor.handlePrompt(message, defaultValue);
            }
            result.cancel();
            return true;
        }
        if ("MTJs:saveToClient".equals(message)) {
            ClientSaveScript.saveToClient(defaultValue);
            result.cancel();
            return true;
        }
        if ("MTJs:saveShareImage".equals(message)) {
            MTCommandSharePhotoScript.saveShareImage(defaultValue);
            result.cancel();
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * SYSTEM_UI_FLAG_FULLSCREEN exists only from API 16, so older devices keep the status bar.
     */
    public void hideSystemUi(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}

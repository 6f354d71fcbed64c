/*
 * Handles the openapp command by deciding whether a target app must be installed or updated. If it
 * must, the code downloads an APK, opens the market page, or loads a non-APK URL in the current
 * WebView. If it need not, the code opens the app through its scheme or launches it by package
 * name. openApp returns false only when starting the scheme intent throws. In every other case the
 * default message is posted back to the page.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.renvozo.library.util.app.AppUtils;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.download.DownloadApkHelper;
import com.renvozo.webview.download.DownloadHelper;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.WebUtils;

/**
 * 下载并打开应用
 */
public class MTCommandOpenAppScript extends BaseCommandScript {

    public static final String COMMAND_NAME = "openapp";
    /**
     * A static switch shared by all instances: when true, APK URLs go through DownloadApkHelper
     * even when no md5 is given.
     */
    public static boolean forceDirectDownload = false;
    /**
     * Defaults to true and is replaced by the WebView's isCanDownloadApk when a WebView is given;
     * when false, APK URLs send the user to the market instead.
     */
    private boolean useDownloader = true;

    public MTCommandOpenAppScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
        if (webView != null) {
            useDownloader = webView.isCanDownloadApk();
        }
    }

    @Override
    public boolean execute() {
        ModelCallback<MTCommandOpenAppScript.Model> callback = new ModelCallback<MTCommandOpenAppScript.Model>(MTCommandOpenAppScript.Model.class) {
            @Override
            public void onParamsParsed(MTCommandOpenAppScript.Model model) {
                if (openApp(model)) {
                    // The default message is posted only if openApp reports success, so a failed
                    // scheme launch gives the page no reply.
                    doJsPostMessage(getDefaultCmdJsPost());
                }
            }
        };
        requestParams(callback);
        return true;
    }

    @Override
    public boolean isNeedProcessInterval() {
        return true;
    }

    protected boolean openApp(Model model) {
        String packageName = model.packageName;
        String scheme = model.scheme;
        String url = model.url;
        Activity activity = getActivity();

        // needsInstallOrUpdate is false whenever packageName is empty, so a model with no package
        // always takes the scheme/launch branch.
        if (needsInstallOrUpdate(model)) {
            if (!TextUtils.isEmpty(url)) {
                if (WebUtils.isApkUrl(url)) {
                    if (useDownloader) {
                        // For example, an empty md5 with forceDirectDownload false goes to
                        // DownloadHelper.download(url), while a non-empty md5 goes to
                        // DownloadApkHelper, which is also given the md5.
                        if (TextUtils.isEmpty(model.md5) && !forceDirectDownload) {
                            DownloadHelper.download(url);
                        } else {
                            DownloadApkHelper.downloadApk(activity, url, true, true, model.md5);
                        }
                    } else {
                        WebUtils.openMarket(activity, packageName);
                    }
                } else {
                    // A URL that is not an APK is treated as a page and loaded into the current
                    // WebView.
                    CommonWebView webView = getWebView();
                    loadUrlInView(webView, url);
                }
            } else {
                // With no URL at all, the market page for packageName is the only install route.
                WebUtils.openMarket(activity, packageName);
            }
        } else {
            // When the app needs no install, a non-empty scheme takes priority over launching by
            // package name.
            if (activity != null && !TextUtils.isEmpty(scheme)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK lets the target app start in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.parse(scheme);
                    intent.setData(uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // Any failure, such as no activity for the scheme, makes openApp return false.
                    e.printStackTrace();
                    return false;
                }
            } else {
                if (!TextUtils.isEmpty(packageName)) {
                    // Installation is checked again because this branch is also reached when the
                    // package is installed but the scheme is empty or the activity is null.
                    boolean installed = AppUtils.isAppInstalled(packageName);
                    if (installed) {
                        AppUtils.launchApp(activity, packageName);
                    }
                }
            }
        }
        return true;
    }

    protected void loadUrlInView(CommonWebView webView, String url) {
        if (null != webView) {
            webView.loadUrl(url);
        }
    }

    /**
     * Returns true when a package is given and either it is not installed or model.version is
     * positive and above the installed version code. For example, version 120 against installed
     * 115 gives true; version 0 skips the version check.
     */
    private boolean needsInstallOrUpdate(Model model) {
        if (!TextUtils.isEmpty(model.packageName)) {
            boolean isAppInstalled = AppUtils.isAppInstalled(model.packageName);
            if (!isAppInstalled) {
                return true;
            }
            if (model.version > 0) {
                int appVersionCode = WebUtils.getVersionCode(model.packageName);
                if (appVersionCode < model.version) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class Model implements UnProguard {
        /**
         * The JSON key is "package", which is a reserved word in Java, so the field is mapped to
         * it by name.
         */
        @SerializedName("package")
        public String packageName;
        public int version;
        public String url;
        public String md5;
        public String scheme;
        public String push_installed;
        public String push_not_installed;
        public String push_title;
    }
}

/*
 * Handles the openapp command. The constructor reads package, url, scheme, version and the push
 * texts from the query into an AppModel. execute launches the installed app, or, when shouldPush
 * reports the app missing or too old, hands off to SchemeUtils.openAppMarket, an APK download or a
 * URL callback. Download starts come back through onDownloadStart and are relayed to both
 * listeners. OpenAppPushHandler reuses the class through the String constructor and the
 * package-level methods.
 */
package com.renvozo.scheme.scripts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.scheme.MTSchemeListener;
import com.renvozo.scheme.download.DownloadHelper;
import com.renvozo.scheme.download.DownloadListener2;
import com.renvozo.scheme.util.SchemeUtils;

/**
 * Script to handle "mtcommand://openapp"
 */
class MTCommandOpenAppScript extends BaseScript implements DownloadListener2 {
    private static final String PACKAGE_KEY = "package";
    private static final String URL_KEY = "url";
    private static final String SCHEME_KEY = "scheme";
    private static final String VERSION_KEY = "version";
    private static final String PUSH_TITLE_KEY = "push_title";
    private static final String PUSH_INSTALLED_KEY = "push_installed";
    private static final String PUSH_NOT_INSTALLED_KEY = "push_not_installed";
    public static final String OPEN_APP_NAME = "openapp";

    private AppModel model;
    /**
     * Cleared by setSilent(true), which sends an APK url to openAppMarket instead of
     * DownloadHelper.
     */
    private boolean useDownloader = true;
    /**
     * Extra listener set through OpenAppPushHandler; notified before the scheme listener.
     */
    private DownloadListener2 downloadListener;

    /**
     * The model is parsed here, before setSilent or any setter runs, so execute and the push
     * checks all read the same values.
     */
    public MTCommandOpenAppScript(Context context, Uri uri, MTSchemeListener listener) {
        super(context, uri, listener);
        model = parseModel();
    }

    /**
     * Builds the URI from a string with no scheme listener, so openUrl does nothing unless
     * overridden.
     */
    public MTCommandOpenAppScript(Context context, String uriStr) {
        this(context, Uri.parse(uriStr), null);
    }

    @Override
    public boolean execute() {
        if (TextUtils.isEmpty(model.packageName)) {
            SchemeUtils.logError(TAG, "execute failure, packageName is empty");
            return false;
        }

        final Context context = getContext();
        // In the push branch the result is true whatever the download or hand-off does. For
        // example, version=120 with installed version code 110 pushes, while no version with the
        // app installed goes on to launch.
        if (shouldPush()) {
            if (TextUtils.isEmpty(model.url)) {
                SchemeUtils.openAppMarket(context, model.packageName);
                return true;
            }
            if (SchemeUtils.isDownloadUrl(model.url)) {
                if (useDownloader) {
                    DownloadHelper.download(context, model.url, this);
                } else {
                    SchemeUtils.openAppMarket(context, model.packageName);
                }
            } else {
                openUrl(model.url);
            }

            return true;
        }

        // Without a target scheme or a context, the app is started by package name through
        // SchemeUtils.launchApp, whose result is returned.
        if (context == null || TextUtils.isEmpty(model.scheme)) {
            return SchemeUtils.launchApp(context, model.packageName);
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the view intent start from a non-Activity context; any failure to
            // resolve or start it returns false.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(model.scheme));
            context.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void onDownloadStart(long requestId, String url, String destFilePath) {
        if (downloadListener != null) {
            downloadListener.onDownloadStart(requestId, url, destFilePath);
        }
        if (getListener() != null) {
            getListener().onDownloadStart(requestId, url, destFilePath);
        }
    }

    private AppModel parseModel() {
        AppModel model = new AppModel();
        model.packageName = getParam(PACKAGE_KEY);
        model.url = getParam(URL_KEY);
        model.scheme = getParam(SCHEME_KEY);
        model.version = getIntParam(VERSION_KEY);
        model.pushTitle = getParam(PUSH_TITLE_KEY);
        model.pushInstalled = getParam(PUSH_INSTALLED_KEY);
        model.pushNotInstalled = getParam(PUSH_NOT_INSTALLED_KEY);
        SchemeUtils.logDebug(TAG, "parseModel " + model);
        return model;
    }

    /**
     * Reports the url as a local load with no data and no WebView options; OpenAppPushHandler
     * overrides this to call its click callback instead.
     */
    protected void openUrl(String url) {
        if (getListener() != null) {
            getListener().onSchemeAction(getContext(), true, url, null, null);
        }
    }

    /**
     * A push is needed when the package is not installed, or when a positive version is required
     * and the installed version code is lower; isVersionSatisfied is its complement for an
     * installed app.
     */
    boolean shouldPush() {
        if (!SchemeUtils.isAppInstalled(getContext(), model.packageName)) {
            return true;
        }
        return model.version > 0 && SchemeUtils.getAppVersionCode(getContext(), model.packageName) < model.version;
    }

    boolean isAppInstalled() {
        return SchemeUtils.isAppInstalled(getContext(), model.packageName);
    }

    boolean isVersionSatisfied() {
        return model.version <= 0 || SchemeUtils.getAppVersionCode(getContext(), model.packageName) >= model.version;
    }

    void setUseDownloader(boolean useDownloader) {
        this.useDownloader = useDownloader;
    }

    @Override
    public void setSilent(boolean silent) {
        super.setSilent(silent);
        setUseDownloader(!silent);
    }

    public void setDownloadListener(DownloadListener2 listener) {
        downloadListener = listener;
    }

    /**
     * Plain prefix test on the whole URI text, so extra characters right after openapp still
     * match.
     */
    public static boolean canHandle(Uri uri) {
        return uri == null ? false : uri.toString().startsWith("mtcommand://openapp");
    }

    private static class AppModel {
        String packageName;
        String url;
        String scheme;
        int version;
        String pushTitle;
        String pushInstalled;
        String pushNotInstalled;

        @Override
        public String toString() {
            return "Model{" +
                    "packageName='" + packageName + '\'' +
                    ", scheme='" + scheme + '\'' +
                    ", url='" + url + '\'' +
                    ", version=" + version +
                    ", push_title='" + pushTitle + '\'' +
                    ", push_installed='" + pushInstalled + '\'' +
                    ", push_not_installed='" + pushNotInstalled + '\'' +
                    '}';
        }
    }

    /**
     * Calls the callback at once rather than storing it. It passes the push title, the full URI
     * string, and the not-installed text when shouldPush is true or the installed text otherwise.
     */
    public void setPushCallback(PushCallback callback) {
        if (callback != null) {
            if (shouldPush()) {
                callback.onPushInfo(model.pushTitle, model.pushNotInstalled, getUriString());
            } else {
                callback.onPushInfo(model.pushTitle, model.pushInstalled, getUriString());
            }
        }
    }

    public interface PushCallback{
        void onPushInfo(String title, String message, String uriString);
    }

    @Override
    public String getName() {
        return OPEN_APP_NAME;
    }
}

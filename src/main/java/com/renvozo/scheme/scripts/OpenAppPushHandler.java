/*
 * Wraps one openapp scheme string for push handling. Builder collects the context, scheme, silent
 * mode, download listener and click callback, and build creates the handler, which parses the
 * scheme once into a MTCommandOpenAppScript. parsePushContent and execute check the scheme first
 * and then use that script. The install, version and push queries go to the script directly,
 * without the check.
 */
package com.renvozo.scheme.scripts;

import android.content.Context;
import android.text.TextUtils;

import com.renvozo.scheme.download.DownloadListener2;
import com.renvozo.scheme.util.SchemeUtils;

/**
 * 推送第三方应用处理类
 */
public class OpenAppPushHandler {
    private static final String TAG = "a";

    private String scheme;
    private Context context;
    private MTCommandOpenAppScript openAppScript;

    private OpenAppPushHandler(Builder builder) {
        scheme = builder.scheme;
        context = builder.context;
        // The anonymous subclass routes non-download URLs to the click callback instead of a
        // scheme listener, which this constructor leaves null. It reads builder.pushClickCallback
        // at call time, so a callback set on the Builder after build still applies; silent mode
        // and the download listener are copied now.
        openAppScript = new MTCommandOpenAppScript(context, scheme) {
            @Override
            protected void openUrl(String url) {
                if (builder.pushClickCallback != null) {
                    builder.pushClickCallback.onPushClick(OpenAppPushHandler.this.context, url);
                }
            }
        };
        // Silent mode turns off the downloader, so an APK url goes to openAppMarket.
        openAppScript.setUseDownloader(!builder.silentMode);
        openAppScript.setDownloadListener(builder.downloadListener);
    }

    /**
     * 解析Scheme, 返回PushContent类, 内含push_title、提示信息(push_installed或push_not_installed)及Scheme
     *
     * @return 解析失败返回null
     */
    public PushContent parsePushContent() {
        SchemeUtils.logDebug(TAG, "parsePushContent");
        if (!verifyScheme()) {
            return null;
        }
        final PushContent pushContent = new PushContent();
        // setPushCallback calls back synchronously, so pushContent is filled before it is
        // returned. The title comes from push_title and the scheme from the full URI. The message
        // comes from push_not_installed when a push is needed, or from push_installed otherwise.
        openAppScript.setPushCallback(new MTCommandOpenAppScript.PushCallback() {
            @Override
            public void onPushInfo(String title, String message, String uriString) {
                pushContent.setTitle(title);
                pushContent.setMessage(message);
                pushContent.setScheme(uriString);
            }
        });
        return pushContent;
    }

    /**
     * 启动第三方应用
     *
     * @return true表示启动成功
     */
    public boolean execute() {
        SchemeUtils.logDebug(TAG, "execute");
        if (!verifyScheme()) {
            return false;
        }
        return openAppScript.execute();
    }

    public boolean isInstalled() {
        return openAppScript.isAppInstalled();
    }

    public boolean isVersionSatisfied() {
        return openAppScript.isVersionSatisfied();
    }

    public boolean isPushNeeded() {
        return openAppScript.shouldPush();
    }

    private boolean verifyScheme() {
        if (context == null) {
            SchemeUtils.logError(TAG, "verify failure, context is null");
            return false;
        }
        if (TextUtils.isEmpty(scheme)) {
            SchemeUtils.logError(TAG, "verify failure, scheme is empty");
            return false;
        }
        if (!scheme.startsWith("mtcommand://openapp")) {
            SchemeUtils.logError(TAG, "verify failure, scheme is not mtcommand://openapp");
            return false;
        }
        return true;
    }

    public static final class Builder {
        private String scheme;
        private Context context;

        private boolean silentMode;
        private DownloadListener2 downloadListener;
        private PushClickCallback pushClickCallback;

        public Builder(Context context, String scheme) {
            this.context = context;
            this.scheme = scheme;
        }

        public void setPushClickCallback(PushClickCallback callback) {
            this.pushClickCallback = callback;
        }

        public void setSilentMode(boolean silentMode) {
            this.silentMode = silentMode;
        }

        public void setDownloadListener(DownloadListener2 downloadListener) {
            this.downloadListener = downloadListener;
        }

        public OpenAppPushHandler build() {
            return new OpenAppPushHandler(this);
        }
    }

    public interface PushClickCallback {
        void onPushClick(Context context, String callScheme);
    }

    public static class PushContent {
        private String title;
        private String message;
        private String scheme;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }
    }
}

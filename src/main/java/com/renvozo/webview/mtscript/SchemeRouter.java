package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.os.SystemClock;

import com.renvozo.webview.callback.WebViewBridge;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.WebUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 把页面发出的 mtcommand://命令?handler=n 分发给对应的命令脚本
 */
public class SchemeRouter {
    private static final String TAG = "CommonWebView[SchemeRouter]";
    public static final String SCHEME = "mtcommand";
    /**
     * 需要记录间隔的命令, 两次执行至少相隔的毫秒数
     */
    private static final long MIN_INTERVAL = 500;

    private static final Map<String, Class<? extends BaseCommandScript>> commands = new HashMap<>();
    private static final Map<String, Long> lastExecuteTimes = new HashMap<>();

    static {
        commands.put(MTCommandOpenAlbumScript.COMMAND_NAME.toLowerCase(Locale.US), MTCommandOpenAlbumScript.class);
        commands.put(MTCommandOpenCameraScript.COMMAND_NAME.toLowerCase(Locale.US), MTCommandOpenCameraScript.class);
        commands.put(MTCommandOpenAppScript.COMMAND_NAME, MTCommandOpenAppScript.class);
        commands.put(MTCommandOpenWebViewScript.COMMAND_NAME, MTCommandOpenWebViewScript.class);
        commands.put(MTCommandSharePhotoScript.COMMAND_NAME.toLowerCase(Locale.US), MTCommandSharePhotoScript.class);
        commands.put(MTCommandRequestProxyScript.GET_PROXY_NAME, MTCommandRequestProxyScript.class);
        commands.put(MTCommandRequestProxyScript.POST_PROXY_NAME, MTCommandRequestProxyScript.class);
        commands.put(MTCommandRequestProxyScript.MT_GET_PROXY_NAME, MTCommandRequestProxyScript.class);
        commands.put(MTCommandRequestProxyScript.MT_POST_PROXY_NAME, MTCommandRequestProxyScript.class);
    }

    public static boolean isRouteUrl(String url) {
        return url != null && url.toLowerCase(Locale.US).startsWith(SCHEME + "://");
    }

    /**
     * @return true 表示命令已被脚本处理
     */
    public static boolean route(Activity activity, CommonWebView webView, Uri uri, WebViewBridge listener) {
        String host = uri.getHost();
        Class<? extends BaseCommandScript> clazz = host == null ? null : commands.get(host.toLowerCase(Locale.US));
        if (clazz == null) {
            WebUtils.logWarning(TAG, "unknown command: " + uri);
            return false;
        }
        BaseCommandScript script;
        try {
            script = clazz.getConstructor(Activity.class, CommonWebView.class, Uri.class).newInstance(activity, webView, uri);
        } catch (Exception e) {
            WebUtils.logException(TAG, "create script failed", e);
            return false;
        }
        if (script.isNeedProcessInterval()) {
            long now = SystemClock.elapsedRealtime();
            Long last = lastExecuteTimes.get(clazz.getName());
            if (last != null && now - last < MIN_INTERVAL) {
                WebUtils.logWarning(TAG, "command too frequent: " + host);
                return true;
            }
            lastExecuteTimes.put(clazz.getName(), now);
        }
        script.setCommandScriptListener(listener);
        return script.execute();
    }
}

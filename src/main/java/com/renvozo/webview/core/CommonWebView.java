package com.renvozo.webview.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.renvozo.webview.callback.MiniProgramOpener;
import com.renvozo.webview.callback.ResultListener;
import com.renvozo.webview.callback.WebViewBridge;
import com.renvozo.webview.callback.WebViewListener;
import com.renvozo.webview.download.DownloadHelper;
import com.renvozo.webview.download.DownloadListener;
import com.renvozo.webview.mtscript.SchemeScript;
import com.renvozo.webview.mtscript.WebH5Config;
import com.renvozo.webview.mtscript.scheme.MiniProgramScript;
import com.renvozo.webview.utils.WebUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's web view: routes the page's mtcommand links to scripts (CommonWebViewClient), injects
 * the MTJs bridge, runs JavaScript with a result callback and offers file choosing
 * (CommonWebChromeClient). The static part is set once at start: the app's soft id on the web
 * servers and the application the web module works with.
 */
public class CommonWebView extends com.tencent.smtt.sdk.WebView {
    private static int softId;
    private static Application application;
    private static boolean writeLog;
    private static WebH5Config webH5Config;
    private static List<String> extraHostWhiteList;

    JavascriptExecutor javascriptExecutor = new JavascriptExecutor();
    private CommonWebViewClient commonWebViewClient;
    private CommonWebChromeClient commonWebChromeClient;
    private WebViewListener commonWebViewListener;
    private WebViewBridge commandScriptListener;
    private MiniProgramOpener commandScriptHandler;
    private DownloadListener downloadApkListener;
    private ResultListener webPageTimeEventListener;
    private String fileProviderAuthority;
    private String extraData;
    private boolean canDownloadApk = true;
    private boolean canSaveImageOnLongPress;

    public CommonWebView(Context context) {
        super(context);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString() + " " + WebUtils.getUserAgent(getContext()));
        setWebViewClient(new CommonWebViewClient());
        setWebChromeClient(new CommonWebChromeClient());
        setDownloadListener(new android.webkit.DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (commonWebViewListener != null && commonWebViewListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)) {
                    return;
                }
                if (canDownloadApk || !WebUtils.isApkUrl(url)) {
                    DownloadHelper.downloadWithListener(url, downloadApkListener);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(android.view.View v) {
                HitTestResult result = getHitTestResult();
                if (canSaveImageOnLongPress && result != null && result.getType() == HitTestResult.IMAGE_TYPE) {
                    return DownloadHelper.saveImage(result.getExtra());
                }
                return false;
            }
        });
    }

    public static void setSoftId(int id) {
        softId = id;
    }

    public static int getSoftId() {
        return softId;
    }

    /** Binds the web module to the application and registers the built-in scheme scripts. */
    public static void a(Application app) {
        if (application == null) {
            SchemeScript.register(new MiniProgramScript());
        }
        application = app;
        writeLog = WebUtils.isDebugMode();
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isWriteLog() {
        return writeLog;
    }

    public static WebH5Config getWebH5Config() {
        return webH5Config;
    }

    public static void setExtraHostWhiteList(List<String> hosts) {
        extraHostWhiteList = hosts;
    }

    public static List<String> getExtraHostWhiteList() {
        return extraHostWhiteList;
    }

    /**
     * Hands the soft id and language to the page's host as cookies before it loads.
     */
    public static void setCookies(String url) {
        if (TextUtils.isEmpty(url) || !SafeDomainRegistry.getInstance().isSafeUrl(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, "softid=" + softId);
        cookieManager.setCookie(url, "lang=" + WebUtils.getLanguageCode());
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        if (client instanceof CommonWebViewClient) {
            commonWebViewClient = (CommonWebViewClient) client;
            commonWebViewClient.setWebView(this);
        }
        super.setWebViewClient(client);
    }

    @Override
    public void setWebChromeClient(android.webkit.WebChromeClient client) {
        if (client instanceof CommonWebChromeClient) {
            commonWebChromeClient = (CommonWebChromeClient) client;
            commonWebChromeClient.setWebView(this);
        }
        super.setWebChromeClient(client);
    }

    /**
     * Runs the JavaScript expression in the page and hands its value to the callback.
     */
    public void executeJavascriptWithCallback(String js, JsResultCallback callback) {
        javascriptExecutor.execute(this, js, callback);
    }

    /**
     * Loads the url; the trusted hosts get the headers of the registered header providers.
     */
    public void a(String url) {
        loadUrl(url, null);
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        if (url != null && !url.startsWith("javascript:")) {
            Map<String, String> allHeaders = new HashMap<>();
            if (headers != null) {
                allHeaders.putAll(headers);
            }
            SafeDomainRegistry.getInstance().appendHeaders(allHeaders, SafeDomainRegistry.getInstance().isSafeUrl(url));
            headers = allHeaders;
        }
        super.loadUrl(url, headers == null ? new HashMap<String, String>() : headers);
    }

    /**
     * Loads the page and keeps the extra data that the page reads through MTJs.getExtra().
     */
    public void loadPageWithExtra(String url, String title, HashMap<String, String> headers, String extra) {
        this.extraData = extra;
        loadUrl(url, headers);
    }

    public String getExtraData() {
        return extraData;
    }

    public void handleActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (commonWebChromeClient != null) {
            commonWebChromeClient.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void destroy() {
        javascriptExecutor.clear();
        super.destroy();
    }

    public WebViewListener getCommonWebViewListener() {
        return commonWebViewListener;
    }

    public void setCommonWebViewListener(WebViewListener listener) {
        this.commonWebViewListener = listener;
    }

    public WebViewBridge getMTCommandScriptListener() {
        return commandScriptListener;
    }

    public void setMTCommandScriptListener(WebViewBridge listener) {
        this.commandScriptListener = listener;
    }

    public MiniProgramOpener getCommandScriptHandler() {
        return commandScriptHandler;
    }

    public void setCommandScriptHandler(MiniProgramOpener handler) {
        this.commandScriptHandler = handler;
    }

    public void setDownloadApkListener(DownloadListener listener) {
        this.downloadApkListener = listener;
    }

    public void setWebPageTimeEventListener(ResultListener listener) {
        this.webPageTimeEventListener = listener;
    }

    ResultListener getWebPageTimeEventListener() {
        return webPageTimeEventListener;
    }

    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }

    public boolean isCanDownloadApk() {
        return canDownloadApk;
    }

    public void setIsCanDownloadApk(boolean canDownloadApk) {
        this.canDownloadApk = canDownloadApk;
    }

    public void setIsCanSaveImageOnLongPress(boolean canSave) {
        this.canSaveImageOnLongPress = canSave;
    }
}

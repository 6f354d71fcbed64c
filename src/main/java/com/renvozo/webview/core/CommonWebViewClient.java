/*
 * Follows each page load so that the bridge scripts are injected once per loaded URL, listeners
 * hear about success or failure, and URLs the engine cannot load are routed to native handlers or
 * external apps. onPageStarted records the URL without its fragment, and onPageFinished injects
 * the scripts only for a recorded URL. It then reports success unless an error was flagged since
 * the load started. Main-frame errors with code -10, and URLs that fail URLUtil.isValidUrl, both
 * go through handleUrlOverride. That method tries a direct scheme launch, the listener, the scheme
 * router, the registered scheme scripts and finally an external launch. Each engine callback also
 * calls an engine-typed overload or legacy hook for subclasses.
 */
package com.renvozo.webview.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.renvozo.webview.callback.WebViewBridge;
import com.renvozo.webview.callback.WebViewListener;
import com.renvozo.webview.mtscript.ExternalUrlLauncher;
import com.renvozo.webview.mtscript.JsResponseBuilder;
import com.renvozo.webview.mtscript.SchemeRouter;
import com.renvozo.webview.mtscript.SchemeScript;
import com.renvozo.webview.utils.UrlUtils;
import com.renvozo.webview.utils.WebUtils;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashSet;
import java.util.List;

public class CommonWebViewClient extends WebViewClient {
    private static final String TAG = "CommonWebViewClient";
    private CommonWebView webView;

    /**
     * Set by handleReceivedError and cleared when a network, file or content URL starts loading.
     * While it is set, onPageFinished skips its success reports.
     */
    private boolean errorOccurred = false;

    /**
     * URLs, stored without fragments, that have started loading but have not yet had scripts
     * injected. onPageFinished removes an entry when it injects, so a second finish for the same
     * URL does not inject again.
     */
    private HashSet<String> pendingInitUrls = new HashSet<>();

    public void setWebView(CommonWebView webView) {
        this.webView = webView;
    }

    public CommonWebView getWebView() {
        return webView;
    }

    public boolean hasLoadError() {
        return errorOccurred;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebUtils.logInfo(TAG, "onPageStarted:" + url);
        CommonWebView.setCookies(url);
        // Every started URL is recorded, whatever its scheme, so that onPageFinished can inject
        // scripts for it.
        pendingInitUrls.add(stripFragment(url));
        // Only network, file and content loads reset the error flag and are reported to the
        // listener. Other schemes leave an earlier error standing.
        if (URLUtil.isNetworkUrl(url) || URLUtil.isFileUrl(url) || URLUtil.isContentUrl(url)) {
            errorOccurred = false;
            if (getWebViewListener() != null) {
                getWebViewListener().onPageStarted(view, url, favicon);
                getWebViewListener().onX5PageStarted((com.tencent.smtt.sdk.WebView) view, url, favicon);
            }
        }
        onPageStarted((com.tencent.smtt.sdk.WebView) view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebUtils.logInfo(TAG, "onPageFinished:" + url);
        // When shouldInjectJs is true, a check script runs first, and the scripts are injected
        // only if it returns the string true. This path does not use the pending URL set.
        if (shouldInjectJs()) {
            // If the listener returns true from handleBackPressed, injection is skipped for this
            // page.
            if (getWebViewListener() == null || !getWebViewListener().handleBackPressed(webView)) {
                webView.executeJavascriptWithCallback(JsResponseBuilder.getCheckScript(), new JsResultCallback() {
                    @Override
                    public void onResult(String js) {
                        WebUtils.logInfo(TAG, "onPageFinished: This page already inject MTJs : " + js);

                        if ("true".equals(js)) {
                            initJsWebPage();
                        }
                    }
                });
            }
        } else {
            // Example: a.html started and was recorded as a.html. When a.html#top finishes, it
            // strips to a.html, is found and removed, and the scripts are injected once. A later
            // finish for a.html only logs a warning.
            String strippedUrl = stripFragment(url);
            // 只对已开始加载且尚未注入的页面注入 JS
            if (pendingInitUrls.contains(strippedUrl)) {
                pendingInitUrls.remove(strippedUrl);
                if (getWebViewListener() == null || !getWebViewListener().handleBackPressed(webView)) {
                    initJsWebPage();
                }
            } else {
                WebUtils.logWarning(TAG, "This page already init js:" + url);
            }
        }

        // Success is reported only if no error was handled since the last network, file or content
        // load started.
        if (!errorOccurred) {
            if (webView != null && webView.getWebPageTimeEventListener() != null) {
                webView.getWebPageTimeEventListener().onSuccess(url);
            }
            if (getWebViewListener() != null) {
                getWebViewListener().onPageFinished(view, url);
                getWebViewListener().onX5PageFinished((com.tencent.smtt.sdk.WebView) view, url);
            }
        }
        onPageFinished((com.tencent.smtt.sdk.WebView) view, url);
    }

    /**
     * Only URLs that URLUtil does not consider valid are offered to handleUrlOverride. Valid URLs,
     * and any it declines, get the default handling.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebUtils.logError(TAG, "shouldOverrideUrlLoading:" + url);
        if (!URLUtil.isValidUrl(url)) {
            if (handleUrlOverride(view, url)) {
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Handles errors through handleReceivedError only below API 23; on newer devices the
     * request-based overload does this. Unless the error is handled here, the default handling and
     * the legacy subclass hook also run.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        WebUtils.logInfo(TAG, "onReceivedError 6.0-");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (handleReceivedError(view, errorCode, description, failingUrl)) {
                return;
            }
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
        onLegacyReceivedError((com.tencent.smtt.sdk.WebView) view, errorCode, description, failingUrl);
    }

    /**
     * Only main-frame failures are handled here; subresource errors go straight to the default
     * handling. The code and description are read only from API 23, so earlier devices pass -1 and
     * an empty description. A missing request URL falls back to the web view's current URL.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        WebUtils.logInfo(TAG, "onReceivedError 6.0+");
        if (request != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (request.isForMainFrame()) {
                int errorCode = -1;
                String description = "";
                if (error != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        errorCode = error.getErrorCode();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        description = String.valueOf(error.getDescription());
                    }
                }
                Uri url = request.getUrl();
                String urlStr = url != null ? url.toString() : webView.getUrl();
                if (handleReceivedError(view, errorCode, description, urlStr)) {
                    return;
                }
            }
        }
        super.onReceivedError(view, request, error);
    }

    /**
     * The default handling runs first and the error is logged. Subclasses then get engine-wrapped
     * handler and error objects through onLegacySslError.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);

        Log.e(TAG,
                "call WebViewClient#onReceivedSslError; Current WebPage SSL has error. Don't ignore the problem by handler.proceed()");
        onLegacySslError((com.tencent.smtt.sdk.WebView) view,
                new com.tencent.smtt.export.external.interfaces.SslErrorHandler(handler),
                new com.tencent.smtt.export.external.interfaces.SslError(error));
    }

    @Override
    public void onReceivedHttpError(
            WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        onLegacyHttpError((com.tencent.smtt.sdk.WebView) view,
                new com.tencent.smtt.export.external.interfaces.WebResourceRequest(request),
                new com.tencent.smtt.export.external.interfaces.WebResourceResponse(errorResponse));
    }

    /**
     * Keeps the text before the first #, so a.html#x becomes a.html, and a URL that is only a
     * fragment, such as #x, becomes an empty string. On an exception, for example from a null URL,
     * the input is returned unchanged.
     */
    private String stripFragment(String url) {
        try {
            String[] split = url.split("#");
            return split[0];
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * 注入JS
     */
    private void initJsWebPage() {
        WebUtils.logError("CommonWebViewClient", "doInitJsWebPage");
        // The general init script always loads, while the page-level init script loads only when
        // the current URL is a web URL.
        webView.loadUrl(JsResponseBuilder.getInitScript());
        if (UrlUtils.isWebUrl(webView.getUrl())) {
            webView.loadUrl(JsResponseBuilder.getWebPageInitScript(webView));
        }
    }

    /**
     * 处理主页面加载错误，通知监听
     *
     * @return true 表示已处理，无需后续动作
     */
    protected boolean handleReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // A URL that handleUrlOverride takes is not treated as a failure. Otherwise the error flag
        // is set, which suppresses the success reports in onPageFinished, and both the time
        // listener and the web view listener are told about the failure.
        WebUtils.logDebug(TAG, "onReceivedError[code:" + errorCode + "]:" + failingUrl);
        // -10：不支持的 scheme
        if (errorCode == -10) {
            if (handleUrlOverride(view, failingUrl)) {
                WebUtils.logInfo(TAG, "progressJS success");
                return true;
            }
        }
        errorOccurred = true;
        if (webView != null && webView.getWebPageTimeEventListener() != null) {
            webView.getWebPageTimeEventListener().onFailure(failingUrl);
        }
        if (getWebViewListener() != null) {
            getWebViewListener().onReceivedError(view, errorCode, description, failingUrl);
            getWebViewListener().onX5ReceivedError((com.tencent.smtt.sdk.WebView) view, errorCode, description, failingUrl);
        }
        return false;
    }

    /**
     * 处理非标准 URL 的跳转
     *
     * @return true 表示已拦截
     */
    private boolean handleUrlOverride(WebView view, String url) {
        // Applies only to a CommonWebView whose context is an Activity. In that case it always
        // returns true, so the engine never loads the URL, even when nothing handled it. The order
        // is: direct scheme launch, listener veto, scheme router, registered scripts, and then an
        // external launch unless the listener handles the URL or it is a route URL.
        if (view instanceof CommonWebView
                && view.getContext() instanceof Activity) {
            if (ExternalUrlLauncher.tryLaunchScheme(view.getContext(), url)) {
                return true;
            }
            Uri uri = Uri.parse(url);
            CommonWebView commonWebView = (CommonWebView) view;
            if (!listenerInterceptsUrl(commonWebView, uri)) {
                if (SchemeRouter.isRouteUrl(url)
                        && SchemeRouter.route((Activity) view.getContext(), commonWebView, uri, getCommandScriptListener())) {
                    return true;
                }
                // Loops over a clone of the registered list, so changes to that list made during
                // handling do not affect this loop.
                for (SchemeScript script : (List<SchemeScript>) SchemeScript.getRegisteredScripts().clone()) {
                    if (script.canHandle(commonWebView, uri)
                            && script.handleWithActivity((Activity) view.getContext(), commonWebView, uri)) {
                        return true;
                    }
                }
                // A route URL that the router declined is not sent to an external app.
                if (!listenerHandlesUrl(commonWebView, uri) && !SchemeRouter.isRouteUrl(url)) {
                    ExternalUrlLauncher.launch(view.getContext(), url);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 监听方法是否拦截了该Url
     */
    private boolean listenerInterceptsUrl(CommonWebView commonWebView, Uri uri) {
        // Checked before any other handling after the scheme launch. True makes handleUrlOverride
        // consume the URL and do nothing more with it.
        return getWebViewListener() != null && getWebViewListener().shouldOverrideUrl(commonWebView, uri);
    }

    /**
     * 监听方法是否处理了该Url
     */
    private boolean listenerHandlesUrl(CommonWebView commonWebView, Uri uri) {
        // Checked only after the router and the scripts have declined. True stops the external
        // launch.
        return getWebViewListener() != null && getWebViewListener().shouldInterceptUrl(commonWebView, uri);
    }

    /**
     * 监听方法
     */
    private WebViewListener getWebViewListener() {
        // The listener is read from the web view on every call, so a listener changed on the web
        // view takes effect at once. It is null until setWebView is called.
        if (webView != null) {
            return webView.getCommonWebViewListener();
        }
        return null;
    }

    private WebViewBridge getCommandScriptListener() {
        if (webView != null) {
            return webView.getMTCommandScriptListener();
        }
        return null;
    }

    /**
     * 是否先执行检查脚本，再决定是否注入JS
     * {@link CommonWebViewClient#initJsWebPage()}
     */
    protected boolean shouldInjectJs() {
        // Subclasses return true to decide injection with the check script in onPageFinished, in
        // place of the started-URL set.
        return false;
    }

    /**
     * The legacy hooks run after the default handling of each error type and receive engine-side
     * types. They are empty here, so a subclass overrides only the ones it needs.
     */
    @Deprecated
    public void onLegacyReceivedError(com.tencent.smtt.sdk.WebView view, int errorCode, String description, String failingUrl) {
    }

    @Deprecated
    public void onLegacySslError(
            com.tencent.smtt.sdk.WebView view,
            com.tencent.smtt.export.external.interfaces.SslErrorHandler handler,
            com.tencent.smtt.export.external.interfaces.SslError error) {
    }

    @Deprecated
    public void onLegacyHttpError(
            com.tencent.smtt.sdk.WebView view,
            com.tencent.smtt.export.external.interfaces.WebResourceRequest request,
            com.tencent.smtt.export.external.interfaces.WebResourceResponse errorResponse) {
    }
}

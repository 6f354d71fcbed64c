/*
 * Handles the getproxy, postproxy, mtgetproxy and mtpostproxy commands, which make an HTTP request
 * on the page's behalf. The callback parses the parameter JSON by hand into a Model, and
 * handleRequest chooses GET or POST from the protocol URI's host. The two mt hosts also require
 * isWhiteListHost. For GET, the data fields are appended to the URL as a query string; for POST,
 * they become the body map. The request itself goes through the listener on a new thread. The
 * response is then posted to the page as an MTJs.postMessage call, or error 110 when it is missing
 * or invalid. It can optionally be cached, and the loading and error UI are updated on the main
 * thread. The requestUrl field is shared between handleRequest, the worker thread and showError.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.net.NetUtils;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.UrlUtils;
import com.renvozo.webview.utils.WebUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络请求（get或者post）
 */
public class MTCommandRequestProxyScript extends BaseCommandScript {

    public static final String GET_PROXY_NAME = "getproxy";
    public static final String POST_PROXY_NAME = "postproxy";
    public static final String MT_GET_PROXY_NAME = "mtgetproxy";
    public static final String MT_POST_PROXY_NAME = "mtpostproxy";

    private static final String LOG_TAG = "CommonWebView[MTCommandRequestProxyScript]";

    private static final String KEY_DATA = "data";
    private static final String KEY_URL = "url";
    private static final String KEY_CACHE_KEY = "cache_key";
    private static final String KEY_SHOW_LOADING = "show_loading";
    private static final String KEY_SHOW_ERROR = "show_error";
    private static final String KEY_HEADERS = "headers";
    private static final String KEY_TIMEOUT_INTERVAL = "timeoutInterval";

    /**
     * Set in handleRequest, extended with the GET query, then read by the worker thread and by
     * showError.
     */
    private String requestUrl;

    public MTCommandRequestProxyScript(Activity activity, CommonWebView webView, Uri protocolUri) {
        super(activity, webView, protocolUri);
    }

    @Override
    public boolean execute() {
        ModelCallback<MTCommandRequestProxyScript.Model> callback = new ModelCallback<MTCommandRequestProxyScript.Model>(MTCommandRequestProxyScript.Model.class) {
            @Override
            protected void parseAndDispatch(String query) {
                // A null query ends here: no request is made and no reply is posted.
                if (query == null) {
                    return;
                }
                Model model = new Model();
                // org.json's opt methods give "" for a missing string, false for a missing boolean
                // and 0 for a missing int. If the query is not valid JSON, the exception is
                // swallowed and the untouched Model is still dispatched.
                try {
                    JSONObject jo = new JSONObject(query);

                    String data = jo.optString(KEY_DATA);
                    model.data = data;
                    String url = jo.optString(KEY_URL);
                    model.url = url;
                    String cacheKey = jo.optString(KEY_CACHE_KEY);
                    model.cache_key = cacheKey;
                    boolean showLoading = jo.optBoolean(KEY_SHOW_LOADING);
                    model.show_loading = showLoading;
                    boolean showError = jo.optBoolean(KEY_SHOW_ERROR);
                    model.show_error = showError;
                    String header = jo.optString(KEY_HEADERS);
                    model.headers = header;
                    int timeoutInterval = jo.optInt(KEY_TIMEOUT_INTERVAL);
                    model.timeoutInterval = timeoutInterval;

                } catch (Exception e) {
                }

                onParamsParsed(model);
            }

            @Override
            public void onParamsParsed(Model model) {
                WebUtils.logInfo(LOG_TAG, "onReceiveValue:" + model);
                handleRequest(model);
            }
        };
        requestParams(callback);
        return true;
    }

    @Override
    public boolean isNeedProcessInterval() {
        // Returns false, unlike the other commands in this package.
        return false;
    }

    private boolean handleRequest(Model model) {
        Uri uri = getProtocolUri();
        // Without a protocol URI the method returns false without posting anything to the page.
        if (uri == null) {
            WebUtils.logWarning(LOG_TAG, "uri == null , return");
            return false;
        }
        final boolean isPost;
        String host = uri.getHost();
        // Hosts are compared case-insensitively. For example, "MTPostProxy" sets both isPost and
        // isMtProxy, while "getproxy" sets neither.
        if (host != null && (POST_PROXY_NAME.equalsIgnoreCase(host)
                || MT_POST_PROXY_NAME.equalsIgnoreCase(host))) {
            isPost = true;
        } else {
            isPost = false;
        }

        final boolean isMtProxy;
        if (host != null && (MT_GET_PROXY_NAME.equalsIgnoreCase(host)
                || MT_POST_PROXY_NAME.equalsIgnoreCase(host))) {
            isMtProxy = true;
        } else {
            isMtProxy = false;
        }
        // A blocked mt request returns true without a request and without any reply to the page.
        if (isMtProxy && !isWhiteListHost()) {
            WebUtils.logWarning(LOG_TAG, "current url is not in WHITE LIST.");
            return true;
        }

        requestUrl = model.url;
        // A missing url key gives "" from optString, so it stops here with false and no reply.
        if (TextUtils.isEmpty(requestUrl)) {
            WebUtils.logWarning(LOG_TAG, "mRequestURL isEmpty , return");
            return false;
        }
        final boolean isErrorShow = model.show_error;
        final boolean showLoading = model.show_loading;
        final String cacheKey = model.cache_key;

        final ProxyRequest proxyRequest = new ProxyRequest();
        proxyRequest.isMtProxy = isMtProxy;
        proxyRequest.url = model.url;

        // The loading state is shown before the request starts; it is hidden on both the success
        // and the error path only when showLoading is set.
        if (showLoading && commandScriptListener != null) {
            commandScriptListener.setLoading(true);
        }

        HashMap<String, String> temp;
        if (isPost) {
            // For POST the same map serves as the request body and as proxyRequest.params; it is
            // null when data is empty or not a JSON object.
            temp = encodeHashForParam(model.data);
            proxyRequest.params = temp;
        } else {
            HashMap<String, String> params = encodeHashForParam(model.data);
            String param = buildQuery(params);
            temp = null;
            proxyRequest.params = params;
            if (!TextUtils.isEmpty(param)) {
                // buildQuery's result starts with "?", which is swapped for "&" when the URL
                // already has a query. For example, "p?a=1" with "?b=2" gives "p?a=1&b=2", and "p"
                // with "?b=2" gives "p?b=2".
                requestUrl += requestUrl.contains("?") ? "&" + param.substring(1) : param;
            }
        }
        final HashMap<String, String> postBody = temp;

        // A timeout of zero or less leaves proxyRequest's own default in place.
        if (model.timeoutInterval > 0) {
            proxyRequest.timeoutInterval = model.timeoutInterval;
        }

        // Header entries with an empty value are dropped, and "{}" or empty input gives null.
        final HashMap<String, String> headers = decodeHashFromParam(model.headers);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                WebUtils.logInfo(LOG_TAG, "start request");
                String result = null;
                // With no network, result stays null and the error branch runs.
                if (NetUtils.canNetworking(BaseApplication.getApplication())) {
                    if (isPost) {
                        if (commandScriptListener != null) {
                            result = commandScriptListener.postRequest(getActivity(), requestUrl, postBody, headers, proxyRequest);
                        }
                    } else {
                        if (commandScriptListener != null) {
                            result = commandScriptListener.getRequest(getActivity(), requestUrl, headers, proxyRequest);
                        }
                    }
                } else {
                    WebUtils.logDebug(LOG_TAG, "NetUtils.canNetworking == false");
                }
                // A result counts as a success only when it is non-null and UrlUtils.isValidData
                // accepts it.
                if (result != null && UrlUtils.isValidData(result)) {
                    WebUtils.logInfo(LOG_TAG, "request data is valid");
                    // The result is cached only when both the cache key and the result are
                    // non-empty.
                    if (!TextUtils.isEmpty(cacheKey)) {
                        if (!TextUtils.isEmpty(result)) {
                            UrlUtils.cacheData(cacheKey, result);
                        }
                    }
                    // The response text is inserted into the script as is, as the value of data.
                    String jsPost = buildJsPostMessage(result);
                    doJsPostMessage(jsPost);
                    if (showLoading) {
                        hideLoading();
                    }
                } else {
                    WebUtils.logWarning(LOG_TAG, "request data is not valid");
                    String jsPost;
                    // Error code 110, which the link command also uses, tells the page the request
                    // failed.
                    jsPost = JsResponseBuilder.buildErrorMessage(getHandlerCode(), 110);
                    doJsPostMessage(jsPost);
                    if (showLoading) {
                        hideLoading();
                    }
                    if (isErrorShow) {
                        showError();
                    }
                }
            }
        };
        // Each request gets its own thread, so the listener's getRequest and postRequest run off
        // the main thread; hideLoading and showError post back to it.
        new Thread(runnable, "CommonWebView-MTCommandRequestProxyScript").start();

        return true;
    }

    /**
     * Builds "?k=v&k2=v2" with keys and values passed through Uri.encode, skipping entries whose
     * key or value is empty. The order follows HashMap iteration, not the JSON order. For example,
     * {"q":"a b"} gives "?q=a%20b". The result is null for a null map or when every entry is
     * skipped.
     */
    private String buildQuery(HashMap<String, String> params) {
        String param = null;
        if (params == null) {
            return null;
        }

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                if (TextUtils.isEmpty(param)) {
                    param = "?" + Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue());
                } else {
                    param += ("&" + Uri.encode(entry.getKey()) + "=" + Uri.encode(entry.getValue()));
                }
            }
        }
        return param;
    }

    /**
     * Turns a JSON object string into a map, keeping empty values but dropping empty keys. Nested
     * values become their JSON text through optString. The result is null for empty input, input
     * that is not a JSON object, or an object with no usable keys.
     */
    private HashMap<String, String> encodeHashForParam(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        HashMap<String, String> result = null;
        try {
            JSONObject jo = new JSONObject(source);
            Iterator<String> keys = jo.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jo.optString(key);
                if (!TextUtils.isEmpty(key)) {
                    if (result == null) {
                        result = new HashMap<>();
                    }
                    result.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private HashMap<String, String> decodeHashFromParam(String param) {
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        // "{}" returns null at once, the same result the loop would give for an empty object.
        if ("{}".equals(param)) {
            return null;
        }
        HashMap<String, String> result = null;
        try {
            JSONObject jo = new JSONObject(param);
            Iterator<String> keys = jo.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jo.optString(key);
                // Unlike encodeHashForParam, entries with an empty value are dropped here as well.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    if (result == null) {
                        result = new HashMap<>();
                    }
                    result.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildJsPostMessage(String str) {
        String data;
        if (TextUtils.isEmpty(str)) {
            // An empty result becomes the JS literal '' so the generated script stays well-formed;
            // the handler code is inserted unquoted.
            data = " '' ";
        } else {
            data = str;
        }
        return "javascript:MTJs.postMessage({handler: " + getHandlerCode() + ", data: " + data + "});";
    }

    private void hideLoading() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (commandScriptListener != null) {
                    commandScriptListener.setLoading(false);
                }
            }
        };
        // setLoading(false) is run on the main thread because hideLoading is called from the
        // worker thread.
        runOnMainThread(runnable);
    }

    /**
     * Runs on the main thread; the listener receives requestUrl, which for GET already includes
     * the appended query.
     */
    private void showError() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (commandScriptListener != null) {
                    commandScriptListener.showError((Context) getActivity(), (WebView) getWebView(), requestUrl);
                    commandScriptListener.showError(getActivity(), getWebView(), requestUrl);
                }
            }
        };
        runOnMainThread(runnable);
    }

    public static class Model implements UnProguard {
        public String data;
        public String url;
        public String cache_key;
        public boolean show_loading;
        public boolean show_error;
        public String headers;
        public int timeoutInterval;

        /**
         * Used by the log line in onParamsParsed to record every parsed field.
         */
        @Override
        public String toString() {
            return "Model{" +
                    "data='" + data + '\'' +
                    ", url='" + url + '\'' +
                    ", cache_key='" + cache_key + '\'' +
                    ", show_loading=" + show_loading +
                    ", show_error=" + show_error +
                    ", headers='" + headers + '\'' +
                    ", timeoutInterval=" + timeoutInterval +
                    '}';
        }
    }
}

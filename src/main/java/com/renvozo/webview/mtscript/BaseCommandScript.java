/*
 * Base for commands that a page in a CommonWebView triggers through a protocol URI: each instance
 * holds that URI plus weak references to the Activity and WebView, and subclasses put their logic
 * in execute. Parameters are read from the URI's query, with '#' masked so it survives parsing,
 * and values can be turned into JSON maps or lists. The handler parameter ties a command to a
 * page-side callback: it is spliced as a JS literal into MTJs.postMessage or MTJs.getParams calls,
 * which run through loadUrl on the UI thread or through executeJavascriptWithCallback.
 * ModelCallback turns either the page's reply or the query parameters into a typed model.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.library.util.log.DebugLog;
import com.renvozo.webview.callback.MiniProgramOpener;
import com.renvozo.webview.callback.WebViewBridge;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.core.JsResultCallback;
import com.renvozo.webview.utils.GsonUtils;
import com.renvozo.webview.utils.UnProguard;
import com.renvozo.webview.utils.UrlUtils;
import com.renvozo.webview.utils.WebUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述: 自定义JsCmd的基类
 */
public abstract class BaseCommandScript {

    protected static final String logTag = "MTScript";

    public static final String PARAM_HANDLER = "handler";

    /**
     * Weak references let the command outlive a closed page without keeping the Activity or
     * WebView alive; every getter may therefore return null, and methods that need them then
     * quietly do nothing.
     */
    private final WeakReference<Activity> activityRef;
    private final WeakReference<CommonWebView> webViewRef;
    private final Uri protocolUri;

    /**
     * Null until setCommandScriptListener is called, so subclasses have to check it before use.
     */
    protected WebViewBridge commandScriptListener;

    public BaseCommandScript(Activity activity, CommonWebView webView, Uri uri) {
        this.activityRef = new WeakReference<>(activity);
        this.webViewRef = new WeakReference<>(webView);
        this.protocolUri = uri;
    }

    /**
     * 是否需要记录执行的时间间隔
     *
     * @return true:记录时间间隔，false：不处理时间间隔。
     */
    public abstract boolean isNeedProcessInterval();

    /**
     * 具体实现的执行方法，继承后需要在此处执行具体逻辑
     */
    public abstract boolean execute();

    /**
     * 在主线程执行
     */
    public void runOnMainThread(Runnable runnable) {
        // If the Activity has been collected the runnable is dropped, not run on the caller's
        // thread.
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * 执行JS方法
     */
    public synchronized void doJsPostMessage(final String aJsMethod) {
        // A null or empty script is ignored; otherwise loadUrl is posted to the UI thread, and the
        // call is lost if the Activity or WebView is gone by then.
        if (!TextUtils.isEmpty(aJsMethod)) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    CommonWebView webview = webViewRef.get();
                    if (webview != null) {
                        webview.loadUrl(aJsMethod);
                    }
                }
            });
        }
    }

    /**
     * 获取解码后的协议内容
     */
    protected String getDecodedProtocolString() {
        return protocolUri == null ? null : Uri.decode(protocolUri.toString());
    }

    public String getDefaultCmdJsPost() {
        // With handler 5 this gives "javascript:MTJs.postMessage({handler: 5});"; without a
        // handler the literal 0 is used.
        return "javascript:" + "MTJs.postMessage({handler: " + getHandlerCode() + "});";
    }

    protected MiniProgramOpener getCommandScriptHandler() {
        CommonWebView webview = getWebView();
        return webview == null ? null : webview.getCommandScriptHandler();
    }

    /**
     * 判断访问的Url是否为白名单域名
     */
    public boolean isWhiteListHost() {
        CommonWebView webview = webViewRef.get();
        // Checks the page currently loaded in the WebView, not the host of the protocol URI.
        return (webview != null && UrlUtils.isWhiteListHost(webview.getUrl()));
    }

    /**
     * 从url中解析参数(支持特殊符#)
     */
    public String getParam(String key) {
        if (protocolUri != null) {
            // '#' is masked first because Uri.parse would otherwise start the fragment there: for
            // "...?text=a#b" the value would be just "a"; masked it reads "a@_@b" and is restored
            // to "a#b".
            String encodedUrl = encodeHashForParam(protocolUri.toString());
            Uri uri = Uri.parse(encodedUrl);
            // An opaque URI has no query to read, so only a warning is logged and null returned.
            if (uri.isHierarchical()) {
                String param = uri.getQueryParameter(key);
                // An empty value is reported as null, the same as a missing key.
                if (!TextUtils.isEmpty(param)) {
                    return decodeHashFromParam(param);
                }
            } else {
                String warnString = String.format("uri[%s] isHierarchical == False when getParam!", encodedUrl);
                WebUtils.logWarning(logTag, warnString);
                WebUtils.log(logTag, warnString);
            }
        }
        return null;
    }

    /**
     * 将url中的param参数集合解析为map的形式
     */
    public HashMap<String, Object> getParamMap() {
        if (protocolUri != null) {
            Uri uri = Uri.parse(encodeHashForParam(protocolUri.toString()));
            // An opaque URI or one without query parameters makes the method return null instead
            // of an empty map.
            Set<String> paramKeys = uri.isHierarchical() ? uri.getQueryParameterNames() : null;
            if (paramKeys != null && paramKeys.size() > 0) {
                HashMap<String, Object> result = new HashMap<>(paramKeys.size());
                for (String key : paramKeys) {
                    // Each value goes through getParam, so it is unmasked, and an empty value is
                    // stored under its key as null.
                    String value = getParam(key);
                    if (TextUtils.isEmpty(value)) {
                        result.put(key, value);
                    } else {
                        try {
                            // 如果是JsonObject
                            JSONObject jsonObject = new JSONObject(value);
                            HashMap<String, Object> mapChild = new HashMap<>();
                            Iterator<String> keysChild = jsonObject.keys();
                            while (keysChild.hasNext()) {
                                String keyChild = String.valueOf(keysChild.next());
                                // Nested values are kept as JSONObject.get returns them, so they
                                // may be JSONObject or JSONArray instances, not maps or lists.
                                mapChild.put(keyChild, jsonObject.get(keyChild));
                            }
                            result.put(key, mapChild);
                            DebugLog.d(logTag, "getParamMap, is jsonObject");
                        } catch (Exception e) {
                            try {
                                // 如果是JsonArray
                                JSONArray jsonArray = new JSONArray(value);
                                List<Object> mapChild = new ArrayList<>(jsonArray.length());
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    // getString stores every element as text, so numbers and
                                    // nested JSON end up as strings.
                                    String childValue = jsonArray.getString(j);
                                    mapChild.add(childValue);
                                }
                                result.put(key, mapChild);
                                DebugLog.d(logTag, "getParamMap, is jsonArray");
                            } catch (Exception e1) {
                                // 如果是普通字符串
                                result.put(key, value);
                                DebugLog.d(logTag, "getParamMap, is normal string");
                            }
                        }
                    }
                }
                return result;
            }
        }
        return null;
    }

    /**
     * Returns 0 when the key is missing, empty or not an integer, so "3.5" and "abc" both give 0
     * and cannot be told apart from a real 0.
     */
    public int getParamInt(String key) {
        String param = getParam(key);
        if (TextUtils.isEmpty(param)) {
            return 0;
        } else {
            try {
                return Integer.parseInt(param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public boolean getParamBoolean(String key) {
        String param = getParam(key);
        // True only for "true" in any letter case; anything else, including "1", gives false.
        return (!TextUtils.isEmpty(param)) && Boolean.valueOf(param);
    }

    /**
     * 获取url中的handler
     */
    public String getHandlerCode() {
        String handler = getParam(PARAM_HANDLER);
        // A missing handler becomes the literal 0, which the page-side calls then receive.
        return TextUtils.isEmpty(handler) ? "0" : toJsLiteral(handler);
    }

    /**
     * 将参数转换为可直接拼接到JS代码中的字面量
     */
    private static String toJsLiteral(String value) {
        // Integers and decimals such as "12" or "-3.5" are spliced as bare numbers; anything else,
        // including "1e5", becomes a quoted JSON string.
        if (value.matches("-?\\d+(\\.\\d+)?")) {
            return value;
        }
        return GsonUtils.getGson().toJson(value).replace("%", "\\u0025");
    }

    /**
     * 判断url中是否包含handler
     */
    public boolean hasHandlerCode() {
        return !TextUtils.isEmpty(getParam(PARAM_HANDLER));
    }

    /**
     * 自动将参数转换为Json格式(参数为空时不会NPE)
     */
    protected String toJson(Object object) {
        // A null object becomes "{}" rather than Gson's "null".
        return object == null ? "{}" : GsonUtils.getGson().toJson(object);
    }

    public String getRequestParamJS() {
        return "MTJs.getParams(" + getHandlerCode() + ")";
    }

    /**
     * 请求JS端传来的参数
     *
     * @param callback 拿到参数后的回调
     */
    public <T extends UnProguard> void requestParams(final ModelCallback<T> callback) {
        // A null callback makes the whole request a no-op.
        if (callback == null)
            return;
        // With a handler the page is asked for its parameters and the callback runs when the
        // script result arrives; if the WebView is already gone the callback is never called.
        if (hasHandlerCode()) {
            CommonWebView webView = getWebView();
            if (webView != null) {
                webView.executeJavascriptWithCallback(getRequestParamJS(), new JsResultCallback() {
                    @Override
                    public void onResult(String value) {
                        callback.parseAndDispatch(value);
                    }
                });
            }
        } else {
            // Without a handler the query parameters stand in; a URI without a query passes null,
            // which ModelCallback answers with a default model.
            HashMap<String, Object> paramMap = getParamMap();
            String paramsJson = paramMap != null ? GsonUtils.getGson().toJson(paramMap) : null;
            callback.parseAndDispatch(paramsJson);
        }
    }

    /**
     * 将参数中的hash值(#)转化为标记
     */
    private String encodeHashForParam(String str) {
        // The marker must not appear in real parameter text, since decodeHashFromParam turns every
        // occurrence of it into '#'.
        return str.replaceAll("#", "@_@");
    }

    /**
     * 将参数中的hash值(#)标记还原
     */
    private String decodeHashFromParam(String param) {
        return param.replaceAll("@_@", "#");
    }

    /**
     * 设置命令脚本的监听
     */
    public void setCommandScriptListener(WebViewBridge listener) {
        this.commandScriptListener = listener;
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public CommonWebView getWebView() {
        return webViewRef.get();
    }

    /**
     * 获取协议的uri
     */
    public Uri getProtocolUri() {
        return protocolUri;
    }

    /**
     * 获取协议
     */
    public String getProtocolString() {
        // Returns "" for a missing URI, while the decoded variants return null.
        return protocolUri == null ? "" : protocolUri.toString();
    }

    /**
     * 获取原始的URL<br/>
     */
    public String getOriginalUrl() {
        // Same result as getDecodedProtocolString: the whole URI with percent escapes decoded.
        return protocolUri == null ? null : Uri.decode(protocolUri.toString());
    }

    /**
     * Being an inner, non-static class, a callback can only be created from a command instance;
     * its model class must be creatable with a no-argument constructor because parseAndDispatch
     * falls back to newInstance.
     */
    public abstract class ModelCallback<T extends UnProguard> {

        private Class<T> modelClass;

        public ModelCallback(Class<T> tClass) {
            this.modelClass = tClass;
            verifyModelClass();
        }

        /**
         * 用于在Debug下检查Model定义的正确性
         */
        protected void verifyModelClass() {
            // Only in debug builds, a model that newInstance cannot create fails at construction
            // instead of later when parsing falls back.
            if (!WebUtils.isDebugMode() || modelClass == null) {
                return;
            }
            try {
                modelClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("代码错误:当前的参数模型class, 对外不可见! 请修改class的可见性 eg:[public static class Model implements UnProguard]");
            }
        }

        protected abstract void onParamsParsed(T params);

        protected void parseAndDispatch(String json) {
            DebugLog.d(logTag, "Auto parse json:" + json);
            // Gson returns null for null input and GsonUtils returns null for malformed JSON, so
            // both cases end in the default instance.
            T model = GsonUtils.fromJson(json, modelClass);
            if (model == null) {
                DebugLog.w(logTag, "Auto parse json to model failed, use the default model instance.");
                try {
                    model = modelClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If even the default instance cannot be built, onParamsParsed is skipped and the
            // callback gets nothing.
            if (model != null) {
                onParamsParsed(model);
            }
        }
    }
}

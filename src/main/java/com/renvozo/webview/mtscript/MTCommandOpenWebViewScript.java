/*
 * Handles the link command, which opens a URL either in an app WebView, through the listener, or
 * in an external browser. handleModel first turns any type other than 1 or 2 into 1 and opens the
 * URL. It then posts one reply: error 110 when a local file does not exist, and the default
 * message otherwise.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.library.util.file.FileUtils;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;

import java.util.HashMap;

/**
 * 打开WebView
 */
public class MTCommandOpenWebViewScript extends BaseCommandScript {

    public static final String COMMAND_NAME = "link";

    private static final int TYPE_WEBVIEW = 1;
    private static final int TYPE_BROWSER = 2; //用原生浏览器打开

    public MTCommandOpenWebViewScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    @Override
    public boolean execute() {
        ModelCallback<MTCommandOpenWebViewScript.Model> callback = new ModelCallback<MTCommandOpenWebViewScript.Model>(MTCommandOpenWebViewScript.Model.class) {
            @Override
            public void onParamsParsed(MTCommandOpenWebViewScript.Model model) {
                handleModel(model);
            }
        };
        requestParams(callback);
        return true;
    }

    @Override
    public boolean isNeedProcessInterval() {
        return true;
    }

    protected void handleModel(Model model) {
        String url = model.url;
        int type = model.type;
        // Any unknown type falls back to TYPE_WEBVIEW, including 0 when the field is missing; for
        // example, type 3 is treated as 1.
        switch (type) {
            case TYPE_WEBVIEW:
            case TYPE_BROWSER:
                break;
            default:
                type = TYPE_WEBVIEW; //默认处理方式
                break;
        }

        switch (type) {
            case TYPE_WEBVIEW: {
                WebViewConfig webViewConfig = new WebViewConfig();
                // The share-button and header flags travel to the listener in the config, and
                // model.data goes along as JSON.
                webViewConfig.showShareButton = model.show_shareButton;
                webViewConfig.hideHeader = model.hideHeader;
                openWebView(model.islocal, url, toJson(model.data), webViewConfig);
                break;
            }
            case TYPE_BROWSER: {
                Activity activity = getActivity();
                // With no activity or an empty URL nothing is opened, but a reply is still posted
                // below.
                if (activity != null && !TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        // When no app can handle the URL the exception is ignored, and the page
                        // still gets the default reply.
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // 没有可打开该链接的应用
                    }
                }
                break;
            }
        }
        // The file check runs after the open attempt, so a local URL whose file is missing has
        // already been passed to openWebView before error 110 is posted.
        if (model.islocal && !FileUtils.isFileExist(model.url)) {
            doJsPostMessage(JsResponseBuilder.buildErrorMessage(getHandlerCode(), 110));
        } else {
            doJsPostMessage(getDefaultCmdJsPost());
        }
    }

    public void openWebView(boolean isLocal, String url, String data, WebViewConfig config) {

        Activity activity = getActivity();
        // Opening is left entirely to the listener; without a listener or an activity the call
        // does nothing.
        if (commandScriptListener != null && activity != null) {
            commandScriptListener.openWebView(activity, isLocal, url, data, config);
        }
    }

    public static class Model implements UnProguard {
        public String url;
        public int type;
        public boolean show_shareButton;
        public boolean islocal;
        public boolean hideHeader;
        public HashMap data;
    }
}

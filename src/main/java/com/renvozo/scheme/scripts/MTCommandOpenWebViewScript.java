/*
 * Handles the link command. The constructor reads url, islocal, show_shareButton, type, hideHeader
 * and data from the query. execute either hands the url to the listener for an embedded WebView or
 * opens it in an external app with an ACTION_VIEW intent. The embedded route passes the share and
 * header flags as a WebViewOptions; the external route needs only the context and the url.
 */
package com.renvozo.scheme.scripts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.scheme.MTSchemeListener;
import com.renvozo.scheme.WebViewOptions;
import com.renvozo.scheme.util.SchemeUtils;

/**
 * Script to handle "mtcommand://link"
 */
public class MTCommandOpenWebViewScript extends BaseScript {
    public static final String LINK_NAME = "link";

    private static final String URL_KEY = "url";
    private static final String ISLOCAL_KEY = "islocal";
    private static final String SHOW_SHARE_KEY = "show_shareButton";
    private static final String TYPE_KEY = "type";
    private static final String HIDE_HEADER_KEY = "hideHeader";
    private static final String DATA_KEY = "data";
    /**
     * Values of the type parameter: 1 for an embedded WebView through the listener, 2 for an
     * external view intent.
     */
    private static final int TYPE_WEBVIEW = 1;
    private static final int TYPE_BROWSER = 2;

    private WebViewModel model;

    public MTCommandOpenWebViewScript(Context context, Uri uri, MTSchemeListener listener) {
        super(context, uri, listener);
        model = parseModel();
    }

    /**
     * A failure while reading parameters is logged and leaves the later fields at their defaults,
     * for instance isLocal false and type 0.
     */
    private WebViewModel parseModel() {
        model = new WebViewModel();
        try {
            model.url = getParam(URL_KEY);
            model.isLocal = getBooleanParam(ISLOCAL_KEY);
            model.showShareButton = getBooleanParam(SHOW_SHARE_KEY);
            model.type = getIntParam(TYPE_KEY);
            model.hideHeader = getBooleanParam(HIDE_HEADER_KEY);
            model.data = getParam(DATA_KEY);
            SchemeUtils.logDebug(TAG, "parseModel " + model);
        } catch (Exception e) {
            SchemeUtils.logError(LINK_NAME, e.toString());
        }
        return model;
    }

    @Override
    public boolean execute() {
        if (model == null) {
            return false;
        }

        final int type;
        // type 不为 1、2 时默认使用内嵌WebView打开
        if (model.type != TYPE_WEBVIEW && model.type != TYPE_BROWSER) {
            // A missing type reads as 0 and so lands here.
            type = TYPE_WEBVIEW;
        } else {
            type = model.type;
        }
        switch (type) {
            case TYPE_WEBVIEW: {
                // Only the share and header flags travel in the options; isLocal, url and data go
                // as separate arguments. Without a listener this branch does nothing.
                WebViewOptions newOptions = new WebViewOptions();
                newOptions.showShareButton = model.showShareButton;
                newOptions.hideHeader = model.hideHeader;
                if (getListener() != null) {
                    getListener().onSchemeAction(getContext(), model.isLocal, model.url, model.data, newOptions);
                }
                break;
            }
            case TYPE_BROWSER: {
                // A missing context or url skips the launch, yet execute still returns true.
                if (getContext() == null || TextUtils.isEmpty(model.url)) {
                    break;
                }
                Uri uri = Uri.parse(model.url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Starting an activity from a non-Activity context, such as the application
                // context, requires FLAG_ACTIVITY_NEW_TASK.
                if (!(getContext() instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    SchemeUtils.logError(LINK_NAME, e.toString());
                }
                break;
            }
        }
        return true;
    }

    @Override
    public String getName() {
        return LINK_NAME;
    }

    /**
     * 加载网页
     */
    private static class WebViewModel {
        public String url;                  //加载的网址
        public boolean isLocal;             //是否本地加载
        public boolean showShareButton;     //是否显示分享按钮
        public int type;                    //跳转方式
        public boolean hideHeader;          //是否隐藏头部
        public String data;                 //附加数据

        @Override
        public String toString() {
            return "Model{" +
                    "url='" + url + '\'' +
                    ", islocal='" + isLocal + '\'' +
                    ", show_shareButton='" + showShareButton + '\'' +
                    ", type=" + type +
                    ", hideHeader='" + hideHeader + '\'' +
                    ", data='" + data + '\'' +
                    '}';
        }
    }
}

package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.callback.WebViewBridge;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;

/**
 * 分享图片: 宿主显示分享面板, 选中的平台回传给页面
 */
public class MTCommandSharePhotoScript extends BaseCommandScript {

    public static final String COMMAND_NAME = "sharePhoto";

    public MTCommandSharePhotoScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    /**
     * 页面通过 prompt('MTJs:saveShareImage', base64) 交来要分享的图片, 存入 WebView 图片目录
     */
    public static String saveShareImage(String base64) {
        return ClientSaveScript.saveBase64Image(base64);
    }

    @Override
    public boolean execute() {
        requestParams(new ModelCallback<Model>(Model.class) {
            @Override
            protected void onParamsParsed(Model model) {
                Activity activity = getActivity();
                if (commandScriptListener == null || activity == null) {
                    return;
                }
                commandScriptListener.showDialog(activity, model.title, model.content, 0, new WebViewBridge.DialogCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult(String result) {
                        doJsPostMessage("javascript:MTJs.postMessage({handler: " + getHandlerCode() + ", data: " + toJson(result) + "});");
                    }

                    @Override
                    public void onFinish() {
                        doJsPostMessage(getDefaultCmdJsPost());
                    }
                });
            }
        });
        return true;
    }

    @Override
    public boolean isNeedProcessInterval() {
        return true;
    }

    public static class Model implements UnProguard {
        public String title;
        public String content;
    }
}

package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.callback.MiniProgramOpener;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.UnProguard;

/**
 * 打开微信小程序, 由宿主设置的 MiniProgramOpener 执行
 */
public class MTCommandMiniProgramScript extends BaseCommandScript {

    private MiniProgramOpener commandHandler;

    public MTCommandMiniProgramScript(Activity activity, CommonWebView webView, Uri uri) {
        super(activity, webView, uri);
    }

    public void setCommandHandler(MiniProgramOpener handler) {
        this.commandHandler = handler;
    }

    @Override
    public boolean execute() {
        requestParams(new ModelCallback<Model>(Model.class) {
            @Override
            protected void onParamsParsed(Model model) {
                MiniProgramOpener opener = getCommandScriptHandler() != null ? getCommandScriptHandler() : commandHandler;
                Activity activity = getActivity();
                if (opener != null && activity != null) {
                    opener.openMiniProgram(activity, getWebView(), model);
                }
            }
        });
        return true;
    }

    @Override
    public boolean isNeedProcessInterval() {
        return true;
    }

    public static class Model implements UnProguard {
        public String userName;
        public String path;
        public int type;
    }
}

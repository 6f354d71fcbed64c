/*
 * Scheme handler that sends URIs whose host is "miniprogram", whatever their scheme, to an
 * MTCommandMiniProgramScript, passing on the shared command handler.
 */
package com.renvozo.webview.mtscript.scheme;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTCommandMiniProgramScript;
import com.renvozo.webview.mtscript.SchemeScript;

/**
 * 处理 miniprogram 协议
 */
public class MiniProgramScript extends SchemeScript {

    @Override
    public boolean canHandle(CommonWebView webView, Uri protocolUri) {
        // A null URI compares as "" and is not handled.
        String path = protocolUri == null ? "" : protocolUri.getHost();
        return "miniprogram".equals(path);
    }

    @Override
    public boolean handleWithActivity(Activity activity, CommonWebView webView, Uri protocolUri) {
        MTCommandMiniProgramScript script = new MTCommandMiniProgramScript(activity, webView, protocolUri);
        script.setCommandHandler(getCommandHandler());
        script.execute();

        // The result ignores what execute returned: it is true whenever either the static handler
        // or the WebView's own handler is set.
        if (getCommandHandler() == null && webView.getCommandScriptHandler() == null) {
            return false;
        } else {
            return true;
        }
    }
}

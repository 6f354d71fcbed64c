/*
 * The default opener only logs a warning and opens nothing, so a jump happens only where a
 * subclass overrides openMiniProgram.
 */
package com.renvozo.webview.callback;

import android.app.Activity;

import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTCommandMiniProgramScript;
import com.renvozo.webview.utils.WebUtils;

/**
 *  用于跳转微信小程序的回调
 */

public class MiniProgramOpener {

    /**
     * 跳转微信小程序
     */
    public void openMiniProgram(Activity activity, CommonWebView commonWebView, MTCommandMiniProgramScript.Model model) {
        WebUtils.logWarning("CommonWebView", "call onOpenWeChatMiniProgram");
    }


}

package com.mt.mttt.idphoto.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.core.CommonWebView;

import java.util.Locale;

/**
 * Hands the ID-photo page's own commands to their scripts; other schemes go on to the web view.
 */
public class ScriptDispatcher {

    /**
     * @return true when a script took the command
     */
    public static boolean dispatch(String scheme, Activity activity, CommonWebView webView, Uri uri) {
        String host = uri.getHost();
        if (MyxjLabCameraScript.SCHEME.equalsIgnoreCase(scheme) && host != null
                && MyxjLabCameraScript.COMMAND_NAME.equals(host.toLowerCase(Locale.US))) {
            return new MyxjLabCameraScript(activity, webView, uri).execute();
        }
        return false;
    }
}

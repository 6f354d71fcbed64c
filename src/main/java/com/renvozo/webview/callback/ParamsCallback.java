/*
 * Delivers a string parameter map, along with whether a URL scheme jump has already occurred.
 */
package com.renvozo.webview.callback;

import java.util.Map;

public interface ParamsCallback {

    void onParamsReady(Map<String, String> params, boolean urlSchemeJumped);
}

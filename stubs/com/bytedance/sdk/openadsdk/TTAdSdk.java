// Stand-in for the "toutiao" ad network SDK (com.bytedance.sdk.openadsdk): the members that the
// toutiaolib adapters call, answering through their listeners with a plain local ad view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {
    private static TTAdManager manager;

    /** A config with an app id starts the SDK; before that getAdManager answers null. */
    public static synchronized void init(Context context, TTAdConfig config) {
        if (context != null && config != null && !TextUtils.isEmpty(config.appId)) {
            manager = new TTAdManager(context.getApplicationContext());
        }
    }

    public static synchronized TTAdManager getAdManager() {
        return manager;
    }
}

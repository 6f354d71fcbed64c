// Stand-in for the "gdt" ad network SDK (com.qq.e): the members that the tencentlib adapters call,
// answering through their listeners with a plain local ad view.
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/** Shared by the stand-in ads: the main-thread handler, the id check and the ad's view. */
public final class StandIn {
    public static final int NO_POSITION_ID = 5004;
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    /** The error an app id and position id get, or null when they can load. */
    public static AdError check(String appId, String posId) {
        return TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId) ? new AdError(NO_POSITION_ID, "no app id or position id") : null;
    }

    public static TextView adView(Context context, String posId) {
        TextView view = new TextView(context);
        view.setText("AD " + posId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        view.setMinimumHeight(120);
        return view;
    }
}

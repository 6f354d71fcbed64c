// Stand-in for the "toutiao" ad network SDK (com.bytedance.sdk.openadsdk): the members that the
// toutiaolib adapters call, answering through their listeners with a plain local ad view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** The ad that the stand-in shows: a plain labelled box. */
class StandInAdView extends TextView {
    StandInAdView(Context context, String label) {
        super(context);
        setText(label);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF2E7D32);
        setMinimumHeight(120);
    }
}

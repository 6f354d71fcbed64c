// Stand-in for the "gdt" ad network SDK (com.qq.e): the members that the tencentlib adapters call,
// answering through their listeners with a plain local ad view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StandIn;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final String posId;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    /** Draws the ad into this view and reports it rendered. */
    public void render() {
        removeAllViews();
        addView(StandIn.adView(getContext(), posId));
        listener.onRenderSuccess(this);
        listener.onADExposure(this);
    }

    public void destroy() {
        removeAllViews();
    }
}

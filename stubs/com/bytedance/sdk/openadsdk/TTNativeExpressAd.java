// Stand-in for the "toutiao" ad network SDK (com.bytedance.sdk.openadsdk): the members that the
// toutiaolib adapters call, answering through their listeners with a plain local ad view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private View expressView;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener interactionListener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        expressView = new StandInAdView(context, "AD " + slot.codeId);
        width = slot.expressWidth;
        height = slot.expressHeight;
        expressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdClicked(v, 1);
                }
            }
        });
    }

    public View getExpressAdView() {
        return expressView;
    }

    /** Renders at once: the view is ready, then shown. */
    public void render() {
        if (interactionListener == null) {
            return;
        }
        if (expressView == null) {
            interactionListener.onRenderFail(null, "destroyed", 107);
            return;
        }
        interactionListener.onRenderSuccess(expressView, width, height);
        interactionListener.onAdShow(expressView, 1);
    }

    public void destroy() {
        expressView = null;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}

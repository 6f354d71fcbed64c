package com.renvozo.openad.ads.inner.listener;

import android.view.View;

/**
 * AdDataNotifyListner of an info-flow ad, which the app also asks to render.
 */
public interface InfoFlowAdDataNotifyListener extends AdDataNotifyListner {
    void render(View adView);
}

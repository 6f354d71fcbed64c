package com.renvozo.openad.data.core.infoflow;

import android.view.View;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdnData;
import com.renvozo.openad.data.core.listener.AppDownloadListener;

/**
 * A loaded info-flow ad, handed to InfoFlowAdListener.onSuccess.
 */
public interface InfoFlowAdData extends IAdnData {
    View getInfoFlowView();

    void setInfoFlowInteractionListener(InfoFlowInteractionListener infoFlowInteractionListener);

    void render(View view);

    void setDownloadListener(AppDownloadListener appDownloadListener);

    interface InfoFlowInteractionListener {
        void onShow(View adView);

        void onClick(View adView);

        void renderSucc(View view);

        void renderFail(View view, String msg, int code);

        void onClose(View view);
    }
}

package com.renvozo.openad.data.core.banner;

import android.view.View;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdnData;
import com.renvozo.openad.data.core.listener.AppDownloadListener;

/**
 * A loaded banner ad, handed to BannerAdListener.onSuccess.
 */
public interface BannerAdData extends IAdnData {
    void setBannerInteractionListener(BannerInteractionListener bannerInteractionListener);

    void setAppDownloadListener(AppDownloadListener appDownloadListener);

    interface BannerInteractionListener {
        void onAdShow(View view);

        void onAdClick(View view);

        void onClose();
    }
}

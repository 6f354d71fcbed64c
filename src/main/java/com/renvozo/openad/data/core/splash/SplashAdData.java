package com.renvozo.openad.data.core.splash;

import android.view.View;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdnData;
import com.renvozo.openad.data.core.listener.AppDownloadListener;

/**
 * A loaded splash ad, handed to SplashAdListener.onSuccess.
 */
public interface SplashAdData extends IAdnData {
    void setSplashInteractionListener(SplashInteractionListener splashInteractionListener);

    void setDownloadListener(AppDownloadListener appDownloadListener);

    interface SplashInteractionListener {
        void onShow(View view);

        void onClick(View view);

        void onSkip();

        void onAdTimeOver();
    }
}

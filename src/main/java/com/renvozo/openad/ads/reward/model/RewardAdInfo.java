/*
 * Holds the data needed to show and act on one reward ad: its text and icon, where a click leads,
 * the app to download, and tracking URLs. The constructor sets every value and normalizes the
 * orientation. It also wraps the two RewardUrlLists, the request id and the extra string into a
 * RewardTrackListener. The class has only getters and no setters.
 */
package com.renvozo.openad.ads.reward.model;

import com.renvozo.openad.data.analyze.RewardTrackListener;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.material.MTApp;

import java.io.Serializable;

/**
 * Reward Ad info
 */

public class RewardAdInfo implements Serializable {
    private static final long serialVersionUID = 1;

    /**
     * These are the values for adTarget, but the constructor stores adTarget as given without
     * checking it against these four.
     */
    public static final int AD_TARGET_LAND = 1;
    public static final int AD_TARGET_DOWNLOAD = 2;
    public static final int AD_TARGET_DEEPLINK_LAND = 3;
    public static final int AD_TARGET_DEEPLINK_DOWNLOAD = 4;

    public static final int ORIENTATION_LANDSCAPE = 1;
    public static final int ORIENTATION_PORTRAIT = 2;

    private MTApp app;
    private int adTarget;
    private String title;
    private String description;
    private String iconUrl;
    private String landingUrl;
    private String deepLinkUrl;
    private String downloadUrl;
    private String trackingUrl;
    private RewardTrackListener analyzeInfo;
    private String reportUrl;
    @MtAdSlot.MTOrientation
    private int orientation;

    public RewardAdInfo(MTApp app, int adTarget, String title, String description,
                        String iconUrl, String landingUrl, String deepLinkUrl,
                        String downloadUrl, String trackingUrl,
                        RewardUrlLists rewardAd,
                        RewardUrlLists rewardAdFallback,
                        String extra, String requestId,
                        String reportUrl, int orientationType) {
        this.app = app;
        this.adTarget = adTarget;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.landingUrl = landingUrl;
        this.deepLinkUrl = deepLinkUrl;
        this.downloadUrl = downloadUrl;
        this.trackingUrl = trackingUrl;
        this.reportUrl = reportUrl;
        // Any orientationType other than 1 falls to portrait. A value of 1 gives
        // ORIENTATION_LANDSCAPE (1), while 0, 2 or any other value gives ORIENTATION_PORTRAIT (2),
        // so orientation always holds one of the two constants.
        orientation = orientationType == 1 ? ORIENTATION_LANDSCAPE :
                ORIENTATION_PORTRAIT;

        // Only the listener keeps the tracking lists, the request id and the extra string. They
        // have no fields of their own here and are reached through getAnalyzeInfo.
        this.analyzeInfo = new RewardTrackListener(rewardAd, rewardAdFallback, requestId, extra);
    }


    public int getAdTarget() {
        return adTarget;
    }

    public String getTitle() {
        return title;
    }

    public MTApp getApp() {
        return app;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public RewardTrackListener getAnalyzeInfo() {
        return analyzeInfo;
    }


    public String getReportUrl() {
        return reportUrl;
    }

    @MtAdSlot.MTOrientation
    public int getOrientation() {
        return orientation;
    }

}

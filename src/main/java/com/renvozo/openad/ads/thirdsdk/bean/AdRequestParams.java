/*
 * Carries everything one ad load needs: identifiers, sizes, timeout, target views, action URL, ad
 * kind and orientation. Most values are set on AdRequestParamsBuilder and copied into the private
 * constructor by build(). The exceptions are priorityConfig and normalLinkMonitor: build() leaves
 * them null and they are attached later through their setters, so code that reads them must cope
 * with null until they are set. The hosting Activity is held only weakly, so getActivity() can
 * start returning null while the request is still in use.
 */
package com.renvozo.openad.ads.thirdsdk.bean;

import android.app.Activity;
import android.view.ViewGroup;

import com.renvozo.openad.data.analyze.OnMonitEventListener;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.adn.AdSize;
import com.renvozo.openad.data.bean.adn.ImageSize;

import java.lang.ref.WeakReference;

public class AdRequestParams {
    private String appid;
    private String adPosId; // 接入方广告位Id
    private String channelSeckret; // 各渠道密钥
    private ImageSize imageSize;
    private int timeOut;
    private AdSize adSize;
    /**
     * Weak so that a pending request does not keep a finished Activity from being garbage
     * collected.
     */
    private WeakReference<Activity> activity;
    private PriorityConfig priorityConfig;
    private ViewGroup viewGroup;
    private String actionUrl;
    private OnMonitEventListener normalLinkMonitor; // 普通链路上报
    /**
     * Holds one of the BaseAdResponseBean.AdKind constants; it is 0 (AKUnknow) when the builder
     * never set it.
     */
    @BaseAdResponseBean.AdKind
    private int adKind;
    @MtAdSlot.MTOrientation
    private int orientation;

    /**
     * Only the builder calls this; it wraps the Activity in a new WeakReference even when the
     * builder's activity is null.
     */
    private AdRequestParams(String appid, String adPosId, String channelSeckret, ImageSize imageSize, AdSize adSize, Activity activity,
                            ViewGroup viewGroup, int timeOut, String actionUrl, @BaseAdResponseBean.AdKind int adKind, @MtAdSlot.MTOrientation int orientation) {
        this.appid = appid;
        this.adPosId = adPosId;
        this.channelSeckret = channelSeckret;
        this.imageSize = imageSize;
        this.adSize = adSize;
        this.activity = new WeakReference<Activity>(activity);
        this.viewGroup = viewGroup;
        this.timeOut = timeOut;
        this.actionUrl = actionUrl;
        this.adKind = adKind;
        this.orientation = orientation;
    }

    public OnMonitEventListener getNormalLinkMonitor() {
        return normalLinkMonitor;
    }

    /**
     * This field is not part of the builder and is set after build(), so an instance stays mutable
     * through this setter and setPriorityConfig.
     */
    public void setNormalLinkMonitor(OnMonitEventListener normalLinkMonitor) {
        this.normalLinkMonitor = normalLinkMonitor;
    }

    public PriorityConfig getPriorityConfig() {
        return priorityConfig;
    }

    public void setPriorityConfig(PriorityConfig priorityConfig) {
        this.priorityConfig = priorityConfig;
    }

    public String getAppid() {
        return appid;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getChannelSeckret() {
        return channelSeckret;
    }

    public ImageSize getImageSize() {
        return imageSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public int getAdKind() {
        return adKind;
    }

    /**
     * Returns the live Activity, or null if none was given or it has already been collected, so
     * callers need a null check before each use.
     */
    public Activity getActivity() {
        if (activity != null && activity.get() != null) {
            return activity.get();
        }
        return null;
    }

    /**
     * Hands out the reference itself so callers can keep it without pinning the Activity and
     * dereference it later.
     */
    public WeakReference<Activity> getWeakActivity() {
        if (activity != null) {
            return activity;
        }
        return null;
    }

    public static AdRequestParamsBuilder newBuilder() {
        return new AdRequestParamsBuilder();
    }

    /**
     * Prints only the identifiers, sizes, view, timeout and activity reference; actionUrl, adKind,
     * orientation and the two late-set fields are not included.
     */
    @Override
    public String toString() {
        return "AdRequestParams{" + "appid='" + appid + '\'' + ", adPosId='" + adPosId + '\''
                + ", channelSeckret='" + channelSeckret + '\'' + ", imageSize=" + imageSize
                + ", viewGroup=" + viewGroup + ", timeOut=" + timeOut + ", adSize=" + adSize
                + ", activity=" + activity + '}';
    }

    /**
     * Holds a strong Activity reference until build(). Int fields default to 0 when their setters
     * are never called, so timeOut, adKind and orientation are 0 unless set.
     */
    public static class AdRequestParamsBuilder {
        private String appid;
        private String adPosId;
        private String channelSeckret;
        private ImageSize imageSize;
        private ViewGroup viewGroup;
        private int timeOut;
        private AdSize adSize;
        private Activity activity;
        private String actionUrl;
        @BaseAdResponseBean.AdKind
        private int adKind;
        @MtAdSlot.MTOrientation
        private int orientation;

        public AdRequestParamsBuilder setAppid(String appid) {
            this.appid = appid;
            return this;
        }

        public AdRequestParamsBuilder setAdPosId(String adPosId) {
            this.adPosId = adPosId;
            return this;
        }

        public AdRequestParamsBuilder setChannelSeckret(String channelSeckret) {
            this.channelSeckret = channelSeckret;
            return this;
        }

        public AdRequestParamsBuilder setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
            return this;
        }

        public AdRequestParamsBuilder setAdSize(AdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public AdRequestParamsBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public AdRequestParamsBuilder setViewGroup(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
            return this;
        }

        public AdRequestParamsBuilder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public AdRequestParamsBuilder setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public AdRequestParamsBuilder setAdKind(@BaseAdResponseBean.AdKind int adKind) {
            this.adKind = adKind;
            return this;
        }

        public AdRequestParamsBuilder setOrientation(@MtAdSlot.MTOrientation int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Each call creates a new AdRequestParams with its own WeakReference, so one builder can
         * produce several independent requests.
         */
        public AdRequestParams build() {
            return new AdRequestParams(appid, adPosId, channelSeckret, imageSize, adSize, activity, viewGroup, timeOut,
                                       actionUrl, adKind, orientation);
        }
    }
}

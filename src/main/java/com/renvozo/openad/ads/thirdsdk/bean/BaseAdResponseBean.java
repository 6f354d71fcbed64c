/*
 * Holds one parsed ad response: request and ad identifiers, status, expiry, render type and ad
 * kind, creative material (texts, images, video, app info), click targets and the SDK bean.
 * Everything passes through the single constructor and is exposed only through getters. The
 * constructor also normalizes the slot orientation and builds a RewardTrackListener from the two
 * reward URL lists plus adId and requestId; those lists are kept only inside that listener.
 * hasPriorityList() is the one derived query, and it checks the SDK bean for a non-empty priority
 * list.
 */
package com.renvozo.openad.ads.thirdsdk.bean;

import com.renvozo.openad.ads.reward.model.RewardUrlLists;
import com.renvozo.openad.common.util.CollectionUtils;
import com.renvozo.openad.data.analyze.RewardTrackListener;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.material.MTApp;
import com.renvozo.openad.data.bean.material.MTImage;
import com.renvozo.openad.data.bean.material.MTSdkBean;
import com.renvozo.openad.data.bean.material.MTVideo;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class BaseAdResponseBean implements Serializable {

    /**
     * Annotation used only to hold int constants for renderType; it declares no elements, so
     * annotated fields still accept any int.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RenderType {
        int RTUnknow = 0;
        int SelfRender = 1;
        int TemplateRender = 2;
    }

    /**
     * The adKind values are not consecutive (1, 3, 4, 6, 11), so code must compare against the
     * named constants rather than test a range.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface AdKind {
        int AKUnknow = 0;
        int Splash = 1;
        int Banner = 3;
        int Interstitial = 4;
        int RewardVideo = 11;
        int InfoFlow = 6;
    }

    /**
     * The constructor keeps only ORIENTATION_LANDSCAPE as given and maps every other value to
     * ORIENTATION_PORTRAIT.
     */
    public static final int ORIENTATION_LANDSCAPE = 1; // 横屏
    public static final int ORIENTATION_PORTRAIT = 2; // 竖屏


    /* 需要跳转落地页或下载 */
    public static final int AD_TARGET_LAND = 1;
    /* 需要调用下载 */
    public static final int AD_TARGET_DOWNLOAD = 2;
    /* 需要发送deeplink */
    public static final int AD_TARGET_DEEPLINK_LAND = 3;
    /* 需要deeplink下载 */
    public static final int AD_TARGET_DEEPLINK_DOWNLOAD = 4;

    private String requestId; //Mtad唯一标识
    private int statusCode;
    /**
     * Stored and returned as given; nothing in this class compares it with the clock.
     */
    private long expTime; // 过期时间
    private String adId;//厂商广告位Id
    private String adType;//厂商广告类型
    @RenderType
    private int renderType;
    @AdKind
    private int adKind;
    private MTApp mApp;
    /**
     * Meant to hold one of the AD_TARGET_* values above, but the constructor stores it without
     * checking.
     */
    private int targetMode;
    private String videoUrl;    // 视频URL
    private String logo;
    private String title;   // 标题
    private String description; // 描述
    private String source;
    private String buttonText;
    private String phoneNum;
    private MTImage iconImage;
    private MTImage singleImage;
    private List<MTImage> multiImages;
    private MTVideo mtVideo;
    private String landingUrl;  //目标页
    private String deeplinkUrl;
    private String templateType;
    @MtAdSlot.MTOrientation
    private int adSlotOrientation;
    private RewardTrackListener normalLinkMonitor; // 普通链路上报
    private MTSdkBean mtSdkBean;


    /**
     * The MTApp parameter shares its name with the type and is stored in mApp; rewardUrlLists and
     * normalUrlLists are not kept as fields.
     */
    public BaseAdResponseBean(String requestId, int statusCode, long expTime, String adId, String adType, @RenderType int renderType, @AdKind int adKind,
                              MTApp MTApp, int targetMode, String videoUrl, String logo, String title, String description, String source,
                              String buttonText, String phoneNum, MTImage iconImage, MTImage singleImage, List<MTImage> multiImages,
                              MTVideo mtVideo, String landingUrl, String deeplinkUrl, RewardUrlLists rewardUrlLists,
                              RewardUrlLists normalUrlLists, String templateType, int adSlotOrientation, MTSdkBean mtSdkBean) {
        this.requestId = requestId;
        this.statusCode = statusCode;
        this.expTime = expTime;
        this.adId = adId;
        this.adType = adType;
        this.renderType = renderType;
        this.adKind = adKind;
        this.mApp = MTApp;
        this.targetMode = targetMode;
        this.videoUrl = videoUrl;
        this.logo = logo;
        this.title = title;
        this.description = description;
        this.source = source;
        this.buttonText = buttonText;
        this.phoneNum = phoneNum;
        this.iconImage = iconImage;
        this.singleImage = singleImage;
        this.multiImages = multiImages;
        this.mtVideo = mtVideo;
        this.landingUrl = landingUrl;
        this.deeplinkUrl = deeplinkUrl;
        this.templateType = templateType;
        // 非横屏一律按竖屏处理
        this.adSlotOrientation = adSlotOrientation == ORIENTATION_LANDSCAPE ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT;
        // A new listener is built for each response from both URL lists and this ad's adId and
        // requestId, so reporting stays bound to this ad.
        this.normalLinkMonitor = new RewardTrackListener(rewardUrlLists, normalUrlLists, adId, requestId);
        this.mtSdkBean = mtSdkBean;
    }

    public int getTargetMode() {
        return targetMode;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public MTApp getApp() {
        return mApp;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    /**
     * The constructor always assigns a new listener, so this is not null for a constructed
     * instance.
     */
    public RewardTrackListener getNormalLinkMonitor() {
        return normalLinkMonitor;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getExpTime() {
        return expTime;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdType() {
        return adType;
    }

    public int getRenderType() {
        return renderType;
    }

    public int getAdKind() {
        return adKind;
    }

    /**
     * Returns the same mApp field as getApp().
     */
    public MTApp getAppInfo() {
        return mApp;
    }

    public String getSource() {
        return source;
    }

    /**
     * Returns the same value as getButtonText().
     */
    public String getButtonTextValue() {
        return buttonText;
    }

    public String getPhoneNum() {
        return phoneNum;
    }


    public MTImage getIconImage() {
        return iconImage;
    }

    public MTImage getSingleImage() {
        return singleImage;
    }

    public List<MTImage> getMultiImages() {
        return multiImages;
    }

    public MTVideo getMtVideo() {
        return mtVideo;
    }

    public MTSdkBean getMtSdkBean() {
        return mtSdkBean;
    }

    /**
     * Always 1 or 2 because of the constructor's mapping: an input of 0 or 5 comes back as 2, and
     * only 1 comes back as 1.
     */
    @MtAdSlot.MTOrientation
    public int getAdSlotOrientation() {
        return adSlotOrientation;
    }

    /**
     * True only when mtSdkBean is present and CollectionUtils.isEmpty reports its priority list as
     * non-empty; a null bean yields false without reading the list.
     */
    public boolean hasPriorityList() {
        return mtSdkBean != null && !CollectionUtils.isEmpty(mtSdkBean.getPriorityList());
    }

    /**
     * Prints every field, with normalLinkMonitor and mtSdkBean shown through their own toString.
     */
    @Override
    public String toString() {
        return "BaseAdResponseBean{" + "requestId='" + requestId + '\'' + ", statusCode=" + statusCode + ", expTime=" + expTime + ", adId='"
                + adId + '\'' + ", adType='" + adType + '\'' + ", renderType=" + renderType + ", adKind=" + adKind + ", mApp=" + mApp
                + ", targetMode=" + targetMode + ", videoUrl='" + videoUrl + '\'' + ", logo='" + logo + '\'' + ", title='" + title + '\''
                + ", description='" + description + '\'' + ", source='" + source + '\'' + ", buttontext='" + buttonText + '\'' + ", phoneNum='"
                + phoneNum + '\'' + ", iconImage=" + iconImage + ", singleImage=" + singleImage + ", multiImages=" + multiImages + ", mtVideo="
                + mtVideo + ", landingUrl='" + landingUrl + '\'' + ", deeplinkUrl='" + deeplinkUrl + '\'' + ", templateType='" + templateType
                + '\'' + ", ad_slot_orientation=" + adSlotOrientation + ", normalLinkMonitor=" + normalLinkMonitor + ", mtSdkBean=" + mtSdkBean
                + '}';
    }
}

/*
 * Adapts one protobuf bid response into the IAdData view of an ad, reading everything from the
 * response's single impression and its creative. The constructor captures the request id, the ad
 * id and an AdMonitor. The app, icon, images, URLs, template type and orientation are converted on
 * first call and cached in fields. Title, description, source, button text, ad type and target
 * mode are read through on each call. Subclasses or same-package code create instances through the
 * protected constructor.
 */
package com.renvozo.openad.data.core;

import android.text.TextUtils;

import com.renvozo.openad.common.util.NumberUtils;
import com.renvozo.openad.data.analyze.AdMonitor;
import com.renvozo.openad.data.bean.material.MTApp;
import com.renvozo.openad.data.bean.material.MTImage;
import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;
import com.renvozo.openad.data.callback.IAdData;

import java.util.ArrayList;
import java.util.List;

public class BidAdData implements IAdData {

    protected SdkBidResponseOuterClass.SdkBidResponse bidResponse;

    protected String requestId;
    protected String adId;
    protected AdMonitor monitor;
    private MTImage icon;
    private MTImage singleImage;
    private List<MTImage> multiImages;
    private MTApp app;
    private String videoUrl;
    private String landingUrl;
    private String deeplinkUrl;
    private String templateType;
    private int orientation;

    protected BidAdData(SdkBidResponseOuterClass.SdkBidResponse response) {
        // A null response is replaced by the default instance, so every chained getter in this
        // class returns empty strings, zeros or empty lists instead of throwing.
        this.bidResponse = response == null ? SdkBidResponseOuterClass.SdkBidResponse.getDefaultInstance() : response;
        requestId = this.bidResponse.getRequestId();
        adId = this.bidResponse.getImpression().getAdId();
        // The monitor wraps the same monitor block that getNativeTrackUrl and getThirdTrackUrl
        // read directly.
        monitor = new AdMonitor(this.bidResponse.getImpression().getCreative().getMonitor(), requestId, adId);
    }

    public MTApp getApp() {
        if (app == null) {
            SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.App pbApp = bidResponse.getImpression().getCreative().getApp();
            // An empty version string becomes 0; any other version string is converted with
            // NumberUtils.toInteger and unboxed with intValue.
            app = MTApp.newBuilder().
                    osType(pbApp.getOsTypeValue()).
                    downloadUrl(pbApp.getDownloadUrl()).
                    appName(pbApp.getName()).
                    appVersion(TextUtils.isEmpty(pbApp.getVersion())? 0 : NumberUtils.toInteger(pbApp.getVersion()).intValue()).
                    appPackage(pbApp.getPackage()).
                    build();
        }

        return app;
    }

    @Override
    public String getAdPatternType() {
        return bidResponse.getImpression().getAdType();
    }

    @Override
    public String getTitle() {
        return bidResponse.getImpression().getCreative().getTitle();
    }

    @Override
    public String getDescription() {
        return bidResponse.getImpression().getCreative().getDescription();
    }

    @Override
    public String getSource() {
        return bidResponse.getImpression().getCreative().getSource();
    }

    @Override
    public MTImage getIcon() {

        if (icon == null) {
            // An unset icon still produces an MTImage, built from the protobuf defaults: an empty
            // url and zero size, width and height.
            SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.Image pbImage = bidResponse.getImpression().getCreative().getIcon();
            icon = MTImage.newBuilder().
                    url(pbImage.getUrl()).
                    size(pbImage.getSize()).
                    width(pbImage.getWidth()).
                    height(pbImage.getHeight()).
                    build();
        }

        return icon;
    }

    @Override
    public MTImage getSingleImg() {

        if (singleImage == null) {
            SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.Image pbSingleImg = bidResponse.getImpression().getCreative().getImage();
            singleImage = MTImage.newBuilder().
                    url(pbSingleImg.getUrl()).
                    size(pbSingleImg.getSize()).
                    width(pbSingleImg.getWidth()).
                    height(pbSingleImg.getHeight()).
                    build();
        }

        return singleImage;
    }

    @Override
    public List<MTImage> getMultiImg() {

        if (multiImages == null) {
            List<SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.Image> pbMutiImg = bidResponse.getImpression().getCreative().getImageListList();
            // With an empty list multiImages stays null, so this method returns null and repeats
            // the check on every call; callers must handle null.
            if (pbMutiImg != null && pbMutiImg.size() > 0) {
                // Sized to the protobuf list and filled in its order, so index i matches the i-th
                // image of the response.
                multiImages = new ArrayList<>(pbMutiImg.size());
                for (SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.Image image : pbMutiImg) {
                    MTImage.Builder builder = MTImage.newBuilder();
                    builder.url(image.getUrl());
                    builder.size(image.getSize());
                    builder.width(image.getWidth());
                    builder.height(image.getHeight());
                    multiImages.add(builder.build());
                }
            }
        }

        return multiImages;
    }

    @Override
    public String getButtonText() {
        return bidResponse.getImpression().getCreative().getButtonText();
    }

    @Override
    public int getTargetMode() {
        // Returns the raw enum number, which can be a value the compiled enum does not name.
        return bidResponse.getImpression().getAdTargetValue();
    }

    public String getVideoUrl() {
        // An empty field counts as not loaded, so when the response has no video url the lookup
        // repeats on each call and keeps returning the empty string. The other lazy string getters
        // below work the same way.
        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = bidResponse.getImpression().getCreative().getVideo().getUrl();
        }
        return videoUrl;
    }

    public String getLandingUrl() {
        if (TextUtils.isEmpty(landingUrl)) {
            landingUrl = bidResponse.getImpression().getCreative().getLandingUrl();
        }
        return landingUrl;
    }

    public String getDeeplinkUrl() {

        if (TextUtils.isEmpty(deeplinkUrl)) {
            deeplinkUrl = bidResponse.getImpression().getCreative().getDeeplinkUrl();
        }

        return deeplinkUrl;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAdId() {
        return adId;
    }

    public SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.TrackUrl getNativeTrackUrl() {
        return bidResponse.getImpression().getCreative().getMonitor().getNative();
    }

    public SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.TrackUrl getThirdTrackUrl() {
        return bidResponse.getImpression().getCreative().getMonitor().getThird();
    }

    public String getTemplateType() {

        if (TextUtils.isEmpty(templateType)) {
            templateType = bidResponse.getImpression().getTemplateType();
        }

        return templateType;
    }

    public int getOrientation() {

        // Zero or less means not loaded. For example, a stored value of 2 is read once and then
        // cached, while a value of 0 is read again on every call and stays 0.
        if (orientation <= 0) {
            orientation =bidResponse.getImpression().getAdSlotOrientationValue();
        }

        return orientation;
    }
}

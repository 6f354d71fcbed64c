/*
 * Converts bid results into the SDK's own ad models. convertBidResponse takes the protobuf
 * SdkBidResponse and flattens its impression and creative into a BaseAdResponseBean. It uses
 * convertTrackUrl for the native and third-party monitoring URLs, convertImages for the image list
 * and convertSdk for the third-party SDK priorities. convertRewardBean does the same for an
 * already parsed BidAdData and produces a RewardAdInfo. Each model is filled through positional
 * constructor arguments, so argument order alone decides which field gets which value.
 */
package com.renvozo.openad.common.util;

import com.renvozo.openad.ads.reward.model.RewardAdInfo;
import com.renvozo.openad.ads.reward.model.RewardUrlLists;
import com.renvozo.openad.ads.thirdsdk.bean.BaseAdResponseBean;
import com.renvozo.openad.data.bean.material.MTApp;
import com.renvozo.openad.data.bean.material.MTImage;
import com.renvozo.openad.data.bean.material.MTSdkBean;
import com.renvozo.openad.data.bean.material.MTVideo;
import com.renvozo.openad.data.bean.material.Priority;
import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;
import com.renvozo.openad.data.core.BidAdData;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName BidResponseConverter
 * @Description 广告中间数据转换工具
 */
public class BidResponseConverter {

    /**
     * 组合自己需要的中间数据
     */
    public static RewardAdInfo convertRewardBean(BidAdData bidAdData) {
        // Only the top-level object is checked for null; its fields are then read directly and
        // passed by position into RewardAdInfo.
        if (bidAdData == null) {
            return null;
        }
        RewardUrlLists native_ = convertTrackUrl(bidAdData.getNativeTrackUrl());
        RewardUrlLists third = convertTrackUrl(bidAdData.getThirdTrackUrl());
        return new RewardAdInfo(bidAdData.getApp(), bidAdData.getTargetMode(), bidAdData.getVideoUrl(), bidAdData.getIcon().getUrl()
                , bidAdData.getTitle(), bidAdData.getDescription(), bidAdData.getButtonText(), bidAdData.getLandingUrl(), bidAdData.getDeeplinkUrl(), native_, third
                , bidAdData.getRequestId(), bidAdData.getAdId(), bidAdData.getTemplateType(), bidAdData.getOrientation());
    }

    /**
     * pb监测地址转RewardUrlLists
     */
    public static RewardUrlLists convertTrackUrl(SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.TrackUrl trackUrl) {
        // A null input yields null rather than an empty RewardUrlLists, so a missing tracking
        // block reaches callers as null.
        if (trackUrl == null) {
            return null;
        }
        // The 17 lists follow the RewardUrlLists constructor order: show, view and click, then
        // five download events, two install events, four video events, deeplink open, third-party
        // SDK load and fill.
        RewardUrlLists urlLists = new RewardUrlLists(trackUrl.getShowUrlList(), trackUrl.getViewUrlList(), trackUrl.getClickUrlList()
                , trackUrl.getDownloadBeginUrlList(), trackUrl.getDownloadPauseUrlList(), trackUrl.getDownloadContinueUrlList(), trackUrl.getDownloadSuccUrlList(), trackUrl.getDownloadFailedUrlList()
                , trackUrl.getInstallBeginUrlList(), trackUrl.getInstallSuccUrlList(), trackUrl.getVideoBeginUrlList(), trackUrl.getVideoPauseUrlList()
                , trackUrl.getVideoContinueUrlList(), trackUrl.getVideoOverUrlList(), trackUrl.getDeeplinkOpenUrlList(), trackUrl.getLoad3RdsdkUrlList(), trackUrl.getFillUrlList());
        return urlLists;
    }

    /**
     * bidResponse转BaseAdResponseBean
     */
    public static BaseAdResponseBean convertBidResponse(SdkBidResponseOuterClass.SdkBidResponse bean) {
        // A response without an impression, or an impression without a creative, produces null, so
        // the fields below are read only for responses that carry a creative.
        if (bean == null || !bean.hasImpression() || !bean.getImpression().hasCreative()) {
            return null;
        }
        SdkBidResponseOuterClass.SdkBidResponse.Impression impression = bean.getImpression();
        if (impression == null) {
            return null;
        }

        // Protobuf message getters return a default instance for an unset field, so an absent
        // monitor gives RewardUrlLists made of empty lists rather than null.
        RewardUrlLists native_ = convertTrackUrl(impression.getCreative().getMonitor().getNative());//空判断在方法内
        RewardUrlLists third = convertTrackUrl(impression.getCreative().getMonitor().getThird());

        // The getters ending in Value pass enums as raw ints, so numbers unknown to this build's
        // enum definitions still come through.
        BaseAdResponseBean ret = new BaseAdResponseBean(
                bean.getRequestId(),  // 请求ID
                bean.getStatusCode(), //请求状态码
                bean.getExpirationTime(),  //过期时间

                impression.getAdId(),        // 广告ID
                impression.getAdType(),
                impression.getRenderTypeValue(),
                impression.getAdKindValue(),
                MTApp.convert2MtApp(impression.getCreative().getApp()),
                impression.getAdTargetValue(),
                impression.getCreative().getVideo().getUrl(), // 视频URL

                impression.getCreative().getIcon().getUrl(), //图标URL
                impression.getCreative().getTitle(), // 标题
                impression.getCreative().getDescription(), // 描述
                impression.getCreative().getSource(),
                impression.getCreative().getButtonText(), // 按钮文案
                impression.getCreative().getPhoneNum(), // 电话号码
                MTImage.convert2MTImg(impression.getCreative().getIcon()),

                MTImage.convert2MTImg(impression.getCreative().getImage()),
                convertImages(impression.getCreative().getImageListList()),
                MTVideo.convert2MTVideo(impression.getCreative().getVideo()),
                impression.getCreative().getLandingUrl(), //落地页
                impression.getCreative().getDeeplinkUrl(), // deeplink地址

                native_,//监测地址
                third, // 三方监测地址
                impression.getTemplateType(), // 模板类型

                impression.getAdSlotOrientationValue(),// 广告的横竖屏
                convertSdk(impression.getCreative().getSdk())
        );
        return ret;
    }

    /**
     * 转换成自己需要的类
     */
    private static ArrayList<MTImage> convertImages(List<SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.Image> list) {
        // A null or empty input gives a new empty list rather than null. Images whose conversion
        // returns null are skipped, so the result can be shorter than the input.
        if (list == null || list.isEmpty()) {
            return new ArrayList<>(0);
        }
        ArrayList<MTImage> images = new ArrayList<>(list.size());
        for (SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.Image mainImg : list) {
            MTImage mtImage = MTImage.convert2MTImg(mainImg);
            if (mtImage != null) {
                images.add(mtImage);
            }
        }
        return images;
    }

    /**
     * 复制String
     */
    public static ArrayList<String> copyStrings(List<String> list) {
        // Null stays null; otherwise the result is a new list holding the same String references
        // in the same order.
        if (list == null) {
            return null;
        }
        ArrayList<String> strings = new ArrayList<>(list.size());
        strings.addAll(list);
        return strings;
    }


    /**
     * 转换成自己的SDK类
     */
    public static MTSdkBean convertSdk(SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.Sdk sdk) {
        // A null sdk or a priority count of zero gives null, so an MTSdkBean is built only when at
        // least one priority exists.
        if (sdk == null || sdk.getPrioritiesCount() <= 0 || sdk.getPrioritiesList() == null) {
            return null;
        }
        List<Priority> priorities = new ArrayList<>(sdk.getPrioritiesCount());
        // Keeps the priorities in response order, copying each one's name and associated position
        // id.
        for (SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.Sdk.Priority priority : sdk.getPrioritiesList()) {
            priorities.add(new Priority(priority.getName(), priority.getAssocPositionId()));
        }
        return new MTSdkBean(priorities, sdk.getMaxBandwith(), sdk.getTimeout());
    }
}

/*
 * Implements the ad template for splash, banner and info-flow ads with one pipeline: create a
 * BidRequest with the holder's context, and in its onSuccess reject empty bids, convert the
 * response with BidResponseConverter, check render type and ad kind, then hand the bean's SDK
 * configuration to a new ThirdSdkScheduleManager. Every rejection goes through the anonymous
 * listener's own onFailed, so the caller's listener sees validation failures and request failures
 * the same way. Reward video ads skip this pipeline and go to RewardVideoAdLoader. No state is
 * kept between calls; each load builds its own request and scheduler.
 */
package com.renvozo.openad.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.renvozo.openad.ads.reward.RewardVideoAdLoader;
import com.renvozo.openad.ads.thirdsdk.bean.BaseAdResponseBean;
import com.renvozo.openad.ads.thirdsdk.schedule.ThirdSdkScheduleManager;
import com.renvozo.openad.common.util.BidResponseConverter;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.AdContextHolder;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;
import com.renvozo.openad.data.callback.BannerAdListener;
import com.renvozo.openad.data.callback.InfoFlowAdListener;
import com.renvozo.openad.data.callback.RewardVideoAdListener;
import com.renvozo.openad.data.callback.SplashAdListener;
import com.renvozo.openad.data.core.MeituAdTemplate;

public class DefaultAdTemplate implements MeituAdTemplate {
    /**
     * Loads a splash ad into mContainer within timeoutMills; splashAdListener is reached either
     * through the scheduler it is passed to or through onFailed below.
     */
    @Override
    public void loadSplash(final MtAdSlot mtAdSlot, final SplashAdListener splashAdListener, final int timeoutMills, final Activity activity, final ViewGroup mContainer) {

        BidRequest bidRequest = new BidRequest(AdContextHolder.getInstance().getContext(), mtAdSlot, new BidRequest.BidListener() {
            @Override
            public void onSuccess(SdkBidResponseOuterClass.SdkBidResponse adResponse) {

                if (LogUtils.isEnabled) {
                    LogUtils.d("[AdNetwork] onCompleted(). bid == null :" + (adResponse == null));
                }
                LogUtils.flow("adresponsed succ.");

                // 没有请求到广告时，返回对象存在，但是其中并无广告信息
                if (adResponse == null || !adResponse.hasImpression() || !adResponse.getImpression().hasCreative()) {
                    // An empty answer still arrives as onSuccess with a response object, so a
                    // missing impression or creative is turned into failure code 2004 here,
                    // matching BidRequest's code for a null response.
                    onFailed(new MeituAdException(2004, "Ad data is null."));
                    return;
                }

                // The converter can return null, which is reported below as -2003, the same code
                // as a bid with no priority list, so the code alone does not separate these two
                // cases.
                BaseAdResponseBean responseBean = BidResponseConverter.convertBidResponse(adResponse);
                if (responseBean != null) {

                    // 2: native render type
                    if (responseBean.getRenderType() != 2) {
                        if (LogUtils.isEnabled) {
                            LogUtils.d("[AdNetwork] onCompleted(). renderType not match." + "responseBean:" + responseBean.toString());
                        }
                        // Checks run in a fixed order, render type first (-2007) and then ad kind
                        // (-2008), so a response wrong in both reports -2007.
                        onFailed(new MeituAdException(-2007, "ad data not valide."));
                        return;
                    }
                    // 1: splash ad kind
                    if (responseBean.getAdKind() != 1) {
                        if (LogUtils.isEnabled) {
                            LogUtils.d("[AdNetwork] onCompleted(). adkinkd not match." + "responseBean:" + responseBean.toString());
                        }
                        onFailed(new MeituAdException(-2008, "ad data not valide."));
                        return;
                    }
                    // Only responses carrying a priority list are dispatched; the scheduler gets
                    // kind 1, the container and the splash timeout, and receives splashAdListener,
                    // the SDK bean and the link monitor from the response.
                    if (responseBean.hasPriorityList()) {
                        LogUtils.flow("[AdNetwork] config is rigth,will get ad by sdk.");
                        ThirdSdkScheduleManager scheduleManager = new ThirdSdkScheduleManager();
                        scheduleManager.dispatchAds(activity, mContainer, splashAdListener, 1, responseBean.getMtSdkBean(), mtAdSlot, timeoutMills, responseBean.getNormalLinkMonitor());

                    } else {
                        if (LogUtils.isEnabled) {
                            LogUtils.d("[AdNetwork] onCompleted(). not sdk.");
                        }
                        onFailed(new MeituAdException(-2003, "ad data not valide."));
                    }
                } else {
                    if (LogUtils.isEnabled) {
                        LogUtils.d("[AdNetwork] onCompleted(). responseBean is null.");
                    }
                    onFailed(new MeituAdException(-2003, "ad data not valide."));
                }
            }

            // Reached both from BidRequest on request failure and from onSuccess above on rejected
            // data; a null e is tolerated in the log, and the call is skipped when no splash
            // listener was given.
            @Override
            public void onFailed(MeituAdException e) {
                if (LogUtils.isEnabled) {
                    LogUtils.d("[AdNetwork] onFailed(). e:" + (e == null ? "null" : e.toString()));
                }
                if (splashAdListener != null) {
                    splashAdListener.onAdLoadFailed(e);
                }
            }

        });
        // Any outcome, including a disabled SDK switch, comes back through onSuccess or onFailed;
        // a missing context or slot produces no callback at all.
        bidRequest.load();
    }

    /**
     * Same pipeline as loadSplash, but it accepts only ad kind 3 and dispatches with a null
     * container and a timeout of 0.
     */
    @Override
    public void loadBanner(final MtAdSlot mtAdSlot, final Activity activity, final BannerAdListener bannerAdListener) {
        BidRequest bidRequest = new BidRequest(AdContextHolder.getInstance().getContext(), mtAdSlot, new BidRequest.BidListener() {
            @Override
            public void onSuccess(SdkBidResponseOuterClass.SdkBidResponse adResponse) {
                if (LogUtils.isEnabled) {
                    LogUtils.d("  loadBanner onCompleted(). bid == null :" + (adResponse == null));
                }
                // 没有请求到广告时，返回对象存在，但是其中并无广告信息
                if (adResponse == null || !adResponse.hasImpression() || !adResponse.getImpression().hasCreative()) {
                    onFailed(new MeituAdException(2004, "Ad data is null."));
                    return;
                }
                BaseAdResponseBean responseBean = BidResponseConverter.convertBidResponse(adResponse);
                if (responseBean != null) {

                    // 2: native render type
                    if (responseBean.getRenderType() != 2) {
                        if (LogUtils.isEnabled) {
                            LogUtils.d(" loadBanner onCompleted(). renderType not match." + "responseBean:" + responseBean.toString());
                        }
                        onFailed(new MeituAdException(-2007, "ad data not valide."));
                        return;
                    }

                    // 3: banner ad kind
                    if (responseBean.getAdKind() != 3) {
                        if (LogUtils.isEnabled) {
                            LogUtils.d(" loadBanner onCompleted(). adkinkd not match." + "responseBean:" + responseBean.toString());
                        }
                        // A bid whose ad kind is splash (1) or info flow (6) is rejected here with
                        // -2008 even if it renders natively.
                        onFailed(new MeituAdException(-2008, "ad data not valide."));
                        return;
                    }

                    if (responseBean.hasPriorityList()) {
                        ThirdSdkScheduleManager scheduleManager = new ThirdSdkScheduleManager();
                        // Kind 3 matches the check above; the activity is forwarded unchanged.
                        scheduleManager.dispatchAds(activity, null, bannerAdListener, 3, responseBean.getMtSdkBean(), mtAdSlot, 0, responseBean.getNormalLinkMonitor());

                    } else {
                        if (LogUtils.isEnabled) {
                            LogUtils.d("[AdNetwork] onCompleted(). responseBean is null.");
                        }
                        onFailed(new MeituAdException(-2003, "ad data not valide."));
                    }
                } else {
                    if (LogUtils.isEnabled) {
                        LogUtils.d("onCompleted(). responseBean is null.");
                    }
                    onFailed(new MeituAdException(-2003, "ad data not valide."));
                }
            }

            @Override
            public void onFailed(MeituAdException e) {
                if (LogUtils.isEnabled) {
                    LogUtils.d("  loadBanner onFailed().  :" + (e == null ? "null" : e.toString()));
                }

                if (bannerAdListener != null) {
                    bannerAdListener.onAdLoadFailed(e);
                }
            }
        });
        bidRequest.load();
    }

    /**
     * Info-flow variant of the same pipeline: it accepts only ad kind 6 and, like loadBanner,
     * dispatches with a null container and a timeout of 0.
     */
    @Override
    public void loadInfoFlow(final MtAdSlot mtAdSlot, final Activity activity, final InfoFlowAdListener infoFlowAdListener) {
        BidRequest bidRequest = new BidRequest(AdContextHolder.getInstance().getContext(), mtAdSlot, new BidRequest.BidListener() {
            @Override
            public void onSuccess(SdkBidResponseOuterClass.SdkBidResponse adResponse) {
                if (LogUtils.isEnabled) {
                    LogUtils.d("  loadFeed onCompleted(). bid == null :" + (adResponse == null));
                }
                // 没有请求到广告时，返回对象存在，但是其中并无广告信息
                if (adResponse == null || !adResponse.hasImpression() || !adResponse.getImpression().hasCreative()) {
                    onFailed(new MeituAdException(2004, "Ad data is null."));
                    return;
                }
                BaseAdResponseBean responseBean = BidResponseConverter.convertBidResponse(adResponse);
                if (responseBean != null) {

                    // 2: native render type
                    if (responseBean.getRenderType() != 2) {
                        if (LogUtils.isEnabled) {
                            LogUtils.d(" loadFeed onCompleted(). renderType not match." + "responseBean:" + responseBean.toString());
                        }
                        onFailed(new MeituAdException(-2007, "ad data not valide."));
                        return;
                    }

                    // 6: info flow ad kind
                    if (responseBean.getAdKind() != 6) {
                        if (LogUtils.isEnabled) {
                            LogUtils.d(" loadFeed onCompleted(). adkinkd not match." + "responseBean:" + responseBean.toString());
                        }
                        onFailed(new MeituAdException(-2008, "ad data not valide."));
                        return;
                    }

                    if (responseBean.hasPriorityList()) {
                        ThirdSdkScheduleManager scheduleManager = new ThirdSdkScheduleManager();
                        // The kind passed to dispatchAds equals the kind just checked, here 6, so
                        // a change to one must be mirrored in the other.
                        scheduleManager.dispatchAds(activity, null, infoFlowAdListener, 6, responseBean.getMtSdkBean(), mtAdSlot, 0, responseBean.getNormalLinkMonitor());

                    } else {
                        if (LogUtils.isEnabled) {
                            LogUtils.d("[AdNetwork] loadFeed onCompleted(). responseBean is null.");
                        }
                        onFailed(new MeituAdException(-2003, "ad data not valide."));
                    }
                } else {
                    if (LogUtils.isEnabled) {
                        LogUtils.d("[AdNetwork] loadFeed onCompleted(). responseBean is null.");
                    }
                    onFailed(new MeituAdException(-2003, "ad data not valide."));
                }
            }

            @Override
            public void onFailed(MeituAdException e) {
                if (LogUtils.isEnabled) {
                    LogUtils.d("  loadFeed onFailed().  :" + (e == null ? "null" : e.toString()));
                }

                // Failures are forwarded only when a listener was given; with a null listener both
                // request and validation errors vanish.
                if (infoFlowAdListener != null) {
                    infoFlowAdListener.onAdLoadFailed(e);
                }

            }

        });
        bidRequest.load();
    }

    /**
     * Reward ads take their own loader, created per call; this method runs none of the bid checks
     * used by the other three.
     */
    @Override
    public void loadReward(MtAdSlot mtAdSlot, Activity activity, RewardVideoAdListener rewardVideoAdListener) {
        new RewardVideoAdLoader().load(activity, mtAdSlot, rewardVideoAdListener);
    }
}

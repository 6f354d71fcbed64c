/*
 * Loads banner, info-flow, reward-video and splash ads from the TTAdSdk. Each public load method
 * first stores the caller's IAdn in the shared adnCallback field. It then gets a TTAdNative
 * through createTtNative, which checks the request and lazily initialises the SDK. Next it builds
 * a one-ad AdSlot from the request sizes and posts the SDK load call to the main thread. The inner
 * listeners report the outcome to whatever callback the field holds at that moment, then set the
 * field to null. Because adnCallback and viewGroup are instance fields, a second load on the same
 * loader before the first answers redirects the first request's result to the newer callback.
 */
package com.renvozo.openad.toutiaolib;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.renvozo.openad.ads.banner.BannerAdDataImpl;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdn;
import com.renvozo.openad.ads.thirdsdk.bean.AdRequestParams;
import com.renvozo.openad.common.util.CollectionUtils;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.bean.adn.AdSize;
import com.renvozo.openad.data.bean.adn.ImageSize;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 穿山甲 广告加载管理类
 */
public class ToutiaoAdLoader {
    /**
     * Fallback size used when the request carries no ImageSize or AdSize. For the express render
     * size the int is widened to float, so a missing AdSize becomes 100.0 x 100.0.
     */
    private final int defaultWidth = 100;
    private final int defaultHeight = 100;

    /**
     * Set only by loadSplash. Read by SplashAdListener2 when a splash ad arrives, so it belongs to
     * the latest splash request.
     */
    private ViewGroup viewGroup;
    /**
     * Callback of the most recent load call. Each load method overwrites it, and each listener
     * clears it after reporting, so later SDK callbacks for the same request report nothing.
     */
    private IAdn adnCallback;

    /**
     * Returns null after reporting -2105 when the request, the stored callback or the ad position
     * id is missing, or when no TTAdNative can be made. Callers simply return on null, so
     * adnCallback must already be assigned before this runs, which every load method does.
     */
    private TTAdNative createTtNative(AdRequestParams requestParams) {
        //判断参数
        if (null == requestParams || null == adnCallback || TextUtils.isEmpty(requestParams.getAdPosId())) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] preCheck  invoked.  init ttnative failed,so return failure.");
            }
            // The first branch is also taken when the callback itself is null; in that case only
            // the log line is written and nobody is notified.
            if (null != adnCallback) {
                adnCallback.on3rdSdkFail(new MeituAdException(-2105, " null params."));
            }
            return null;
        }
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [toutiao] preCheck  invoked. will init ttnative.");
        }
        // The request's activity serves as the context, both for SDK init (via its application
        // context) and for creating the native loader.
        TTAdNative ttAdNative = initAndCreateNative(requestParams.getAppid(), requestParams.getActivity());
        if (null == ttAdNative) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] preCheck  invoked.  init ttnative failed,so return failure.");
            }
            if (null != adnCallback) {
                adnCallback.on3rdSdkFail(new MeituAdException(-2105, " toutiao sdk not usefull."));
            }
            return null;
        }
        return ttAdNative;
    }


    /**
     * Returns null for a null context or empty app id. Runs init only while TTAdSdk has no
     * manager, then reads the manager again and returns null if it is still unavailable.
     */
    private TTAdNative initAndCreateNative(String appId, Context context) {
        if (null == context || TextUtils.isEmpty(appId)) {
            return null;
        }
        if (TTAdSdk.getAdManager() == null) {
            init(appId, context.getApplicationContext());
        }

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        if (ttAdManager != null) {
            return ttAdManager.createAdNative(context);
        }
        return null;
    }

    /**
     * Posts TTAdSdk.init to the main thread. Any exception is printed and swallowed, so callers
     * get no failure signal from this method.
     */
    public void init(final String appId, final Context context) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [toutiao] init .");
        }
        /*
         * TTAdSdk 在主线程初始化
         */
        ThreadUtils.runOnMainUI(new Runnable() {
            @Override
            public void run() {
                try {
                    TTAdSdk.init(context,
                            new TTAdConfig.Builder()
                                    .appId(appId)
                                    .appName("APP媒体")
                                    .useTextureView(true) //使用TextureView控件播放视频
                                    .titleBarTheme(0)
                                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                                    .debug(LogUtils.isEnabled) //跟随日志开关，可以通过日志排查问题
                                    .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                                    .supportMultiProcess(false) //不支持多进程
                                    .build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载Banner广告
     */
    public void loadBanner(final AdRequestParams requestParams, IAdn adnCallback) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [toutiao] loadBanner  invoked.(null == requestParams):" + (null == requestParams ? "null" : requestParams.toString()));
        }
        // Stored before createTtNative because that method reports its failures through this
        // field, not through the parameter.
        this.adnCallback = adnCallback;
        //补充预加载
        final TTAdNative ttAdNative = createTtNative(requestParams);
        if (null == ttAdNative) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] loadBanner  invoked.invalide params:");
            }
            return;
        }
        //加载Banner广告
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [toutiao] loadBanner . ");
        }

        // Image size and render size are resolved independently. For example, an ImageSize of
        // 640x100 with no AdSize yields an accepted image of 640x100 and an express view of
        // 100.0x100.0.
        ImageSize imgSize = requestParams.getImageSize();
        int imageWidth = imgSize == null ? defaultWidth : imgSize.getWidth();
        int imageHeight = imgSize == null ? defaultHeight : imgSize.getHeight();

        AdSize adSize = requestParams.getAdSize();
        float renderWidth = adSize == null ? defaultWidth : adSize.getWidth();
        float renderHeight = adSize == null ? defaultHeight : adSize.getHeight();

        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(requestParams.getAdPosId()) //广告位id
                .setExpressViewAcceptedSize(renderWidth, renderHeight)
                .setImageAcceptedSize(imageWidth, imageHeight) //Banner也设置
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1
                .build();

        // The load runs on the main thread. A synchronous exception becomes -2105 on the callback
        // held in the field when the Runnable runs, which may already belong to a newer load.
        ThreadUtils.runOnMainUI(new Runnable() {
            @Override
            public void run() {
                try {
                    // The weak activity is handed on so the banner wrapper can bind its dislike
                    // dialog later without holding the activity alive.
                    ttAdNative.loadBannerExpressAd(adSlot, new BannerAdListener2(requestParams.getWeakActivity()));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != ToutiaoAdLoader.this.adnCallback) {
                        ToutiaoAdLoader.this.adnCallback.on3rdSdkFail(new MeituAdException(-2105, " toutiao exception occured."));
                    }
                }
            }
        });

    }

    /**
     * 加载信息流广告
     */
    public void loadInfoFlow(final AdRequestParams requestParams, IAdn adnCallback) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [toutiao] loadInfoFlow  invoked.(null == requestParams):" + (null == requestParams ? "null" : requestParams.toString()));
        }
        this.adnCallback = adnCallback;
        //补充预加载
        final TTAdNative ttAdNative = createTtNative(requestParams);
        if (null == ttAdNative) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] loadInfoFlow  invoked.invalide params:");
            }
            return;
        }
        //加载信息流广告
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [toutiao] loadInfoFlow . ");
        }
        // Same size fallbacks as loadBanner: 100 for each missing dimension.
        ImageSize imgSize = requestParams.getImageSize();
        int imageWidth = imgSize == null ? defaultWidth : imgSize.getWidth();
        int imageHeight = imgSize == null ? defaultHeight : imgSize.getHeight();
        AdSize adSize = requestParams.getAdSize();
        float renderWidth = adSize == null ? defaultWidth : adSize.getWidth();
        float renderHeight = adSize == null ? defaultHeight : adSize.getHeight();

        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(requestParams.getAdPosId()) //广告位id
                .setExpressViewAcceptedSize(renderWidth, renderHeight)
                .setImageAcceptedSize(imageWidth, imageHeight) //Banner也设置
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1
                .build();
        // Posted to the main thread like the banner load; only synchronous exceptions from
        // loadNativeExpressAd are caught here.
        ThreadUtils.runOnMainUI(new Runnable() {
            @Override
            public void run() {
                try {
                    // adKind travels with the listener because only kind 6 is turned into ad data.
                    // Any other kind is reported as a failure after the ad has loaded.
                    ttAdNative.loadNativeExpressAd(adSlot, new InfoFlowAdListener2(requestParams.getAdKind(), requestParams.getWeakActivity()));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != ToutiaoAdLoader.this.adnCallback) {
                        ToutiaoAdLoader.this.adnCallback.on3rdSdkFail(new MeituAdException(-2105, " toutiao exception occured."));
                    }
                }
            }
        });

    }

    /**
     * 加载激励视频广告
     */
    public void loadRewardVideo(final AdRequestParams requestParams, final IAdn adnCallback) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [toutiao] loadRewardVideo  invoked.(null == requestParams):" + (null == requestParams ? "null" : requestParams.toString()));
        }
        this.adnCallback = adnCallback;
        //补充预加载
        final TTAdNative ttAdNative = createTtNative(requestParams);
        if (null == ttAdNative) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] loadRewardVideo  invoked.invalide params:");
            }
            return;
        }
        //加载激励视频广告
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [toutiao] loadRewardVideo . ");
        }
        ImageSize imgSize = requestParams.getImageSize();
        int imageWidth = imgSize == null ? defaultWidth : imgSize.getWidth();
        int imageHeight = imgSize == null ? defaultHeight : imgSize.getHeight();
        // 请求方向 1 对应穿山甲的 2，其余对应 1
        int orientation = requestParams.getOrientation() == 1 ? 2 : 1;
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(requestParams.getAdPosId())
                .setOrientation(orientation)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1
                .build();
        ThreadUtils.runOnMainUI(new Runnable() {
            @Override
            public void run() {
                try {
                    // RewardVideoAdapter receives the final parameter adnCallback, not the field.
                    // Reward results therefore bypass the shared field, and only the exception
                    // path below uses it.
                    ttAdNative.loadRewardVideoAd(adSlot, new RewardVideoAdapter(adnCallback, requestParams));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != ToutiaoAdLoader.this.adnCallback) {
                        ToutiaoAdLoader.this.adnCallback.on3rdSdkFail(new MeituAdException(-2105, " toutiao exception occured."));
                    }
                }
            }
        });
    }

    /**
     * 加载开屏广告
     */
    public void loadSplash(final AdRequestParams requestParams, IAdn adnCallback) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [toutiao] loadSplash  invoked.(null == requestParams):" + (null == requestParams ? "null" : requestParams.toString()));
        }
        this.adnCallback = adnCallback;
        //补充预加载
        final TTAdNative ttAdNative = createTtNative(requestParams);
        if (null == ttAdNative) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] loadSplash  invoked.invalide params:");
            }
            return;
        }

        // Saved after validation and before the load is posted, so SplashAdListener2 finds the
        // container when the ad arrives.
        this.viewGroup = requestParams.getViewGroup();
        //加载开屏广告
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [toutiao] loadSplash . will invoke loadSplashAd.");
        }

        ImageSize imgSize = requestParams.getImageSize();
        AdSize adSize = requestParams.getAdSize();
        int imageWidth = imgSize == null ? defaultWidth : imgSize.getWidth();
        int imageHeight = imgSize == null ? defaultHeight : imgSize.getHeight();
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(requestParams.getAdPosId())
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1
                .build();

        //可以设置最大超时时间
        ThreadUtils.runOnMainUI(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request's timeout is passed straight to the SDK. When it expires, the
                    // SDK calls SplashAdListener2.onTimeout.
                    ttAdNative.loadSplashAd(adSlot, new SplashAdListener2(), requestParams.getTimeOut());
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                    if (null != ToutiaoAdLoader.this.adnCallback) {
                        ToutiaoAdLoader.this.adnCallback.on3rdSdkFail(new MeituAdException(-2105, " toutiao exception occured."));
                    }
                }

            }
        });
    }

    /**
     * Handles express banner results. SDK errors become -2106 with the SDK code and message in the
     * text, for example code 40001 with message "x" gives "i:40001,s:x".
     */
    private class BannerAdListener2 implements TTAdNative.NativeExpressAdListener {
        WeakReference<Activity> activityRef;

        public BannerAdListener2(WeakReference<Activity> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public void onError(int code, String s) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] onError .  code:" + code + ",msg:" + s);
            }
            if (null != adnCallback) {
                adnCallback.on3rdSdkFail(new MeituAdException(-2106, "i:" + code + ",s:" + s));
            }
            // Clearing the field after any outcome makes further callbacks for this request
            // no-ops.
            adnCallback = null;
        }


        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttBannerAd) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] onBannerAdLoad .(null == ttBannerAd):" + (CollectionUtils.isEmpty(ttBannerAd) ? "null" : String.valueOf(ttBannerAd.get(0))) + ", mAdnetwork == null:" + (null == adnCallback));
            }
            // With no callback, an empty list or a null first element, nothing is reported and the
            // callback is simply dropped, so the caller sees neither success nor failure.
            if (null == adnCallback || CollectionUtils.isEmpty(ttBannerAd) || null == ttBannerAd.get(0)) {
                adnCallback = null;
                return;
            }

            // Only the first ad is used, matching setAdCount(1). The callback's report bean
            // becomes the wrapper's monitor listener for show and click reports.
            BannerAdDataImpl bannerAdDataImpl = new ToutiaoBannerAdWrapper(ttBannerAd.get(0), adnCallback.getReportBean(), activityRef).buildBannerAdData();
            adnCallback.on3rdSdkSucc(bannerAdDataImpl);
            adnCallback = null;
        }
    }

    /**
     * Listener for info-flow express ads. It applies the same empty-result and error handling as
     * the banner listener.
     */
    private class InfoFlowAdListener2 implements TTAdNative.NativeExpressAdListener {
        private int adKind;
        private WeakReference<Activity> activityRef;

        public InfoFlowAdListener2(int kind, WeakReference<Activity> activityRef) {
            this.adKind = kind;
            this.activityRef = activityRef;
        }

        @Override
        public void onError(int code, String s) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] TtInfoFlowExpressAdListener onError .  code:" + code + ",msg:" + s);
            }
            if (null != adnCallback) {
                adnCallback.on3rdSdkFail(new MeituAdException(-2106, "i:" + code + ",s:" + s));
            }
            adnCallback = null;
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttBannerAd) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] TtInfoFlowExpressAdListener .(null == ttBannerAd):" + (CollectionUtils.isEmpty(ttBannerAd) ? "null" : String.valueOf(ttBannerAd.get(0))) + ", mAdnetwork == null:" + (null == adnCallback));
            }
            if (null == adnCallback || CollectionUtils.isEmpty(ttBannerAd) || null == ttBannerAd.get(0)) {
                adnCallback = null;
                return;
            }
            // 只处理信息流类型 6
            if (adKind == 6) {
                adnCallback.on3rdSdkSucc(new ToutiaoInfoflowAdapter(ttBannerAd.get(0), adnCallback.getReportBean(), activityRef).buildAdData());
            } else {
                adnCallback.on3rdSdkFail(new MeituAdException(-2106, " unsupported ad kind:" + adKind));
            }
            adnCallback = null;
        }
    }

    /**
     * Splash listener: errors and timeouts both become -2106, and a loaded ad is turned into
     * splash data together with the viewGroup saved by loadSplash.
     */
    private class SplashAdListener2 implements TTAdNative.SplashAdListener {
        @Override
        public void onError(int code, String s) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] onError .  code:" + code + ",msg:" + s);
            }
            if (null != adnCallback) {
                adnCallback.on3rdSdkFail(new MeituAdException(-2106, "i:" + code + ",s:" + s));
            }
            adnCallback = null;
        }

        @Override
        public void onTimeout() {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] onTimeout .");
            }
            if (null != adnCallback) {
                adnCallback.on3rdSdkFail(new MeituAdException(-2106, " timeout"));
            }
            adnCallback = null;
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ttSplashAd) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] onSplashAdLoad .(null == ttSplashAd):" + (null == ttSplashAd ? "null" : ttSplashAd.toString()) + ", mAdnetwork == null:" + (null == adnCallback));
            }
            // The success path depends only on the callback being present. The ad and the stored
            // viewGroup go to SplashAdDataGenerator as they are.
            if (null != adnCallback) {
                adnCallback.on3rdSdkSucc(new SplashAdDataGenerator(ttSplashAd, viewGroup, adnCallback.getReportBean()).createSplashAdData());
            }
            adnCallback = null;
        }

    }

}

/*
 * The default AdReceiveListener. It logs each callback under the mtAd tag. For received and
 * clicked ads it also passes the ad, together with the stored context, to AdStatistics. onError
 * does nothing.
 */
package com.renvozo.ad;

import android.content.Context;

/**
 * 广告接口
 * 
 */
public class AdReceiveListenerImpl implements AdReceiveListener {

    Context context = null;

    public AdReceiveListenerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onMaxNumReached(int max) {
        // 广告条数达到最大值
        AdLog.logDebug("mtAd", "AdReceiveListener onAtMaxNum");
    }

    @Override
    public void onNoNewAd() {
        // 没有最新的广告
        AdLog.logDebug("mtAd", "AdReceiveListener onhasntNewAd");
    }

    /**
     * A null ad is logged with an empty id instead of failing, and the report calls below also
     * accept a null ad.
     */
    @Override
    public void onAdReceived(AdInfo ad) {
        // 获取到广告信息
        AdLog.logDebug("mtAd",
                "AdReceiveListener onSuccess ad="
                        + (null == ad ? "" : ad.id));

        // 统计广告接收到的曝光量
        AdStatistics.trackAdEntry(context, ad);
        // Posts to the ad's block_show URL; reportBlockShow skips a null ad or an empty URL.
        AdStatistics.reportBlockShow(context, ad);
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onLoadFailed() {
        // 广告加载失败
        AdLog.logDebug("mtAd", "AdReceiveListener onFailed");
    }

    @Override
    public void onAdClicked(AdInfo ad) {
        // 广告被点击
        AdLog.logDebug("mtAd", "AdReceiveListener onClickAd");
        // 统计广告点击量
        AdStatistics.trackAdActivity(context, ad);
        // Posts to the ad's block_click URL only when both the ad and that URL are present.
        AdStatistics.reportBlockClick(context, ad);
    }

    @Override
    public void onAdSlide(int count) {
        // 广告左右滑动至某张广告时的张数
        AdLog.logDebug("mtAd", "AdReceiveListener onSlideAd");
    }

}

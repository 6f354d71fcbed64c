package com.renvozo.ad;

/**
 * 广告分享回调接口
 */
public interface AdShareCallback {
    /**
     * 点击分享广告时回调
     *
     * @param ad       当前广告对象
     * @param platform 分享平台
     */
    void onShareClick(AdInfo ad, String platform);

    /**
     * 展示分享广告时回调
     *
     * @param ad 当前广告对象
     */
    void onAdShow(AdInfo ad);

    /**
     * 分享成功时回调
     *
     * @param ad       当前广告对象
     * @param platform 分享平台
     */
    void onShareSuccess(AdInfo ad, String platform);
}

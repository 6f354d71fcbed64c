package com.renvozo.ad;

/**
 * 广告接口
 * 
 */
public interface AdReceiveListener {
    /**
     * 广告数量达到的最大值时的回调
     * 
     * @param max
     *            广告数量的最大值
     */
    void onMaxNumReached(int max);

    /**
     * 没有最新的广告(已经获取了最新的广告)的回调
     * 
     */
    void onNoNewAd();

    /**
     * 获取到广告信息的回调
     * 
     * @param ad
     *            广告信息对象
     */
    void onAdReceived(AdInfo ad);

    /**
     * 广告接收失败的回调
     */
    void onLoadFailed();

    /**
     * 广告被点击的回调
     * 
     * @param ad
     */
    void onAdClicked(AdInfo ad);

    /**
     * 广告左右切换至某张广告的回调
     * 
     * @param count
     *            切换到广告的张数
     */
    void onAdSlide(int count);

    public void onError(Exception e);
}

/*
 * Keeps the current AdInfo in memory and copies it to a serialized file in the app's files
 * directory, so a later process can restore it. getAd loads the file lazily on first use. setAd
 * and clearAd keep the memory copy and the file in step. getShareText takes the per-platform share
 * text from the cached ad.
 */
package com.renvozo.ad;

import com.mt.mttt.app.MtttApplication;

/**
 * 广告信息缓存
 * 
 */
public class AdCache {
    /**
     * 缓存AdInfo对象
     */
    static AdInfo cachedAd = null;
    /**
     * 缓存ShareText对象
     */
    static AdInfo.ShareText cachedShareText = null;

    static String spName = "ad_sp_name";
    /**
     * 存放AdInfo时的路径
     */
    static String savedAdPath = MtttApplication.getInstance().getFilesDir()
            + "/savedAdInfo.seri";


    public static void setAd(AdInfo ad) {
        cachedAd = ad;
        AdUtils.saveObject(ad, savedAdPath);
    }

    public static AdInfo getAd() {
        // A missing or unreadable file leaves cachedAd null, and the next call reads the file
        // again.
        if (null == cachedAd)
            cachedAd = (AdInfo) AdUtils.loadObject(savedAdPath);
        return cachedAd;
    }

    public static int getAdId() {
        if (getAd() != null)
            return getAd().id;
        return -1;
    }

    public static void clearAd() {
        cachedAd = null;
        cachedShareText = null;
        AdUtils.deleteFile(savedAdPath);
    }

    public static String getShareText(SharePlatform platform) {
        if (cachedShareText == null)
            if (getAd() != null)
                cachedShareText = getAd().shareText;
            else
                return null;

        // WEIXIN has no field here, so it falls through to null, the same as a missing share text.
        if (cachedShareText == null) {
            return null;
        } else if (platform == SharePlatform.SINA) {
            return cachedShareText.sinaText;
        } else if (platform == SharePlatform.QZONE) {
            return cachedShareText.qzoneText;
        } else if (platform == SharePlatform.RENREN) {
            return cachedShareText.renrenText;
        } else if (platform == SharePlatform.TENCENT) {
            return cachedShareText.tencentText;
        }
        return null;
    }

    public enum SharePlatform {
        SINA, QZONE, RENREN, TENCENT, WEIXIN
    }

}

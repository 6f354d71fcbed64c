/*
 * Creates an AdView, adds it to the caller's ViewGroup, and holds the settings an ad load needs: a
 * cache directory, the ad JSON URL and the area URL. The constructor runs in a fixed order: check
 * the inputs, record areaId, add the view, work out the cache directory, write areaId into the
 * static AdConstants.platform, then pick the production URLs for that area. setTestMode later
 * picks both URLs again from the stored areaId. AdConstants.platform is shared by every instance,
 * so the most recently built banner decides what getAdType returns.
 */
package com.renvozo.ad;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.io.File;

/**
 * 此类为广告的容器,可以添加到Android内的任何ViewGroup上,并设置广告的宽高.在Build.VERSION.SDK_INT>=8版本上
 * 采用Context.getExternalCacheDir()下的ad目录作为缓存目录,若无法获取则采用/sdcard/Android/data/下的目录作为缓存目录.
 * 
 */
public class AdBannerView {
    /**
     * Returned by getContext; the constructor rejects a null context, so it is never null here.
     */
    private Context context;
    /** 广告接收地址 */
    private String jsonUrl = null;

    /** 广告缓存目录 */
    private String cacheDir = null;

    /**
     * Area data URL; it stays null unless setFetchMode knows the areaId or setAreaUrl is called.
     */
    private String areaUrl = null;

    private AdView adView = null;

    /**
     * 创建广告视图并添加到指定的ViewGroup上.
     * 
     * @param context
     * @param viewGroup
     *            需要填充广告的ViewGroup
     * @param viewType
     *            广告视图大小类型
     * @param areaId
     *            广告位ID
     * @param layoutParams
     *            广告视图的宽高属性
     */
    public AdBannerView(Context context, ViewGroup viewGroup,
            AdConstants.AdViewType viewType, int areaId, ViewGroup.LayoutParams layoutParams) {
        // viewGroup is checked before context, so when both are null the message names viewGroup.
        if (viewGroup == null)
            throw new NullPointerException(
                    "the parameter viewGroup can not be null!");
        if (context == null)
            throw new NullPointerException(
                    "the parameter context can not be null!");
        this.context = context;
        // Stored before setFetchMode runs, so a later setTestMode call rebuilds the URLs for the
        // same area.
        this.areaId = areaId;
        adView = new AdView(context);
        // With null layoutParams, addView(View) uses the ViewGroup's own default layout
        // parameters.
        if (null == layoutParams) {
            viewGroup.addView(adView);
        } else {
            viewGroup.addView(adView, layoutParams);
        }

        initCacheDir(context);
        // Writes areaId into the static AdConstants.platform and replaces whatever value an
        // earlier banner set.
        setAdType(areaId);
        setFetchMode(areaId, false);
    }

    /**
     * 创建广告视图并添加到指定的ViewGroup上.广告视图的大小类型默认为TYPE_SQUARE_PAD
     * 
     * @param context
     * @param viewGroup
     *            需要填充广告的ViewGroup
     * @param areaId
     *            广告位ID
     * @param layoutParams
     *            广告视图的宽高属性
     */
    public AdBannerView(Context context, ViewGroup viewGroup, int areaId,
            ViewGroup.LayoutParams layoutParams) {
        this(context,
                viewGroup,
                AdConstants.AdViewType.TYPE_SQUARE_PAD,
                areaId,
                layoutParams);
    }

    /**
     * 获取广告缓存目录
     * 
     * @return 缓存文件目录路径
     */
    public String getCacheDir() {
        return this.cacheDir;
    }

    /**
     * 设置广告缓存目录
     * 
     * @param dir
     *            缓存目录
     */
    public void setCacheDir(String dir) {
        // Replaces the path that initCacheDir worked out; unlike that path, no trailing "/ad/" is
        // added.
        this.cacheDir = dir;
    }

    /**
     * Starts as true; within this class only setShowAd changes it.
     */
    private boolean showAd = true;
    private boolean testMode = false;
    private int areaId;

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
        // Picks both URLs again, overwriting anything set through setJsonUrl or setAreaUrl.
        setFetchMode(areaId, testMode);
    }

    public boolean isTestMode() {
        return testMode;
    }

    /**
     * 根据广告位ID和是否为测试模式设置广告接口和区域接口地址
     */
    private void setFetchMode(int areaId, boolean test) {
        // Only area IDs 3, 4 and 5 are mapped. Any other ID leaves both URLs unchanged, which is
        // null right after construction. In test mode each area uses its _test JSON file and the
        // area URL with debug=1; otherwise it uses the plain JSON file and debug=0.
        switch (areaId) {
            case 3:
                if (test) {
                    setJsonUrl("http://ad.example/ad/androidxx_test.json");
                    setAreaUrl("http://adarea.example/getarea_data.php?debug=1");
                } else {
                    setJsonUrl("http://ad.example/ad/androidxx.json");
                    setAreaUrl("http://adarea.example/getarea_data.php?debug=0");
                }
                break;
            case 4:
                if (test) {
                    setJsonUrl("http://ad.example/ad/androidtt_test.json");
                    setAreaUrl("http://adarea.example/getarea_data.php?debug=1");
                } else {
                    setJsonUrl("http://ad.example/ad/androidtt.json");
                    setAreaUrl("http://adarea.example/getarea_data.php?debug=0");
                }
                break;
            case 5:

                if (test) {
                    setJsonUrl("http://ad.example/ad/androidmyxj_test.json");
                    setAreaUrl("http://adarea.example/getarea_data.php?debug=1");
                } else {
                    setJsonUrl("http://ad.example/ad/androidmyxj.json");
                    setAreaUrl("http://adarea.example/getarea_data.php?debug=0");
                }

                break;

        }
    }

    /**
     * 初始化缓存路径函数,API level 8(Build.VERSION_CODES.FROYO)及以上时使用app外部缓存目录,
     * 否则或获取失败时使用/sdcard/Android/data/下的目录
     */
    private void initCacheDir(Context context) {
        String cacheDir = null;
        // getExternalCacheDir may return null, for example when external storage is not mounted;
        // on older API levels or on null, cacheDir stays null and the fallback below is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            if (null != context) {
                File externalDir = context.getExternalCacheDir();
                if (null != externalDir) {
                    cacheDir = externalDir.getPath();
                }
            }
        }
        // TextUtils.isEmpty treats null and an empty path alike. Both branches end in "/ad/", so
        // callers can append a file name directly; an external cache at /x/cache becomes
        // /x/cache/ad/.
        if (TextUtils.isEmpty(cacheDir)) {
            if (null != context)
                cacheDir = "/sdcard/Android/data/" + context.getPackageName()
                        + "/ad/";
            else
                cacheDir = "/sdcard/Android/data/com.mt.ad/ad/";
        } else
            cacheDir += "/ad/";

        this.cacheDir = cacheDir;
    }

    /**
     * 设置广告接口请求地址
     * 
     * @param requestUrl
     */
    public void setJsonUrl(String requestUrl) {
        this.jsonUrl = requestUrl;
    }

    /**
     * 获取广告接口请求地址
     * 
     * @return requestUrl
     */
    public String getJsonUrl() {
        return this.jsonUrl;
    }

    public void setAreaUrl(String areaUrl) {
        this.areaUrl = areaUrl;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public AdView getAdView() {
        return adView;
    }

    public int getAdType() {
        return AdConstants.platform;
    }

    public void setAdType(int area_id) {
        // A static write, so the value is shared by all AdBannerView instances and by any other
        // code that reads AdConstants.platform.
        AdConstants.platform = area_id;
    }

    public Context getContext() {
        return context;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public boolean isShowAd() {
        return showAd;
    }
}

package com.renvozo.openad.data;

import android.content.Context;

import com.renvozo.openad.ads.DefaultAdTemplate;
import com.renvozo.openad.ads.ThirdSDKManager;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.bean.MTSdkInitParams;
import com.renvozo.openad.data.core.MeituAdTemplate;

/**
 * Entry of the ad SDK: keeps the init parameters and the application context for the SDK's parts.
 */
public class MeituAdManager {
    private static final String TAG = "MeituAdManager";

    private static MTSdkInitParams initParams;
    private static Context applicationContext;
    private static String channel;
    private static boolean wholeLogEnable;
    private static final MeituAdTemplate adTemplate = new DefaultAdTemplate();

    public static void init(MTSdkInitParams params) {
        if (params == null || params.getContext() == null) {
            LogUtils.e(TAG, "init params or context is null");
            return;
        }
        initParams = params;
        applicationContext = params.getContext().getApplicationContext();
        AdContextHolder.getInstance().init(applicationContext, params.getAppSecret());
        ThirdSDKManager.getInstance().initSdks(params.getSdkParams(), params.getInitListener());
    }

    public static MTSdkInitParams getInitParams() {
        return initParams;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setLogEnable(boolean enable) {
        LogUtils.setEnableLog(enable);
    }

    public static void setWholeLogEnable(boolean enable) {
        wholeLogEnable = enable;
    }

    public static boolean isWholeLogEnable() {
        return wholeLogEnable;
    }

    public static void setChannel(String channelName) {
        channel = channelName;
    }

    public static String getChannel() {
        return channel;
    }

    /** The splash, banner, info-flow and reward loads. */
    public static MeituAdTemplate getMtAdTemplate() {
        return adTemplate;
    }
}

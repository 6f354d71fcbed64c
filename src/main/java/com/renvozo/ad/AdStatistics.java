/*
 * Sends ad tracking reports and holds the event key names used with them. Each report method sends
 * an asynchronous form POST to a URL carried by the AdInfo itself, with no parameters, headers or
 * callback, so failures never reach the caller. reportByType turns an AdEntry type into one of the
 * function keys and passes it to trackFunctionAd.
 */
package com.renvozo.ad;

import android.content.Context;
import android.text.TextUtils;

import com.renvozo.net.NetClient;
import com.renvozo.net.http.HttpCallback;

import java.util.HashMap;

public class AdStatistics {
    /**
     * The keys are public and not final, so any code can reassign them for every caller.
     */
    public static String showKey = "ad_show";
    public static String enterKey = "ad_enter";
    public static String popularizeKey = "ad_popularize";
    public static String titleAdKey = "ad_titlead";
    public static String activityKey = "ad_activity";
    public static String functionMeihuaKey = "ad_function_meihua";
    public static String functionZipaiKey = "ad_function_zipai";
    public static String functionMeiyanKey = "ad_function_meiyan";
    public static String functionTietuKey = "ad_function_tietu";
    public static String functionPintuKey = "ad_function_pintu";
    public static String shareQzoneKey = "ad_share_qqzone";
    public static String shareRenrenKey = "ad_share_renren";
    public static String shareSinaKey = "ad_share_sina";
    public static String shareTencentKey = "ad_share_tencent";
    public static String shareSuccessQzoneKey = "ad_share_success_qqzone";
    public static String shareSuccessRenrenKey = "ad_share_success_renren";
    public static String shareSuccessSinaKey = "ad_share_success_sina";
    public static String shareSuccessTencentKey = "ad_share_success_tencent";

    public static void reportBlockShow(Context context, AdInfo adInfo) {
        // Skipped when the ad is null or its block_show URL is null or empty; TextUtils.isEmpty
        // covers both cases.
        if (adInfo != null && !TextUtils.isEmpty(adInfo.block_show)) {
            // The casts give each null argument a static type, which decides which postFormAsync
            // overload is called.
            NetClient.getInstance(context).postFormAsync(adInfo.block_show,
                    (HashMap) null, (HashMap) null, (HttpCallback) null);
        }
    }

    public static void reportAdClick(Context context, AdInfo adInfo,
            String requestUrl) {
        // Uses the ad's ad_click URL, with the same skip rules as reportBlockShow.
        if (adInfo != null && !TextUtils.isEmpty(adInfo.ad_click)) {
            NetClient.getInstance(context).postFormAsync(adInfo.ad_click, (HashMap) null,
                    (HashMap) null, (HttpCallback) null);
        }
    }

    public static void reportBlockClick(Context context, AdInfo adInfo) {
        if (adInfo != null && !TextUtils.isEmpty(adInfo.block_click)) {
            NetClient.getInstance(context).postFormAsync(adInfo.block_click,
                    (HashMap) null, (HashMap) null, (HttpCallback) null);
        }
    }

    public static void reportByType(Context context, AdInfo adInfo,
            AdEntry entry) {

        if (adInfo == null || entry == null) {
            return;
        }
        // Type 1 maps to zipai, 2 to pintu, 3 to meiyan and 5 to tietu; any other type, such as 4,
        // records nothing.
        switch (entry.type) {
        case 1:
            trackFunctionAd(context, functionZipaiKey, adInfo);
            break;

        case 3:
            trackFunctionAd(context, functionMeiyanKey, adInfo);
            break;

        case 2:
            trackFunctionAd(context, functionPintuKey, adInfo);
            break;
        case 5:
            trackFunctionAd(context, functionTietuKey, adInfo);
            break;
        }
    }

    public static void trackAdEntry(Context context, AdInfo adInfo) {
    }

    public static void trackAdShare(Context context, AdInfo adInfo, String key) {

    }

    public static void trackFunctionAd(Context context, String key, AdInfo info) {

    }

    public static void trackAdActivity(Context context, AdInfo info) {

    }

    public static void trackAdPopularize(Context context, AdInfo info) {
    }

    /** Each report is sent when it is made, so nothing waits here to be sent. */
    public static void flush() {
    }
}

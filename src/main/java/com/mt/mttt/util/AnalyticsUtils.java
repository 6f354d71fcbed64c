/*
 * Wraps the static Analytics facade so the app configures collection once and then reports events
 * by string name. initAnalytics must run first: it builds the collector, turns on five
 * device-identifier modules or disables all modules depending on the flag, and starts it. It then
 * sets the account id and a fixed user id and registers the network permission. enableAllAnalytics
 * switches the same five modules on through the running facade, re-registers the permission and
 * requests A/B testing. The constants are event names, parameter keys and share-target strings for
 * setAnalyticsTag and logEvent.
 */
package com.mt.mttt.util;

import android.app.Application;

import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.Priority2;
import com.renvozo.library.analytics.sdk.content.CollectItem;
import com.renvozo.library.analytics.sdk.content.PermissionType;

public class AnalyticsUtils {
    /**
     * Console logging stays at DEBUG and file logging at INFO in both branches. With
     * canUseDeviceIds false, every module is disabled before start, so none of the five items is
     * collected until enableAllAnalytics turns them on.
     */
    public static void initAnalytics(Application context, String accountId, boolean canUseDeviceIds) {
        Analytics.AnalyticsBuilder builder = Analytics.newBuilder(context);
        builder.setConsoleLevel(Priority2.DEBUG)
                .setFileLevel(Priority2.INFO);
        if (canUseDeviceIds) {
            builder.enableModule(CollectItem.C_GID);
            builder.enableModule(CollectItem.C_GID_STATUS);
            builder.enableModule(CollectItem.C_ANDROID_ID);
            builder.enableModule(CollectItem.C_IMEI);
            builder.enableModule(CollectItem.C_APP_LIST);
        } else {
            builder.disableAllModules();
        }
        // Modules are chosen on the builder before start. The account id, the fixed user id and
        // the permission registration are then applied through the static facade.
        builder.start();
        Analytics.setAccountId(accountId);
        Analytics.setUserId("32");
        Analytics.registerAll(new PermissionType[]{PermissionType.NETWORK});
    }

    /**
     * Mirrors the five modules from the true branch of initAnalytics; keep both lists in step when
     * a module is added or removed.
     */
    public static void enableAllAnalytics() {
        Analytics.setModuleEnabled(CollectItem.C_GID, true);
        Analytics.setModuleEnabled(CollectItem.C_GID_STATUS, true);
        Analytics.setModuleEnabled(CollectItem.C_ANDROID_ID, true);
        Analytics.setModuleEnabled(CollectItem.C_IMEI, true);
        Analytics.setModuleEnabled(CollectItem.C_APP_LIST, true);
        Analytics.registerAll(new PermissionType[]{PermissionType.NETWORK});
        Analytics.requestAbTesting();
    }

    public static void setAnalyticsTag(String analytics) {
        Analytics.trackEvent(analytics);
    }


    /**
     * Sends one event carrying a single key/value parameter, e.g. tag ID_PHOTO_CLICK with key
     * ID_PHOTO_CLICK_TYPE.
     */
    public static void logEvent(String tag, String key, String value) {
        Analytics.trackEventParam(tag, key, value);
    }

    public static final String HOME_SHOW = "home_show";
    public static final String HOME_DZTT = "home_dztt";
    public static final String HOME_PUZZLE = "home_puzzle";
    public static final String HOME_ID_PHOTO = "home_id_photo";
    public static final String HOME_SUCAI = "home_sucai";
    public static final String HOME_ME = "home_me";
    public static final String HOME_MIXV = "home_mixv";
    public static final String HOME_PRINT = "home_print";
    public static final String MTTT_SAVEPAGE_SHOW = "mttt_savepage_show";
    public static final String MTTT_SAVEPAGE_SHARETO = "mttt_savepage_shareto"; //分享至点击
    public static final String ID_PHOTO_CLICK = "id_photo_click";              //证件照点击
    /**
     * A parameter key rather than an event name; GREEDY_ALI_TYPE below carries the same "type"
     * string.
     */
    public static final String ID_PHOTO_CLICK_TYPE = "type";
    public static final String ID_PHOTO_SHARE = "id_photo_share";             //证件照分享
    public static final String GREEDY_PAGE_SHOW = "greedy_page_show";         //进入页面统计
    public static final String GREEDY_ALI_ITEM_CLICK = "greedy_ali_item_click";
    public static final String GREEDY_ALI_TYPE = "type";

    /**
     * Short share-target strings, kept separate from the event names above.
     */
    public static final String SHARE_QQ = "qq";
    public static final String SHARE_QZONE = "qzone";
    public static final String SHARE_TIMELINE = "timeline";
    public static final String SHARE_WECHAT = "wechat";
    public static final String SHARE_SINA = "sina";

}

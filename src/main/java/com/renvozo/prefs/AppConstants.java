/*
 * Holds shared constants: preference file and entry names, result codes, a broadcast action and
 * app id settings. Stored data is found by these string values, so renaming a constant has no
 * effect on stored data, but changing its value cuts it off from entries already saved.
 */
package com.renvozo.prefs;

public interface AppConstants {

    String APP_TAG = "MTXX";
    /**
     * SharedPrefsHelper uses this as its default file name until setPrefsName replaces it.
     */
    String SETTING_PREFS = "setting";

    String MATERIAL_KEY = "material";

    String BEAUTY_AD_KEY = "beauty_ad";

    String SHOW_NEW = "showNew"; // 新素材标识

    String HAS_NEW_NOTIFICATION = "hasNewNotification"; // 通知提醒的标志

    //通知栏最后一次的ID值
    String NOTIFICATION_LAST_VERSION = "NotificationLastVersion";

    //通知栏最后一次检查的时间
    String NOTIFICATION_LAST_CHECK_TIME = "NotificationLastCheckTime";

    String UNZIP_MATERIAL_RESULT_KEY = "unzipmaterialresult";
    String MAX_VERSION_CODE = "maxversioncode";
    String HAS_NEW_VERSION = "hasnewversion";

    /**
     * The four result codes are distinct and run from -2 for error, through -1 none and 0 ok, to 1
     * success.
     */
    int RESULT_CODE_ERROR = -2;

    int RESULT_CODE_OK = 0;

    int RESULT_CODE_NONE = -1;

    int RESULT_CODE_SUCCESS = 1;

    String UNZIP_MATERIAL_TIME = "unzipMaterialTime";

    String UNZIP_MATERIAL_WAITING_TIME = "unzipMaterialWaitingTime"; // 解压素材的等待时间

    /**美化边框 等待时间*/
    String UNZIP_WAITING_TIME_MEI_HUA_BIAN_KUANG = "unzipMaterialWaitingTimeMeiHuaBianKuang";
    /**奇葩 等待时间*/
    String UNZIP_WAITING_TIME_QI_PO = "unzipMaterialWaitingTimeQiPo";
    /**拼图 等待时间*/
    String UNZIP_WAITING_TIME_PIN_TU = "unzipMaterialWaitingTimePinTu";

    /**
     * Senders and receivers must use exactly this string for the action to match.
     */
    String UNZIP_LOCAL_MATERIAL_ACTION = "com.mt.mtxx.mtxx.unziplocalmaterial";

    //素材解压结果的标志
    String MATERIAL_UNZIP_RESULT = "material_unzipresult";

    String WX_APP_ID = "YOUR_WX_APP_ID";

    String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    /**
     * 启动广告/activity&scheme 展示时间
     */
    String LAST_STARTUP_AD_SHOW_TIME = "last_startupAdShowTime";
    /**
     * 启动广告 图片url
     */
    String LAST_STARTUP_AD_PIC_URL = "last_startupAdPicUrl";
    /**
     * 启动页信息
     */
    String STARTUP_INFO_KEY = "startup_info";
    /**
     * 启动广告/activity&scheme 展示时间
     */
    String STARTUP_AD_SHOW_TIME = "startupAdShowTime";
    /**
     * 启动广告 图片url
     */
    String STARTUP_AD_PIC_URL = "startupAdPicUrl";


}

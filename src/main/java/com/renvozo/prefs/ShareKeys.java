/*
 * Names preference entries, with SHARE_PREFS_NAME as the file EncryptedPrefs uses when no file is
 * given. Entries are found by the string values, including spellings that differ from the constant
 * names, such as "qulitity_style" and "db_sucess", so changing a value makes existing data
 * unreachable.
 */
package com.renvozo.prefs;

public class ShareKeys {
    public static final String SHARE_PREFS_NAME = "mt_share_info";
    public static final String PUZZLE_WHITE_KEY = "puzzle_white";
    public static final String PUZZLE_SHADE_KEY = "puzzle_shade";

    public final static String VOICE_STYLE_KEY = "voice_style";
    public final static String AD_STYLE_KEY = "ad_style";
    public final static String QUALITY_STYLE_KEY = "qulitity_style";
    public static final String IS_FIRST_RUN = "isFirstRun";
    public final static String VERSION_CODE = "versioncode_int";

    public final static String SAVE_PATH = "save_path";

    public static final String UPDATE_TIME = "update_time";
    public static final String HAS_NEW_MATERIAL = "has_new_material";
    public static final String DB_SUCCESS = "db_sucess";
    // 本地引导页是否需要展示
    public static final String LOCAL_THEME_SHOW = "local_theme_show";
    public static final String MATERIAL_UPDATE_TIME = "material_update_time";
    /**
     * Holds the same string as AppConstants.SHOW_NEW, so both name one entry whenever they are
     * used in the same preference file.
     */
    public static final String SHOW_NEW = "showNew";
    /**
     * SD卡根目录
     */
    public static final String ROOT_PATH = "root_path";

    public static final String AUTO_SAVE_KEY = "AUTO_SAVE_KEY";

    /*** 素材更新 */
    public static final String MATERIAL_UPDATE_V260 = "material_update_v260";

    public static final String FIRST_INSTALL_TIME = "FIRST_INSTALL_TIME";
    /**赞计数器**/
    public static final String IS_NEED_SHOW_PRAISE_DIALOG = "IS_NEED_SHOW_PRAISE_DIALOG";
    /**打开App转为后台的次数计数器**/
    public static final String RUN_APP_TIME = "RUN_APP_TIME";
    /**推荐美化勾选状态框**/
    public static final String CHECK_RECOMMEND_BOX = "CHECK_RECOMMOND_BOX";
    public static final String OPEN_RECOMMEND_BOX = "OPEN_RECOMMOND_BOX";


    // 权限申请的两个变量
    public static final String READ_PHONE_STATE_PERMISSION = "READ_PHONE_STATE";
    /**
     * This value and READ_PHONE_STATE_PERMISSION are entry names, not Android permission strings.
     */
    public static final String EXTERNAL_STORAGE_PERMISSION = "EXTERNAL_STORAGE";

    //新的隐私政策的标志位
    public static final String PRIVACY_UPDATE_FLAG = "PRIVACY_UPDATE";
    public static final String PRIVACY_UPDATE_NUMBER = "PRIVACY_UPDATE_NUMBER";



}

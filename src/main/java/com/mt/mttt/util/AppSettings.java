/*
 * Holds the app's persisted settings as static getter/setter pairs over the encrypted preference
 * store inherited from EncryptedPrefs. Each setting has a private key constant and a default
 * value. Getters pass the default to getDecrypted and cast the returned Object to the expected
 * boxed type, so a key must always be written with the same type it is read back as, or the cast
 * fails. Setters hand values straight to putEncrypted. A shared instance is also exposed for
 * callers that need an object rather than the static methods.
 */
package com.mt.mttt.util;

import com.renvozo.prefs.EncryptedPrefs;

public class AppSettings extends EncryptedPrefs {


    /**
     * Takes a boxed Boolean; isNeedShowPraiseDialog reads the stored value back and treats
     * anything other than TRUE as false.
     */
    public static void setNeedShowPraiseDialog(Boolean isShow) {
        putEncrypted(KEY_IS_NEED_SHOW_PRAISE_DIALOG, isShow);
    }

    public static Boolean getNeedShowPraiseDialog() {
        return (Boolean) getDecrypted(KEY_IS_NEED_SHOW_PRAISE_DIALOG, DEFAULT_IS_NEED_SHOW_PRAISE_DIALOG);
    }

    /**
     * The cast unboxes to a primitive long, so the stored value must be a Long; the default is 0.
     */
    public static long getRunAppTime() {
        return (Long) getDecrypted(KEY_RUN_APP_TIME, DEFAULT_RUN_APP_TIME);
    }

    public static void setRunAppTime(Long value) {
        putEncrypted(KEY_RUN_APP_TIME, value);
    }

    /**
     * Key strings are the persisted names; renaming one leaves values already stored under the old
     * name unread.
     */
    private final static String KEY_IS_NEED_SHOW_PRAISE_DIALOG = "IS_NEED_SHOW_PRAISE_DIALOG";
    private final static Boolean DEFAULT_IS_NEED_SHOW_PRAISE_DIALOG = true;

    private final static String KEY_RUN_APP_TIME = "RUN_APP_TIME";
    private final static Long DEFAULT_RUN_APP_TIME = 0L;

    private static final String KEY_SAVE_PATH_KEY = "save_path";
    /**
     * Writes the value that getSavePath reads back under the "save_path" key; an empty string is
     * returned while nothing is stored.
     */
    public static void encryptKey(String codeStr) {
        putEncrypted(KEY_SAVE_PATH_KEY, codeStr);
    }
    public static String getSavePath() {
        return (String) getDecrypted(KEY_SAVE_PATH_KEY, "");
    }

    private static final String KEY_ROOT_PATH_KEY = "root_path";
    public static void setRootPath(String rootPath) {
        putEncrypted(KEY_ROOT_PATH_KEY, rootPath);
    }
    public static String getRootPath() {
        return (String) getDecrypted(KEY_ROOT_PATH_KEY, "");
    }

    private static final String KEY_ISFIRST_RUN_KEY = "isFirstRun";
    public static void setFirstRun(boolean isFirst) {
        putEncrypted(KEY_ISFIRST_RUN_KEY, isFirst);
    }
    /**
     * Defaults to true, so a fresh install reads as a first run until setFirstRun(false) is
     * written.
     */
    public static boolean isFirstRun() {
        return (Boolean) getDecrypted(KEY_ISFIRST_RUN_KEY, true);
    }

    private static final String KEY_VERNO_INT_KEY = "versioncode_int";
    /**
     * Returns 1 while no version code has been stored.
     */
    public static int getVersionCodeInt() {
        return (Integer) getDecrypted(KEY_VERNO_INT_KEY, 1);
    }
    public static void setVersionCodeInt(int code) {
        putEncrypted(KEY_VERNO_INT_KEY, code);
    }

    /**
     * The key spelling "qulitity_style" is the persisted name and must stay exactly as is for
     * existing data to be found.
     */
    private static final String KEY_QUALITY_STYLE = "qulitity_style";
    public static int getQualityStyle() {
        return (Integer) getDecrypted(KEY_QUALITY_STYLE, 1);
    }
    public static void setQualityStyle(int style) {
        putEncrypted(KEY_QUALITY_STYLE, style);
    }

    private static final String KEY_VOICE_STYLE = "voice_style";
    public static int getVoiceStyle() {
        return (Integer) getDecrypted(KEY_VOICE_STYLE, 0);
    }
    public static void setVoiceStyle(int style) {
        putEncrypted(KEY_VOICE_STYLE, style);
    }

    private static final String KEY_AD_STYLE = "ad_style";
    public static int getAdStyle() {
        return (Integer) getDecrypted(KEY_AD_STYLE, 1);
    }
    public static void setAdStyle(int style) {
        putEncrypted(KEY_AD_STYLE, style);
    }

    private static final String KEY_PUZZLE_WHITE = "puzzle_white";
    public static int getPuzzleWhite() {
        return (Integer) getDecrypted(KEY_PUZZLE_WHITE, 0);
    }
    public static void setPuzzleWhite(int value) {
        putEncrypted(KEY_PUZZLE_WHITE, value);
    }

    private static final String KEY_PUZZLE_SHADE = "puzzle_shade";
    public static int getPuzzleShade() {
        return (Integer) getDecrypted(KEY_PUZZLE_SHADE, 0);
    }
    public static void setPuzzleShade(int value) {
        putEncrypted(KEY_PUZZLE_SHADE, value);
    }

    private static final String KEY_UPDATE_TIME = "update_time";
    public static void setUpdateTime(String value) {
        putEncrypted(KEY_UPDATE_TIME, value);
    }
    public static String getUpdateTime() {
        return (String) getDecrypted(KEY_UPDATE_TIME, "");
    }

    private static final String KEY_HAS_NEW_MATERIAL = "has_new_material";  //是否有新素材
    public static void setHasNewMaterial(boolean hasNewMaterial) {
        putEncrypted(KEY_HAS_NEW_MATERIAL, hasNewMaterial);
    }
    public static boolean hasNewMaterial() {
        return (Boolean) getDecrypted(KEY_HAS_NEW_MATERIAL, false);
    }

    private static final String KEY_DB_SUCESS = "db_sucess";
    /**
     * Defaults to 2 rather than 0 while the key is unset.
     */
    public static void setDbSuccess(int value) {
        putEncrypted(KEY_DB_SUCESS, value);
    }
    public static int getDbSuccess() {
        return (Integer) getDecrypted(KEY_DB_SUCESS, 2);
    }

    private static final String KEY_LOCAL_THEME_SHOW = "local_theme_show";
    public static void setLocalThemeShow(int value) {
        putEncrypted(KEY_LOCAL_THEME_SHOW, value);
    }
    public static int getLocalThemeShow() {
        return (Integer) getDecrypted(KEY_LOCAL_THEME_SHOW, 0);
    }

    private static final String KEY_MATERIAL_UPDATE_TIME = "material_update_time";
    /**
     * The parameter is a primitive long, so the value is always boxed as a Long, matching the Long
     * cast in the getter.
     */
    public static void setMaterialUpdateTime(long time) {
        putEncrypted(KEY_MATERIAL_UPDATE_TIME, time);
    }
    public static long getMaterialUpdateTime() {
        return (Long) getDecrypted(KEY_MATERIAL_UPDATE_TIME, 0L);
    }

    private static final String KEY_SHOW_NEW = "showNew";
    public static boolean isShowNew() {
        return (Boolean) getDecrypted(KEY_SHOW_NEW, false);
    }
    public static void setShowNew(boolean isShow) {
        putEncrypted(KEY_SHOW_NEW, isShow);
    }

    private static final String KEY_AUTO_SAVE = "AUTO_SAVE_KEY";  //自动保存
    public static void setAutoSave(boolean autoSave) {
        putEncrypted(KEY_AUTO_SAVE, autoSave);
    }
    public static boolean isAutoSave() {
        return (Boolean) getDecrypted(KEY_AUTO_SAVE, true);
    }

    private static final String KEY_MATERIAL_UPDATE_V2 = "material_update_v260";  //素材库更新
    public static void setMaterialUpdateV260(boolean update) {
        putEncrypted(KEY_MATERIAL_UPDATE_V2, update);
    }
    public static boolean isMaterialUpdateV260() {
        return (Boolean) getDecrypted(KEY_MATERIAL_UPDATE_V2, false);
    }

    private static final String KEY_CHECK_RECOMMOND_BOX = "CHECK_RECOMMOND_BOX";
    public static void setCheckRecommendBox(boolean toolbox) {
        putEncrypted(KEY_CHECK_RECOMMOND_BOX, toolbox);
    }
    public static boolean isCheckRecommendBox() {
        return (Boolean) getDecrypted(KEY_CHECK_RECOMMOND_BOX, false);
    }

    private static final String KEY_OPEN_RECOMMOND_BOX = "OPEN_RECOMMOND_BOX";
    public static void setOpenRecommendBox(boolean open) {
        putEncrypted(KEY_OPEN_RECOMMOND_BOX, open);
    }
    public static boolean isOpenRecommendBox() {
        return (Boolean) getDecrypted(KEY_OPEN_RECOMMOND_BOX, false);
    }

    /**
     * These two keys hold long values read with a default of 0, unlike the boolean flags around
     * them.
     */
    private static final String READ_PHONE_STATE = "READ_PHONE_STATE";
    public static void setReadPhoneState(long phoneState) {
        putEncrypted(READ_PHONE_STATE, phoneState);
    }
    public static long getReadPhoneState() {
        return (Long) getDecrypted(READ_PHONE_STATE, 0L);
    }

    private static final String EXTERNAL_STORAGE = "EXTERNAL_STORAGE";
    public static void setExternalStorage(long storage) {
        putEncrypted(EXTERNAL_STORAGE, storage);
    }
    public static long getExternalStorage() {
        return (Long) getDecrypted(EXTERNAL_STORAGE, 0L);
    }

    private static final String PRIVACY_UPDATE = "PRIVACY_UPDATE";  //隐私协议是否更新
    public static void setPrivacyUpdate(boolean update) {
        putEncrypted(PRIVACY_UPDATE, update);
    }
    public static boolean isPrivacyUpdate() {
        return (Boolean) getDecrypted(PRIVACY_UPDATE, false);
    }

    /**
     * Stores the privacy-agreement version number, default 0; it is kept alongside the
     * PRIVACY_UPDATE flag above.
     */
    private static final String PRIVACY_UPDATE_NUMBER = "PRIVACY_UPDATE_NUMBER";  //隐私协议的版本
    public static void setPrivacyUpdateNumber(int number) {
        putEncrypted(PRIVACY_UPDATE_NUMBER, number);
    }
    public static int getPrivacyUpdateNumber() {
        return (Integer) getDecrypted(PRIVACY_UPDATE_NUMBER, 0);
    }

    private static final String FIRST_INSTALL_TIME = "FIRST_INSTALL_TIME";  //首次安装时间
    public static void setFirstInstallTime(long time) {
        putEncrypted(FIRST_INSTALL_TIME, time);
    }
    public static long getFirstInstallTime() {
        return (Long) getDecrypted(FIRST_INSTALL_TIME, 0L);
    }

    /**
     * Created eagerly when the class loads. Every settings method is static, so this is only for
     * code that needs an object reference.
     */
    private static final AppSettings instance = new AppSettings();

    public static AppSettings getInstance() {
        return instance;
    }

    /**
     * Boolean.TRUE.equals returns false rather than throwing if the decrypted value is null or not
     * TRUE.
     */
    public static boolean isNeedShowPraiseDialog() {
        return Boolean.TRUE.equals(getNeedShowPraiseDialog());
    }

    /**
     * These last three setters use inline key literals and have no getters here, so any reader
     * must use the identical strings.
     */
    public static void setLastPraiseCheckTime(long time) {
        putEncrypted("LAST_PRAISE_CHECK_TIME", time);
    }

    public static void setNeedInstallUpdate(boolean need) {
        putEncrypted("NEED_INSTALL_UPDATE", need);
    }

    public static void setShowNewVersion(boolean show) {
        putEncrypted("SHOW_NEW_VERSION", show);
    }
}

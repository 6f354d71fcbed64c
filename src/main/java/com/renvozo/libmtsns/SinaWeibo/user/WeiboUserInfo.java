/*
 * A plain holder for a parsed Weibo profile, filled by WeiboSessionStore.parseUserInfo from the
 * JSON keys below; every value is kept as a string, and rawJson holds the full source text.
 */
package com.renvozo.libmtsns.SinaWeibo.user;

import com.renvozo.libmtsns.framwork.model.BaseUserInfo;

public class WeiboUserInfo extends BaseUserInfo {

    public static final String KEY_SCREEN_NAME = "screen_name";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_PROVINCE = "province";
    public static final String KEY_CITY = "city";
    public static final String KEY_PROFILE_IMAGE_URL = "profile_image_url";
    public static final String KEY_PROFILE_URL = "profile_url";

    public String screenName;
    public String gender;
    public String province;
    public String city;
    public String profileImageUrl;
    public String profileUrl;
    public String rawJson;

}

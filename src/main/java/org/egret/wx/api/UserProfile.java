/*
 * Holds the profile data a GetUserInfo handler fills in. toJson turns it into the userInfo object
 * of the reply.
 */
package org.egret.wx.api;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile {
    public String nickName;
    public String avatarUrl;
    public int gender;
    public String country;
    public String province;
    public String city;
    public String language;

    /**
     * gender is always written, as 0 when unset, and null string fields are left out of the
     * object.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("nickName", nickName);
            obj.put("avatarUrl", avatarUrl);
            obj.put("gender", gender);
            obj.put("country", country);
            obj.put("province", province);
            obj.put("city", city);
            obj.put("language", language);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}

/*
 * User-info request. parseParams reads withCredentials and lang, and dispatch hands the call to
 * the host's ApiVisitor or the inherited dispatch. The handler answers with sendUserInfo,
 * sendUserInfoEncrypted or reject. The class is not final, so GetUserInfoAlt reuses its parsing
 * and replies.
 */
package org.egret.wx.api;

import org.egret.wx.ApiCall;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserInfo extends ApiCall {
    /**
     * 是否带上登录态信息
     */
    public boolean withCredentials;

    /**
     * 返回用户信息的语言。zh_CN 简体中文，zh_TW 繁体中文，en 英文。默认为en。
     */
    public String lang;

    /**
     * userInfo must not be null. The reply carries its toJson object plus rawData and signature,
     * and a null string leaves its key out.
     */
    public void sendUserInfo(UserProfile userInfo, String rawData, String signature) {
        try {
            JSONObject data = new JSONObject();
            data.put("userInfo", userInfo.toJson());
            data.put("rawData", rawData);
            data.put("signature", signature);
            super.callSuccess(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same reply as sendUserInfo, with encryptedData and iv added.
     */
    public void sendUserInfoEncrypted(UserProfile userInfo, String rawData, String signature, String encryptedData, String iv) {
        try {
            JSONObject data = new JSONObject();
            data.put("userInfo", userInfo.toJson());
            data.put("rawData", rawData);
            data.put("signature", signature);
            data.put("encryptedData", encryptedData);
            data.put("iv", iv);
            super.callSuccess(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reject() {
        super.callFail(null);
    }

    @Override
    protected final void parseParams(JSONObject data) {
        // Absent values fall back to defaults: withCredentials becomes false and lang becomes en,
        // so parsing never throws.
        this.withCredentials = data.optBoolean("withCredentials"); // 该值为true时回调中才包含 encryptedData, signature, iv
        this.lang = data.optString("lang", "en");
    }

    @Override
    protected void dispatch() {
        ApiVisitor v = getHost().getApiVisitor();
        if (v != null) {
            v.visit(this);
        } else {
            super.dispatch();
        }
    }
}

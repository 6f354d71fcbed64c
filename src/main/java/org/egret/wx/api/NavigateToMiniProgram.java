/*
 * Request to open another mini program. parseParams copies appId, path, extraData and envVersion
 * into fields. dispatch routes the call to the host's ApiVisitor or the inherited dispatch, and
 * resolve or reject answers without data.
 */
package org.egret.wx.api;

import org.egret.wx.ApiCall;
import org.json.JSONException;
import org.json.JSONObject;

public final class NavigateToMiniProgram extends ApiCall {
    /**
     * 要打开的小程序 appId
     */
    public String appId;

    public String path;

    /**
     * 需要传递给目标小程序的数据，目标小程序可在 onLaunch(options) 或 onShow(options) 中获取到这份数据。
     * 其中 options.referrerInfo.extraData 的值为传递过来的数据。
     */
    public String extraData;

    /**
     * 要打开的小程序版本。
     * 有效值： develop（开发版），trial（体验版），release（正式版）。仅在当前小程序为开发版或体验版时此参数有效。
     * 如果当前小程序是正式版，则打开的小程序必定是正式版。
     */
    public String envVersion;

    public void resolve() {
        super.callSuccess(null);
    }

    public void reject() {
        super.callFail(null);
    }

    @Override
    protected final void parseParams(JSONObject data) throws JSONException {
        // appId is required, and getString throws JSONException if it is absent. path and
        // envVersion become empty strings when they are missing.
        this.appId = data.getString("appId");
        this.path = data.optString("path");
        JSONObject extraData = data.optJSONObject("extraData");
        // An object extraData is kept as its JSON text. Otherwise the string value is used, or an
        // empty string if the key is absent.
        if (extraData != null) {
            this.extraData = extraData.toString();
        } else {
            this.extraData = data.optString("extraData"); // it is a string object
        }
        this.envVersion = data.optString("envVersion");
    }

    @Override
    protected final void dispatch() {
        ApiVisitor v = getHost().getApiVisitor();
        if (v != null) {
            v.visit(this);
        } else {
            super.dispatch();
        }
    }
}

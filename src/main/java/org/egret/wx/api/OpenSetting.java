/*
 * Settings request. dispatch routes it to the host's ApiVisitor or the inherited dispatch, and the
 * handler replies with sendAuthSetting, which wraps a ScopeSettings as authSetting, or with
 * reject.
 */
package org.egret.wx.api;

import org.egret.wx.ApiCall;
import org.json.JSONException;
import org.json.JSONObject;

public final class OpenSetting extends ApiCall {
    /**
     * setting must be non-null, because its toJson is called before the reply is built.
     */
    public void sendAuthSetting(ScopeSettings setting) {
        try {
            JSONObject data = new JSONObject();
            data.put("authSetting", setting.toJson());
            super.callSuccess(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reject() {
        super.callFail(null);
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

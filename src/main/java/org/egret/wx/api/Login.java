/*
 * Login request. parseParams reads timeout, and dispatch routes the call to the host's ApiVisitor
 * or the inherited dispatch. The handler replies with sendCode, which carries the code string, or
 * with reject.
 */
package org.egret.wx.api;

import org.egret.wx.ApiCall;
import org.json.JSONException;
import org.json.JSONObject;

public class Login extends ApiCall {
    public long timeout;

    public void sendCode(String code) {
        try {
            JSONObject data = new JSONObject();
            data.put("code", code);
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
        // A missing timeout reads as 0 instead of throwing.
        this.timeout = data.optLong("timeout");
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

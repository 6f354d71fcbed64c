/*
 * Scope query. parseParams stores the requested scope, dispatch routes the call to the host's
 * ApiVisitor or the inherited dispatch, and resolve or reject answers without data.
 */
package org.egret.wx.api;

import org.egret.wx.ApiCall;
import org.json.JSONException;
import org.json.JSONObject;

public final class GetScope extends ApiCall {
    /**
     * 返回查询的scope
     */
    public String scope;

    public void resolve() {
        super.callSuccess(null);
    }

    public void reject() {
        super.callFail(null);
    }

    @Override
    protected final void parseParams(JSONObject data) throws JSONException {
        // scope is required, and getString throws JSONException when it is absent.
        this.scope = data.getString("scope");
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

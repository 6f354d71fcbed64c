/*
 * Share request. parseParams copies the session and message-card options, dispatch routes the call
 * to the host's ApiVisitor or the inherited dispatch, and resolve or reject answers without data.
 */
package org.egret.wx.api;

import org.egret.wx.ApiCall;
import org.json.JSONObject;

public final class ShareAppMessage extends ApiCall {
    public String sessionFrom;

    public boolean showMessageCard;

    public String sendMessageTitle;

    public String sendMessagePath;

    public String sendMessageImg;

    public void resolve() {
        super.callSuccess(null);
    }

    public void reject() {
        super.callFail(null);
    }

    @Override
    protected final void parseParams(JSONObject data) {
        // Every key is optional. Missing strings become empty and showMessageCard becomes false,
        // so parsing never throws.
        this.sessionFrom = data.optString("sessionFrom");
        this.showMessageCard = data.optBoolean("showMessageCard");
        this.sendMessageTitle = data.optString("sendMessageTitle");
        this.sendMessagePath = data.optString("sendMessagePath");
        this.sendMessageImg = data.optString("sendMessageImg");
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

/*
 * Play-time check. parseParams reads todayPlayedTime, and dispatch routes the call to the host's
 * ApiVisitor or the inherited dispatch. The handler answers with sendResult or reject.
 */
package org.egret.wx.api;

import org.egret.wx.ApiCall;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayedTime extends ApiCall {
    /**
     * 今日游戏时长
     */
    public long playedTime;

    /**
     * Replies with a single boolean under result, e.g. {"result": true} when isEnough is true.
     */
    public void sendResult(boolean isEnough) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("result", isEnough);
            super.callSuccess(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reject() {
        super.callFail(null);
    }

    @Override
    protected final void parseParams(JSONObject data) throws JSONException {
        // todayPlayedTime is required, and getLong throws JSONException when it is absent.
        this.playedTime = data.getLong("todayPlayedTime");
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

package org.egret.wx;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One wx.* API call from the game script. The host reads its parameters, dispatches it (to the
 * app's ApiVisitor) and the call answers once with success or failure.
 */
public abstract class ApiCall
{
    private c_2 host;
    private int callId;
    private boolean answered;

    final void attach(c_2 host, int callId)
    {
        this.host = host;
        this.callId = callId;
    }

    public final c_2 getHost()
    {
        return host;
    }

    protected void parseParams(JSONObject data) throws JSONException
    {
    }

    /**
     * With no one to handle the call, it fails.
     */
    protected void dispatch()
    {
        callFail(null);
    }

    protected final void callSuccess(JSONObject data)
    {
        answer(true, data);
    }

    protected final void callFail(JSONObject data)
    {
        answer(false, data);
    }

    private void answer(boolean success, JSONObject data)
    {
        if (answered)
        {
            return;
        }
        answered = true;
        host.sendCallResult(callId, success, data);
    }
}

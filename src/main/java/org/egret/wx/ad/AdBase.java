/*
 * Base for the ad bridge objects: it keeps the ad unit id given at construction and, through the
 * inherited sendEvent, sends either a bare load event or an _error event carrying errMsg and
 * errCode.
 */
package org.egret.wx.ad;

import org.egret.wx.WXObject;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdBase extends WXObject
{
    private String adUnitId;

    AdBase(String id)
    {
        adUnitId = id;
    }

    public final String getAdUnitId()
    {
        return adUnitId;
    }

    public final void requestLoad()
    {
        sendEvent("load", null);
    }

    public final void reportError(String msg, int code)
    {
        JSONObject error = new JSONObject();
        try
        {
            error.put("errMsg", msg);
            error.put("errCode", code);
        }
        catch (JSONException ignore)
        {
        }
        sendEvent("_error", error);
    }
}

/*
 * Bridges a rewarded video ad. The factory builds it from options.adUnitId, and create passes it
 * to the game's AdCreateListener or reports error 1008 when no ad module is registered. Incoming
 * load and show events reach the optional RewardedVideoAdListener, and close tells the script side
 * whether the video was watched to the end.
 */
package org.egret.wx.ad;

import org.egret.wx.WXObject;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励视频广告
 */
public final class RewardedVideoAd extends AdBase
{
    public interface RewardedVideoAdListener
    {
        void onLoad(RewardedVideoAd ad);
        void onShow(RewardedVideoAd ad);
    }

    /**
     * getString throws when adUnitId is absent; the exception is then printed and null is
     * returned.
     */
    public static class RewardedVideoAdFactory extends WXObject.Factory
    {
        @Override
        protected WXObject create(JSONObject options)
        {
            try
            {
                String adUnitId = options.getString("adUnitId");
                return new RewardedVideoAd(adUnitId);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            return null;
        }
    }

    private RewardedVideoAdListener listener;

    private RewardedVideoAd(String id)
    {
        super(id);
        listener = null;
    }

    public final void setListener(RewardedVideoAdListener l)
    {
        listener = l;
    }

    /**
     * The isEnded flag carries isEnd in the close event; a JSON failure skips sending the event
     * altogether.
     */
    public final void close(boolean isEnd)
    {
        try
        {
            JSONObject data = new JSONObject();
            data.put("isEnded", isEnd);
            sendEvent("close", data);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void create()
    {
        AdCreateListener l = getGame().getAdCreateListener();
        if (l != null)
        {
            l.onCreateRewardedVideoAd(this);
        }
        else
        {
            reportError("没有广告模块", 1008);
        }
    }

    @Override
    protected final boolean handleEvent(String type, JSONObject event)
    {
        // The base class handles events first. Of the rest, load and show go to the listener and
        // anything else returns false.
        if (super.handleEvent(type, event))
        {
            return true;
        }
        switch (type) {
            case "load":
                load();
                break;
            case "show":
                show();
                break;
            default:
                return false;
        }
        return true;
    }

    private void load()
    {
        if (listener != null)
        {
            listener.onLoad(this);
        }
    }

    private void show()
    {
        if (listener != null)
        {
            listener.onShow(this);
        }
    }

    @Override
    protected void destroy()
    {
    }
}

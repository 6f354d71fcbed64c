/*
 * Bridges an interstitial ad. The factory builds it from options.adUnitId, and create hands it to
 * the game's AdCreateListener or reports error 1008 if there is none. Incoming load and show
 * events are forwarded to the optional InterstitialAdListener, and close reports back whether the
 * ad ran to its end.
 */
package org.egret.wx.ad;

import org.egret.wx.WXObject;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插屏广告模块
 */
public class InterstitialAd extends AdBase
{
    public interface InterstitialAdListener
    {
        void onLoad(InterstitialAd ad);
        void onShow(InterstitialAd ad);
    }

    public static class InterstitialAdFactory extends WXObject.Factory
    {
        /**
         * A missing adUnitId makes getString throw, so the exception is logged and null is
         * returned instead of an ad.
         */
        @Override
        protected WXObject create(JSONObject options)
        {
            try
            {
                String adUnitId = options.getString("adUnitId");
                return new InterstitialAd(adUnitId);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            return null;
        }
    }

    private InterstitialAdListener listener;

    InterstitialAd(String id)
    {
        super(id);
        listener = null;
    }

    public final void setListener(InterstitialAdListener l)
    {
        listener = l;
    }

    /**
     * Sends a close event whose isEnded field carries isEnd; if the put fails, no event is sent.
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
            l.onCreateInterstitialAd(this);
        }
        else
        {
            reportError("没有广告模块", 1008);
        }
    }

    @Override
    protected final boolean handleEvent(String type, JSONObject event)
    {
        // Events consumed by the base class stop here. After that, only load and show are handled,
        // and other types return false.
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

    private void load() {
        if (listener != null)
        {
            listener.onLoad(this);
        }
    }

    private void show() {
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

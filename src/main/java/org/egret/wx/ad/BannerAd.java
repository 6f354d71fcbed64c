/*
 * Bridges a banner ad. The factory builds it from an adUnitId and a style object, and create
 * passes it to the game's AdCreateListener or reports error 1008 if there is none. Incoming show,
 * hide and style events update the stored layout and reach the optional BannerAdListener. Going
 * the other way, setSize reports the rendered size back as a resize event. The scaled getters and
 * setScaledSize convert between the game's coordinate units and pixels by multiplying or dividing
 * by the game scale.
 */
package org.egret.wx.ad;

import org.egret.wx.WXObject;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 横幅广告对象
 */
public final class BannerAd extends AdBase
{
    public interface BannerAdListener
    {
        void onShow(BannerAd ad);
        void onHide(BannerAd ad);
        void onResize(BannerAd ad);
        void onPositionChange(BannerAd ad);
        void onDestroy(BannerAd ad);
    }

    public static class BannerAdFactory extends WXObject.Factory
    {
        /**
         * getString and getJSONObject throw when adUnitId or style is missing, so creation logs
         * the exception and returns null. Missing style fields default to 0 through optInt.
         */
        @Override
        protected final WXObject create(JSONObject options)
        {
            try
            {
                String adUnitId = options.getString("adUnitId");
                JSONObject style = options.getJSONObject("style");

                int left = style.optInt("left");
                int top = style.optInt("top");
                int width = style.optInt("width");
                int height = style.optInt("height");

                return new BannerAd(adUnitId, left, top, width, height);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            return null;
        }
    }

    private int left;
    private int top;
    private int width;
    private int height;
    /**
     * Rendered size reported through setSize; it starts at 0 and is separate from the requested
     * width and height in the style.
     */
    private int actualWidth;
    private int actualHeight;

    private BannerAdListener listener;

    private BannerAd(String adUnitId, int left, int top, int width, int height)
    {
        super(adUnitId);
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;

        actualWidth = 0;
        actualHeight = 0;

        listener = null;
    }

    /**
     * Skips sending when the size matches the last reported one, so repeated calls send a single
     * resize event, and setSize(0, 0) before any other call sends nothing.
     */
    public final void setSize(int w, int h)
    {
        if (actualWidth == w && actualHeight == h)
        {
            return;
        }
        actualWidth = w;
        actualHeight = h;

        JSONObject data = new JSONObject();
        try
        {
            data.put("width", w);
            data.put("height", h);
        }
        catch (JSONException e)
        {
        }
        sendEvent("resize", data);
    }

    /**
     * Converts pixels to game units before storing: with scale 2, setScaledSize(640, 100) stores
     * and reports 320 by 50. The int cast truncates, so 641 also gives 320.
     */
    public final void setScaledSize(int w, int h)
    {
        float scale = getGame().getScale();
        setSize((int)(w / scale), (int)(h / scale));
    }

    public final int getLeft()
    {
        return left;
    }

    /**
     * Multiplies by the game scale and truncates: left 15 at scale 1.5 gives 22.
     */
    public final int getScaledLeft()
    {
        return (int)(left * getGame().getScale());
    }

    public final int getTop()
    {
        return top;
    }

    public final int getScaledTop()
    {
        return (int)(top * getGame().getScale());
    }

    public final int getWidth()
    {
        return width;
    }

    public final int getScaledWidth()
    {
        return (int)(width * getGame().getScale());
    }

    public final int getHeight()
    {
        return height;
    }

    public final int getScaledHeight()
    {
        return  (int)(height * getGame().getScale());
    }

    public final int getActualWidth()
    {
        return actualWidth;
    }

    public final int getScaledActualWidth()
    {
        return (int)(actualWidth * getGame().getScale());
    }

    public final int getActualHeight()
    {
        return actualHeight;
    }

    public final int getScaledActualHeight()
    {
        return (int)(actualHeight * getGame().getScale());
    }

    public final void setListener(BannerAdListener l)
    {
        listener = l;
    }

    @Override
    protected void create()
    {
        // Without an ad module the ad object still exists, but the script side gets an _error
        // event with code 1008.
        AdCreateListener l = getGame().getAdCreateListener();
        if (l != null)
        {
            l.onCreateBannerAd(this);
        }
        else
        {
            reportError("没有广告模块", 1008);
        }
    }

    @Override
    protected final boolean handleEvent(String type, JSONObject event)
    {
        // The base class gets the first chance at each event; only events it does not consume
        // reach the banner cases, and unknown types return false.
        if (super.handleEvent(type, event))
        {
            return true;
        }

        switch (type) {
            case "show":
                show();
                break;
            case "hide":
                hide();
                break;
            case "style":
                updateProperty(event);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * A missing prop yields an empty string and a missing value yields 0. Unrecognised props
     * change nothing and notify no one.
     */
    private void updateProperty(JSONObject data)
    {
        String prop = data.optString("prop");
        switch (prop) {
            case "left":
                left = data.optInt("value");
                if (listener != null) {
                    listener.onPositionChange(this);
                }
                break;
            case "top":
                top = data.optInt("value");
                if (listener != null) {
                    listener.onPositionChange(this);
                }
                break;
            case "width":
                width = data.optInt("value");
                if (listener != null) {
                    listener.onResize(this);
                }
                break;
            case "height":
                // height changes are stored but not forwarded to the listener
                height = data.optInt("value");
                break;
        }
    }

    @Override
    protected void destroy()
    {
        if (listener != null)
        {
            listener.onDestroy(this);
        }
    }

    private void show()
    {
        if (listener != null)
        {
            listener.onShow(this);
        }
    }

    private void hide()
    {
        if (listener != null)
        {
            listener.onHide(this);
        }
    }
}

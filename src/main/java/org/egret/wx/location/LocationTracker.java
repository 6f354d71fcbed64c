/*
 * Serves a location request: applyOptions reads the coordinate type and the altitude flag, and
 * requestLocation hands the tracker to the game's LocationListener2 or falls back to the inherited
 * behaviour. The listener then answers through reportLocation, which completes the call with
 * success, or through stop, which completes it with fail.
 */
package org.egret.wx.location;

import org.egret.wx.WXCall;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定位对象
 */
public final class LocationTracker extends WXCall
{
    public static class LocationInfo
    {
        public float latitude;
        public float longitude;
        public float speed;
        public float accuracy;
        public float altitude;
        public float verticalAccuracy;
        public float horizontalAccuracy;
    }

    public String coordType;

    /**
     * 是否需要海拔高度。
     */
    public boolean withAltitude;

    /**
     * Copies every LocationInfo field into the success payload; if a put throws, success is never
     * called.
     */
    public void reportLocation(LocationInfo info)
    {
        try
        {
            JSONObject data = new JSONObject();
            data.put("latitude", info.latitude);
            data.put("longitude", info.longitude);
            data.put("speed", info.speed);
            data.put("accuracy", info.accuracy);
            data.put("altitude", info.altitude);
            data.put("verticalAccuracy", info.verticalAccuracy);
            data.put("horizontalAccuracy", info.horizontalAccuracy);
            success(data);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Ends the call through fail with no payload.
     */
    public void stop()
    {
        fail(null);
    }

    @Override
    protected final void applyOptions(JSONObject options)
    {
        // A missing type gives an empty string and a missing altitude gives false.
        coordType = options.optString("type");
        withAltitude = options.optBoolean("altitude");
    }

    @Override
    protected final void requestLocation()
    {
        LocationListener2 l = getGame().getLocationListener();
        if (l != null)
        {
            l.onLocationRequest(this);
        }
        else
        {
            super.requestLocation();
        }
    }
}

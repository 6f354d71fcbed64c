package org.egret.wx.location;

/**
 * Callback handed a LocationTracker each time a location request arrives.
 */
public interface LocationListener2
{
    void onLocationRequest(LocationTracker tracker);
}

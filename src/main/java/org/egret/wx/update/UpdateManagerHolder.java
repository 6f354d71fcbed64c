package org.egret.wx.update;

/**
 * Callback that receives the UpdateManager when its create step runs.
 */
public interface UpdateManagerHolder
{
    void onUpdateManagerReady(UpdateManager updateManager);
}

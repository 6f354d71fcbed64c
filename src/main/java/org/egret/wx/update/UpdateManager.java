/*
 * Bridges update checks. The factory takes no options, and create passes the new manager to the
 * game's UpdateManagerHolder or only logs an error if there is none. The host reports progress
 * through reportCheck, reportFailed and reportReady as check, failed and ready events. An incoming
 * apply event notifies the optional UpdateListener.
 */
package org.egret.wx.update;

import android.util.Log;

import org.egret.wx.WXObject;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateManager extends WXObject
{
    public interface UpdateListener
    {
        void onUpdate(UpdateManager sender);
    }

    public static class UpdateManagerFactory extends WXObject.Factory
    {
        @Override
        protected final WXObject create(JSONObject options)
        {
            return new UpdateManager();
        }
    }

    private UpdateListener listener = null;

    private UpdateManager()
    {
    }

    @Override
    protected void create()
    {
        UpdateManagerHolder h = getGame().getUpdateManagerHolder();
        if (h != null)
        {
            h.onUpdateManagerReady(this);
        }
        else
        {
            // Without a holder, nothing reports check results, and no event is sent to the script
            // side.
            Log.e("WXGame", "未找到更新监听器");
        }
    }

    @Override
    protected void destroy()
    {
    }

    public final void setListener(UpdateListener l)
    {
        listener = l;
    }

    /**
     * Sends a check event with hasUpdate; a JSON failure is printed and no event goes out.
     */
    public final void reportCheck(boolean hasUpdate)
    {
        try
        {
            JSONObject data = new JSONObject();
            data.put("hasUpdate", hasUpdate);
            sendEvent("check", data);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public final void reportFailed()
    {
        sendEvent("failed", null);
    }

    public final void reportReady()
    {
        sendEvent("ready", null);
    }

    @Override
    protected final boolean handleEvent(String type, JSONObject event)
    {
        // Base class handling comes first. Only apply is handled here, and other types return
        // false.
        if (super.handleEvent(type, event))
        {
            return true;
        }
        switch (type) {
            case "apply":
                notifyApply();
                break;
            default:
                return false;
        }
        return true;
    }

    private void notifyApply()
    {
        if (listener != null)
        {
            listener.onUpdate(this);
        }
    }
}

/*
 * Stand-in for the Egret wx-game runtime host (the engine that runs a mini game's script with
 * OpenGL), which no registry serves. It checks the game at the local path its caller hands it (the
 * downloaded game file), shows a plain view in place of the game's surface, and stands for the
 * script side: the script's object creations, events and API calls come in through
 * createObject/postEvent/callApi/startCall, and what the native side sends back is kept in order in
 * getScriptMessages().
 */
package org.egret.wx;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.egret.wx.ad.AdCreateListener;
import org.egret.wx.api.ApiVisitor;
import org.egret.wx.exit.ExitListener;
import org.egret.wx.location.LocationListener2;
import org.egret.wx.update.UpdateManagerHolder;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class c_2
{
    /** The game's sub-package url. */
    public String e;
    /** The folder the runtime is unpacked to. */
    public String b;

    private final Activity activity;
    private ExitListener exitListener;
    private AdCreateListener adCreateListener;
    private View view;
    private int nextId;
    private final List<WXObject> objects = new ArrayList<>();
    private final List<JSONObject> scriptMessages = new ArrayList<>();

    public c_2(Activity activity)
    {
        this.activity = activity;
    }

    public void a(ExitListener listener)
    {
        exitListener = listener;
    }

    public void a(AdCreateListener listener)
    {
        adCreateListener = listener;
    }

    /** The device can run the game (no OpenGL check here). */
    public boolean a()
    {
        return true;
    }

    /**
     * Starts the game at the local path; false when nothing is there.
     */
    public boolean a(String cacheDir, String localPath, String userId, String gameId, d_2 config)
    {
        if (localPath == null || !new File(localPath).exists())
        {
            return false;
        }
        new File(cacheDir).mkdirs();
        TextView text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        text.setText(gameId);
        view = text;
        return true;
    }

    public View f()
    {
        return view;
    }

    /** Resume. */
    public void c()
    {
    }

    /** Pause. */
    public void b()
    {
    }

    /** Ends the game and tells the host. */
    public void d()
    {
        for (WXObject object : new ArrayList<>(objects))
        {
            object.destroy();
        }
        objects.clear();
        if (exitListener != null)
        {
            exitListener.onExit();
        }
    }

    public AdCreateListener getAdCreateListener()
    {
        return adCreateListener;
    }

    public ApiVisitor getApiVisitor()
    {
        return null;
    }

    public UpdateManagerHolder getUpdateManagerHolder()
    {
        return null;
    }

    public LocationListener2 getLocationListener()
    {
        return null;
    }

    /** Script units to pixels. */
    public float getScale()
    {
        return activity.getResources().getDisplayMetrics().density;
    }

    public WXObject createObject(WXObject.Factory factory, JSONObject options)
    {
        WXObject object = factory.create(options);
        if (object != null)
        {
            object.attach(this, ++nextId);
            objects.add(object);
            object.create();
        }
        return object;
    }

    public boolean postEvent(WXObject object, String type, JSONObject event)
    {
        return object.handleEvent(type, event);
    }

    public void callApi(ApiCall call, JSONObject params) throws JSONException
    {
        call.attach(this, ++nextId);
        call.parseParams(params);
        call.dispatch();
    }

    public void startCall(WXCall call, JSONObject options)
    {
        call.attach(this, ++nextId);
        call.applyOptions(options);
        call.requestLocation();
    }

    public List<JSONObject> getScriptMessages()
    {
        return scriptMessages;
    }

    void removeObject(WXObject object)
    {
        objects.remove(object);
    }

    void sendObjectEvent(WXObject object, String type, JSONObject data)
    {
        send(new Object[]{"object", object.getId(), "type", type, "data", data});
    }

    void sendCallResult(int callId, boolean success, JSONObject data)
    {
        send(new Object[]{"call", callId, "success", success, "data", data});
    }

    private void send(Object[] pairs)
    {
        JSONObject message = new JSONObject();
        try
        {
            for (int i = 0; i < pairs.length; i += 2)
            {
                message.put((String) pairs[i], pairs[i + 1] == null ? JSONObject.NULL : pairs[i + 1]);
            }
        }
        catch (JSONException ignore)
        {
        }
        scriptMessages.add(message);
    }
}

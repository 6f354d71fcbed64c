package org.egret.wx;

import org.json.JSONObject;

/**
 * A lasting call from the game script (location tracking): it may report success many times and
 * ends with fail.
 */
public abstract class WXCall
{
    private c_2 game;
    private int callId;

    final void attach(c_2 game, int callId)
    {
        this.game = game;
        this.callId = callId;
    }

    public final c_2 getGame()
    {
        return game;
    }

    protected abstract void applyOptions(JSONObject options);

    /**
     * With no one to track the location, the call ends at once.
     */
    protected void requestLocation()
    {
        fail(null);
    }

    protected final void success(JSONObject data)
    {
        game.sendCallResult(callId, true, data);
    }

    protected final void fail(JSONObject data)
    {
        game.sendCallResult(callId, false, data);
    }
}

package org.egret.wx;

import org.json.JSONObject;

/**
 * An object that the game script creates on the native side (ads, update manager). The script's
 * events arrive through handleEvent; the object answers with sendEvent.
 */
public abstract class WXObject
{
    /**
     * Makes the object from the script's options; null when the options don't fit.
     */
    public static abstract class Factory
    {
        protected abstract WXObject create(JSONObject options);
    }

    private c_2 game;
    private int id;

    final void attach(c_2 game, int id)
    {
        this.game = game;
        this.id = id;
    }

    public final c_2 getGame()
    {
        return game;
    }

    public final int getId()
    {
        return id;
    }

    protected abstract void create();

    protected abstract void destroy();

    /**
     * Handles the events common to every object ("destroy"); false leaves the event to the
     * subclass.
     */
    protected boolean handleEvent(String type, JSONObject event)
    {
        if ("destroy".equals(type))
        {
            destroy();
            game.removeObject(this);
            return true;
        }
        return false;
    }

    protected final void sendEvent(String type, JSONObject data)
    {
        game.sendObjectEvent(this, type, data);
    }
}

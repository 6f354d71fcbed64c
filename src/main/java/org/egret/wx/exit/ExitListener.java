package org.egret.wx.exit;

/**
 * Callback with a single notification, onExit, taking no arguments.
 */
public interface ExitListener
{
    void onExit();
}

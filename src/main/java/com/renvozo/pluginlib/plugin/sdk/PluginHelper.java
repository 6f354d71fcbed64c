package com.renvozo.pluginlib.plugin.sdk;

import android.content.Context;

import com.renvozo.pluginlib.plugin.plug.Plugin;
import com.renvozo.pluginlib.plugin.plug.PluginManager;
import com.renvozo.pluginlib.plugin.plug.utils.PluginInstaller;
import com.renvozo.pluginlib.plugin.plug.utils.PluginLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helper class for plugin controller.
 * <p>
 * This class is used to:
 * 1. to query plugin installed status
 * 2. to install a plugin or delete it
 * 3. to query plugin loaded status
 * 4. to add or remove plugin listener
 * <p>
 */
public class PluginHelper {

    private static final int STATE_INSTALLED = 1;
    private static final int STATE_LOADED = 2;
    private static final int STATE_RUNNING = 3;

    private static final Map<String, PluginListener> pendingListeners;

    static {
        pendingListeners = new ConcurrentHashMap<>();
    }

    /**
     * Installs the plugin.
     */
    public static void installPlugin(Context context, String pluginName, boolean isUpdate) {
        PluginInstaller.installPlugin(context, pluginName, isUpdate);
    }

    /**
     * Returns whether the plugin is installed.
     */
    public static boolean isPluginInstalled(Context context, String pluginName) {
        return PluginInstaller.isInstalled(context, pluginName, false);
    }

    /**
     * Deletes the plugin.
     */
    public static void deletePlugin(Context context, String pluginName) {
        PluginInstaller.deletePlugin(context, pluginName);
    }

    /**
     * Returns whether the plugin is loaded.
     */
    public static boolean isPluginLoaded(Context context, String pluginName) {
        return PluginInstaller.isLoaded(context, pluginName);
    }

    /**
     * Add an plugin listener.
     * <p>
     * Note only one listener allow per plugin at the same time
     */
    public static void registerListener(String pluginName, PluginListener listener) {
        Plugin plugin = PluginManager.getInstance().getPlugins().get(pluginName);
        if (plugin != null) {
            listener.onPluginLoaded(pluginName, plugin);
            listener.onPluginDone(pluginName);
        } else {
            pendingListeners.put(pluginName, listener);
        }
    }

    /**
     * Delete a plugin listener.
     */
    public static void unregisterListener(String pluginName) {
        pendingListeners.remove(pluginName);
    }

    /**
     * Runs the plugin if it is installed, otherwise hands it to the registered listener;
     * then notifies and removes the listener.
     */
    public static void runPlugin(Context context, String pluginName, Plugin plugin) {
        if (isPluginInstalled(context, pluginName)) {
            try {
                plugin.invoke(1, new Object[]{PluginManager.getInstance().getContext()});
            } catch (Exception e) {
                if (PluginLog.enabled) PluginLog.logException(e);
            }
        } else {
            dispatchLoaded(pluginName, plugin);
        }
        dispatchDone(pluginName);
        unregisterListener(pluginName);
    }

    private static void dispatchDone(String pluginName) {
        PluginListener listener = pendingListeners.get(pluginName);
        if (listener != null) {
            listener.onPluginDone(pluginName);
        }
    }

    private static void dispatchLoaded(String pluginName, Plugin obtain) {
        PluginListener listener = pendingListeners.get(pluginName);
        if (listener != null) {
            listener.onPluginLoaded(pluginName, obtain);
        }
    }

    public interface PluginListener {
        boolean onPluginLoaded(String pluginName, Plugin plugin);

        void onPluginDone(String pluginName);
    }
}

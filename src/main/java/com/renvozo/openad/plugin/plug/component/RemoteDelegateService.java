/*
 * Handles start commands for a delegate service. If the start intent wraps a target intent under
 * "target" and no loaded plugin claims that target's component, the plugin at the
 * "plugin_location" extra is loaded first. The intent then goes on to the LocalDelegateService
 * handling in every case.
 */
package com.renvozo.openad.plugin.plug.component;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.plugin.plug.PluginManager;

public class RemoteDelegateService extends LocalDelegateService {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        Intent realIntent = intent.getParcelableExtra("target");
        if (realIntent != null) {
            String location = intent.getStringExtra("plugin_location");
            ComponentName cn = realIntent.getComponent();
            // Load the plugin first if no loaded plugin handles the target component
            if (PluginManager.getInstance().findPlugin(cn) == null && location != null) {
                // A failed load is only logged, and the command still reaches the parent handler
                // below.
                try {
                    PluginManager.getInstance().loadPlugin(location);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }
}

package com.renvozo.openad.plugin.plug.component;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.plugin.plug.PluginManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs plug-in services inside this host service. A start command carries the plug-in service's
 * intent as "target": its class comes from the loaded plug-in that holds the component, is created
 * once (onCreate) and gets each command (onStartCommand); when this service ends, so do they.
 */
public abstract class LocalDelegateService extends Service {
    private final Map<ComponentName, Service> services = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        PluginManager.getInstance().init(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent target = intent == null ? null : intent.<Intent>getParcelableExtra("target");
        ComponentName cn = target == null ? null : target.getComponent();
        if (cn == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        Service service = services.get(cn);
        if (service == null) {
            ClassLoader loader = PluginManager.getInstance().findPlugin(cn);
            if (loader == null) {
                return super.onStartCommand(intent, flags, startId);
            }
            try {
                service = (Service) loader.loadClass(cn.getClassName()).newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(service, getBaseContext());
                service.onCreate();
                services.put(cn, service);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                return super.onStartCommand(intent, flags, startId);
            }
        }
        return service.onStartCommand(target, flags, startId);
    }

    @Override
    public void onDestroy() {
        for (Service service : services.values()) {
            service.onDestroy();
        }
        services.clear();
        super.onDestroy();
    }
}

package com.renvozo.openad.plugin.plug;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import dalvik.system.DexClassLoader;

/**
 * Loads plug-in APKs and keeps each one's class loader by the plug-in's package name; a component
 * belongs to the loaded plug-in of its package.
 */
public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final Map<String, ClassLoader> plugins = new ConcurrentHashMap<>();
    private volatile Context context;

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns the class loader of the loaded plug-in that holds the component, or null.
     */
    public ClassLoader findPlugin(ComponentName component) {
        return component == null ? null : plugins.get(component.getPackageName());
    }

    /**
     * Loads the plug-in APK at location, its optimised code going to the app's private "plugin_dex" folder.
     */
    public void loadPlugin(String location) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(location, 0);
        if (info == null) {
            throw new IOException("not a plug-in: " + location);
        }
        File dexDir = context.getDir("plugin_dex", Context.MODE_PRIVATE);
        plugins.put(info.packageName,
                new DexClassLoader(location, dexDir.getPath(), null, PluginManager.class.getClassLoader()));
    }
}

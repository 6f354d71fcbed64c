package com.renvozo.pluginlib.plugin.plug.utils;

import android.content.Context;

import com.renvozo.pluginlib.plugin.plug.PluginManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.FileInputStream;
import java.io.OutputStream;

/**
 * Installed plug-ins are files "<name>.apk" in the app's private "plugins" folder. A first install
 * copies the asset "plugins/<name>.apk"; an update moves in the downloaded "<name>.download" from
 * the same folder.
 */
public class PluginInstaller {

    public static File getPluginDir(Context context) {
        return context.getDir("plugins", Context.MODE_PRIVATE);
    }

    public static File getPluginFile(Context context, String pluginName) {
        return new File(getPluginDir(context), pluginName + ".apk");
    }

    public static boolean installPlugin(Context context, String pluginName, boolean isUpdate) {
        File target = getPluginFile(context, pluginName);
        InputStream in = null;
        OutputStream out = null;
        try {
            if (isUpdate) {
                File download = new File(getPluginDir(context), pluginName + ".download");
                in = new FileInputStream(download);
            } else {
                in = context.getAssets().open("plugins/" + pluginName + ".apk");
            }
            File temp = new File(target.getPath() + ".tmp");
            out = new FileOutputStream(temp);
            StreamUtils.copy(in, out);
            out.close();
            out = null;
            return temp.renameTo(target);
        } catch (Exception e) {
            if (PluginLog.enabled) PluginLog.logException(e);
            return false;
        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);
        }
    }

    /**
     * With mustBeLoaded, an installed plug-in counts only once it is loaded too.
     */
    public static boolean isInstalled(Context context, String pluginName, boolean mustBeLoaded) {
        File file = getPluginFile(context, pluginName);
        boolean installed = file.isFile() && file.length() > 0;
        return installed && (!mustBeLoaded || isLoaded(context, pluginName));
    }

    public static void deletePlugin(Context context, String pluginName) {
        PluginManager.getInstance().getPlugins().remove(pluginName);
        getPluginFile(context, pluginName).delete();
    }

    public static boolean isLoaded(Context context, String pluginName) {
        return PluginManager.getInstance().getPlugins().containsKey(pluginName);
    }
}

package com.renvozo.pluginlib.plugin.sdk;

import android.content.Context;

import com.renvozo.pluginlib.plugin.plug.Plugin;
import com.renvozo.pluginlib.plugin.plug.utils.PluginInstaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Installing a downloaded plug-in, running it, deleting it; a plug-in not installed goes to its listener. */
@RunWith(RobolectricTestRunner.class)
public class PluginHelperTest {

    @Test
    public void installRunDeleteAndListenerWhenMissing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MTPluginSDK.init(context, false, "app", "media", MTPluginSDK.AdSdkType.AD_UNIT_SDK, "test", 1);
        try (FileOutputStream out = new FileOutputStream(new File(PluginInstaller.getPluginDir(context), "beauty.download"))) {
            out.write(new byte[]{1, 2, 3});
        }
        assertFalse(PluginHelper.isPluginInstalled(context, "beauty"));
        PluginHelper.installPlugin(context, "beauty", true);
        assertTrue(PluginHelper.isPluginInstalled(context, "beauty"));

        final List<Object> calls = new ArrayList<>();
        Plugin plugin = (action, args) -> {
            calls.add(action);
            calls.add(args[0]);
            return null;
        };
        PluginHelper.runPlugin(context, "beauty", plugin);
        assertEquals(2, calls.size());
        assertEquals(1, calls.get(0));
        assertSame(context.getApplicationContext(), calls.get(1));

        PluginHelper.deletePlugin(context, "beauty");
        assertFalse(PluginHelper.isPluginInstalled(context, "beauty"));
        final List<String> events = new ArrayList<>();
        PluginHelper.registerListener("beauty", new PluginHelper.PluginListener() {
            @Override
            public boolean onPluginLoaded(String pluginName, Plugin loaded) {
                events.add("loaded:" + (loaded == plugin));
                return true;
            }

            @Override
            public void onPluginDone(String pluginName) {
                events.add("done");
            }
        });
        PluginHelper.runPlugin(context, "beauty", plugin);
        assertEquals(2, calls.size());
        assertEquals("[loaded:true, done]", events.toString());
    }
}

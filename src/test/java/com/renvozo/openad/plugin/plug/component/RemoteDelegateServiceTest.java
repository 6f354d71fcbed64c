package com.renvozo.openad.plugin.plug.component;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The plug-in host service loads the plug-in that holds a started component and runs that service's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDelegateServiceTest {
    static final List<String> calls = new ArrayList<>();

    /** A plug-in's service; the plug-in archive is the app's own package, so its loader finds it through its parent. */
    public static class PluginService extends Service {
        @Override
        public void onCreate() {
            calls.add("create");
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            calls.add("start " + intent.getStringExtra("word") + " " + startId);
            return START_NOT_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            calls.add("bind");
            return null;
        }

        @Override
        public void onDestroy() {
            calls.add("destroy");
        }
    }

    @Test
    public void startLoadsThePluginAndHandsItsServiceTheLifecycle() {
        Intent target = new Intent().setComponent(new ComponentName("com.mt.mttt", PluginService.class.getName()))
                .putExtra("word", "hi");
        Intent intent = new Intent().putExtra("target", target)
                .putExtra("plugin_location", new File("target/app.ap_").getAbsolutePath());
        ServiceController<RemoteDelegateService> controller =
                Robolectric.buildService(RemoteDelegateService.class, intent).create();
        RemoteDelegateService service = controller.get();

        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 1));
        service.onStartCommand(intent, 0, 2);
        assertNull(service.onBind(intent));
        controller.destroy();
        assertEquals("[create, start hi 1, start hi 2, destroy]", calls.toString());
    }
}

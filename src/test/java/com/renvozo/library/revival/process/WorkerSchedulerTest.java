package com.renvozo.library.revival.process;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.renvozo.library.revival.RevivalSdkTest;
import com.renvozo.library.revival.base.util.LogUtils2;
import com.renvozo.library.revival.base.util.Logger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The scheduled worker looks up, off the main thread, which of the named apps are installed. */
@RunWith(RobolectricTestRunner.class)
public class WorkerSchedulerTest {

    @After
    public void dropLogger() {
        LogUtils2.setLogger(null);
    }

    @Test
    public void workerFindsTheInstalledAppsOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo camera = new PackageInfo();
        camera.packageName = "com.example.camera";
        camera.applicationInfo = new ApplicationInfo();
        camera.applicationInfo.packageName = camera.packageName;
        camera.applicationInfo.processName = camera.packageName;
        shadowOf(app.getPackageManager()).installPackage(camera);
        final List<String> found = Collections.synchronizedList(new ArrayList<String>());
        LogUtils2.setLogger(new Logger() {
            public void verbose(String tag, String msg) { }
            public void debug(String tag, String msg) {
                if (msg.startsWith("test, info=")) {
                    found.add(msg);
                }
            }
            public void info(String tag, String msg) { }
            public void warn(String tag, String msg) { }
            public void error(String tag, String msg) { }
        });

        WorkerScheduler.INSTANCE.schedule(app, Arrays.asList("com.example.missing", "com.example.camera"));
        RevivalSdkTest.waitFor(() -> !found.isEmpty());
        assertEquals(Collections.singletonList("test, info=com.example.camera"), found);
    }
}

package com.renvozo.library.analytics.cloudcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.util.AnalyticsUtils;
import com.renvozo.library.analytics.core.provider.ActivityTaskProvider;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** An exception that no code catches, while a screen shows, ends the analytics session. */
// Analytics starts once per process, so this test runs in a sandbox of its own (a package with no
// classes is named only to give it a configuration of its own).
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renvozo.library.analytics.cloudcontrol.sandbox")
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionWhileShownRecordsAppEnd() throws Exception {
        FreshProcess.reset();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(EventContentProvider.class, "com.mt.mttt.analytics.EventDbProvider");
        Robolectric.setupContentProvider(ActivityTaskProvider.class, "com.mt.mttt.analytics.activityTaskProvider");
        AnalyticsUtils.initAnalytics(app, "setup", false);
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        awaitWorker();
        assertEquals(1, EventStoreManager.countEntries(app, "event_id=?", new String[]{"app_start"}));
        assertEquals(0, EventStoreManager.countEntries(app, "event_id=?", new String[]{"app_end"}));

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        awaitWorker();

        assertEquals(1, EventStoreManager.countEntries(app, "event_id=?", new String[]{"app_end"}));
    }

    private static void awaitWorker() throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        ComponentRegistry.getInstance().post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }
}

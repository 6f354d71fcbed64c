package com.renvozo.library.analytics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.Priority2;
import com.renvozo.library.analytics.core.provider.ActivityTaskProvider;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * An activity shown and left: the task provider opens and closes a session with app_start and
 * app_end.
 */
// Analytics starts once per process, so this test runs in a sandbox of its own (the provider
// package is instrumented only to give it a configuration of its own).
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renvozo.library.analytics.core.provider")
public class ActivityTaskProviderTest {

    @Test
    public void showingAndLeavingTheAppRecordsAppStartAndAppEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(EventContentProvider.class, "com.mt.mttt.analytics.EventDbProvider");
        Robolectric.setupContentProvider(ActivityTaskProvider.class, "com.mt.mttt.analytics.activityTaskProvider");
        Analytics.newBuilder(app).setConsoleLevel(Priority2.DEBUG).setFileLevel(Priority2.INFO).start();

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        awaitWorker();

        Cursor cursor = EventStoreManager.queryEvents(app, null,
                "events.event_id IN (?, ?)", new String[]{"app_start", "app_end"}, "events._id");
        assertNotNull(cursor);
        try {
            assertEquals(2, cursor.getCount());
            int id = cursor.getColumnIndexOrThrow("event_id");
            cursor.moveToFirst();
            assertEquals("app_start", cursor.getString(id));
            cursor.moveToNext();
            assertEquals("app_end", cursor.getString(id));
        } finally {
            cursor.close();
        }
    }

    private static void awaitWorker() throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        ComponentRegistry.getInstance().post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }
}

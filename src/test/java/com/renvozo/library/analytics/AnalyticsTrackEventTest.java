package com.renvozo.library.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;

import com.mt.mttt.FreshProcess;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.permission.PermissionCallback;
import com.renvozo.library.analytics.sdk.permission.PermissionHelper;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackEventTest {

    @Before
    public void freshProcess() {
        FreshProcess.reset();
    }

    private static void awaitWorker() throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        ComponentRegistry.getInstance().post(new Runnable() {
            @Override
            public void run() {
                latch.countDown();
            }
        });
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void trackEventStoresTheEventWithItsParameterThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(EventContentProvider.class, "com.mt.mttt.analytics.EventDbProvider");

        Analytics.newBuilder(app).setConsoleLevel(Priority2.DEBUG).setFileLevel(Priority2.INFO).start();
        Analytics.trackEvent("home_show");
        Analytics.trackEventParam("id_photo_click", "type", "blue");
        awaitWorker();

        Cursor cursor = EventStoreManager.queryEvents(app, null,
                "events.event_id IN (?, ?)", new String[]{"home_show", "id_photo_click"}, "events._id");
        assertNotNull(cursor);
        try {
            // Counting the store meanwhile, as the upload worker does, leaves this cursor readable.
            assertEquals(2, EventStoreManager.countEntries(app, "event_id IN (?, ?)",
                    new String[]{"home_show", "id_photo_click"}));
            assertEquals(2, cursor.getCount());
            int id = cursor.getColumnIndexOrThrow("event_id");
            int params = cursor.getColumnIndexOrThrow("params");
            cursor.moveToFirst();
            assertEquals("home_show", cursor.getString(id));
            cursor.moveToNext();
            assertEquals("id_photo_click", cursor.getString(id));
            assertTrue(cursor.getString(params), cursor.getString(params).contains("blue"));
        } finally {
            cursor.close();
        }
    }

    @Test
    public void aPermissionRequestReportsTheMissingPermissionAsDenied() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        final List<String> granted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        PermissionHelper.with(app).setPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA)
                .setCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> perms) {
                        granted.addAll(perms);
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> perms) {
                        denied.addAll(perms);
                    }
                }).request();

        assertEquals(Arrays.asList(Manifest.permission.INTERNET), granted);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), denied);
    }
}

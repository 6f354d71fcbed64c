package com.renvozo.library.revival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.app.MtttApplication;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.renvozo.library.revival.ad.AdItem;
import com.renvozo.library.revival.ad.AdSpace;
import com.renvozo.library.revival.ad.ServerResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The revival SDK, started after the app's own SDK start, loads the ad list from the promotion
 * server that its base URL setting names, preloads the ad images and hands the list to its
 * listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class RevivalSdkTest {
    private RevivalServer server;
    private MtttApplication app;
    private final List<Object[]> results = new ArrayList<>();
    private final RevivalManager.StateListener listener = (success, data) -> results.add(new Object[]{success, data});

    @Before
    public void startApp() throws Exception {
        FreshProcess.reset();
        server = new RevivalServer();
        System.setProperty("revival.base_url", server.url());
        app = (MtttApplication) RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(EventContentProvider.class, "com.mt.mttt.analytics.EventDbProvider");
        app.initSdk();
    }

    @After
    public void stopServer() {
        System.clearProperty("revival.base_url");
        server.stop();
    }

    private void init(String fromAppId) {
        RevivalSdk.getInstance().init(app, new RevivalOptions.Builder().setEnabled(true)
                .setFromAppId(fromAppId).setChannelId("setup").setGid("gid-0001").build());
    }

    /** Runs the main looper until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void listenerGetsTheOtherAppsAdsOnceTheirImagesLoad() throws Exception {
        init("1");
        assertTrue(RevivalSdk.getInstance().addDataListener(listener));
        waitFor(() -> !results.isEmpty() && server.images.size() >= 2);

        assertEquals(1, results.size());
        assertTrue((Boolean) results.get(0)[0]);
        assertTrue(RevivalSdk.getInstance().isDataReady());
        AdSpace space = ((ServerResponse) results.get(0)[1]).response.adSpaceList.get(0);
        assertEquals("home", space.spaceID);
        List<String> ids = new ArrayList<>();
        for (AdItem ad : space.adList) {
            ids.add(ad.id);
        }
        assertEquals(Arrays.asList("201", "203"), ids);
        assertEquals("mtcommand://openapp?package=com.example.camera", space.adList.get(0).scheme);
        assertTrue(server.images.containsAll(Arrays.asList("camera.png", "video.png")));

        // A listener added once the data is ready is answered at once, without a new request.
        RevivalSdk.getInstance().addDataListener(listener);
        assertEquals(2, results.size());
        assertEquals(1, server.listRequests.get());

        // The request's result reaches the app's analytics through the local event broadcast.
        waitFor(() -> {
            awaitAnalyticsWorker();
            return EventStoreManager.countEntries(app, "event_id=?", new String[]{"ad_request"}) > 0;
        });
        Cursor cursor = EventStoreManager.queryEvents(app, null, "events.event_id=?", new String[]{"ad_request"}, "events._id");
        assertNotNull(cursor);
        try {
            assertTrue(cursor.moveToFirst());
            assertTrue(cursor.getString(cursor.getColumnIndexOrThrow("params")).contains("result"));
        } finally {
            cursor.close();
        }
    }

    @Test
    public void refusedRequestIsTriedThreeTimesThenReportedAsFailure() throws Exception {
        init("9");
        RevivalSdk.getInstance().addDataListener(listener);
        waitFor(() -> !results.isEmpty());

        assertFalse((Boolean) results.get(0)[0]);
        assertNull(((ServerResponse) results.get(0)[1]));
        assertEquals(3, server.listRequests.get());
        assertTrue(server.images.isEmpty());
        assertFalse(RevivalSdk.getInstance().isDataReady());
    }

    private static void awaitAnalyticsWorker() throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        ComponentRegistry.getInstance().post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }
}

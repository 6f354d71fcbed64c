package com.renvozo.library.analytics.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import com.mt.mttt.FreshProcess;
import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.Priority2;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.renvozo.library.revival.base.R;
import com.renvozo.library.revival.base.webview.RevivalWebViewActivity;
import com.renvozo.webview.core.CommonWebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A web view handed to SdkInitializer.initWebTracking: a finished page starts a page event under
 * its URL, and closing the screen ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTrackerTest {
    private static final String URL = "http://127.0.0.1/page";

    @Before
    public void freshProcess() {
        FreshProcess.reset();
    }

    @Test
    public void aTrackedPageStoresItsStartAndItsEndWhenTheScreenCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(EventContentProvider.class, "com.mt.mttt.analytics.EventDbProvider");
        Analytics.newBuilder(app).setConsoleLevel(Priority2.DEBUG).setFileLevel(Priority2.INFO).start();

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RevivalWebViewActivity.Companion.start(caller, URL, false, false);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<RevivalWebViewActivity> screen = Robolectric.buildActivity(RevivalWebViewActivity.class, intent).setup();
        CommonWebView webView = screen.get().findViewById(R.id.cwb_revival_common);
        SdkInitializer.initWebTracking(screen.get(), webView);

        shadowOf(webView).getWebViewClient().onPageFinished(webView, URL);
        screen.pause().stop().destroy();
        awaitWorker();

        // The page's events carry its URL as page_id (data_type 1), beside the activities' own page events.
        Cursor cursor = EventStoreManager.queryEvents(app, null, "events.event_id IN (?, ?)",
                new String[]{"page_start", "page_end"}, "events._id");
        List<String> pageEvents = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                JSONObject params = new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("params")));
                if (URL.equals(params.optString("page_id"))) {
                    pageEvents.add(cursor.getString(cursor.getColumnIndexOrThrow("event_id")) + ":" + params.getString("data_type"));
                }
            }
        } finally {
            cursor.close();
        }
        assertEquals(Arrays.asList("page_start:1", "page_end:1"), pageEvents);
    }

    private static void awaitWorker() throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        ComponentRegistry.getInstance().post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }
}

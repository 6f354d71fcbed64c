package com.renvozo.library.analytics.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.mt.mttt.FreshProcess;
import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.abtesting.CodeGroup;
import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.Priority2;
import com.renvozo.library.analytics.event.EventUploadTest;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

/**
 * SdkInitializer.initAbTesting starts the bridge, which asks the A/B library for the current code;
 * the code it receives (Analytics.setSessionId) is stored as the "ab" parameter and goes out as
 * ab_codes in each later event's device info.
 */
@RunWith(RobolectricTestRunner.class)
// The A/B manager and the bridge start once per process, so this test runs in a sandbox of its own
// (the util package is instrumented only to give it a configuration of its own).
@Config(instrumentedPackages = "com.renvozo.library.abtesting.util")
public class AbTestingReceiverTest {

    @Test
    public void theReceivedCodeGoesOutWithLaterEvents() throws Exception {
        FreshProcess.reset();
        Application app = RuntimeEnvironment.getApplication();
        // The local groups bucket the device by its Android id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EventUploadTest.writeConfig(Environment.getExternalStorageDirectory(), "http://127.0.0.1:9", "rsa",
                "teemo_ab_aes_key", "00112233445566778899aabbccddeeff", "teemo_ab_aes_version", "1");
        Robolectric.setupContentProvider(EventContentProvider.class, "com.mt.mttt.analytics.EventDbProvider");
        Analytics.newBuilder(app).setConsoleLevel(Priority2.DEBUG).setFileLevel(Priority2.INFO).start();

        // One local group that holds every hash bucket, so the device is in it whatever its id.
        SdkInitializer.initAbTesting(ABTestingManager.LoadMode.BLOCK_IN_MAIN, false,
                new CodeGroup[]{new CodeGroup(3101, IntStream.range(0, 10000).toArray())});
        shadowOf(Looper.getMainLooper()).idle();
        String code = ABTestingManager.getABTestingCode(app);
        assertTrue(code, code.contains("3101"));

        Analytics.trackEvent("ab_probe");
        awaitWorker();
        Cursor cursor = EventStoreManager.queryEvents(app, null, "events.event_id=?", new String[]{"ab_probe"}, null);
        try {
            assertTrue(cursor.moveToFirst());
            JSONObject deviceInfo = new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("device_info")));
            assertEquals(code, deviceInfo.getString("ab_codes"));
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

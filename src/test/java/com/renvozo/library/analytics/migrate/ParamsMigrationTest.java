package com.renvozo.library.analytics.migrate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.mt.mttt.FreshProcess;
import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.Priority2;
import com.renvozo.library.analytics.event.EventUploadTest;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.storage.PrefKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;


/**
 * The start moves the old SDK's stored settings (its preferences under the app key) into the new
 * store once.
 */
@RunWith(RobolectricTestRunner.class)
// The settings store keeps its values per process, so this test runs in a sandbox of its own (the
// model package is instrumented only to give it a configuration of its own).
@Config(instrumentedPackages = "com.renvozo.library.analytics.migrate.model")
public class ParamsMigrationTest {

    @Test
    public void startMovesTheOldLastUploadTimeIntoTheNewStore() throws Exception {
        FreshProcess.reset();
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EventUploadTest.writeConfig(Environment.getExternalStorageDirectory(), "http://127.0.0.1:9", "rsa");
        app.getSharedPreferences("0123456789abcdef", Context.MODE_PRIVATE).edit()
                .putLong("last_upload_data_time", 1500000000000L).commit();
        Robolectric.setupContentProvider(EventContentProvider.class, "com.mt.mttt.analytics.EventDbProvider");
        Analytics.newBuilder(app).setConsoleLevel(Priority2.DEBUG).setFileLevel(Priority2.INFO).start();

        // The migration runs on the start's own init thread.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline
                && !TeemoContext.getInstance().getStateManager().get(PrefKey.IS_MIGRATED_BEFORE_3)) {
            Thread.sleep(50);
        }
        assertEquals(1500000000000L, (long) TeemoContext.getInstance().getStateManager().get(PrefKey.LAST_TIME_LAUNCH_STARTED));
    }
}

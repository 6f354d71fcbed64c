package com.mt.mttt.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.mt.mttt.R;
import com.mt.mttt.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen opens each setting's screen, and the output quality chosen there is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void rootOpensTheSettingScreens() throws InterruptedException {
        // The save-folder screen opens only with storage mounted and readable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingRootActivity root = Robolectric.setupActivity(SettingRootActivity.class);
        int[] rows = {R.id.rlayout_setting_qc, R.id.rlayout_setting_puzzle, R.id.layout_set_path,
                R.id.layout_set_help, R.id.layout_set_suggestion, R.id.btn_about};
        Class<?>[] screens = {PhotoQCSettiingActivity.class, PuzzleSettingActivity.class,
                ResultPhotoPathSettingActivity.class, SysNewplayhelpActivity.class, FeedbackActivity.class,
                AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            root.findViewById(rows[i]).performClick();
            Intent started = shadowOf(root).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
            // A tap locks the screen's clicks for 800 ms, on a timer thread.
            Thread.sleep(900);
        }
    }

    @Test
    public void outputQualityIsKept() {
        PhotoQCSettiingActivity screen = Robolectric.setupActivity(PhotoQCSettiingActivity.class);
        screen.findViewById(R.id.layout_quality_03).performClick();
        assertEquals(2, AppSettings.getQualityStyle());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_set_select03).getVisibility());

        PhotoQCSettiingActivity again = Robolectric.setupActivity(PhotoQCSettiingActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_set_select03).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_set_select01).getVisibility());
    }
}

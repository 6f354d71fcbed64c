package com.mt.mttt.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mt.mttt.R;
import com.mt.mttt.util.AppSettings;
import com.renvozo.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTappedSwitchShowsItsNewStateAndIsKept() {
        SettingRootActivity root = Robolectric.setupActivity(SettingRootActivity.class);
        SwitchButton autoSave = root.findViewById(R.id.btn_auto_save);
        boolean was = AppSettings.isAutoSave();
        Bitmap before = picture(autoSave);
        autoSave.performClick();
        // The thumb slides across in steps before the new state is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(!was, AppSettings.isAutoSave());
        assertFalse(before.sameAs(picture(autoSave)));
        autoSave.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(was, AppSettings.isAutoSave());
        assertTrue(before.sameAs(picture(autoSave)));
    }

    @Test
    public void aSwitchDraggedToTheOtherSideTakesThatState() {
        SettingRootActivity root = Robolectric.setupActivity(SettingRootActivity.class);
        SwitchButton autoSave = root.findViewById(R.id.btn_auto_save);
        autoSave.setChecked(true);
        // On, the thumb sits at the left end; it is dragged to the right end and let go there.
        float from = autoSave.getHeight() / 2f;
        float to = autoSave.getWidth() - from;
        long down = SystemClock.uptimeMillis();
        autoSave.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, from, 0));
        autoSave.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_MOVE, to, from, 0));
        autoSave.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, to, from, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(autoSave.isChecked());
        assertFalse(AppSettings.isAutoSave());
    }

    private static Bitmap picture(SwitchButton view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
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

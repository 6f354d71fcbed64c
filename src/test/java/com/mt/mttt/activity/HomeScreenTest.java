package com.mt.mttt.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.R;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.decopic.CropActivity;
import com.mt.mttt.decopic.PuzzleActivity;
import com.mt.mttt.materialCenter.MaterialCenterActivity;
import com.mt.mttt.materialDownload.MaterialDownloadService;
import com.mt.mttt.mtalbum.AlbumActivity;
import com.mt.mttt.setting.SettingRootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's buttons open their screens; back twice leaves the app. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static Intent click(Activity home, int id) throws InterruptedException {
        Thread.sleep(900); // the home screen ignores clicks for 800 ms after one
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheirScreensAndBackTwiceExits() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FreshProcess.reset();
        Robolectric.buildActivity(MtttActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_permission).performClick();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the splash that the start screen opened
        }
        // a device with its external storage mounted and free space on it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(new java.io.File(AppHelper.getCameraDir()), 100000, 50000, 50000);
        Activity home = Robolectric.buildActivity(RootActivityNew.class).setup().get();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MaterialDownloadService.class.getName(), service.getComponent().getClassName());

        Intent album = click(home, R.id.btn_decopic);
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(CropActivity.class.getName(), album.getStringExtra(AlbumActivity.EXTRA_NEXT_ACTIVITY_CLASS));
        album = click(home, R.id.btn_puzzle);
        assertEquals(PuzzleActivity.class.getName(), album.getStringExtra(AlbumActivity.EXTRA_NEXT_ACTIVITY_CLASS));
        assertEquals(SettingRootActivity.class.getName(), click(home, R.id.rl_setting).getComponent().getClassName());
        assertEquals(MaterialCenterActivity.class.getName(), click(home, R.id.rlayout_resource_house).getComponent().getClassName());

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse("the first back only warns", home.isFinishing());
        assertEquals(home.getString(R.string.click_again_exit), ShadowToast.getTextOfLatestToast());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue("a second back within two seconds leaves", home.isFinishing());
    }
}

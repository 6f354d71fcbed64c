package com.mt.mttt.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.R;
import com.mt.mttt.app.AppConfig;
import com.mt.mttt.decopic.CropActivity;
import com.mt.mttt.mtalbum.MediaStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import android.content.pm.PackageInfo;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.zip.ZipFile;

import appserver.LocalAppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old home screen: its buttons open the album and the recommended apps, its banner the sister apps, its menu the update. */
@RunWith(RobolectricTestRunner.class)
public class LegacyHomeTest {
    private LocalAppServer server;

    @Before
    public void setUp() {
        FreshProcess.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    private static Intent click(Activity home, int id) throws InterruptedException {
        Thread.sleep(900); // clicks are ignored for 800 ms after one
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenAlbumRecommendAndSisterApps() throws Exception {
        RootActivity home = Robolectric.buildActivity(RootActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent album = click(home, R.id.button_album);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        assertEquals(RecommendActivity.class.getName(), click(home, R.id.button_recommend).getComponent().getClassName());

        ViewGroup banner = (ViewGroup) home.findViewById(R.id.button_more);
        ViewGroup flipper = (ViewGroup) banner.getChildAt(0);
        flipper.getChildAt(flipper.getChildCount() - 1).performClick();
        assertEquals(MoreFunctionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        File picture = new File(AppConfig.getTempPath(), "picked.jpg");
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0 });
        }
        shadowOf(home).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picture.getPath(), crop.getStringExtra("Decopic_path"));
    }

    @Test
    public void pickedPictureGoneFromTheMediaStoreShowsANotice() throws Exception {
        MediaStoreProvider.install(); // the picked picture was deleted meanwhile: no row answers for it
        RootActivity home = Robolectric.buildActivity(RootActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent album = click(home, R.id.button_album);
        shadowOf(home).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.file_not_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendedAppsShowOnceAfterTheScreenIsRecreated() {
        ActivityController<RecommendActivity> controller = Robolectric.buildActivity(RecommendActivity.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = (ViewGroup) controller.get().findViewById(R.id.id_recommend_frg);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void updateMenuDownloadsTheNewerVersionAndOffersIt() throws Exception {
        // the stand-in's update.json offers version code 2, above the app's 1, and zips its package
        server = new LocalAppServer();
        server.pointSettings();

        RootActivity home = Robolectric.buildActivity(RootActivity.class).setup().get();
        home.onOptionsItemSelected(new RoboMenuItem(home.settingMenuId));
        File downloaded = new File(AppConfig.getTempPath(), "update.apk");
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(home).getNextStartedActivity();
        }
        assertTrue(downloaded.isFile());
        assertNotNull(new ZipFile(downloaded).getEntry("README.txt"));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(downloaded), install.getData());
    }

    @Test
    public void sisterAppsOpenWhenInstalledElseTheirDownloadPage() throws Exception {
        PackageInfo gif = new PackageInfo();
        gif.packageName = "com.mt.mtgif";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gif);
        Activity more = Robolectric.buildActivity(MoreFunctionActivity.class).setup().get();

        Intent open = click(more, R.id.gif_button);
        assertEquals("com.mt.mtgif.ActivityTopView", open.getComponent().getClassName());
        Intent download = click(more, R.id.xiuxiu_button);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http", download.getData().getScheme());

        Activity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        recommend.findViewById(R.id.recommend_meiyan).performClick();
        assertEquals(com.mt.mttt.recommend.RecommendManager.MEIYAN_STORE_URL,
                shadowOf(recommend).getNextStartedActivity().getDataString());
    }
}

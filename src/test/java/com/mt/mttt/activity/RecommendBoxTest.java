package com.mt.mttt.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.R;
import com.mt.mttt.recommend.RecommendDialog;
import com.mt.mttt.recommend.RecommendManager;
import com.mt.mttt.recommend.RecommendUtil;
import com.mt.mttt.util.AppSettings;
import com.renvozo.ad.DownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old home's recommendation box offers the first sister app not installed and downloads it. */
@RunWith(RobolectricTestRunner.class)
public class RecommendBoxTest {
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("mttt.recommend_download_url");
        if (server != null) server.stop(0);
    }

    @Test
    public void boxOffersTheFirstMissingSisterAppAndOkDownloadsIt() throws Exception {
        FreshProcess.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final byte[] apk = "the photo editor".getBytes("UTF-8");
        final List<String> asked = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        System.setProperty("mttt.recommend_download_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/apps/");

        Context app = RuntimeEnvironment.getApplication();
        PackageInfo camera = new PackageInfo();
        camera.packageName = RecommendManager.MEIYAN_CAMERA_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(camera);
        AppSettings.setFirstRun(false);
        RecommendManager.setRecommendBoxShown(true);
        RecommendUtil.hasCheckPush = false;

        Robolectric.buildActivity(RootActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof RecommendDialog && dialog.isShowing());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // drops the services the home screen started
        }
        dialog.findViewById(R.id.btn_ok).performClick();

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = start.getIntExtra("notificationId", -1);
        Notification done = null;
        for (int i = 0; i < 200 && (done == null || (done.flags & Notification.FLAG_ONGOING_EVENT) != 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            done = shadowOf(notifications).getNotification(id);
        }
        assertEquals("[/apps/" + RecommendManager.MTXX_PACKAGE + ".apk]", asked.toString());
        File saved = new File(start.getStringExtra("savePath"),
                start.getStringExtra("appName").replace(".file", ".apk"));
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertEquals(app.getString(R.string.download_finished), shadowOf(done).getContentTitle().toString());
    }
}

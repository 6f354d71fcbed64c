package com.renvozo.mtgamemiddlewaresdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.renvozo.egretgame.ui.EgretGameActivity;
import com.renvozo.mtgamemiddlewaresdk.model.GameModel;
import com.renvozo.mtgamemiddlewaresdk.ui.PermissionActivity;
import com.renvozo.mtgamemiddlewaresdk.ui.WelcomeActivity;
import com.renvozo.mtgamemiddlewaresdk.data.cache.DiskCacheUtil;
import com.renvozo.mtgamemiddlewaresdk.manager.FilesObtainManager;
import com.renvozo.mtgamemiddlewaresdk.manager.IFilesObtain;
import com.renvozo.mtgamemiddlewaresdk.model.FileModel;
import com.renvozo.scheme.SchemeManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A game launch: permission, runtime and game downloads from a local server, then the game host. */
@RunWith(RobolectricTestRunner.class)
public class MtgameMiddlewareSdkTest {
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each file's body is its own path, so a test can tell which file landed where.
        server.createContext("/", exchange -> {
            byte[] bytes = exchange.getRequestURI().getPath().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("mtgame.runtime_url", base + "/egret/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void handleGameDownloadsRuntimeAndGameThenOpensTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MtgameMiddlewareSdk.init(app, false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        MtgameMiddlewareSdk.handleGame(host, new GameModel(false, "egret", base + "/games/g1.zip", "cid", "secret", "Game", "app1"));
        Intent toPermission = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), toPermission.getComponent().getClassName());
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, toPermission).setup().get();
        Intent toWelcome = shadowOf(permission).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), toWelcome.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, toWelcome).setup().get();
        Intent toGame = null;
        for (int i = 0; i < 200 && toGame == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            toGame = shadowOf(welcome).getNextStartedActivity();
        }
        assertNotNull(toGame);
        assertEquals(EgretGameActivity.class.getName(), toGame.getComponent().getClassName());
        assertEquals("app1", toGame.getStringExtra("gameId"));
        File game = new File(toGame.getStringExtra("gameLocalPath"));
        assertEquals("/games/g1.zip", new String(Files.readAllBytes(game.toPath()), "UTF-8"));
        assertTrue(new File(com.renvozo.egretgame.config.EgretConfig.TARGET_PATH, "libegret.so").isFile());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void handleGameFromTheApplicationContextOpensThePermissionScreen() {
        Application app = RuntimeEnvironment.getApplication();
        MtgameMiddlewareSdk.init(app, false);
        MtgameMiddlewareSdk.handleGame(app, new GameModel(false, "egret", base + "/games/g2.zip", "cid", "secret", "Game", "app2"));
        Intent toPermission = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), toPermission.getComponent().getClassName());
        assertEquals("app2", toPermission.getStringExtra("gameId"));
    }

    @Test
    public void gameThatCannotBeFetchedSaysSoAndStartsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MtgameMiddlewareSdk.init(app, false);
        Bundle game = new Bundle();
        game.putString("gameUrl", "http://127.0.0.1:9/games/g9.zip"); // nothing answers there
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, new Intent().putExtras(game)).setup().get();
        for (int i = 0; i < 200 && !welcome.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(welcome.isFinishing());
        assertEquals(welcome.getString(R.string.fail_net), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void mtgameLinksOpenTheGameOrPreloadIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MtgameMiddlewareSdk.init(app, false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(SchemeManager.getInstance().open(host, "mtec://mtgame/wechatgame?gameId=g7&gameUrl=" + base + "/games/g7.zip"));
        Intent toPermission = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), toPermission.getComponent().getClassName());
        assertEquals("g7", toPermission.getStringExtra("gameId"));

        String preload = base + "/games/g8.zip";
        assertTrue(SchemeManager.getInstance().open(host, "mtec://mtgame/wechatgame?isPreDownload=1&gameUrl=" + preload));
        File cached = DiskCacheUtil.getFile(MtgameMiddlewareSdk.applicationContext, preload);
        for (int i = 0; i < 200 && !cached.isFile(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("/games/g8.zip", new String(Files.readAllBytes(cached.toPath()), "UTF-8"));
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aBatchFetchesItsOtherFilesWhenOneIsAlreadyBeingFetched() throws Exception {
        CountDownLatch answer = holdFilesUnderHeld();
        MtgameMiddlewareSdk.init(RuntimeEnvironment.getApplication(), false);
        FilesObtainManager.getInstance().preLoadFile(new FileModel(base + "/held/a.zip"));
        shadowOf(Looper.getMainLooper()).idle();
        MtgameMiddlewareSdk.asyncLoadFile(Arrays.asList(new FileModel(base + "/held/a.zip"), new FileModel(base + "/games/b.zip")));
        answer.countDown();
        assertEquals("/games/b.zip", new String(Files.readAllBytes(awaitCached(base + "/games/b.zip").toPath()), "UTF-8"));
    }

    @Test
    public void aFileWaitingForAFreeRequestStartsWhenABatchEnds() throws Exception {
        CountDownLatch answer = holdFilesUnderHeld();
        MtgameMiddlewareSdk.init(RuntimeEnvironment.getApplication(), false);
        MtgameMiddlewareSdk.asyncLoadFile(Arrays.asList(new FileModel(base + "/held/1.zip"),
                new FileModel(base + "/held/2.zip"), new FileModel(base + "/held/3.zip")));
        FilesObtainManager.getInstance().preLoadFile(new FileModel(base + "/games/w.zip"));
        shadowOf(Looper.getMainLooper()).idle(); // all three requests are taken: it waits
        answer.countDown();
        assertEquals("/games/w.zip", new String(Files.readAllBytes(awaitCached(base + "/games/w.zip").toPath()), "UTF-8"));
    }

    @Test
    public void everyCallerOfAFileBeingFetchedHearsItLanded() throws Exception {
        CountDownLatch answer = holdFilesUnderHeld();
        MtgameMiddlewareSdk.init(RuntimeEnvironment.getApplication(), false);
        String url = base + "/held/s.zip";
        List<File> landed = new ArrayList<>();
        IFilesObtain.GetFilesCallback callback = new IFilesObtain.GetFilesCallback() {
            @Override
            public void onFileLoaded(File file) {
                landed.add(file);
            }

            @Override
            public void onDataNotAvailable(String errorMessage) {
            }
        };
        MtgameMiddlewareSdk.asyncLoadFile(Arrays.asList(new FileModel(url)));
        FilesObtainManager.getInstance().getFile(MtgameMiddlewareSdk.applicationContext, new FileModel(url), callback);
        FilesObtainManager.getInstance().getFile(MtgameMiddlewareSdk.applicationContext, new FileModel(url), callback);
        shadowOf(Looper.getMainLooper()).idle();
        answer.countDown();
        File cached = awaitCached(url);
        assertEquals(Arrays.asList(cached, cached), landed);
    }

    /** Files under /held/ are answered only once the returned latch is counted down. */
    private CountDownLatch holdFilesUnderHeld() {
        CountDownLatch answer = new CountDownLatch(1);
        server.createContext("/held/", exchange -> {
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = exchange.getRequestURI().getPath().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        return answer;
    }

    /** Runs the main looper until the file of this address is cached and its download has ended. */
    private static File awaitCached(String url) throws Exception {
        File cached = DiskCacheUtil.getFile(MtgameMiddlewareSdk.applicationContext, url);
        for (int i = 0; i < 200 && !cached.isFile(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(100); // the download's end is posted just after the file lands
        shadowOf(Looper.getMainLooper()).idle();
        return cached;
    }
}

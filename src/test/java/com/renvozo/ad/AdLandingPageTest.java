package com.renvozo.ad;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mt.mttt.R;
import com.renvozo.push.WebviewActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import static com.mt.mttt.decopic.CropActivityTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An ad's landing page (and a push link's page) loads its link; an APK that the page offers is
 * downloaded from the server (here on 127.0.0.1) with a notification and opened; a tap on the
 * finished notification opens the file.
 */
@RunWith(RobolectricTestRunner.class)
// AdUtils loads the native image library, which one JVM loads in one class loader only: this test
// shares the sandbox of the editor's tests, which load it too.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdLandingPageTest {
    static final byte[] APK = new byte[300000];
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        Arrays.fill(APK, (byte) 7);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void landingPageOffersAnApkThatIsDownloadedAndOpened() throws Exception {
        AdInfo ad = new AdInfo();
        ad.title = "Spring sale";
        ad.linkUrl = base + "/landing";
        Intent intent = new Intent(app, AdWebviewActivity.class).putExtra("mtAd", ad);
        AdWebviewActivity page = Robolectric.buildActivity(AdWebviewActivity.class, intent).setup().get();
        assertEquals("Spring sale", ((TextView) page.findViewById(R.id.tvw_ad_title)).getText().toString());
        WebView web = page.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(ad.linkUrl + "?platform=android"));

        shadowOf(web).getDownloadListener().onDownloadStart(base + "/game.apk", "", "", "application/vnd.android.package-archive", APK.length);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start);
        service.create().startCommand(0, 1);
        Intent open = await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        File apk = new File(open.getData().getPath());
        assertTrue(apk.getName(), apk.getName().endsWith(".apk"));
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));

        // the finished download's notification opens the file and goes away; a failed one goes back to the ad page
        Intent tap = new Intent(app, DownloadServiceActivity.class).putExtra(DownloadServiceActivity.EXTRA_URL, apk.getPath())
                .putExtra(DownloadServiceActivity.EXTRA_NOTIFICATION_ID, 0);
        DownloadServiceActivity opener = Robolectric.buildActivity(DownloadServiceActivity.class, tap).setup().get();
        assertEquals(apk.getPath(), shadowOf(opener).getNextStartedActivity().getData().getPath());
        assertTrue(opener.isFinishing());
        tap = new Intent(app, DownloadServiceActivity.class).putExtra(DownloadServiceActivity.EXTRA_DOWNLOAD_FAILED, true);
        opener = Robolectric.buildActivity(DownloadServiceActivity.class, tap).setup().get();
        assertEquals(AdWebviewActivity.class.getName(), shadowOf(opener).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushPageLoadsItsLinkAndDownloadsWhatItOffers() throws Exception {
        Intent intent = new Intent(app, WebviewActivity.class).putExtra(WebviewActivity.linkUrlKey, base + "/news");
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals(base + "/news", shadowOf(page.webView).getLastLoadedUrl());
        shadowOf(page.webView).getDownloadListener().onDownloadStart(base + "/tool.apk", "", "", "", APK.length);
        Intent bound = page.downloadIntent;
        ServiceController<com.renvozo.net.DownloadService> service =
                Robolectric.buildService(com.renvozo.net.DownloadService.class, bound);
        service.create().get().onBind(bound);
        Intent open = await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertArrayEquals(APK, Files.readAllBytes(new File(open.getData().getPath()).toPath()));
    }

    @Test
    public void aPushPageThatFailsToLoadClosesWithItsProgressDialog() {
        Intent intent = new Intent(app, WebviewActivity.class).putExtra(WebviewActivity.linkUrlKey, base + "/news");
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        client.onPageStarted(page.webView, base + "/news", null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        client.onReceivedError(page.webView, WebViewClient.ERROR_CONNECT, "Connection refused", base + "/news");
        assertTrue(page.isFinishing());
        assertFalse(progress.isShowing());
    }

    @Test
    public void aFileSentWithoutALengthIsDownloadedWholeAndOpened() throws Exception {
        server.createContext("/chunked/", exchange -> {
            exchange.sendResponseHeaders(200, 0); // no Content-Length: the body is sent in chunks
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        Intent intent = new Intent(app, WebviewActivity.class).putExtra(WebviewActivity.linkUrlKey, base + "/news");
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        shadowOf(page.webView).getDownloadListener().onDownloadStart(base + "/chunked/tool.apk", "", "", "", -1);
        Robolectric.buildService(com.renvozo.net.DownloadService.class, page.downloadIntent).create().get().onBind(page.downloadIntent);
        Intent open = await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertArrayEquals(APK, Files.readAllBytes(new File(open.getData().getPath()).toPath()));
    }
}

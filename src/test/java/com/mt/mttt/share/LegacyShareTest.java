package com.mt.mttt.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.mt.mttt.R;
import com.mt.mttt.app.AppConfig;
import com.mt.mttt.decopic.CropActivityTest;
import com.mt.mttt.share.api.AccountKeys;
import com.mt.mttt.share.api.QzoneLoginManager;
import com.mt.mttt.share.api.ShareUser;
import com.mt.mttt.share.api.ShareUserStore;
import com.mt.mttt.share.common.SinaConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.io.InputStream;
import java.net.InetSocketAddress;

import static com.mt.mttt.decopic.CropActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old share screens: signing in keeps the user the sign-in page hands back, and the Weibo screen posts its text
 * and picture with the kept token (to a Weibo server on 127.0.0.1), the Qzone screen uploads the current picture with
 * its text, and each then closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // AdUtils loads the native image library: see AdLandingPageTest
public class LegacyShareTest {
    private HttpServer server;

    @After
    public void stopServer() {
        System.clearProperty("mttt.sina_share_url");
        System.clearProperty("mttt.qzone_share_url");
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void signInKeepsTheUserOfTheRedirect() {
        TencentLoginActivity login = Robolectric.buildActivity(TencentLoginActivity.class).setup().get();
        WebView web = login.findViewById(R.id.share_to_qzone_weibo_login_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("redirect_uri="));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "mttt://oauth/callback#access_token=tok1&uid=42&name=Ann");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        ShareUserStore store = new ShareUserStore(login);
        assertEquals("42", store.getUserId(AccountKeys.PLATFORM_QQ_WEIBO));
        assertEquals("tok1", store.getAccessToken(AccountKeys.PLATFORM_QQ_WEIBO));
    }

    private final String[] posted = new String[1];

    private void startServer(String setting) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) {
                body.write(buf, 0, n);
            }
            posted[0] = body.toString("ISO-8859-1");
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty(setting, "http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
    }

    private static void signIn(String platform, String token) {
        ShareUser user = new ShareUser();
        user.userId = "7";
        user.userName = "Bo";
        user.accessToken = token;
        new ShareUserStore(RuntimeEnvironment.getApplication()).saveUser(platform, user);
    }

    @Test
    public void weiboSharePostsTextAndPictureThenFinishes() throws Exception {
        startServer("mttt.sina_share_url");
        signIn(SinaConfig.platformKey, "sina-token");

        Bundle params = new Bundle();
        params.putString("imagePath", CropActivityTest.writePhoto("weibo.jpg", 200, 200).getPath());
        params.putString("text", "hello weibo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinaShareActivity.class)
                .putExtra("params", params);
        ActivityController<SinaShareActivity> controller = Robolectric.buildActivity(SinaShareActivity.class, intent).setup();
        final SinaShareActivity sina = controller.get();
        assertEquals("hello weibo", sina.contentEdit.getText().toString());
        sina.findViewById(R.id.share_activity_send).performClick();
        await(() -> sina.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sina).getResultCode());
        assertTrue(posted[0].contains("sina-token"));
        assertTrue(posted[0].contains("hello weibo"));
        assertTrue(posted[0].contains("filename=\"weibo.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n\u00ff\u00d8"));
    }

    @Test
    public void qzoneShareUploadsTheCurrentPictureThenFinishes() throws Exception {
        startServer("mttt.qzone_share_url");
        signIn(QzoneLoginManager.PLATFORM_QZONE, "qzone-token");
        File picture = new File(AppConfig.getImagePath());
        picture.getParentFile().mkdirs();
        Files.copy(CropActivityTest.writePhoto("qzone.jpg", 200, 200).toPath(), picture.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        final QzoneShareActivity qzone = Robolectric.buildActivity(QzoneShareActivity.class).setup().get();
        qzone.contentEditText.setText("hello qzone");
        qzone.findViewById(R.id.share_send_btn).performClick();
        await(() -> qzone.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(qzone).getResultCode());
        assertTrue(posted[0].contains("qzone-token"));
        assertTrue(posted[0].contains("name=\"photodesc\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\nhello qzone"));
        assertTrue(posted[0].contains("name=\"picture\"; filename=\"share.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n\u00ff\u00d8"));
    }
}

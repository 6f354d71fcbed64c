package com.mt.mttt.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.R;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.activity.RootActivityNew;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.decopic.CropActivityTest;
import com.mt.mttt.decopic.PuzzleActivity;
import com.mt.mttt.mtalbum.AlbumActivity;
import com.mt.mttt.webview.CommonWebViewActivity;
import com.mt.mttt.wxapi.WXEntryActivity;
import com.renvozo.libmtsns.Tencent.PlatformTencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import appserver.LocalAppServer;

import static com.mt.mttt.decopic.CropActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share screen saves the collage to the gallery, shares it through WeChat (only when WeChat is there), opens the
 * promo app's page and goes home; WeChat's answer comes back through WXEntryActivity. Each share from the row is
 * counted on the share statistics server (the stand-in on 127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareAndSaveTest {
    private LocalAppServer server;

    @Before
    public void startStatsServer() throws Exception {
        server = new LocalAppServer();
        server.pointSettings();
    }

    @After
    public void stopStatsServer() {
        server.stop();
    }

    private static ShareAndSaveActivity openShareScreen() throws Exception {
        // the user agreed to the privacy terms earlier, so the SDKs start with the app
        FreshProcess.reset();
        MtttApplication.getInstance().initSdk();
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(CropActivityTest.writePhoto("one.jpg", 300, 300).getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
                .putStringArrayListExtra(AlbumActivity.EXTRA_PICK_IMAGE_DATA, picked);
        final PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        await(() -> ((ViewGroup) puzzle.findViewById(R.id.puzzle_view)).getChildCount() == 1);
        puzzle.findViewById(R.id.btn_puzzle_next).performClick();
        Intent next = await(() -> shadowOf(puzzle).getNextStartedActivity());

        final ShareAndSaveActivity share = Robolectric.buildActivity(ShareAndSaveActivity.class, next).setup().get();
        // the export runs on a worker thread behind a progress dialog
        await(() -> share.findViewById(R.id.img_done).getVisibility() == View.VISIBLE);
        File saved = new File(AppHelper.getStoredPath());
        assertTrue(saved.getPath(), saved.isFile() && saved.getPath().startsWith(AppHelper.getCameraDir()));
        return share;
    }

    @Test
    public void collageIsSavedSharedAndHomeReached() throws Exception {
        final ShareAndSaveActivity share = openShareScreen();

        // without WeChat the share only says so
        share.findViewById(R.id.btn_shareWeiXin).performClick();
        await(() -> share.getString(R.string.share_uninstalled_weixin).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(share).getNextStartedActivity());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        share.findViewById(R.id.btn_shareWeiXin).performClick();
        Intent sent = await(() -> shadowOf(share).getNextStartedActivity());
        assertEquals("com.tencent.mm", sent.getPackage());

        share.findViewById(R.id.save_share_myxj_ads).performClick();
        Intent promo = await(() -> shadowOf(share).getNextStartedActivity());
        assertEquals(CommonWebViewActivity.class.getName(), promo.getComponent().getClassName());
        assertTrue(promo.getStringExtra(CommonWebViewActivity.EXTRA_LINK_URL).contains("oxygen"));

        share.findViewById(R.id.btn_share_home).performClick();
        Intent home = await(() -> shadowOf(share).getNextStartedActivity());
        assertEquals(RootActivityNew.class.getName(), home.getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    @Test
    public void qqShareFromTheRowReachesQqAndIsCounted() throws Exception {
        final ShareAndSaveActivity share = openShareScreen();
        PackageInfo qq = new PackageInfo();
        qq.packageName = PlatformTencent.PACKAGE_QQ;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        share.findViewById(R.id.btn_qqFriend).performClick();
        Intent sent = await(() -> shadowOf(share).getNextStartedActivity());
        assertEquals(PlatformTencent.PACKAGE_QQ, sent.getPackage());
        String request = await(() -> server.getRequests("/share/api/").isEmpty() ? null : server.getRequests("/share/api/").get(0));
        assertTrue(request, request.startsWith("/share/api/") && request.contains("&platform=qq&"));
    }

    @Test
    public void wechatAnswerClosesTheCallbackScreen() {
        Intent answer = new Intent().putExtra("errCode", 0).putExtra("transaction", "share1");
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
    }
}

package com.mt.mttt.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.mt.mttt.R;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.PrivacyPermission;
import com.mt.mttt.webview.CommonWebViewActivity;
import com.mt.mttt.widget.GuideView;
import com.renvozo.widget.SwitchButton;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the setting screens do: about links, guide and consent, feedback, save folder, help, switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private HttpServer server;

    @After
    public void stopServer() {
        System.clearProperty("mttt.feedback_url");
        if (server != null) {
            server.stop(0);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aboutOpensPolicyReplaysGuideAndAsksConsentAgain() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        about.findViewById(R.id.btn_privacy).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra(CommonWebViewActivity.EXTRA_LINK_URL).contains("privacy"));

        about.findViewById(R.id.btn_guide).performClick();
        idle();
        assertNotNull(about.getSupportFragmentManager().findFragmentById(R.id.viewstub_start_guide));
        about.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertNull(about.getSupportFragmentManager().findFragmentById(R.id.viewstub_start_guide));
        assertFalse(about.isFinishing());

        // Switching consent off forgets it and asks again; agreeing turns the switch back on.
        PrivacyPermission.ensurePrivacyAgreed(about, null, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_permission).performClick();
        SwitchButton consent = about.findViewById(R.id.sb_privacy_agreement);
        assertTrue(consent.isChecked());
        consent.setChecked(false);
        idle();
        assertFalse(PrivacyPermission.hasAgreedPrivacy(about));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_permission).performClick();
        idle();
        assertTrue(consent.isChecked());
        assertTrue(PrivacyPermission.hasAgreedPrivacy(about));
    }

    @Test
    public void feedbackIsPostedAndOnlyAnOkAnswerClosesTheForm() throws Exception {
        final List<String> posts = new ArrayList<String>();
        final String[] answer = {"no"};
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            posts.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("mttt.feedback_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/feedback");

        FeedbackActivity form = Robolectric.setupActivity(FeedbackActivity.class);
        form.findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals(form.getString(R.string.enter_suggestion), ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.rbtn_improve).performClick();
        ((EditText) form.findViewById(R.id.edt_suggest_word)).setText("more frames");
        ((EditText) form.findViewById(R.id.edt_suggest_contactway)).setText("me@example.com");
        for (String reply : new String[]{"no", "ok"}) {
            answer[0] = reply;
            ShadowToast.reset();
            form.findViewById(R.id.btn_send).performClick();
            for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(20);
                idle();
            }
            boolean ok = reply.equals("ok");
            assertEquals(form.getString(ok ? R.string.send_success : R.string.send_fail), ShadowToast.getTextOfLatestToast());
            assertEquals(ok, form.isFinishing());
        }
        assertEquals(2, posts.size());
        String post = posts.get(1);
        assertTrue(post, post.contains("message=more frames(") && post.contains("contact=me@example.com")
                && post.contains("itype=" + form.getString(R.string.suggestion)));
    }

    @Test
    public void aSecondTapWhileSendingPostsTheFeedbackOnce() throws Exception {
        final List<String> posts = Collections.synchronizedList(new ArrayList<String>());
        final CountDownLatch answer = new CountDownLatch(1);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            try {
                answer.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("ok".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty("mttt.feedback_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/feedback");

        FeedbackActivity form = Robolectric.setupActivity(FeedbackActivity.class);
        ((EditText) form.findViewById(R.id.edt_suggest_word)).setText("more frames");
        form.findViewById(R.id.btn_send).performClick();
        idle();
        form.findViewById(R.id.btn_send).performClick();
        for (int i = 0; i < 50 && posts.size() < 2; i++) {
            Thread.sleep(20);
        }
        answer.countDown();
        for (int i = 0; i < 200 && !form.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(form.isFinishing());
        assertEquals(1, posts.size());
    }

    @Test
    public void chosenFolderBecomesTheSaveFolder() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        assertTrue(new File(dcim, "Mine").mkdirs() || new File(dcim, "Mine").isDirectory());
        AppHelper.getCameraDir();
        ResultPhotoPathSettingActivity screen = Robolectric.setupActivity(ResultPhotoPathSettingActivity.class);
        ListView folders = screen.findViewById(R.id.listfolder);
        int mine = -1;
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            if ("Mine".equals(screen.folderNames[i])) {
                mine = i;
            }
        }
        folders.performItemClick(null, mine, 0);
        View row = folders.getAdapter().getView(mine, null, folders);
        row.findViewById(R.id.btn_choosefolder_choose).performClick();
        assertEquals(new File(dcim, "Mine").getPath() + "/", AppHelper.getCameraDir());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void helpPagesAndSwitchesAreKept() {
        SysNewplayhelpActivity help = Robolectric.setupActivity(SysNewplayhelpActivity.class);
        assertEquals(4, ((GuideView) help.findViewById(R.id.guide_view)).getAdapter().getCount());
        assertEquals(4, ((ViewGroup) help.findViewById(R.id.tip_point_view_group)).getChildCount());

        PuzzleSettingActivity puzzle = Robolectric.setupActivity(PuzzleSettingActivity.class);
        SwitchButton white = puzzle.findViewById(R.id.btn_set_white);
        white.setChecked(!white.isChecked());
        assertEquals(white.isChecked() ? 1 : 0, AppSettings.getPuzzleWhite());
        VoiceSettingActivity voice = Robolectric.setupActivity(VoiceSettingActivity.class);
        SwitchButton sound = voice.findViewById(R.id.btn_voice_set);
        sound.setChecked(!sound.isChecked());
        assertEquals(sound.isChecked() ? 1 : 0, AppSettings.getVoiceStyle());

        SwitchButton again = Robolectric.setupActivity(PuzzleSettingActivity.class).findViewById(R.id.btn_set_white);
        assertEquals(white.isChecked(), again.isChecked());
    }
}

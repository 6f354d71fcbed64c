package com.renvozo.openad.ads.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.TextureView;

import com.renvozo.openad.ads.RecordingRewardListener;
import com.renvozo.openad.ads.reward.module.player.widget.SystemVideoPlayer;
import com.renvozo.openad.ads.reward.view.RewardVideoCloseDialog;

import android.app.DownloadManager;
import android.content.Context;

import android.os.Environment;

import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import com.renvozo.openad.ads.reward.view.MeituRewardVideoActivity;
import com.renvozo.openad.common.feature.web.view.WebViewActivity;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.MeituAdManager;
import com.renvozo.openad.data.R;
import com.renvozo.openad.data.bean.MTSdkInitParams;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.adn.Initial;
import com.renvozo.openad.data.callback.RewardVideoAdListener;
import com.renvozo.openad.data.core.reward.RewardVideoAdData;
import com.renvozo.openad.data.support.SdkSettings;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import adserver.LocalAdServer;

/** The SDK's own reward video: its screen plays the video through the cache proxy, counts down, and rewards at the end. */
@RunWith(RobolectricTestRunner.class)
public class OwnRewardVideoTest {
    private final List<String> hits = new CopyOnWriteArrayList<>();
    private final List<String> played = new CopyOnWriteArrayList<>();
    private HttpServer tracker;
    private LocalAdServer server;
    private String trackerUrl;

    @Before
    public void start() throws Exception {
        ArrayList<Initial> sdks = new ArrayList<>();
        sdks.add(new Initial("toutiao", "YOUR_TOUTIAO_APP_ID", ""));
        MeituAdManager.init(new MTSdkInitParams.Builder().setContext(RuntimeEnvironment.getApplication())
                .setAppSecret("YOUR_APP_SECRET").setSdkParams(sdks).build());
        tracker = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        tracker.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                hits.add(exchange.getRequestURI().toString());
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            }
        });
        tracker.start();
        trackerUrl = "http://127.0.0.1:" + tracker.getAddress().getPort();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                try {
                    played.add(String.valueOf(field(dataSource, "dataSource")));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return new ShadowMediaPlayer.MediaInfo(5000, 0);
            }
        });
    }

    @After
    public void stop() {
        SdkSettings.getInstance(RuntimeEnvironment.getApplication()).setAdServerUrl("");
        tracker.stop(0);
        if (server != null) {
            server.stop();
        }
    }

    private Activity openRewardScreen(final List<String> events) throws Exception {
        return openRewardScreen(events, "\"ad_target\":\"Landing\",\"creative\":{");
    }

    private Activity openRewardScreen(final List<String> events, String target) throws Exception {
        Map<String, String> slots = new HashMap<>();
        slots.put("own-reward", "{\"ad_id\":\"ad-7\",\"render_type\":\"Sdk\",\"ad_kind\":\"Reward\"," + target
                + "\"title\":\"Reward title\",\"description\":\"Watch to the end\",\"button_text\":\"Open\","
                + "\"landing_url\":\"https://landing.example/r\",\"video\":{\"url\":\"" + trackerUrl + "/video.mp4\"},"
                + "\"monitor\":{\"native\":{\"show_url\":[\"" + trackerUrl + "/show?t=__TIMESTAMP__\"],\"video_over_url\":[\"" + trackerUrl + "/over\"],\"click_url\":[\"" + trackerUrl + "/click\"]},"
                + "\"third\":{\"show_url\":[\"" + trackerUrl + "/third?r=__REQUESTID__&a=__ADID__&x=__UNKNOWN__\"]}}}}");
        server = new LocalAdServer(slots);
        SdkSettings.getInstance(RuntimeEnvironment.getApplication()).setAdServerUrl(server.getUrl());
        final Object[] result = new Object[1];
        Activity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        MeituAdManager.getMtAdTemplate().loadReward(new MtAdSlot.Builder("own-reward").build(), host, new RewardVideoAdListener() {
            @Override
            public void onAdLoad(RewardVideoAdData rewardVideoAdData) {
                result[0] = rewardVideoAdData;
            }

            @Override
            public void onAdLoadFailed(MeituAdException e) {
                result[0] = e;
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        RewardVideoAdData ad = (RewardVideoAdData) result[0];
        ad.setRewardAdInteractionListener(new RecordingRewardListener(events));
        ad.showRewardVideoAd(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MeituRewardVideoActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(MeituRewardVideoActivity.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The screen plays the video, counts down, turns the sound on, opens the landing page, asks before skipping, and rewards at the end; each step is tracked. */
    @Test
    public void rewardVideoCountsDownAndRewardsAtTheEnd() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        Activity screen = openRewardScreen(events);
        assertEquals("Reward title", ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
        MediaPlayer player = startPlayback(screen);
        assertTrue(played.toString(), played.get(played.size() - 1).startsWith("http://127.0.0.1:"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_count_down_close).getVisibility());
        // one progress tick so far, at 1 s: 4 s are left
        assertEquals(screen.getString(R.string.openad_reward_skip, 4), ((TextView) screen.findViewById(R.id.text_count_down)).getText().toString());

        // the video starts silent; the voice control turns the sound on
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        screen.findViewById(R.id.view_voice_control).performClick();
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
        // unplugged headphones silence it again
        screen.sendBroadcast(new Intent(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);

        // the ad's banner opens its landing page
        screen.findViewById(R.id.root_view).performClick();
        Intent landing = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), landing.getComponent().getClassName());
        assertTrue(landing.toUri(0), landing.toUri(0).contains("landing.example"));

        screen.findViewById(R.id.image_close).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(!player.isPlaying());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(events.toString(), events.containsAll(Arrays.asList("show", "complete", "reward")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardVideoCloseDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.image_close).performClick();
        assertTrue(screen.isFinishing());
        awaitHits(5); // the preload's fetch of the video and four tracking hits
        assertTrue(hits.toString(), hits.contains("/third?r=own-reward-1&a=ad-7&x="));
        assertTrue(hits.toString(), hasHit("/show\\?t=\\d+&e=.+"));
        assertTrue(hits.toString(), hasHit("/over&e=.+"));
        assertTrue(hits.toString(), hasHit("/click&e=.+"));
    }

    /** Asked to skip before its video is ready, the screen keeps the video paused behind the dialog; going on plays it, silent. */
    @Test
    public void aVideoReadyWhilePausedWaitsForTheResume() throws Exception {
        Activity screen = openRewardScreen(new CopyOnWriteArrayList<String>());
        screen.findViewById(R.id.image_close).performClick();
        MediaPlayer player = startPlayback(screen);
        assertTrue(!player.isPlaying());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
    }

    /** Skipping: the confirm dialog's close ends the page without a reward. */
    @Test
    public void skippingClosesWithoutReward() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        Activity screen = openRewardScreen(events);
        startPlayback(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        screen.findViewById(R.id.image_close).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertTrue(events.toString(), events.contains("skip") && !events.contains("reward"));
    }

    /** A download ad: the banner's click downloads the APK through the system's download manager, then installs it. */
    @Test
    public void downloadAdDownloadsAndInstallsTheApk() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        String apkUrl = trackerUrl + "/game.apk";
        // as on a device, the public Download folder lies in the external storage
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        Activity screen = openRewardScreen(events, "\"ad_target\":\"Download\",\"creative\":{\"app\":{\"name\":\"Game\","
                + "\"package\":\"com.example.game\",\"download_url\":\"" + apkUrl + "\"},");
        startPlayback(screen);
        screen.findViewById(R.id.root_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // not on Wi-Fi: the user confirms the download
        ShadowDialog.getLatestDialog().findViewById(R.id.right_btn).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        android.database.Cursor queued = downloads.query(new DownloadManager.Query());
        queued.moveToFirst();
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        assertEquals(apkUrl, request.getUri().toString());

        // the system's download finishes
        File apk = new File(request.getDestination().getPath());
        apk.getParentFile().mkdirs();
        new FileOutputStream(apk).close();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.mt.mttt.fileprovider/downloads/mtads/" + apk.getName(), install.getData().toString());
        assertEquals(screen.getString(R.string.openad_reward_download_succ), ((TextView) screen.findViewById(R.id.systemDownloadText)).getText().toString());
    }

    /** The device's surface arrives (Robolectric draws none); the prepared player then starts. */
    private static MediaPlayer startPlayback(Activity screen) throws Exception {
        View playerView = screen.findViewById(R.id.reward_video);
        TextureView texture = findTexture(playerView);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
        Object player = field(playerView, "player");
        return ((SystemVideoPlayer) field(player, "videoPlayer")).mediaPlayer;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private boolean hasHit(String regex) {
        for (String hit : hits) {
            if (hit.matches(regex)) {
                return true;
            }
        }
        return false;
    }

    private void awaitHits(int count) throws InterruptedException {
        for (int i = 0; i < 300 && hits.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    private static android.view.TextureView findTexture(View view) {
        if (view instanceof android.view.TextureView) {
            return (android.view.TextureView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.TextureView found = findTexture(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

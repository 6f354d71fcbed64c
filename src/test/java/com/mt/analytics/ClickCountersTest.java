package com.mt.analytics;

import android.net.Uri;

import com.mt.mttt.R;
import com.mt.mttt.setting.PuzzleSettingActivity;
import com.mt.net.HttpManager;
import com.mt.net.HttpUtils;
import com.mt.net.Response;
import com.renvozo.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import appserver.LocalAppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Clicks are counted per event and sent in one form to the counters' server (the stand-in on 127.0.0.1), then start again from zero. */
@RunWith(RobolectricTestRunner.class)
public class ClickCountersTest {
    private LocalAppServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void countedClicksAreSentOnceAndCleared() throws Exception {
        server = new LocalAppServer();
        server.pointSettings();

        // counts left by earlier screens of this process go first
        StatisticsReporter.sendPendingEvents();
        int before = server.getRequests("/stats").size();
        // The puzzle setting's switch counts an "on" (040401) or "off" (040402) click each time.
        SwitchButton white = Robolectric.setupActivity(PuzzleSettingActivity.class).findViewById(R.id.btn_set_white);
        white.setChecked(true);
        white.setChecked(false);
        white.setChecked(true);
        assertTrue(StatisticsReporter.sendPendingEvents());
        List<String> posts = server.getRequests("/stats");
        assertEquals(before + 1, posts.size());
        String form = posts.get(before);
        assertTrue(form, form.contains("software=AMTTT") && form.contains("040401!2|") && form.contains("040402!1|"));

        assertFalse("nothing left to send", StatisticsReporter.sendPendingEvents());
        assertEquals(before + 1, server.getRequests("/stats").size());
    }

    @Test
    public void shareStatisticsCarryTheWholeTopic() throws Exception {
        server = new LocalAppServer();
        server.pointSettings();
        StatisticsReporter.ShareParams params =
                new StatisticsReporter.ShareParams(RuntimeEnvironment.getApplication(), "sina", "7");
        params.setTopic("Tom&Jerry");
        assertTrue(StatisticsReporter.umengShareStatistics(params));
        String request = server.getRequests("/share/api/").get(0);
        assertEquals("Tom&Jerry", Uri.parse(server.getUrl() + request).getQueryParameter("topic"));
    }

    @Test
    public void aRequestTheServerRejectsIsNoSuccess() throws Exception {
        server = new LocalAppServer();
        // a counters' form without its content is answered 400
        Response response = HttpManager.getInstance().request(server.getUrl() + "/stats", new HashMap<String, Object>());
        assertEquals(400, response.getStatusCode());
        assertEquals(HttpManager.ERROR_SERVER, response.result);
    }

    @Test
    public void aPostedBodyKeepsItsChineseText() throws Exception {
        server = new LocalAppServer();
        HttpUtils.postBody(server.getUrl() + "/feedback", "message=更多相框&itype=1");
        String post = server.getRequests("/feedback").get(0);
        assertTrue(post, post.contains("message=更多相框"));
    }
}

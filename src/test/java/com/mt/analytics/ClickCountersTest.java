package com.mt.analytics;

import com.mt.mttt.R;
import com.mt.mttt.setting.PuzzleSettingActivity;
import com.renvozo.widget.SwitchButton;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Clicks are counted per event and sent in one form to the counters' server (here on 127.0.0.1), then start again from zero. */
@RunWith(RobolectricTestRunner.class)
public class ClickCountersTest {
    private HttpServer server;

    @After
    public void stopServer() {
        System.clearProperty("mttt.stats_url");
        server.stop(0);
    }

    @Test
    public void countedClicksAreSentOnceAndCleared() throws Exception {
        final List<String> posts = new ArrayList<String>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            posts.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("mttt.stats_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/action.php");

        // counts left by earlier screens of this process go first
        StatisticsReporter.sendPendingEvents();
        posts.clear();
        // The puzzle setting's switch counts an "on" (040401) or "off" (040402) click each time.
        SwitchButton white = Robolectric.setupActivity(PuzzleSettingActivity.class).findViewById(R.id.btn_set_white);
        white.setChecked(true);
        white.setChecked(false);
        white.setChecked(true);
        assertTrue(StatisticsReporter.sendPendingEvents());
        assertEquals(1, posts.size());
        String form = posts.get(0);
        assertTrue(form, form.contains("software=AMTTT") && form.contains("040401!2|") && form.contains("040402!1|"));

        assertFalse("nothing left to send", StatisticsReporter.sendPendingEvents());
        assertEquals(1, posts.size());
    }
}

package com.mt.mttt.materialCenter;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.material.database.MaterialThemeEntity;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The material centre fetches the theme-pack catalogue from its server (here one on 127.0.0.1),
 * keeps the packs this version may use in the material database, lists them and opens a pack's
 * detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialCenterTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = getClass().getResourceAsStream("/material" + exchange.getRequestURI().getPath());
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = in.readAllBytes();
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        System.setProperty("mttt.material_catalogue_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/allPacks.json");
    }

    @After
    public void stopServer() {
        System.clearProperty("mttt.material_catalogue_url");
        server.stop(0);
    }

    @Test
    public void catalogueIsStoredAndListed() throws Exception {
        MaterialCenterActivity activity = Robolectric.setupActivity(MaterialCenterActivity.class);
        ListView list = activity.findViewById(R.id.theme_info_list);
        MaterialEntityManager database = new MaterialEntityManager(RuntimeEnvironment.getApplication());
        List<MaterialThemeEntity> stored = database.queryThemes("(top_weight>0)");
        for (int i = 0; i < 100 && (stored.size() < 2 || list.getAdapter().getCount() < 3); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            stored = database.queryThemes("(top_weight>0)");
        }
        // Pack 12 needs a newer version (compatible 99999) and is left out; the top packs get
        // weights in the server's order.
        assertEquals(2, stored.size());
        for (MaterialThemeEntity theme : stored) {
            assertEquals(theme.getThemeId() == 13 ? 2 : 1, theme.getTopWeight());
        }
        // One row of two top banners, then the two packs.
        assertEquals(3, list.getAdapter().getCount());

        // A pack's row opens its detail screen, which gets the whole pack.
        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        MaterialThemeDetailActivity screen = Robolectric.buildActivity(MaterialThemeDetailActivity.class, detail).setup().get();
        MaterialThemeEntity shown = detail.getParcelableExtra("Entity");
        assertEquals(11, shown.getThemeId());
        assertEquals("/zip/11.zip", shown.getZipUrl());
        assertEquals("Flowers", ((TextView) screen.findViewById(R.id.tv_theme_name)).getText().toString());
    }
}

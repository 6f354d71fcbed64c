package com.renvozo.pluginlib.plugin.net;

import android.util.Pair;

import com.renvozo.pluginlib.plugin.net.model.PluginInfo;
import com.renvozo.pluginlib.plugin.sdk.MTPluginSDK;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The signed plug-in update request after the SDK's init, against a local server that answers from the request. */
@RunWith(RobolectricTestRunner.class)
public class PluginUpdaterTest {
    private static HttpServer server;
    private static volatile String lastQuery;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/hot/plugin_select", exchange -> {
            lastQuery = exchange.getRequestURI().getRawQuery();
            // Plug-ins named in plugin_signs come back with version + 1; a request without a sign is refused.
            String body;
            if (!lastQuery.matches(".*(^|&)sign=[0-9a-f]{32}(&|$).*")) {
                body = "{\"code\":40001,\"msg\":\"bad sign\",\"data\":\"[]\"}";
            } else {
                String signs = lastQuery.replaceAll(".*plugin_signs=([^&]*).*", "$1");
                int version = Integer.parseInt(lastQuery.replaceAll(".*plugin_version_codes=([^&]*).*", "$1"));
                String item = "{\\\"plugin_sign\\\":\\\"" + signs + "\\\",\\\"upgrade_version\\\":\\\"" + (version + 1)
                        + "\\\",\\\"operate\\\":1,\\\"auto_init\\\":1}";
                body = "{\"code\":100000,\"msg\":\"ok\",\"data\":\"[" + item + "]\"}";
            }
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        System.setProperty("pluginlib.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop(0);
        // The SDK inits once a process; Robolectric keeps it across test classes, so the next class's init runs again.
        Field initialized = MTPluginSDK.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        ((AtomicBoolean) initialized.get(null)).set(false);
    }

    @Test
    public void fetchUpdatesSendsSignedRequestAndParsesTheList() throws Exception {
        MTPluginSDK.init(RuntimeEnvironment.getApplication(), false, "app", "media", MTPluginSDK.AdSdkType.AD_UNIT_SDK, "test", 1);
        final CountDownLatch done = new CountDownLatch(1);
        final Object[] result = new Object[2];
        PluginUpdater.fetchUpdates(RuntimeEnvironment.getApplication(),
                Collections.singletonList(new Pair<>("beauty", 4)), new PluginUpdater.UpdateCallback() {
                    @Override
                    public void onSuccess(List<PluginInfo> plugins) {
                        result[0] = plugins;
                        done.countDown();
                    }

                    @Override
                    public void onError(int error, String message) {
                        result[1] = error + ":" + message;
                        done.countDown();
                    }
                });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(null, result[1]);
        assertTrue(lastQuery, lastQuery.contains("bundle=" + RuntimeEnvironment.getApplication().getPackageName()));
        @SuppressWarnings("unchecked") List<PluginInfo> plugins = (List<PluginInfo>) result[0];
        assertEquals(1, plugins.size());
        assertEquals("beauty", plugins.get(0).sign);
        assertEquals("5", plugins.get(0).version);
        assertTrue(plugins.get(0).autoInit);
    }
}

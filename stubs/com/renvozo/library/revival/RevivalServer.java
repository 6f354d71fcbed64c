// Stand-in for the revival (cross-promotion) server that the revival.base_url setting names.
package com.renvozo.library.revival;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Local promotion server on 127.0.0.1. The ad list is computed from promote_active.json beside it:
 * a known app gets every space with the ads of the other apps, pointing at their packages and at
 * images served here; an unknown app gets an error code. Reports are recorded as "id:type:success".
 */
public class RevivalServer {
    public final AtomicInteger listRequests = new AtomicInteger();
    public final List<String> images = new CopyOnWriteArrayList<>();
    public final List<String> reports = new CopyOnWriteArrayList<>();
    private final JSONObject data;
    private final HttpServer server;

    public RevivalServer() throws Exception {
        InputStream in = RevivalServer.class.getResourceAsStream("promote_active.json");
        data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/promote_active/info.json", exchange -> {
            try {
                reply(exchange, adList(exchange));
            } catch (org.json.JSONException e) {
                throw new java.io.IOException(e);
            }
        });
        server.createContext("/promote_active/report.json", exchange -> {
            reports.add(header(exchange, "id") + ":" + header(exchange, "type") + ":" + header(exchange, "success"));
            reply(exchange, "{\"meta\":{\"code\":0}}");
        });
        server.createContext("/img/", this::image);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String adList(HttpExchange exchange) throws org.json.JSONException {
        listRequests.incrementAndGet();
        String fromApp = header(exchange, "from_app_id");
        JSONObject apps = data.getJSONObject("apps");
        if (fromApp == null || !apps.has(fromApp)) {
            return "{\"meta\":{\"code\":20001,\"msg\":\"unknown app\"}}";
        }
        JSONArray spaces = new JSONArray();
        JSONArray given = data.getJSONArray("spaces");
        for (int i = 0; i < given.length(); i++) {
            JSONArray ads = new JSONArray();
            JSONArray all = given.getJSONObject(i).getJSONArray("ads");
            for (int j = 0; j < all.length(); j++) {
                JSONObject ad = all.getJSONObject(j);
                if (!ad.getString("app_id").equals(fromApp)) {
                    ads.put(new JSONObject().put("id", ad.getString("id"))
                            .put("scheme", "mtcommand://openapp?package=" + apps.getString(ad.getString("app_id")))
                            .put("img_url", url() + "/img/" + ad.getString("img"))
                            .put("remove_after_active", ad.getString("remove_after_active")));
                }
            }
            spaces.put(new JSONObject().put("space_id", given.getJSONObject(i).getString("space_id")).put("ad_list", ads));
        }
        return new JSONObject().put("meta", new JSONObject().put("code", 0))
                .put("response", new JSONObject().put("ad_space_list", spaces)).toString();
    }

    /** A small image of one colour, taken from the file name. */
    private void image(HttpExchange exchange) throws java.io.IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length());
        images.add(name);
        BufferedImage image = new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, name.hashCode() & 0xffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    private static String header(HttpExchange exchange, String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    private static void reply(HttpExchange exchange, String json) throws java.io.IOException {
        send(exchange, "application/json", json.getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws java.io.IOException {
        exchange.getRequestBody().close();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}

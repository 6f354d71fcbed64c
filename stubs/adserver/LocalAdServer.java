// Stand-in for the ad server (bid requests of the openad SDK): a small HTTP server on 127.0.0.1
// that answers POST /bid from a slot table. Point SdkSettings.setAdServerUrl(getUrl()) at it.
// The app's own slots (splash, the share screen's and the album's banners, a game's reward video) are in
// slots.json beside this file; a game's reward slot is the game's adConfigId "game_reward".
package adserver;

import com.google.protobuf.util.JsonFormat;
import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass.SdkBidResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each slot id of the table maps to the JSON form of its SdkBidResponse impression; a request for
 * it gets that impression under a new request id. A slot not in the table gets a response without
 * impression (no fill); a body that is no JSON gets HTTP 400.
 */
public class LocalAdServer {
    private final HttpServer server;
    private final Map<String, String> slots;
    private final AtomicInteger requests = new AtomicInteger();

    /** Serves the app's own slots (appSlots). */
    public LocalAdServer() throws IOException {
        this(appSlots());
    }

    public LocalAdServer(Map<String, String> slots) throws IOException {
        this.slots = slots;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/bid", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int getRequestCount() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    /** The table of the app's own slots (slots.json beside this file): each slot id with the JSON text of its impression. */
    public static Map<String, String> appSlots() throws IOException {
        Map<String, String> slots = new HashMap<String, String>();
        try {
            JSONObject table = new JSONObject(new String(readAll(LocalAdServer.class.getResourceAsStream("slots.json")), StandardCharsets.UTF_8));
            for (Iterator<String> ids = table.keys(); ids.hasNext();) {
                String id = ids.next();
                slots.put(id, table.getJSONObject(id).toString());
            }
        } catch (JSONException e) {
            throw new IOException("slots.json: " + e.getMessage());
        }
        return slots;
    }

    private void answer(HttpExchange exchange) throws IOException {
        int number = requests.incrementAndGet();
        byte[] body;
        int status = 200;
        try {
            JSONObject request = new JSONObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            String slotId = request.getString("slot_id");
            SdkBidResponse.Builder response = SdkBidResponse.newBuilder()
                    .setRequestId(slotId + "-" + number)
                    .setExpirationTime(System.currentTimeMillis() / 1000 + 1800);
            String impression = slots.get(slotId);
            if (impression != null) {
                SdkBidResponse.Impression.Builder builder = SdkBidResponse.Impression.newBuilder();
                JsonFormat.parser().merge(impression, builder);
                response.setImpression(builder);
            }
            body = response.build().toByteArray();
        } catch (Exception e) {
            status = 400;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

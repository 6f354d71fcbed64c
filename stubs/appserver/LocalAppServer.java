// Stand-in for the photo app's own servers: the privacy-version server (setting mttt.privacy_version_url), the
// material catalogue and its packs (mttt.material_catalogue_url), the material download count
// (mttt.material_count_url), the feedback form (mttt.feedback_url), the click counters (mttt.stats_url), the share
// statistics (mttt.share_stats_url), the update server (mttt.update_url) and the push message (mttt.push_url).
// A small HTTP server on 127.0.0.1 answering from the data files beside this file.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * GET  /privacy          {"code":100000,"data":{"version":v}}, v from privacy.json
 * GET  /NAME.json        the data file, each URL in it that starts with "/" made absolute on this server
 * GET  /DIR/NAME.zip     the data folder DIR/NAME zipped (a material pack; .apk: the update's package)
 * GET  /DIR/NAME.html    a page showing the pictures of the data folder DIR/NAME (a pack's preview)
 * GET  other paths       the data file as it is (thumbnails); 404 when there is none
 * POST /material/count   form download=[{"id","downcount"}]: adds to each theme's count, answers "success"
 * POST /feedback         form software, version, contact, message, itype: "ok" when message and itype are given
 * POST /stats            the click counters' form content=EVENT!COUNT|...: adds to each event's total, answers them
 * ANY  /share/api/KEY/   "200" when the query names the platform and the device id, else "400"
 * Every request is kept (its path and query, then its decoded form) for getRequests.
 */
public class LocalAppServer {
    private final HttpServer server;
    private final File data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, Integer> counts = new TreeMap<String, Integer>();
    private final List<String> pointed = new ArrayList<String>();

    /** Serves the data files beside this file. */
    public LocalAppServer() throws Exception {
        data = new File(LocalAppServer.class.getResource("privacy.json").toURI()).getParentFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", new HttpHandler() {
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

    /** Points the app's settings at this server (until stop). */
    public void pointSettings() {
        String[][] settings = {{"privacy_version", "/privacy"}, {"material_catalogue", "/material/allPacks.json"},
                {"material_count", "/material/count"}, {"feedback", "/feedback"}, {"stats", "/stats"},
                {"share_stats", "/share/api/"}, {"update", "/update.json"}, {"push", "/push.json"}};
        for (String[] setting : settings) {
            System.setProperty("mttt." + setting[0] + "_url", getUrl() + setting[1]);
            pointed.add("mttt." + setting[0] + "_url");
        }
    }

    /** The requests so far whose path starts with the prefix. */
    public List<String> getRequests(String prefix) {
        List<String> found = new ArrayList<String>();
        synchronized (requests) {
            for (String request : requests) {
                if (request.startsWith(prefix)) found.add(request);
            }
        }
        return found;
    }

    public void stop() {
        server.stop(0);
        for (String setting : pointed) {
            System.clearProperty(setting);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> form = parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        requests.add(exchange.getRequestURI() + (form.isEmpty() ? "" : " " + form));
        int status = 200;
        byte[] body;
        try {
            if (path.equals("/privacy")) {
                int version = new JSONObject(read(new File(data, "privacy.json"))).getInt("version");
                body = text("{\"code\":100000,\"data\":{\"version\":" + version + "}}");
            } else if (path.equals("/material/count")) {
                JSONArray downloads = new JSONArray(form.get("download"));
                for (int i = 0; i < downloads.length(); i++) {
                    add("theme" + downloads.getJSONObject(i).getString("id"), downloads.getJSONObject(i).getInt("downcount"));
                }
                body = text("success");
            } else if (path.equals("/feedback")) {
                body = text(isEmpty(form.get("message")) || isEmpty(form.get("itype")) ? "no" : "ok");
            } else if (path.equals("/stats")) {
                StringBuilder totals = new StringBuilder();
                for (String event : form.get("content").split("\\|")) {
                    String[] pair = event.split("!");
                    totals.append(pair[0]).append('!').append(add(pair[0], Integer.parseInt(pair[1]))).append('|');
                }
                body = text(totals.toString());
            } else if (path.startsWith("/share/api/")) {
                Map<String, String> params = parse(query == null ? "" : query);
                body = text(isEmpty(params.get("platform")) || isEmpty(params.get("deviceid")) ? "400" : "200");
            } else {
                File file = new File(data, path.substring(1));
                File folder = new File(data, path.substring(1, path.lastIndexOf('.') < 0 ? path.length() : path.lastIndexOf('.')));
                if (path.endsWith(".json") && file.isFile()) {
                    body = text(read(file).replaceAll("\"/", "\"" + getUrl() + "/"));
                } else if ((path.endsWith(".zip") || path.endsWith(".apk")) && folder.isDirectory()) {
                    body = zip(folder);
                } else if (path.endsWith(".html") && folder.isDirectory()) {
                    StringBuilder page = new StringBuilder("<html><body>");
                    for (String name : sorted(folder)) {
                        if (name.endsWith(".png")) page.append("<img src=\"").append(folder.getName()).append('/').append(name).append("\">");
                    }
                    body = text(page.append("</body></html>").toString());
                } else if (file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                } else {
                    status = 404;
                    body = text("no " + path);
                }
            }
        } catch (Exception e) {
            status = 400;
            body = text(String.valueOf(e));
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private synchronized int add(String key, int count) {
        Integer total = counts.get(key);
        counts.put(key, (total == null ? 0 : total) + count);
        return counts.get(key);
    }

    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        for (String name : sorted(folder)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(Files.readAllBytes(new File(folder, name).toPath()));
            zip.closeEntry();
        }
        zip.close();
        return bytes.toByteArray();
    }

    private static List<String> sorted(File folder) {
        List<String> names = new ArrayList<String>();
        Collections.addAll(names, folder.list());
        Collections.sort(names);
        return names;
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> fields = new TreeMap<String, String>();
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] text(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

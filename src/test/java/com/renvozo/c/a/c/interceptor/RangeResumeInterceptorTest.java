package com.renvozo.c.a.c.interceptor;


import com.renvozo.net.download.DownloadTask;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Resuming a download with a Range header built from the breakpoint record and the partial file. */
@RunWith(RobolectricTestRunner.class)
public class RangeResumeInterceptorTest {
    private HttpServer server;
    private String url;
    private File partial;
    private File record;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The server answers with the Range and marker headers it received.
        server.createContext("/file", exchange -> {
            String answer = exchange.getRequestHeaders().getFirst("Range") + "|" + exchange.getRequestHeaders().getFirst("RFBP");
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
        partial = File.createTempFile("partial", ".bin");
        File dir = new File(System.getProperty("java.io.tmpdir"), "range_records");
        dir.mkdirs();
        record = new File(dir, "task1.json");
        write(record, ("{\"" + url + "\":{\"filesize\":1000,\"write\":400}}").getBytes("UTF-8"));
    }

    @After
    public void tearDown() {
        server.stop(0);
        partial.delete();
        record.delete();
    }

    private static void write(File file, byte[] data) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    private String fetch(int partialBytes) throws Exception {
        write(partial, new byte[partialBytes]);
        RangeResumeInterceptor interceptor = new RangeResumeInterceptor();
        interceptor.addTask(new DownloadTask() {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String getId() {
                return "task1";
            }
        }, partial.getPath());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Request request = new Request.Builder().url(url).header(RangeResumeInterceptor.HEADER_FLAG, "1").build();
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void matchingRecordAndFileResumeFromWrittenBytes() throws Exception {
        assertEquals("bytes=400-|null", fetch(400));
        assertTrue(partial.exists());
    }

    @Test
    public void fileThatDisagreesWithRecordIsDroppedAndRestarts() throws Exception {
        assertEquals("null|1", fetch(300));
        assertFalse(partial.exists());
        assertFalse(record.exists());
    }
}

package com.renvozo.c.a.c.interceptor;

import com.renvozo.net.download.monitor.RequestMonitor;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The monitoring interceptors: the address a request reached, its time, and the error of one that failed. */
public class RequestMonitorInterceptorsTest {
    private final List<String> reports = new ArrayList<>();

    private final RequestMonitor monitor = new RequestMonitor() {
        @Override
        public void reportAddress(String url, InetAddress address, int port) {
            reports.add("address " + address.getHostAddress() + ":" + port);
        }

        @Override
        public void reportError(String url, Exception exception) {
            reports.add("error " + url);
        }

        @Override
        public void reportTime(String url, float millis) {
            reports.add(millis >= 0 ? "time " + url : "negative time");
        }
    };

    private OkHttpClient client() {
        AddressReportInterceptor address = new AddressReportInterceptor();
        address.setListener(monitor);
        TimingInterceptor timing = new TimingInterceptor();
        timing.setListener(monitor);
        return new OkHttpClient.Builder().addInterceptor(timing).addNetworkInterceptor(address).build();
    }

    @Test
    public void successReportsAddressAndTimeFailureReportsErrorAndTime() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        String url = "http://127.0.0.1:" + port + "/a";
        try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("ok", response.body().string());
        }
        server.stop(0);
        assertEquals("[address 127.0.0.1:" + port + ", time " + url + "]", reports.toString());

        reports.clear();
        try {
            client().newCall(new Request.Builder().url(url).build()).execute();
            fail();
        } catch (IOException expected) {
            assertEquals("[error " + url + ", time " + url + "]", reports.toString());
        }
    }
}

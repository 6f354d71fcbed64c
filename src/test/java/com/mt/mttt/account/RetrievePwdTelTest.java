package com.mt.mttt.account;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mt.mttt.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Password by phone: the screen opens, shows the fetched service number, keeps it and texts it. */
@RunWith(RobolectricTestRunner.class)
public class RetrievePwdTelTest {
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("mttt.sms_number_url");
        if (server != null) server.stop(0);
    }

    private static String shownNumberOnceFetched(AccountRetrievePwdTelActivity activity, String expected) throws Exception {
        TextView number = (TextView) activity.findViewById(R.id.tel_service_number);
        for (int i = 0; i < 100 && !expected.equals(number.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return number.getText().toString();
    }

    @Test
    public void fetchedServiceNumberIsShownKeptAndTexted() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "10690000123\n".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("mttt.sms_number_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/number");

        AccountRetrievePwdTelActivity screen = Robolectric.buildActivity(AccountRetrievePwdTelActivity.class).setup().get();
        assertEquals("10690000123", shownNumberOnceFetched(screen, "10690000123"));
        screen.findViewById(R.id.tel_sms_btn).performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals("smsto:10690000123", sms.getDataString());

        // With the server gone, the next opening shows the number it kept.
        server.stop(0);
        server = null;
        AccountRetrievePwdTelActivity again = Robolectric.buildActivity(AccountRetrievePwdTelActivity.class).setup().get();
        assertEquals("10690000123", ((TextView) again.findViewById(R.id.tel_service_number)).getText().toString());
    }
}

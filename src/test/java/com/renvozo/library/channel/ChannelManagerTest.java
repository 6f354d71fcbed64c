package com.renvozo.library.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void configFileOverridesAndFallsBackToTheApkConfig() throws Exception {
        File xml = folder.newFile("appconfig.xml");
        FileOutputStream out = new FileOutputStream(xml);
        out.write(("<resources><string name=\"channel\">huawei</string><integer name=\"max\">7</integer>"
                + "<bool name=\"on\">true</bool><array name=\"hosts\"><item>a</item><item>b</item></array>"
                + "</resources>").getBytes("UTF-8"));
        out.close();
        Map<String, Object> apkValues = new HashMap<>();
        apkValues.put("channel", "store");
        apkValues.put("string/name", "apk");
        ChannelConfig config = ChannelManager.readConfigFile(xml, new MapChannelConfig(apkValues));

        assertEquals("huawei", config.getChannel());
        assertEquals(7, config.getInteger("max", 0));
        assertTrue(config.getBoolean("on", false));
        assertArrayEquals(new String[]{"a", "b"}, config.getStringArray("hosts"));
        assertEquals("apk", config.getString("name"));
        assertNull(config.getString("missing"));
    }

    @Test
    public void payloadIsReadFromTheApkSigningBlockOnly() throws Exception {
        byte[] payload = "{\"channel\":\"huawei\"}".getBytes("UTF-8");
        File apk = folder.newFile("app.apk");
        writeApk(apk, ChannelManager.payloadKey, payload);
        assertArrayEquals(payload, com.e.a.a.e.a(apk, ChannelManager.payloadKey));
        assertNull(com.e.a.a.e.a(apk, ChannelManager.signatureKey));

        Map<String, Object> values = new HashMap<>();
        AppConfigLoader.loadFromFile(apk, values);
        assertEquals(Collections.<String, Object>singletonMap("channel", "huawei"), values);
    }

    @Test
    public void unsignedPayloadIsRefusedAndTheAppFallsBackToTheAssetsConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = folder.newFile("unsigned.apk");
        writeApk(apk, ChannelManager.payloadKey, "{\"channel\":\"huawei\"}".getBytes("UTF-8"));
        Map<String, Object> values = new HashMap<>();
        AppConfigLoader.loadChannelConfig(context, apk, values, true);
        assertTrue(values.isEmpty());

        // The app's own apk holds no payload: the channel comes from assets/channel/appconfig.xml.
        assertEquals("setup", ChannelManager.getChannel(context));
    }

    /** An empty zip with a signing block holding one id-value pair before its central directory. */
    private static void writeApk(File file, int id, byte[] value) throws Exception {
        int pairs = 8 + 4 + value.length;
        long blockSize = pairs + 8 + 16;
        ByteBuffer buffer = ByteBuffer.allocate((int) (8 + blockSize) + 22).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putLong(blockSize).putLong(4 + value.length).putInt(id).put(value);
        buffer.putLong(blockSize).put("APK Sig Block 42".getBytes("US-ASCII"));
        int centralDirectory = buffer.position();
        buffer.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putShort((short) 0).putInt(0).putInt(centralDirectory).putShort((short) 0);
        FileOutputStream out = new FileOutputStream(file);
        out.write(buffer.array());
        out.close();
    }
}

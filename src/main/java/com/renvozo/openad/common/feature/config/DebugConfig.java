/*
 * Turns on library logging from a developer file on external storage. load checks that storage is
 * mounted and that ConfigForMTUnion.xml sits at its root, then pull-parses it. A start tag whose
 * first attribute is "DebugModel" has its text parsed as a boolean, and true enables LogUtils.
 * Every failure is logged and swallowed, the stream is closed in the finally block, and the single
 * instance comes from a lazily loaded holder.
 */
package com.renvozo.openad.common.feature.config;

import android.os.Environment;
import android.util.Log;
import android.util.Xml;

import com.renvozo.openad.common.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class DebugConfig {
    /**
     * Holds the last DebugModel value parsed by load.
     */
    private boolean debugEnabled;
    private static final String TAG = "AutoTestConfig";

    private static final String CONFIG_FILE_NAME = "ConfigForMTUnion.xml";

    private static DebugConfig instance;

    /**
     * The class loader initialises Holder on first use, so the instance is created by the first
     * call here.
     */
    public static DebugConfig getInstance() {
        if (instance == null) {
            instance = Holder.INSTANCE;
        }
        return instance;
    }

    public void load() {
        InputStream inputStream = null;
        try {
            String state = Environment.getExternalStorageState();

            String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + CONFIG_FILE_NAME;

            // Removed or unmounted storage, or a missing file, turns load into a silent no-op.
            if (state.equals(Environment.MEDIA_REMOVED)
                    || state.equals(Environment.MEDIA_UNMOUNTED)
                    || !new File(fileName).exists()) {
                return;
            }

            inputStream = new FileInputStream(fileName);

            XmlPullParser parser = Xml.newPullParser();
            // With a null encoding the parser works out the encoding from the document itself.
            parser.setInput(inputStream, null);

            try {
                int eventCode = parser.getEventType();
                String value;

                // Reads the "DebugModel" entry and enables logging when it is true
                while (eventCode != XmlPullParser.END_DOCUMENT) {
                    switch (eventCode) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            if (parser.getAttributeCount() > 0) {
                                // Only the first attribute is compared, so in <item
                                // name="DebugModel">true</item> the name attribute must come
                                // first. Its text "true", in any case, enables logging, and any
                                // other text gives false.
                                String attr = parser.getAttributeValue(0);
                                if ("DebugModel".equals(attr)) {
                                    // nextText leaves the parser on the matching end tag, so the
                                    // next() below continues after this element.
                                    value = parser.nextText();
                                    try {
                                        debugEnabled = Boolean.parseBoolean(value);
                                        // A false value never turns logging off; it leaves logging
                                        // as it was.
                                        if (debugEnabled) {
                                            LogUtils.setEnableLog(debugEnabled);
                                            Log.i(TAG, "debugModel = [" + value + "]");
                                        }
                                    } catch (Exception e) {
                                        LogUtils.printStackTrace(e);
                                    }
                                }
                            }
                            break;
                    }

                    eventCode = parser.next();
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }

            if (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                parser.nextTag();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }

    private static class Holder {
        public static DebugConfig INSTANCE = new DebugConfig();
    }

    private DebugConfig() {
    }
}

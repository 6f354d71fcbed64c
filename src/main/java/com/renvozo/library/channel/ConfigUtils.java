package com.renvozo.library.channel;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.util.Xml;

import com.renvozo.library.channel.ChannelConfig.ConfigEntry;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keys of the channel config are "type/name"; appconfig.xml holds resource-style elements
 * (&lt;string name="..."&gt;, &lt;integer&gt;, &lt;bool&gt;, &lt;color&gt;, &lt;array&gt; with &lt;item&gt;s, ...).
 */
final class ConfigUtils {
    private ConfigUtils() {
        throw new AssertionError();
    }

    @NonNull
    static String buildKey(@NonNull String type, @NonNull String name) {
        return type + "/" + name;
    }

    @Nullable
    static Pair<String, String> parseKey(@Nullable String key) {
        int seperator = key == null ? -1 : key.indexOf('/');
        if (seperator <= 0 || seperator == key.length() - 1) {
            return null;
        }
        return new Pair<String, String>(key.substring(0, seperator), key.substring(seperator + 1));
    }

    static void parseXml(@NonNull InputStream inputStream, @NonNull Map<String, Object> configValue) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, ChannelManager.charsetName);
        String type = null;
        String name = null;
        List<String> items = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                if ("item".equals(parser.getName()) && items != null) {
                    items.add(parser.nextText().trim());
                } else if (parser.getAttributeValue(null, "name") != null) {
                    type = parser.getName();
                    name = parser.getAttributeValue(null, "name");
                    if (type.endsWith("array")) {
                        items = new ArrayList<String>();
                    } else {
                        putValue(configValue, type, name, parser.nextText().trim());
                        type = null;
                    }
                }
            } else if (event == XmlPullParser.END_TAG && items != null && parser.getName().equals(type)) {
                if (ConfigEntry.integerArrayType.equals(type)) {
                    int[] values = new int[items.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = Integer.parseInt(items.get(i));
                    }
                    configValue.put(buildKey(type, name), values);
                } else {
                    configValue.put(buildKey(ConfigEntry.arrayType, name), items.toArray(new String[0]));
                }
                items = null;
                type = null;
            }
        }
    }

    private static void putValue(Map<String, Object> configValue, String type, String name, String text) {
        if (ConfigEntry.stringType.equals(type) && ChannelManager.channelKey.equals(name)) {
            configValue.put(ChannelManager.channelKey, text);
            return;
        }
        Object value;
        switch (type) {
            case ConfigEntry.stringType:
                value = text;
                break;
            case ConfigEntry.boolType:
                value = Boolean.parseBoolean(text);
                break;
            case ConfigEntry.colorType:
                value = Color.parseColor(text);
                break;
            case ConfigEntry.integerType:
            case ConfigEntry.dimenType:
            case ConfigEntry.fractionType:
                value = Integer.decode(text);
                break;
            default:
                return;
        }
        configValue.put(buildKey(type, name), value);
    }
}

/*
 * Converts a raw config value map into ConfigEntry objects for the map-backed ChannelConfig
 * subclasses to return from getEntries.
 */
package com.renvozo.library.channel;

import android.support.annotation.NonNull;
import android.util.Pair;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

abstract class AbstractChannelSource implements ChannelConfig {
    private static final String channelKey = "channel";
    private static final String channelIdKey = "channel_id";

    /**
     * The "channel" key becomes a string entry named channel_id; other keys go through
     * ConfigUtils.parseKey and are skipped when it returns null. The LinkedHashSet keeps map order
     * and drops entries that compare equal.
     */
    Collection<ConfigEntry> collectEntries(@NonNull Map<String, Object> configValue, boolean overridden) {
        Set<ConfigEntry> entries = new LinkedHashSet<ConfigEntry>();

        for (Map.Entry<String, Object> entry : configValue.entrySet()) {
            if (channelKey.equals(entry.getKey())) {
                String type = ConfigEntry.stringType;
                entries.add(new ConfigValue(type, channelIdKey, entry.getValue(), overridden));
                continue;
            }

            Pair<String, String> pair = ConfigUtils.parseKey(entry.getKey());
            if (pair != null) {
                entries.add(new ConfigValue(pair.first, pair.second, entry.getValue(), overridden));
            }
        }
        return entries;
    }
}

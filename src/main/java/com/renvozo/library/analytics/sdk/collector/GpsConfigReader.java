package com.renvozo.library.analytics.sdk.collector;

import com.renvozo.library.analytics.sdk.contract.Switchable;
import com.renvozo.library.analytics.sdk.storage.ConfigStorage;
import com.renvozo.library.analytics.sdk.storage.PrefKey;

/**
 * Whether the stored cloud control profile turns location collection on ("location").
 */
public class GpsConfigReader extends SessionConfigReader implements Switchable {
    public GpsConfigReader(ConfigStorage storage) {
        super(storage);
    }

    @Override
    public boolean isOn() {
        return profile(PrefKey.CLOUD_CONTROL).optBoolean("location", false);
    }
}

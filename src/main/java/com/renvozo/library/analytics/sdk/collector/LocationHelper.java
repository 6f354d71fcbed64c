package com.renvozo.library.analytics.sdk.collector;

import android.text.TextUtils;

import com.renvozo.library.analytics.sdk.event.GeoPoint;

public final class LocationHelper {
    private LocationHelper() {
    }

    /**
     * The stored "latitude:longitude" location, or null when none is stored or it is malformed.
     */
    public static GeoPoint getLocation(String location) {
        if (TextUtils.isEmpty(location)) {
            return null;
        }
        try {
            return GeoPoint.parse(location);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

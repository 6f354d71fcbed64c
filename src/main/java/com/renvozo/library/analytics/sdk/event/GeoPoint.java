/*
 * Holds an immutable latitude/longitude pair and converts it to and from the "latitude:longitude"
 * text form.
 */
package com.renvozo.library.analytics.sdk.event;

/**
 * 经纬度数据信息点
 *
 */
public class GeoPoint {
    public static final String SEPARATOR = ":";

    private final double latitude;

    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }


    /**
     * Returns null unless splitting on ':' gives exactly two parts; non-numeric parts throw
     * NumberFormatException, and a null input throws NullPointerException.
     */
    public static GeoPoint parse(String location) {
        String[] values = location.split(SEPARATOR);
        if (values.length != 2) {
            return null;
        }
        return new GeoPoint(Double.valueOf(values[0]), Double.valueOf(values[1]));
    }

    /**
     * format(1.5, 2.5) gives "1.5:2.5", which parse reads back into the same pair.
     */
    public static String format(double latitude, double longitude) {
        return String.valueOf(latitude) +
                SEPARATOR +
                String.valueOf(longitude);
    }
}

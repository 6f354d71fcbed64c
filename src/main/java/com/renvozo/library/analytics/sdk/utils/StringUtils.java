package com.renvozo.library.analytics.sdk.utils;

import java.util.Map;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEqual(String a, String b) {
        return equals(a, b);
    }

    /**
     * Null for a null array; null items are written as empty text.
     */
    public static String join(String[] values, String separator) {
        if (values == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            if (values[i] != null) {
                builder.append(values[i]);
            }
        }
        return builder.toString();
    }

    public static String join(String[] values, char separator) {
        return join(values, String.valueOf(separator));
    }

    /**
     * "k1=v1&k2=v2", in the map's order.
     */
    public static String mapToString(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}

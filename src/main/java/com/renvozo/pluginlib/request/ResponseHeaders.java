package com.renvozo.pluginlib.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Response headers, one value per name.
 */
public class ResponseHeaders {
    private final Map<String, String> values;

    private ResponseHeaders(Map<String, String> values) {
        this.values = values;
    }

    public String get(String name) {
        return values.get(name);
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder add(String name, String value) {
            values.put(name, value);
            return this;
        }

        public ResponseHeaders build() {
            return new ResponseHeaders(new LinkedHashMap<>(values));
        }
    }
}

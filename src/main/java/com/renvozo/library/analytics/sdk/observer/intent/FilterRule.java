/*
 * Holds a filter rule's type, priority, label, timestamp, flag bits and its name/values items;
 * nothing here applies the rule.
 */
package com.renvozo.library.analytics.sdk.observer.intent;

import com.renvozo.library.analytics.sdk.utils.StringUtils;

/**
 * Rules that can be used to filter intents.
 */
public class FilterRule {

    private static final String KEY_PREFIX = "$";
    /**
     * Joins the values of a FilterItem built from a key and a value list.
     */
    private static final char VALUE_SEPARATOR = 7;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_EXACT = 1;

    public final int type;
    public final int priority;
    public final String label;
    public final FilterItem[] items;
    public final long timestamp;
    public final int flags;

    public FilterRule(int type, int priority, String label, long timestamp, int flags, FilterItem... items) {
        this.type = type;
        this.priority = priority;
        this.label = label;
        this.items = items;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    /**
     * Tests the MODE_EXACT bit: flags 3 gives 3 & 1 = 1, so true; flags 2 gives 0, so false.
     */
    public boolean isMatchRequired() {
        return (flags & MODE_EXACT) == MODE_EXACT;
    }

    public static class FilterItem {
        public final String name;
        public final String values;

        public FilterItem(String name, String values) {
            this.name = name;
            this.values = values;
        }

        /**
         * Prefixes the key with "$" and joins the values. A call with exactly two strings resolves
         * to the constructor above, since Java prefers the non-varargs overload.
         */
        public FilterItem(String key, String... values) {
            this.name = KEY_PREFIX + key;
            this.values = StringUtils.join(values, VALUE_SEPARATOR);
        }

    }
}

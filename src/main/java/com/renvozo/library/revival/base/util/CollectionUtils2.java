/*
 * Null-safe emptiness checks for lists, sets and arrays, bracketed string forms of lists and sets,
 * a map factory chosen by SDK level, and in-place cleanup of string maps with null keys or values;
 * all members are static.
 */
package com.renvozo.library.revival.base.util;

import android.os.Build;
import android.util.ArrayMap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * List、Set相关操作。
 */
public final class CollectionUtils2 {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Set<?> set) {
        return set == null || set.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Returns null rather than "[]" for a null or empty list; otherwise elements print as, for
     * example, "[a, b]".
     */
    public static String listToString(List<?> list) {
        if (isEmpty(list)) {
            return null;
        }
        return Arrays.toString(list.toArray());
    }

    public static String setToString(Set<?> set) {
        if (isEmpty(set)) {
            return null;
        }
        return Arrays.toString(set.toArray());
    }

    /**
     * @return 返回优化后的Map，Android19及以上用ArrayMap
     */
    public static <K, V> Map<K, V> newMap() {
        // ArrayMap is picked from API 19 (KITKAT) on; both choices start with capacity 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? new ArrayMap<K, V>(0) : new HashMap<K, V>(0);
    }

    /**
     * 通过迭代器移除键为空的条目，并将空值替换为空字符串。
     */
    public static void removeNullEntries(Map<String, String> attribute) {
        if (attribute == null) {
            return;
        }
        // Walking the entry iterator lets it.remove() drop null-key entries without a
        // ConcurrentModificationException, while null values are rewritten in place through
        // setValue.
        Iterator<Map.Entry<String, String>> it = attribute.entrySet().iterator();
        Map.Entry<String, String> entry;
        String key;
        String value;
        while (it.hasNext()) {
            entry = it.next();
            key = entry.getKey();
            if (key == null) {
                LogUtils2.debug("find null key!");
                it.remove();
                continue;
            }
            value = entry.getValue();
            if (value == null) {
                LogUtils2.debug("find null value!");
                entry.setValue("");
            }
        }
    }

    /**
     * Throws so the class cannot be instantiated, even reflectively.
     */
    private CollectionUtils2() {
        throw new RuntimeException("CollectionUtils stub!");
    }
}

/*
 * Holds one process-wide, eagerly created list of selected image paths. getPaths hands out the
 * live list, so edits by callers change the store directly.
 */
package com.mt.mttt.mtalbum.album;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选的图片存放
 *
 */
public class AlbumStore {

    private static AlbumStore instance = new AlbumStore();
    private ArrayList<String> paths;
    /**
     * Used only as the list's initial capacity. addPath and setPaths do not cap the size.
     */
    private static final int MAX_COUNT = 9;

    private AlbumStore() {
        paths = new ArrayList<String>(MAX_COUNT);
    }

    public static AlbumStore getInstance() {
        return instance;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    public void addPath(String path) {
        paths.add(path);
    }

    /**
     * Skips replacing when the sizes match and every given path is already present. For example,
     * [a, b] given [b, a] stays [a, b], so a new order is not applied.
     */
    public void setPaths(List<String> list) {
        if (paths.containsAll(list) && paths.size() == list.size()) {
            return;
        }
        paths.clear();
        paths.addAll(list);
    }

    public int getCount() {
        return paths.size();
    }

    public void clear() {
        paths.clear();
    }
}

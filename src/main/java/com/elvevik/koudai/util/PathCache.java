package com.elvevik.koudai.util;

import java.util.HashMap;
import java.util.Map;

/** 页面之间传的 path：如收藏时记下的来源 "favorite" */
public class PathCache {
	private static final Map<String, String> paths = new HashMap<String, String>();

	public static synchronized void put(String key, String path) {
		paths.put(key, path);
	}

	public static synchronized String get(String key) {
		return paths.get(key);
	}

	public static synchronized void remove(String key) {
		paths.remove(key);
	}
}

package com.elvevik.koudai.util;

/** 同 PathCache */
public class SessionStore extends PathCache {
	public static void clear(String key) {
		remove(key);
	}
}

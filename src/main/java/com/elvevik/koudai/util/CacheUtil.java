package com.elvevik.koudai.util;

/** 同 PathCache */
public class CacheUtil extends PathCache {
}

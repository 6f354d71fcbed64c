package com.elvevik.koudai.loader;

/** 持有 DataLoader 的页面 */
public interface DataLoaderCallback {
}

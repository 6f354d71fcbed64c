package com.elvevik.koudai.b;

/** 同 com.elvevik.koudai.cache.DataCleaner */
public class DataCleaner extends com.elvevik.koudai.cache.DataCleaner {
}

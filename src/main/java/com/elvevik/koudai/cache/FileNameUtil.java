package com.elvevik.koudai.cache;

/** 同 com.elvevik.koudai.common.FileNameUtil */
public class FileNameUtil extends com.elvevik.koudai.common.FileNameUtil {
}

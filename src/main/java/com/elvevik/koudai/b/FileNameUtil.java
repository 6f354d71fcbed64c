package com.elvevik.koudai.b;

/** 同 com.elvevik.koudai.common.FileNameUtil */
public class FileNameUtil extends com.elvevik.koudai.common.FileNameUtil {
}

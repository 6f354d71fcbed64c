package com.renvozo.webview.utils;

/**
 * 标记接口：实现类的字段名与 JS 参数一一对应, 不可混淆
 */
public interface UnProguard {
}

/*
 * Non-instantiable holder of shared constants: time unit factors, byte sizes, a default capacity,
 * a gif suffix, a package URI scheme, the string used as a true flag, and a percent ceiling.
 */
package com.renvozo.library.revival.base;

/**
 * 项目常量类
 *
 */
public class Constants {
    private Constants() {
        throw new UnsupportedOperationException();
    }
    // 用于时间单位转换的常量
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60 * 1000;
    public static final int MILLIS_PER_HOUR = 60 * 60 * 1000;
    /**
     * The value 86,400,000 fits in an int, but multiplying it by more than 24 days overflows int,
     * so do longer spans in long.
     */
    public static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    public static final int MICROS_PER_SECOND = 1000 * 1000;
    public static final int BYTES_PER_KB = 1024;
    public static final int BYTES_PER_MB = 1024 * 1024;
    public static final int DEFAULT_CAPACITY = 16;
    // gif 的后缀名
    public static final String GIF_EXTENSION = ".gif";
    public static final String PACKAGE_SCHEME = "package";
    public static final String TRUE_VALUE = "1";
    public static final int MAX_PERCENT = 100;
}

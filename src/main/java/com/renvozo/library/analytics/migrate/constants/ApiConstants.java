/*
 * Holds the collector endpoint addresses and the exact reply body that marks an upload as
 * accepted.
 */
package com.renvozo.library.analytics.migrate.constants;

public class ApiConstants {
    public static final String prodUrl = "https://collector.example/plain";

    public static final String testUrl = "http://test.collector.example/plain";

    /**
     * 判断服务器返回结果是否正确
     */
    public static final String successToken = "T";
}

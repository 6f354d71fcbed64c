package com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats;

import java.net.InetAddress;
import java.util.List;

/**
 * Sink for cache and connection log records. Severity is passed as one of the LEVEL_ constants.
 */
public interface CacheLogger {
    /**
     * Levels rise with severity: DEBUG 1 < INFO 2 < ERROR 3.
     */
    int LEVEL_DEBUG = 1;
    int LEVEL_INFO = 2;
    int LEVEL_ERROR = 3;

    /**
     * 显式地将信息写入日志
     */
    void flush();

    /**
     * 记录 range
     */
    void logRange(int start, int end);

    /**
     * level is one of LEVEL_DEBUG, LEVEL_INFO or LEVEL_ERROR.
     */
    void logMessage(int level, String subtag);

    /**
     * 记录 warning
     *
     * @param content warning 内容
     */
    void logWarning(String content);

    /**
     * 打印错误，并包含一个错误字符串
     *
     * @param content 错误字符串
     */
    void logInfo(String content);

    void logResult(int result, int result_length);

    /**
     * 记录一个键值对
     *
     * @param key   key
     * @param value value
     */
    void logKeyValue(String key, String value);

    /**
     * 记录 connect 的结果
     *
     * @param url          url
     * @param inetAddress  ip 地址列表
     * @param port         端口
     * @param host         域名
     * @param responseCode response code
     * @param error_code   错误码
     */
    void logConnection(String url, List<InetAddress> inetAddress, int port, String host, int responseCode, long error_code);

    /**
     * 记录 error 的结果
     *
     * @param error error 对象
     */
    void logError(Throwable error);

    /**
     * 记录 error 的结果
     *
     * @param error error 对象
     */
    void logErrorWithMessage(Throwable error, String message);

    /**
     * 是否需要重试
     *
     * @param retryCount 重试次数
     * @param error      错误
     * @return 是否需要重试
     */
    boolean shouldRetry(int retryCount, int retryTimer, long error);

    /**
     * 记录无网络时放弃的下载
     */
    void onNetworkUnavailable();

    /**
     * After close, no more records are expected on this logger.
     */
    void close();
}

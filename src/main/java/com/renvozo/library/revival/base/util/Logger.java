/*
 * Logging contract with one tag-and-message method per level, verbose through error.
 */
package com.renvozo.library.revival.base.util;

/**
 * 日志接口。
 *
 */
public interface Logger {

    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

}

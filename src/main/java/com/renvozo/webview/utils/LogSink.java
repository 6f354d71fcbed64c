package com.renvozo.webview.utils;

/**
 * 宿主接收 WebView 日志的出口, 见 WebUtils.setLogger
 */
public interface LogSink {
    void log(String tag, String msg);
}

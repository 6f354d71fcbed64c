package com.elvevik.koudai.log;

import android.util.Log;

/**
 * 日志输出，按 LoggerFactory 的日志模式决定是否打印调试信息。
 */
public class Logger implements com.elvevik.koudai.h.Logger, com.elvevik.koudai.logging.Logger {
	private final String tag;

	public Logger(String tag) {
		this.tag = tag;
	}

	public void debug(String msg) {
		if (LoggerFactory.getLogMode() == LoggerFactory.LOG_MODE_DEBUG) Log.d(tag, String.valueOf(msg));
	}

	public void info(String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public void error(String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public void error(String msg, Throwable e) {
		Log.e(tag, String.valueOf(msg), e);
	}
}

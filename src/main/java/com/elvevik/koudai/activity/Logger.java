package com.elvevik.koudai.activity;

import com.elvevik.koudai.log.LoggerFactory;

/** 页面里的简单日志 */
class Logger {
	private static final com.elvevik.koudai.log.Logger logger = LoggerFactory.getLogger("elvevik");

	static void log(String msg) {
		logger.debug(msg);
	}

	static void log(String msg, Throwable e) {
		logger.error(msg, e);
	}
}

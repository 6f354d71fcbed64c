package com.elvevik.koudai.logging;

public interface Logger {
	void debug(String msg);

	void debug(String msg, Throwable e);

	void info(String msg);

	void error(String msg);

	void error(String msg, Throwable e);
}

package com.elvevik.koudai.log;

import android.content.Context;
import android.util.Log;

import com.elvevik.koudai.util.ToastUtil;

import java.io.File;
import java.io.FileWriter;

/**
 * 日志输出：调试信息在打开日志时按 LoggerFactory 的模式输出到控制台或文件。
 */
public class Logger implements com.elvevik.koudai.h.Logger, com.elvevik.koudai.logging.Logger {
	private final String tag;

	public Logger(String tag) {
		this.tag = tag;
	}

	public void debug(String msg) {
		if (!LoggerFactory.logEnabled) return;
		if (LoggerFactory.getLogMode() == LoggerFactory.LOG_MODE_FILE) {
			writeFile(msg);
		} else {
			Log.d(tag, String.valueOf(msg));
		}
	}

	private void writeFile(String msg) {
		Context context = ToastUtil.getAppContext();
		if (context == null) return;
		try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "koudai.log"), true)) {
			writer.write(tag + ": " + msg + "\n");
		} catch (Exception e) {
			Log.e(tag, "write log failed", e);
		}
	}

	public void debug(String msg, Throwable e) {
		debug(msg + ": " + Log.getStackTraceString(e));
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

package com.elvevik.koudai.log;

import android.content.Context;

import com.elvevik.koudai.flurry.android.FlurryAgent;
import com.elvevik.koudai.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 日志与统计事件的入口。事件名是字符串资源，事件交给统计 SDK（FlurryAgent）。
 */
public class LoggerFactory {
	/** 日志输出到控制台 */
	public static final int LOG_MODE_CONSOLE = 0;
	/** 日志写入文件 koudai.log */
	public static final int LOG_MODE_FILE = 1;
	private static int logMode = LOG_MODE_CONSOLE;
	/** 调试信息是否输出（调试页的“日志”开关） */
	public static boolean logEnabled = false;

	public static Logger getLogger() {
		return new Logger("koudai");
	}

	public static Logger getDefaultLogger() {
		return getLogger();
	}

	public static Logger getLogger(String tag) {
		return new Logger(tag);
	}

	/** 日志标签与所在类名 */
	public static Logger getLogger(String tag, String className) {
		return new Logger(tag);
	}

	public static void setLogMode(int mode) {
		logMode = mode;
	}

	public static int getLogMode() {
		return logMode;
	}

	private static String name(int resId) {
		Context context = ToastUtil.getAppContext();
		return context == null ? String.valueOf(resId) : context.getString(resId);
	}

	public static void logEvent(String event) {
		FlurryAgent.logEvent(event);
	}

	public static void logEvent(int resId) {
		logEvent(name(resId));
	}

	public static void logEvent(String event, String key, String value) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(key, value);
		FlurryAgent.logEvent(event, params);
	}

	public static void logEvent(int resId, String key, String value) {
		logEvent(name(resId), key, value);
	}

	public static void onEvent(int resId) {
		logEvent(resId);
	}

	public static void onEvent(int resId, String key, String value) {
		logEvent(resId, key, value);
	}

	public static void logSimpleEvent(int resId) {
		logEvent(resId);
	}

	public static void trackPlainEvent(int resId) {
		logEvent(resId);
	}

	public static void logEventWithParam(int resId, String key, String value) {
		logEvent(resId, key, value);
	}

	public static void trackEvent(int resId) {
		logEvent(resId);
	}

	public static void trackEvent(int resId, String key, String value) {
		logEvent(resId, key, value);
	}

	public static void trackEventWithValue(int resId, String key, String value) {
		logEvent(resId, key, value);
	}

	public static void endSession() {
		FlurryAgent.onEndSession(ToastUtil.getAppContext());
	}
}

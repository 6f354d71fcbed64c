/*
 * Static debug-logging helpers for Android that write to logcat, time sections of code and report
 * heap figures. Most output paths check the shared debugEnabled flag, which any caller can change
 * at runtime. The memory helpers read Runtime and the native heap size and format megabytes to
 * three decimals. Timing uses one global start stamp plus eight indexed slots, so a mark call must
 * come before the matching log call. The many one-line wrappers all funnel into logDebug or
 * logMemory with fixed tags.
 */
package com.renvozo.net;

import android.graphics.Bitmap;
import android.os.Debug;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class DebugLog2 {

	/**
	 * Epoch millis of the last startTimer call; while it is still 0 the elapsed loggers report the
	 * whole epoch time.
	 */
	private static long startTime = 0;

	/**
	 * Eight independent slots for markTimer and logTimer; valid indices are 0 to 7, and any other
	 * index throws ArrayIndexOutOfBoundsException.
	 */
	private static long[] timers = new long[8];

	/**
	 * Public and mutable: setting it to false silences logDebug, logError, printError and every
	 * wrapper built on them.
	 */
	public static boolean debugEnabled = true;

	public static boolean memoryLogEnabled = false;

	public static void printError(Exception exception) {
		if (debugEnabled) {
			exception.printStackTrace();
		}
	}

	public static void logDebug(String tag, String str) {
		if (debugEnabled) {
			Log.d(tag, str);
		}
	}

	public static void logMemory(String tag, String msg) {
		if (!debugEnabled) {
			return;
		}

		// The local names do not match their sources: maxMemory holds totalMemory(), the heap
		// currently reserved, and totalMemory holds maxMemory(), the heap ceiling.
		double maxMemory = Runtime.getRuntime().totalMemory();
		double freeMemory = Runtime.getRuntime().freeMemory();
		double totalMemory = Runtime.getRuntime().maxMemory();
		double extdMem = Debug.getNativeHeapAllocatedSize();
		extdMem = extdMem / 1024.0 / 1024.0;

		DecimalFormat df = new DecimalFormat("0.000");
		// used is reserved minus free heap in MB, e.g. 24 MB reserved and 6 MB free gives 18.000;
		// totalUsed then adds the native heap figure.
		double used = maxMemory / 1024.0 / 1024.0 - freeMemory / 1024.0
				/ 1024.0;
		logDebug(tag, "[" + msg + "][Memery Test] " + "[used]="
				+ df.format(used) + "[exernalMem]=" + df.format(extdMem)
				+ " [totalUsed]=" + df.format(used + extdMem) + " [maxMem]="
				+ df.format(totalMemory / 1024.0 / 1024.0));
	}

	/**
	 * Same figures as logMemory, returned as a string instead of logged, and computed even when
	 * debugging is off.
	 */
	public static String getMemoryState() {
		double maxMemory = Runtime.getRuntime().totalMemory();
		double freeMemory = Runtime.getRuntime().freeMemory();
		double totalMemory = Runtime.getRuntime().maxMemory();
		double extdMem = Debug.getNativeHeapAllocatedSize();
		extdMem = extdMem / 1024.0 / 1024.0;

		java.text.DecimalFormat df = new DecimalFormat("0.000");

		double used = maxMemory / 1024.0 / 1024.0 - freeMemory / 1024.0
				/ 1024.0;
		return "[Memery State] " + "[used]=" + df.format(used)
				+ "[exernalMem]=" + df.format(extdMem) + " [totalUsed]="
				+ df.format(used + extdMem) + " [maxMem]="
				+ df.format(totalMemory / 1024.0 / 1024.0);
	}

	public static String getMaxMemory() {
		long maxMemory = Runtime.getRuntime().maxMemory();
		// Integer division truncates to whole megabytes, e.g. 201326592 bytes gives "192".
		return maxMemory / 1024 / 1024 + "";
	}

	public static void startTimer() {
		startTime = System.currentTimeMillis();
	}

	@SuppressWarnings("unused")
	public static boolean logElapsed(String prefix) {
		long now = System.currentTimeMillis();
		long elapsed = now - startTime;
		if (debugEnabled) {
			logDebug("Debug", "【" + prefix + "】time used=" + elapsed);
		}
		return true;
	}

	@SuppressWarnings("unused")
	public static boolean logElapsedWithTag(String tag, String prefix) {
		long now = System.currentTimeMillis();
		long elapsed = now - startTime;
		if (debugEnabled) {
			logDebug(tag, "【" + prefix + "】time used=" + elapsed);
		}
		return true;
	}

	public static void markTimer(int index) {
		timers[index] = System.currentTimeMillis();
	}

	/**
	 * Elapsed time since markTimer(index); a slot never marked counts from 0. Always returns true.
	 */
	public static boolean logTimer(int index, String tag, String msg) {
		long now = System.currentTimeMillis();
		long elapsed = now - timers[index];
		if (debugEnabled) {
			logDebug(tag, "【" + msg + "】time used=" + elapsed);
		}
		return true;
	}

	/**
	 * Only ARGB_8888 and RGB_565 are logged, other configs print nothing; a null bitmap throws
	 * inside the try and its stack trace is printed even when debugEnabled is false.
	 */
	public static void logBitmapConfig(Bitmap map, String tag) {
		try {
			if (map.getConfig() == Bitmap.Config.ARGB_8888) {
				logInfo("[" + tag + "] printConfig=ARGB_8888");
			} else if (map.getConfig() == Bitmap.Config.RGB_565) {
				logInfo("[" + tag + "] printConfig=RGB_565");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Creates a new formatter on each call, in the default locale and time zone, so callers share
	 * no formatter state.
	 */
	public static String formatNow() {
		SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd/ HH:mm:ss");
		Date date = new Date(System.currentTimeMillis());
		return format.format(date);
	}

	public static void logInfo(String msg) {
		logDebug("log", msg);
	}

	public static void logTrace(String msg) {
		logDebug("log", msg);
	}

	/**
	 * Goes through logMemory, so the message is logged with the memory figures appended, not on
	 * its own.
	 */
	public static void logLine(String msg) {
		logMemory("log", msg);
	}

	public static void logMessage(String tag, String msg) {
		logDebug(tag, msg);
	}

	/**
	 * Also routed through logMemory, so memory figures are appended under this fixed tag.
	 */
	public static void logWithKlhTag(String msg) {
		logMemory("klh", msg);
	}

	/**
	 * Error level with a fixed tag instead of a caller-supplied one.
	 */
	public static void logError(String msg) {
		if (debugEnabled) {
			Log.e("MTXX", msg);
		}
	}

	public static void logGeneral(String msg) {
		logDebug("log", msg);
	}

	/**
	 * Splits long text into 150-character logcat entries; a null msg throws NullPointerException
	 * at length().
	 */
	public static void logLong(String tag, String msg) {
		if (!debugEnabled) {
			return;
		}

		final int MAX_LENGTH = 150;

		String str = msg;
		if (str.length() <= MAX_LENGTH) {
			logMessage(tag, str);
			return;
		}

		int pos = 0;
		// For 400 characters: pos 150 logs chars 0-149 without indent, pos 300 logs 150-299 after
		// two tabs, then the loop stops at 450 and the tail is logged below.
		for (pos = MAX_LENGTH; pos < str.length(); pos += MAX_LENGTH) {
			String substr = str.substring(pos - MAX_LENGTH, pos);
			if (pos == MAX_LENGTH) {
				logMessage(tag, substr);
			} else {
				logMessage(tag, "\t\t" + substr);
			}
		}
		// The tail is never empty: for exactly 300 characters the loop ends at pos 300 and this
		// logs chars 150-299.
		logMessage(tag, "\t\t" + str.substring(pos - MAX_LENGTH));
	}
}

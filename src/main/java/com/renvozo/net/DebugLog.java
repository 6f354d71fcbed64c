/*
 * Static logging helpers that write to the Android log, all gated by the public enabled flag,
 * which any caller can change at runtime. Messages go out through logDebug at debug level or Log.e
 * at error level. logMemory and memoryState add a snapshot of Java and native heap use in
 * megabytes. Two timing schemes keep static state: startTimer sets one start time read by both
 * logTimeUsed methods, while markTimer and logTimerUsed use eight separate slots, so each reading
 * needs its start or mark call first.
 */
package com.renvozo.net;

import android.graphics.Bitmap;
import android.os.Debug;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugLog {
	public static boolean enabled = true;
	public static boolean verbose = false;
	
	private static long startTime;
	/**
	 * Slots for markTimer and logTimerUsed; an index outside 0 to 7 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static long timers[] = new long[8];
	
	
	
	public static void logException(Exception e) {
		if(enabled) {
			e.printStackTrace();
		}
	}
	
	public static void logDebug(String tag, String msg) {
		if(enabled) {
			Log.d(tag, msg);
		}
	}
	
	public static void logMemory(String where, String msg) {
		if(!enabled) {
			return;
		}
		double totalMem= Runtime.getRuntime().totalMemory();//得到总内存
	    double maxMemory = (double)Runtime.getRuntime().maxMemory();
	    double freeMem=(double)Runtime.getRuntime().freeMemory();
	    double externalMem = (double)Debug.getNativeHeapAllocatedSize() / 1024.0 / 1024.0;
	    
	    DecimalFormat df = new DecimalFormat("0.000");
	    
	    // used is heap reserved minus heap free, in MiB, and totalUsed adds the native heap. For
	    // example, 64 MiB reserved with 16 MiB free and 10 MiB native gives used=48.000 and
	    // totalUsed=58.000, with three decimals from the pattern.
	    logDebug( where, "[" + msg + "][Memery Test] [used]="
	    		+ df.format(totalMem / ((double)1024 * 1024) - freeMem
	                    / ((double)1024 * 1024))
	                    + "[exernalMem]=" + df.format(externalMem) 
	                    + " [totalUsed]=" + df.format((totalMem / ((double)1024 * 1024) - freeMem
	                    / ((double)1024 * 1024)) + externalMem)
	                    + " [maxMem]=" + df.format(maxMemory / ((double)1024 * 1024)));		
	}
	
	public static String memoryState() {
		double totalMem= Runtime.getRuntime().totalMemory();//得到总内存
	    double maxMemory = (double)Runtime.getRuntime().maxMemory();
	    double freeMem=(double)Runtime.getRuntime().freeMemory();
	    double externalMem = (double)Debug.getNativeHeapAllocatedSize() / 1024.0 / 1024.0;
	    
	    DecimalFormat df = new DecimalFormat("0.000");
	    
	    // Same figures as logMemory, but returned rather than logged, and produced even when
	    // enabled is false.
	    return "[Memery State] [used]="
	    		+ df.format(totalMem / ((double)1024 * 1024) - freeMem
	                    / ((double)1024 * 1024))
	                    + "[exernalMem]=" + df.format(externalMem) 
	                    + " [totalUsed]=" + df.format((totalMem / ((double)1024 * 1024) - freeMem
	                    / ((double)1024 * 1024)) + externalMem)
	                    + " [maxMem]=" + df.format(maxMemory / ((double)1024 * 1024));		
		
		
	}
	
	public static String maxMemoryMb() {
		// Integer division truncates to whole MiB, so a 268435456-byte limit gives "256".
		return "" + Runtime.getRuntime().maxMemory() / 1048576L;
	}
	
	public static void startTimer() {
		startTime = System.currentTimeMillis();
	}
	
	public static boolean logTimeUsed(String message) {
		// Milliseconds since the last startTimer, taken before the enabled check; true is returned
		// in every case.
		long time = System.currentTimeMillis() - startTime;
		if(enabled){
			logDebug("Debug", "【" + message + "】" + "time used=" + time);
		}
		return true;
	}
	
	public static boolean logTimeUsedWithTag(String tag, String message) {
		long time = System.currentTimeMillis() - startTime;
		if(enabled){
			logDebug(tag, "【" + message + "】" + "time used=" + time);
		}
		return true;
	}
	
	public static void markTimer(int index) {
		timers[index] = System.currentTimeMillis();
	}
	
	public static boolean logTimerUsed(int index, String tag, String message) {
		// The slot keeps its mark, so one markTimer can be followed by several readings.
		long time = System.currentTimeMillis() - timers[index];
		if(enabled){
			logDebug(tag, "【" + message + "】" + "time used=" + time);
		}
		return true;
	}

	public static void logBitmapConfig(Bitmap bmp, String tag) {
		try{
			// Only ARGB_8888 and RGB_565 are reported; any other config logs nothing, and a
			// failure such as a null bitmap prints its trace even when enabled is false.
			if(bmp.getConfig()==Bitmap.Config.ARGB_8888){
				DebugLog.logMessage("["+tag+"] printConfig=ARGB_8888");
			}
			else if(bmp.getConfig()==Bitmap.Config.RGB_565){
				DebugLog.logMessage("["+tag+"] printConfig=RGB_565");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	public static String currentTime() {
		// A new formatter on each call gives a two-digit year, a slash after the day and a 24-hour
		// clock in the default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yy/MM/dd/ HH:mm:ss");
		return formatter.format(new Date(System.currentTimeMillis()));
	}
	
	public static void logMessage(String msg) {
		logDebug("log", msg);
	}
	
	public static void logInfo(String msg) {
		logDebug("log", msg);
	}
	
	public static void logDetail(String msg) {
		logMemory("log", msg);
	}
	
	public static void logKlh(String msg) {
		logMemory("klh", msg);
	}
	
	public static void logError(String msg) {
		if(enabled) {
			Log.e("MTXX", msg);
		}
	}
	
	public static void logErrorWithTag(String tag, String msg) {
		if(enabled){
			Log.e(tag, msg);
		}
	}
	
	public static void logTagged(String tag, String msg) {
		logDebug(tag, msg);
	}
	
	
	public static void logVerbose(String msg) {
		logDebug("log", msg);
	}
	
	
	public static void logLongMessage(String tag, String msg) {
		if(!enabled) {
			return;
		}
		int len = msg.length();
		if(len <= 150) {
			logDebug(tag, msg);
		} else {
			// Splits the message into 150-character chunks. For 400 characters, 0-150 is logged as
			// is, 150-300 gets two leading tabs, and the rest, 300-400, is logged after the loop,
			// also tabbed.
			int start = 0;
			int offset = 150;
			while(offset < len){
				String subString = msg.substring(start, offset);
				if(offset == 150) {
					logDebug(tag, subString);
				} else {
					logDebug(tag, "\t\t" + subString);// 对齐
				}
				start = offset;
				offset = offset + 150;
			}
			// The tail holds at least one character because len exceeds 150 here; a 300-character
			// message yields two chunks of 150.
			String last = msg.substring(start);
			logDebug(tag, "\t\t" + last);
		}
	}

}

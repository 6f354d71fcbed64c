/*
 * Static debug helpers: tagged logcat output, memory and timing reports, bitmap config checks and
 * chunked logging of long strings. Most methods route through logDebug, so the debugEnabled flag
 * silences them together. Timers keep shared static start times, so startTimer or markTimer must
 * run before the matching elapsed call. Memory figures come from Runtime and the native heap and
 * are shown in megabytes.
 */
package com.renvozo.ad;

import android.graphics.Bitmap;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdLog {
    /**
     * Checked by logDebug, logException, logError and logMemoryUsage; every other logger passes
     * through one of these.
     */
    public static boolean debugEnabled = true;


    public static boolean traceEnabled = false;


    public static void logException(Exception e) {
        if (debugEnabled)
            e.printStackTrace();
    }

    public static void logDebug(String tag, String msg) {
        if (debugEnabled)
            Log.d(tag, msg);
    }

    public static void logMemoryUsage(String flag, String info) {
        if (!debugEnabled)
            return;

        // Java heap in use is totalMemory minus freeMemory. For example, a 64 MB total with 24 MB
        // free and a 10 MB native heap logs used=40.000, exernalMem=10.000 and totalUsed=50.000.
        double totalMem = (double) Runtime.getRuntime().totalMemory();
        double freeMem = (double) Runtime.getRuntime().freeMemory();
        double maxMem = (double) Runtime.getRuntime().maxMemory();

        double native_heap_size = (double) android.os.Debug.getNativeHeapAllocatedSize();
        double dvmHeapSize = native_heap_size / 1024 / 1024;

        DecimalFormat dcmFmt = new DecimalFormat("0.000");
        double usedMem = totalMem / (1024 * 1024) - freeMem / (1024 * 1024);
        logDebug(flag, "[" + info + "][Memery Test] [used]=" + dcmFmt.format(usedMem) + "[exernalMem]" + "=" + dcmFmt.format(dvmHeapSize) +
                " [totalUsed]=" + dcmFmt.format(usedMem+dvmHeapSize) +" [maxMem]=" + dcmFmt.format(maxMem / (1024 * 1024)));
    }

    /**
     * Builds the same figures as logMemoryUsage but returns them whether or not debugEnabled is
     * set.
     */
    public static String getMemoryState(){
        double totalMem = (double) Runtime.getRuntime().totalMemory();
        double freeMem = (double) Runtime.getRuntime().freeMemory();
        double maxMem = (double) Runtime.getRuntime().maxMemory();

        double native_heap_size = (double) android.os.Debug.getNativeHeapAllocatedSize();
        double dvmHeapSize = native_heap_size / 1024 / 1024;

        DecimalFormat dcmFmt = new DecimalFormat("0.000");
        double usedMem = totalMem / (1024 * 1024) - freeMem / (1024 * 1024);
        return "[Memery State] [used]=" + dcmFmt.format(usedMem) + "[exernalMem]" + "=" + dcmFmt.format(dvmHeapSize) +
                " [totalUsed]=" + dcmFmt.format(usedMem+dvmHeapSize) +" [maxMem]=" + dcmFmt.format(maxMem / (1024 * 1024));
    }

    public static String getMaxMemory(){
        // Long integer division truncates, so a 268435456-byte limit returns "256".
        return ((Runtime.getRuntime().maxMemory())/((1024 * 1024))) +"";
    }

    /**
     * Shared by startTimer, logElapsed and logElapsedTagged. Until startTimer runs it stays 0, so
     * the elapsed value is the current epoch time in milliseconds.
     */
    static private long startTime;

    public static void startTimer() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Always returns true whether or not anything was logged.
     */
    public static boolean logElapsed(String infoStr) {
        long endTime = System.currentTimeMillis();

        long timeUsed = endTime - startTime;
        if (debugEnabled) {
            logDebug("Debug", "【" + infoStr + "】" + "time used=" + timeUsed);
        }
        return true;
    }

    public static boolean logElapsedTagged(String tag, String infoStr) {
        long endTime = System.currentTimeMillis();

        long timeUsed = endTime - startTime;
        if (debugEnabled) {
            logDebug(tag, "【" + infoStr + "】" + "time used=" + timeUsed);
        }
        return true;
    }

    /**
     * Eight independent timer slots; any slot outside 0 to 7 throws ArrayIndexOutOfBoundsException
     * in markTimer or logTimerElapsed.
     */
    static private long[] startTimes = new long[8];

    public static void markTimer(int slot) {
        startTimes[slot] = System.currentTimeMillis();
    }

    public static boolean logTimerElapsed(int slot, String tag, String infoStr) {
        long endTime = System.currentTimeMillis();

        long timeUsed = endTime - startTimes[slot];
        if (debugEnabled) {
            logDebug(tag, "【" + infoStr + "】" + "time used=" + timeUsed);
        }
        return true;
    }

    static public void logBitmapConfig(Bitmap bm, String tag) {
        try {
            // Only ARGB_8888 and RGB_565 are reported; other configs log nothing. A null bitmap
            // throws inside the try, and the stack trace is printed even when debugEnabled is
            // false.
            if (bm.getConfig() == Bitmap.Config.ARGB_8888) {
                logInfo("[" + tag + "]" + " printConfig=ARGB_8888");
            } else if (bm.getConfig() == Bitmap.Config.RGB_565) {
                logInfo("[" + tag + "]" + " printConfig=RGB_565");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat ("yy/MM/dd/ HH:mm:ss");
        Date curDate     =  new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    public static void logInfo(String infoStr) {
        logDebug("log", infoStr);
    }

    public static void logLine(String infoStr) {
        logDebug("log", infoStr);
    }

    public static void logMemory(String infoStr) {
        logMemoryUsage("log", infoStr);
    }

    public static void logKlh(String infoStr) {
        logMemoryUsage("klh", infoStr);
    }


    public static void logDebugTagged(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void logSimple(String msg) {
        logDebug("log", msg);
    }

    public static void logError(String msg) {
        if (debugEnabled)
            Log.e("MTXX", msg);
    }

    // Logs long messages in 150-character chunks; continuation chunks are indented.
    public static void logLong(String tag, String msg) {
        if (!debugEnabled)
            return;

        // Example: a 400-character message logs 0–150 plain, then 150–300 and the 300–400 tail
        // with a tab prefix. The tail call after the loop ensures the last partial chunk is always
        // printed.
        int segSize = 150;
        int beginIdx = 0;
        int len = msg.length();


        String sub = "";
        if (len <= 150) {
            logDebug(tag, msg);
        } else {
            for (int i = segSize; i < len; i += segSize) {
                sub = msg.substring(beginIdx, i);
                beginIdx = i;
                if (i == segSize) {
                    logDebug(tag, sub);
                } else {
                    logDebug(tag, "\t\t" + sub);
                }
            }
            logDebug(tag, "\t\t" + msg.substring(beginIdx));
        }
    }

}

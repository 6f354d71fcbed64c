/*
 * Static logging helpers gated by the public enabled flag. Most methods forward to debug, which
 * writes to the Android debug log. Others report heap figures in megabytes, measure elapsed
 * milliseconds from a shared start time or from one of eight marked slots, and split long messages
 * into 150-character lines. All timer state is static, so it is shared by every caller.
 */
package com.renvozo.push;

import android.graphics.Bitmap;
import android.os.Debug;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class DebugLog {

    public static boolean enabled = true;
    public static boolean traceEnabled = false;

    public static void logException(Exception testingException) {
        if (enabled) testingException.printStackTrace();
    }

    public static void debug(String tag, String message) {
        if (enabled) Log.d(tag, message);
    }

    public static void logMemory(String tag, String message) {
        if (!enabled)
            return;

        // freeMemory is the unused part of totalMemory, so the reported used figure is total minus
        // free; each byte count is divided by 1024 twice to get megabytes.
        double totalMem = Runtime.getRuntime().totalMemory();//返回 Java 虚拟机中的内存总量
        double memUsed = Runtime.getRuntime().freeMemory();//返回虚拟机可用内存
        totalMem = totalMem / 1024 / 1024;
        memUsed = memUsed / 1024 / 1024;
        double maxMem = Runtime.getRuntime().maxMemory();//虚拟机最大可能分配内存
        maxMem = maxMem / 1024 / 1024;
        // Native heap bytes are added to the Java figure to form totalUsed.
        double exernalMem = (double) Debug.getNativeHeapAllocatedSize() / 1024 / 1024;
        DecimalFormat format = new DecimalFormat("0.000");
        debug(tag, "[" + message + "]" + "[Memery Test] " +
                "[used]=" + format.format(totalMem - memUsed) + "[exernalMem]=" + format.format(exernalMem) + " [totalUsed]=" + format.format(totalMem - memUsed + exernalMem)
                + " [maxMem]=" + format.format(maxMem));
    }

    public static String getMemoryState() {
        double totalMem = Runtime.getRuntime().totalMemory();
        double memUsed = Runtime.getRuntime().freeMemory();
        totalMem = totalMem / 1024 / 1024;
        memUsed = memUsed / 1024 / 1024;
        double maxMem = Runtime.getRuntime().maxMemory();
        maxMem = maxMem / 1024 / 1024;
        double exernalMem = (double) Debug.getNativeHeapAllocatedSize() / 1024 / 1024;
        DecimalFormat format = new DecimalFormat("0.000");
        return "[Memery State] [used]=" + format.format(totalMem - memUsed) + "[exernalMem]=" + format.format(exernalMem) + " [totalUsed]=" + format.format(totalMem - memUsed + exernalMem)
                + " [maxMem]=" + format.format(maxMem);
    }

    public static String getMaxMemory() {
        // Integer division truncates, e.g. a 268435456-byte limit gives "256".
        return "" + Runtime.getRuntime().maxMemory() / 1024 / 1024;
    }

    //time interval
    private static long[] timestamps = new long[8];
    /**
     * Base for logElapsed and logElapsedTagged; it stays zero until startTimer runs, so earlier
     * calls report time since the epoch.
     */
    private static long startTime = 0;

    public static void startTimer() {
        startTime = System.currentTimeMillis();
    }

    public static boolean logElapsed(String comments) {//log时间差
        final long elapsed = System.currentTimeMillis() - startTime;
        if (enabled) debug("Debug", "【" + comments + "】time used=" + elapsed);
        // Returns true whether or not anything was logged.
        return true;
    }

    public static boolean logElapsedTagged(String tag, String comments) {
        final long elapsed = System.currentTimeMillis() - startTime;
        if (enabled) debug(tag, "【" + comments + "】time used=" + elapsed);
        return true;
    }

    public static void markTimestamp(int index) {
        // index must be 0 to 7 or the array access throws ArrayIndexOutOfBoundsException; a later
        // mark with the same index overwrites the slot.
        timestamps[index] = System.currentTimeMillis();
    }

    public static boolean logTimestampElapsed(int mark, String tag, String comments) {
        // A slot never marked still holds 0, giving time since the epoch.
        final long elapsed = System.currentTimeMillis() - timestamps[mark];
        if (enabled) debug(tag, "【" + comments + "】time used=" + elapsed);
        return true;
    }

    public static void logBitmapConfig(Bitmap bitmap, String tag) {
        try {
            // Only these two configs produce a line; a null bitmap throws inside the try and only
            // prints a stack trace.
            if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
                logInfo("[" + tag + "] printConfig=ARGB_8888");
            } else if (bitmap.getConfig() == Bitmap.Config.RGB_565) {
                logInfo("[" + tag + "] printConfig=RGB_565");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd/ HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static void logLong(String tag, String msg) {
        if (!enabled)
            return;
        // Messages up to 150 characters go out as one line; longer ones are cut into 150-character
        // pieces, the first unindented and the rest prefixed with two tabs. Example: 400
        // characters give 0-150 and 150-300 in the loop, then 300-400 after it.
        int len = msg.length();
        if (len <= 150) {
            debug(tag, msg);
        } else {
            int from = 0;
            int to = 150;

            while (to < len) {
                String piece = msg.substring(from, to);
                // Only the first piece has to equal 150, which is why it alone is unindented.
                if (to == 150) {
                    debug(tag, piece);
                } else {
                    debug(tag, "\t\t" + piece);
                }

                from = to;
                to = to + 150;
            }

            // The loop stops once to reaches len, so the remainder, 1 to 150 characters, is always
            // logged here.
            debug(tag, "\t\t" + msg.substring(from));
        }
    }

    public static void logInfo(String logInfo) {
        if (enabled) {
            debug("log", logInfo);
        }
    }

    public static void logError(String logInfo) {
        if (enabled) {
            Log.e("MTXX", logInfo);
        }
    }

    public static void logMessage(String logInfo) {
        if (enabled) {
            debug("log", logInfo);
        }
    }

    public static void logTrace(String logInfo) {
        // There is no check of its own here, but debug still drops the message when enabled is
        // false.
        debug("log", logInfo);
    }

    public static void logMemoryInfo(String logInfo) {
        if (enabled) {
            logMemory("log", logInfo);
        }

    }

    public static void logDebug(String tag, String logInfo) {
        if (enabled) {
            debug(tag, logInfo);
        }

    }

    public static void logMemoryKlh(String logInfo) {
        if (enabled) {
            logMemory("klh", logInfo);
        }
    }


}

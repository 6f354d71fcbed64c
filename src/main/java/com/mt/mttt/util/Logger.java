/*
 * Logging goes through writeLog, which sends a message to logcat under a tag when enabled is set
 * and, when fileLogEnabled is also set, appends a timestamped line to logFilePath. The other
 * methods mostly format memory figures, elapsed times, bitmap configs or long strings and route
 * them through writeLog; logException and logError write on their own. initLogFile starts a fresh
 * file and does so only when fileLogEnabled is set. The timers are shared static state: startTimer
 * feeds logElapsed and logElapsedTagged, and startIndexedTimer(i) feeds logIndexedElapsed(i).
 */
package com.mt.mttt.util;

import android.graphics.Bitmap;
import android.os.Debug;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
    public static boolean enabled = true;
    public static boolean fileLogEnabled = false;
    public static String logDir = "/sdcard/MTTT/";
    /**
     * Built from logDir's initial value when the class loads, so assigning logDir later does not
     * move the file.
     */
    public static final String logFilePath = logDir + "test.log";
    private static long lastTimeMillis;
    /**
     * Eight slots, indexes 0 to 7; any other index throws ArrayIndexOutOfBoundsException.
     */
    private static long[] timers = new long[8];

    /**
     * When file logging is on, it creates logDir (one level only with mkdir) and replaces the log
     * file with an empty one. It always returns true, and a failure is only printed.
     */
    public static boolean initLogFile() {
        if (fileLogEnabled) {
            // 如果文件夹不存在的话，创建文件夹
            File logDirFile = new File(logDir);
            if (!logDirFile.exists()) {
                logDirFile.mkdir();
            }

            // 如果文件存在，先删除原来的
            File logFile = new File(logFilePath);
            if (logFile.exists()) {
                logFile.delete();
            }

            // 创建新的日志文件
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public static String currentTime() {
        // Two-digit year, month and day, each followed by a slash, then a space and the 24-hour
        // time.
        SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd/ HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
        return sdf.format(curDate);
    }

    /**
     * The stack trace always goes to standard error, even when enabled is false, and it is
     * appended to the file whenever fileLogEnabled is set.
     */
    public static void logException(Exception exception) {
        exception.printStackTrace();
        if (fileLogEnabled) {
            File file = new File(logFilePath);
            try {
                PrintWriter out = new PrintWriter(new FileWriter(file, true));
                exception.printStackTrace(out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each call opens the file in append mode and writes one "[time]= [tag]= [val]=" line ending
     * in CRLF; write errors are only printed.
     */
    public static void writeLog(String tag, String val) {
        if (enabled) {
            Log.d(tag, val);
            if (fileLogEnabled) {
                try {
                    StringBuffer str = new StringBuffer();
                    str.append("[time]=" + currentTime() + " ");
                    str.append("[tag]=" + tag + " ");
                    str.append("[val]=" + val + "\r\n");
                    FileWriter file = new FileWriter(logFilePath, true);
                    PrintWriter out = new PrintWriter(file);
                    out.append(str);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reports figures in MB to three decimals. used is Java heap total minus free, and totalUsed
     * adds the native heap: a 64 MB total, 16 MB free and 20 MB native give used 48.000 and
     * totalUsed 68.000.
     */
    public static void logMemory(String tag, String message) {
        if(!enabled)
            return;
        
        double total = Runtime.getRuntime().totalMemory();
        double free = Runtime.getRuntime().freeMemory();
        double max = Runtime.getRuntime().maxMemory();
        
        double native_Heap = Debug.getNativeHeapAllocatedSize();
        double exernalMem = native_Heap / 1024.0 / 1024.0;
        double used = total / (1024.0 * 1024.0) - free / (1024.0 * 1024.0);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[" + message + "]");
        stringBuilder.append("[Memery Test]");
        stringBuilder.append( " [used]=" + new DecimalFormat("0.000").format(used));
        stringBuilder.append("[exernalMem]=" + new DecimalFormat("0.000").format(exernalMem));
        stringBuilder.append(" [totalUsed]=" + new DecimalFormat("0.000").format(used + exernalMem));
        stringBuilder.append(" [maxMem]=" + new DecimalFormat("0.000").format(max / (1024.0 * 1024.0)));
        writeLog(tag, stringBuilder.toString());
    }

    /**
     * 代表当前消耗的java heap
     */
    public static String memoryState() {
        // Computes the same figures as logMemory but returns them instead of logging, even when
        // enabled is false.
        double total = Runtime.getRuntime().totalMemory();
        double free = Runtime.getRuntime().freeMemory();
        double max = Runtime.getRuntime().maxMemory();
        double native_Heap = Debug.getNativeHeapAllocatedSize();
        double exernalMem = native_Heap / 1024.0 / 1024.0;
        double used = total / (1024.0 * 1024.0) - free / (1024.0 * 1024.0);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[Memery State]");
        stringBuilder.append( " [used]=" + new DecimalFormat("0.000").format(used));
        stringBuilder.append("[exernalMem]=" + new DecimalFormat("0.000").format(exernalMem));
        stringBuilder.append(" [totalUsed]=" + new DecimalFormat("0.000").format(used + exernalMem));
        stringBuilder.append(" [maxMem]=" + new DecimalFormat("0.000").format(max / (1024.0 * 1024.0)));
        return stringBuilder.toString();
    }

    public static String maxMemoryMb() {
        // Integer division truncates, so a limit just under 256 MB is reported as "255".
        long maxmem = Runtime.getRuntime().maxMemory() / 1024 / 1024;
        return "" + maxmem;
    }

    public static void startTimer() {
        lastTimeMillis = System.currentTimeMillis();
    }

    /**
     * Measures from the last startTimer. With no earlier call, lastTimeMillis is 0 and the value
     * is milliseconds since the epoch. Returns true in every case.
     */
    public static boolean logElapsed(String msg) {
        long elapsed = System.currentTimeMillis() - lastTimeMillis;
        if (enabled) {
            writeLog("Debug", "【" + msg + "】" + "time used=" + elapsed);
        }
        return true;
    }

    public static boolean logElapsedTagged(String tag, String msg) {
        long elapsed = System.currentTimeMillis() - lastTimeMillis;
        if (enabled) {
            writeLog(tag, "【" + msg + "】" + "time used=" + elapsed);
        }
        return true;
    }

    public static void startIndexedTimer(int index) {
        timers[index] = System.currentTimeMillis();
    }

    public static boolean logIndexedElapsed(int index, String tag, String msg) {
        // A slot never set by startIndexedTimer holds 0, which gives milliseconds since the epoch.
        long elapsed = System.currentTimeMillis() - timers[index];
        if (enabled) {
            writeLog(tag, "【" + msg + "】" + "time used=" + elapsed);
        }
        return true;
    }

    /**
     * Only ARGB_8888 and RGB_565 are logged; any other config logs nothing, and a null bitmap only
     * prints an exception.
     */
    public static void logBitmapConfig(Bitmap bitmap, String suffix) {
        try {

            if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
                logMessage("[" + suffix + "] printConfig=ARGB_8888");
            } else if (bitmap.getConfig() == Bitmap.Config.RGB_565) {
                logMessage("[" + suffix + "] printConfig=RGB_565");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logMessage(String info) {
        writeLog("log", info);
    }

    public static void logInfo(String info) {
        writeLog("log", info);
    }
    
    public static void logDebugMessage(String message){
        logMemory( "log" , message);
    }

    public static void logKlhMessage(String message){
        logMemory( "klh" , message);
    }
    
    public static void logWithTag(String tag, String info) {
        writeLog(tag, info);
    }

    /**
     * Logs at error level under the fixed tag "MTXX" in logcat and writes "error" as the tag in
     * the file.
     */
    public static void logError(String info) {
        if (enabled) {
            Log.e("MTXX", info);
            if (fileLogEnabled) {
                try {
                    StringBuffer str = new StringBuffer();
                    str.append("[time]=" + currentTime() + " ");
                    str.append("[tag]=error ");
                    str.append("[val]=" + info + "\r\n");

                    FileWriter file = new FileWriter(logFilePath, true);
                    PrintWriter out = new PrintWriter(file);
                    out.append(str);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void logDefault(String info) {
        writeLog("log", info);
    }

    /**
     * Strings over 150 characters are written as 150-character pieces, with the first one
     * unindented and the rest prefixed by two tabs. A 400-character string gives 0–150, then
     * 150–300 in the loop, then 300–400 as the remainder.
     */
    public static void logLong(String tag, String info) {
        if (!enabled)
            return;
        int maxLen = info.length();
        if (maxLen <= 150) {
            writeLog(tag, info);
        } else {
            int startIndex = 0;
            int i = 150;
            String sub;

            for (; i < maxLen; i += 150) {
                sub = info.substring(startIndex, i);
                if (i == 150)
                    writeLog(tag, sub);
                else
                    writeLog(tag, "\t\t" + sub);
                startIndex = i;
            }

            sub = info.substring(startIndex);
            writeLog(tag, "\t\t" + sub);
        }
    }
}

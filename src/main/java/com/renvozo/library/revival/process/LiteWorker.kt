/*
 * A background Runnable that asks the package manager about each name in the given list and
 * collects the names that resolve, logging each hit. A separate method logs every row of the
 * content provider at the favorites URI. Only the application context is kept, so the worker can
 * outlive the context passed in. run() and dumpCursor() share no state besides that context and
 * can be called in either order.
 */
package com.renvozo.library.revival.process

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import com.renvozo.library.revival.base.util.LauncherUtils
import com.renvozo.library.revival.base.util.LogUtils2
import com.renvozo.library.revival.base.util.ThreadUtils2

@Deprecated("use other")
internal class LiteWorker(private val filterProcessName: List<String>, context: Context) : Runnable {

    private data class CompetitorAppInfo(val name: String)

    private val appContext = context.applicationContext
    override fun run() {
        LogUtils2.debug("#################### Worker doWork!!")
        // If run directly on the main thread rather than through an executor, that thread is
        // renamed to this worker's toString() value.
        if (ThreadUtils2.isMainThread()) ThreadUtils2.setCurrentThreadName(toString())

        val checkingApps: MutableList<CompetitorAppInfo> = mutableListOf()
        if (checkingApps.size <= 0) {
            for (processName in filterProcessName) {
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is not
                    // installed, so the catch below leaves that name out of checkingApps and the
                    // loop goes on.
                    val packageInfo = appContext.packageManager.getPackageInfo(processName, PackageManager.GET_ACTIVITIES)
                    if (packageInfo != null) {
                        LogUtils2.debug("test, info=" + packageInfo.applicationInfo?.processName)
                        checkingApps.add(CompetitorAppInfo(processName))
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    fun dumpCursor() {
        try {
            // Queries all columns and rows with no selection or sort order; a null cursor skips
            // the dump.
            val cursor = appContext.contentResolver.query(LauncherUtils.getFavoritesUri(appContext), null, null, null, null)
            if (cursor != null && cursor.count > 0) {
                val columnNames = cursor.columnNames
                val stringBuilder = StringBuilder(1024)
                val columnCount = columnNames.size
                var i = 0
                while (i < columnCount) {
                    stringBuilder.append(columnNames[i] + " ")
                    i++
                }

                LogUtils2.debug(stringBuilder.toString())

                if (cursor.moveToFirst()) {
                    do {
                        stringBuilder.delete(0, stringBuilder.length)
                        for (j in cursor.columnNames.indices) {
                            when {
                                // Strings print as they are, blobs as their byte length, and any
                                // other type as its type code, so an integer cell prints block:1,
                                // the value of FIELD_TYPE_INTEGER.
                                cursor.getType(j) == Cursor.FIELD_TYPE_STRING -> stringBuilder.append(cursor.getString(j) + "\t")
                                cursor.getType(j) == Cursor.FIELD_TYPE_BLOB -> stringBuilder.append("block:" + cursor.getBlob(j).size + "\t")
                                else -> stringBuilder.append("block:" + cursor.getType(j) + "\t")
                            }
                        }
                        LogUtils2.debug(stringBuilder.toString())
                    } while (cursor.moveToNext())
                }
            }
            // Closes the cursor whether or not it had rows.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    override fun toString(): String {
        return "Lite Worker"
    }
}

/*
 * Decides whether the calling process is the app's main process, meaning the one whose process
 * name equals the package name. The answer is memoized per pid in a SparseBooleanArray, so later
 * calls on the same instance skip the ActivityManager lookup.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.executor

import android.app.ActivityManager
import android.content.Context
import android.util.SparseBooleanArray

class ProcessChecker {
    private val pidCache = SparseBooleanArray()

    fun isMainProcess(context: Context): Boolean {
        val currentPid = android.os.Process.myPid()
        // indexOfKey returns a negative value for an absent key, so only pids already checked are
        // answered from the cache.
        if (pidCache.indexOfKey(currentPid) > -1) return pidCache.get(currentPid)
        val mActivityManager = context.applicationContext
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val procList =  mActivityManager.runningAppProcesses
        procList?.forEach {
            if (it.pid == currentPid && context.packageName == it.processName) {
                // 主进程包名和进程名相同
                pidCache.put(currentPid, true)
                return true
            }
        }
        // A false result is cached too, including when runningAppProcesses returned null.
        pidCache.put(currentPid, false)
        return false // 可能进程名不在当前的进程列表当中
    }
}

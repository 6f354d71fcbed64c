/*
 * Entry point that hands a new LiteWorker for the given package names to ThreadUtils2's background
 * executor; each call creates a fresh worker.
 */
package com.renvozo.library.revival.process

import android.content.Context
import com.renvozo.library.revival.base.util.ThreadUtils2

object WorkerScheduler {
    /**
     * 启动
     */
    fun schedule(context: Context, filterProcessNames: List<String>) {
        ThreadUtils2.executeBackground(LiteWorker(filterProcessNames, context))
    }

}

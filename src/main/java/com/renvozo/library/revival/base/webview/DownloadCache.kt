/*
 * Keeps an app-private SharedPreferences store that maps download URLs to the time they were
 * recorded, plus a last-write timestamp. initPrefs must first run with a non-null context. The
 * other methods call it with null, so they only succeed once the store is open. The store is wiped
 * only when it is opened and the last write is more than a day old.
 */
package com.renvozo.library.revival.base.webview

import android.content.Context
import android.content.SharedPreferences

object DownloadCache {
    private const val PREFS_NAME = "revival_download_info"
    private const val KEY_LAST_MODIFIED = "last_modified_timestamp"
    private var prefs: SharedPreferences? = null

    /**
     * 初始化缓存
     * @return true 缓存可用
     */
    fun initPrefs(context: Context?): Boolean {
        // Once the store is open this returns at once, so the expiry check below never runs again
        // for the life of the process.
        if (prefs != null) {
            return true
        }

        if (context != null) {
            prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }

        val lastModified = prefs?.getLong(KEY_LAST_MODIFIED, 0)
        // 24 * 60 * 60 * 1000 is one day in milliseconds. A missing timestamp reads as 0, so a
        // store never written to also counts as expired and is cleared.
        if (lastModified != null && System.currentTimeMillis() - lastModified > 24 * 60 * 60 * 1000) {
            prefs?.edit()?.clear()?.apply()
        }
        return prefs != null
    }

    /**
     * 记录下载事件
     * @return true 缓存可用
     */
    fun recordDownload(fileUrl: String?): Boolean {
        if (!initPrefs(null)) {
            return false
        }
        prefs?.edit()?.let { editor ->
            editor.putLong(fileUrl, System.currentTimeMillis())
            editor.putLong(KEY_LAST_MODIFIED, System.currentTimeMillis())
            editor.apply()
            return true
        }
        return false
    }

    /**
     * 判断文件下载事件是否存在
     */
    fun containsPath(path: String): Boolean? {
        if (!initPrefs(null)) {
            return false
        }
        return prefs?.contains(path)
    }

    /**
     * 移除下载事件
     * @return true 事件被移除, false 缓存不可用
     */
    fun removeDownload(path: String): Boolean {
        if (!initPrefs(null)) {
            return false
        }
        prefs?.edit()?.remove(path)?.apply()
        return true
    }
}

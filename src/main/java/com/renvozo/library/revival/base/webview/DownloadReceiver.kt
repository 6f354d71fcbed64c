/*
 * Handles the system download manager's broadcasts, but only for downloads that DownloadCache has
 * recorded. On completion it looks the download up by id and drops its record. If the download
 * succeeded, it opens the saved file as a package archive. On a notification click it opens the
 * system downloads screen when any clicked download is recorded. Downloads with no record are
 * ignored. Each lookup first opens the cache with the receiver's context.
 */
package com.renvozo.library.revival.base.webview

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.support.v4.content.FileProvider
import android.text.TextUtils
import com.renvozo.library.revival.base.util.LogUtils2
import java.io.File
import java.net.URI

class DownloadReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Filled on first use from the package name. FileProvider.getUriForFile needs this to
         * match the authority of a provider declared for the app.
         */
        var authority: String = ""
        fun resolveAuthority(context: Context): String {
            if (TextUtils.isEmpty(authority)) {
                authority = "${context.applicationContext?.packageName}.revival.apk.provider"
            }
            return authority
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        when (intent.action) {
            DownloadManager.ACTION_DOWNLOAD_COMPLETE -> handleDownloadComplete(context, intent)
            DownloadManager.ACTION_NOTIFICATION_CLICKED -> handleNotificationClick(context, intent)
            else -> {
                LogUtils2.debug("Unknown download action${intent.action}")
            }
        }
    }

    private fun handleDownloadComplete(context: Context, intent: Intent) {
        // Falls back to 0 when the broadcast carries no id.
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
        queryDownload(context, downloadId).use { cursor ->
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                val fileUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))

                LogUtils2.debug("download complete, file url:$fileUrl, status:$status")

                // Unrecorded downloads stop here. The record is removed before the status check,
                // so a failed download is forgotten too.
                if (!isFileCached(context, fileUrl)) {
                    return
                }

                DownloadCache.removeDownload(fileUrl)

                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    // COLUMN_LOCAL_URI holds the downloaded file's location as a URI string.
                    val fileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    openApk(context, fileUri)
                }
            }
        }
    }

    private fun handleNotificationClick(context: Context, intent: Intent) {
        val downloadIds = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS)
        var hasRevivalDownload = false
        // A missing id array ends the method without opening anything. The loop stops at the first
        // recorded download.
        for (downloadId in downloadIds ?: return) {
            queryDownload(context, downloadId).use { cursor ->
                if (cursor.moveToFirst()) {
                    val fileUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
                    LogUtils2.debug("download notification click, fileUrl:$fileUrl")
                    if (isFileCached(context, fileUrl)) {
                        hasRevivalDownload = true
                    }
                }
            }
            if (hasRevivalDownload) {
                break
            }
        }

        if (hasRevivalDownload) {
            val downloadIntent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
            downloadIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(downloadIntent)
        }
    }

    private fun openApk(context: Context, fileUri: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // File(URI) only accepts a file: URI, so the local URI must use that scheme.
            val uri = FileProvider.getUriForFile(context, resolveAuthority(context), File(URI.create(fileUri)))
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.parse(fileUri), "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }

    /**
     * The caller must close the returned cursor; both callers do so with use.
     */
    private fun queryDownload(context: Context, downloadId: Long): Cursor {
        val downloadManager =  context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        return downloadManager.query(query)
    }

    /**
     * Passing the context here lets the receiver open the cache itself, which DownloadCache's
     * other methods cannot do.
     */
    private fun isFileCached(context: Context, fileUrl: String): Boolean {
        if (!DownloadCache.initPrefs(context)) {
            return false
        }
        return DownloadCache.containsPath(fileUrl) ?: false
    }
}

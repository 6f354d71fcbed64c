/*
 * Saves a DispatchBean by splitting it across two tables keyed by source URL, one for URL entries
 * and one for file entries, and reloads it from them. Reads run in any process. Each write,
 * delete, clear and close runs only when ProcessChecker reports the main process; in any other
 * process it does nothing and gives no signal.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean

import android.content.Context
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.ProcessChecker

class DispatchManager(val context: Context) {

    private val urlTable = UrlBeanTable(context)
    private val fileTable = FileBeanTable(context)
    private val permissionChecker = ProcessChecker()

    fun load(source: String): DispatchBean? {
        val urlBeans = urlTable.queryBySource(source)
        // If there are no live URL rows, the result is null, even when file rows exist. Missing
        // file rows give an empty array instead.
        return urlBeans?.let {
            DispatchBean(
                sourceUrl = source,
                urls = it,
                files = fileTable.queryBySource(source) ?: arrayOf()
            )
        }
    }

    fun save(dispatchBean: DispatchBean) {
        if (permissionChecker.isMainProcess(context)) {
            urlTable.saveUrls(dispatchBean.sourceUrl, dispatchBean.urls)
            fileTable.saveFiles(dispatchBean.sourceUrl, dispatchBean.files)
        }
    }

    fun remove(source: String?) {
        if (source != null && permissionChecker.isMainProcess(context)) {
            urlTable.deleteBySource(source)
            fileTable.deleteBySource(source)
        }
    }

    fun clear() {
        if (permissionChecker.isMainProcess(context)) {
            urlTable.clearAll()
            fileTable.clearAll()
        }
    }

    fun close() {
        if (permissionChecker.isMainProcess(context)) {
            urlTable.close()
            fileTable.close()
        }
    }
}

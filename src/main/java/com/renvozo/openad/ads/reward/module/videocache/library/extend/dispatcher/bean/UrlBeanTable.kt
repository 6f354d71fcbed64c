/*
 * Stores UrlBean rows in the UrlBean table of chaos.db, tagged by source URL, using the insert,
 * findFirst, delete and clear calls from SqlDbHelper. On reading, parseRow drops rows whose ttl
 * has run out, so queryBySource returns only live entries, or null when none are left. Expired
 * rows stay in the table until deleteBySource or clearAll removes them.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.renvozo.openad.ads.reward.module.videocache.library.extend.SqlDbHelper
import com.renvozo.openad.ads.reward.module.videocache.library.extend.TableSchema
import com.renvozo.openad.common.util.LogUtils

class UrlBeanTable(context: Context) : SqlDbHelper<Array<UrlBean>>(context, "chaos.db") {

    companion object {
        private const val COLUMN_ID = "id"
        private const val COLUMN_SOURCE = "source"
        private const val COLUMN_URL = "url"
        private const val COLUMN_TTL = "ttl"
        private const val COLUMN_UPDATE_TIME = "updateTime"
        private const val COLUMN_URL_PREFIX = "url_prefix"
    }

    /**
     * Every version change is handled only by rebuildTable; no per-version migration runs here.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (LogUtils.isEnabled) {
            LogUtils.d("url bean upgrade $oldVersion $newVersion")
        }
        rebuildTable(db)
    }

    /**
     * url_prefix is the only column that gets true as the last flag. The column list must stay in
     * step with toContentValues and parseRow.
     */
    override fun createSchema(): TableSchema {
        return TableSchema().setTableName("UrlBean")
            .addColumn(COLUMN_ID, TableSchema.ColumnType.INTEGER, true, false)
            .addColumn(COLUMN_SOURCE, TableSchema.ColumnType.TEXT, false, false)
            .addColumn(COLUMN_URL, TableSchema.ColumnType.TEXT, false, false)
            .addColumn(COLUMN_TTL, TableSchema.ColumnType.INTEGER, false, false)
            .addColumn(COLUMN_UPDATE_TIME, TableSchema.ColumnType.TEXT, false, false)
            .addColumn(COLUMN_URL_PREFIX, TableSchema.ColumnType.TEXT, false, true)
            .buildColumnNames()
    }

    /**
     * Expects the cursor to be on its first row already, and reads forward until moveToNext
     * returns false. Each row is checked with isExpired before a bean is made from it. If every
     * row has expired, the result is null, the same as for an empty cursor.
     */
    override fun parseRow(cursor: Cursor): Array<UrlBean>? {
        if (cursor.count <= 0) {
            return null
        }

        val beans = mutableListOf<UrlBean>()
        do {
            val url = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URL))
            val ttl = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_TTL))
            val updateTime = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_UPDATE_TIME))
            // updateTime is stored as TEXT and parsed back to a number in isExpired. A value that
            // is not numeric makes toLong throw.
            val urlPrefix = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URL_PREFIX))

            if (!isExpired(updateTime, ttl)) {
                beans.add(
                    UrlBean(
                        url = url,
                        ttl = ttl,
                        urlPrefix = urlPrefix,
                        updateTime = updateTime
                    )
                )
            }
        } while (cursor.moveToNext())

        return if (beans.size > 0) {
            beans.toTypedArray()
        } else {
            null
        }
    }

    private fun UrlBean.toContentValues(source: String): ContentValues {
        val cv = ContentValues()
        cv.put(COLUMN_SOURCE, source)
        cv.put(COLUMN_URL, url)
        cv.put(COLUMN_TTL, ttl)
        cv.put(COLUMN_UPDATE_TIME, updateTime)
        cv.put(COLUMN_URL_PREFIX, urlPrefix)
        return cv
    }

    /**
     * Uses the same rule as UrlBean.isOutOfDate. A row added at 5000 ms with ttl 3 is dropped once
     * the clock passes 8000 ms.
     */
    private fun isExpired(addTime: String, ttl: Int): Boolean {
        return addTime.toLong() + ttl * 1000L < System.currentTimeMillis()
    }

    fun queryBySource(source: String): Array<UrlBean>? {
        return findFirst(COLUMN_SOURCE, source)
    }

    /**
     * A null or empty array writes nothing. The stored updateTime is the time the bean was parsed,
     * so a reloaded entry keeps its original expiry.
     */
    fun saveUrls(sourceUrl: String, beans: Array<out UrlBean>?) {
        beans?.let {
            if (it.isNotEmpty()) {
                (it.indices).forEach { index ->
                    insert(beans[index].toContentValues(sourceUrl))
                }
            }
        }
    }

    fun deleteBySource(sourceUrl: String) {
        delete(COLUMN_SOURCE, sourceUrl)
    }

    fun clearAll() {
        clear()
    }
}

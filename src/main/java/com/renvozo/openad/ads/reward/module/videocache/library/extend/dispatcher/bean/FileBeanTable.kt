/*
 * Stores FileBean rows in the FileBean table of the chaos.db database through SqlDbHelper, and
 * tags each row with its source URL. saveFiles inserts one row per bean. queryBySource uses
 * findFirst on the source column, and parseRow turns the resulting cursor into an array.
 * deleteBySource removes the rows for one source, and clearAll removes all rows. UrlBeanTable uses
 * the same database name with its own table.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.renvozo.openad.ads.reward.module.videocache.library.extend.SqlDbHelper
import com.renvozo.openad.ads.reward.module.videocache.library.extend.TableSchema
import com.renvozo.openad.common.util.LogUtils

class FileBeanTable(context: Context) : SqlDbHelper<Array<FileBean>>(context, "chaos.db") {

    companion object {
        private const val COLUMN_ID = "id"
        private const val COLUMN_SOURCE = "source"
        private const val COLUMN_FILENAME = "filename"
        private const val COLUMN_CODEC = "codec"
        private const val COLUMN_RESOLUTION = "resolution"
        private const val COLUMN_BITRATE = "bitrate"
    }

    /**
     * Every version change is handled only by rebuildTable; no per-version migration steps run
     * here.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (LogUtils.isEnabled) {
            LogUtils.d("url bean upgrade $oldVersion $newVersion")
        }
        rebuildTable(db)
    }

    override fun createSchema(): TableSchema {
        // The column names and types must stay in step with toContentValues and parseRow. Renaming
        // a column here needs the same change in both.
        return TableSchema().setTableName("FileBean")
            .addColumn(COLUMN_ID, TableSchema.ColumnType.INTEGER, true, false)
            .addColumn(COLUMN_SOURCE, TableSchema.ColumnType.TEXT, false, false)
            .addColumn(COLUMN_FILENAME, TableSchema.ColumnType.TEXT, false, false)
            .addColumn(COLUMN_CODEC, TableSchema.ColumnType.TEXT, false, false)
            .addColumn(COLUMN_RESOLUTION, TableSchema.ColumnType.INTEGER, false, false)
            .addColumn(COLUMN_BITRATE, TableSchema.ColumnType.INTEGER, false, false)
            .buildColumnNames()
    }

    /**
     * Reads from the cursor's current row first, so the cursor must already be on the first
     * matching row. It then collects each following row until moveToNext returns false. An empty
     * cursor gives null, so callers get either null or a non-empty array.
     */
    override fun parseRow(cursor: Cursor): Array<FileBean>? {
        if (cursor.count <= 0) {
            return null
        }

        val beanList = mutableListOf<FileBean>()
        do {
            beanList.add(
                FileBean(
                    filename = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_FILENAME)),
                    codec = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CODEC)),
                    resolution = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_RESOLUTION)),
                    bitrate = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_BITRATE))
                )
            )
        } while (cursor.moveToNext())

        return if (beanList.size > 0) {
            beanList.toTypedArray()
        } else {
            null
        }
    }

    /**
     * Writes every column except id. The source value links the row to its DispatchBean.
     */
    private fun FileBean.toContentValues(source: String): ContentValues {
        val cv = ContentValues()
        cv.put(COLUMN_SOURCE, source)
        cv.put(COLUMN_FILENAME, filename)
        cv.put(COLUMN_CODEC, codec)
        cv.put(COLUMN_RESOLUTION, resolution)
        cv.put(COLUMN_BITRATE, bitrate)
        return cv
    }

    fun queryBySource(source: String): Array<FileBean>? {
        return findFirst(COLUMN_SOURCE, source)
    }

    /**
     * A null or empty array writes nothing. Otherwise each bean is inserted as its own row under
     * sourceUrl.
     */
    fun saveFiles(sourceUrl: String, beans: Array<out FileBean>?) {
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

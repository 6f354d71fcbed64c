/*
 * Holds a cached file's metadata, total size and downloaded byte ranges, and converts it to and
 * from JSON. toJson writes the size, the encoded FileBean and a flat array of start/end pairs.
 * fillFromJson reads the same keys back into an existing instance and appends rebuilt
 * SliceDownloader objects to its slice list.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.file

import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.FileBean
import com.renvozo.openad.common.util.LogUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CacheInfo {
    var fileBean: FileBean? = null
    var fileSize = 0
    var slices: ArrayList<SliceDownloader>? = null

    companion object Serializer {
        private const val KEY_FILE_BEAN = "fileBean"
        private const val KEY_FILE_SIZE = "fileSize"
        private const val KEY_SLICES = "slices"
        @android.support.annotation.Nullable
        fun toJson(cacheInfo: CacheInfo): String? {
            val jsonObj = JSONObject()
            try {
                jsonObj.put(KEY_FILE_SIZE, cacheInfo.fileSize)
                // A null fileBean makes put remove the key, so the field is simply absent from the
                // output.
                jsonObj.put(KEY_FILE_BEAN, cacheInfo.fileBean?.encode())
                val jsonArray = JSONArray()
                cacheInfo.slices?.forEach {
                    // Empty or inverted slices are dropped, and each kept slice adds two numbers,
                    // so slices 0..100 and 200..300 become [0,100,200,300].
                    if (it.end > it.start) {
                        jsonArray.put(it.start)
                        jsonArray.put(it.end)
                    }
                }
                jsonObj.put(KEY_SLICES, jsonArray)
                return jsonObj.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                LogUtils.e("[videocache] CacheInfo json encode", e) /*print stack trace*/
            }
            return null
        }

        fun fillFromJson(cacheInfo: CacheInfo, jsonObj: JSONObject) {
            cacheInfo.fileSize = jsonObj.optInt(KEY_FILE_SIZE, 0)
            jsonObj.optJSONObject(KEY_FILE_BEAN)?.apply {
                cacheInfo.fileBean = FileBean.fromJson(this)
            }
            val jsonArray = jsonObj.optJSONArray(KEY_SLICES)
            // The slice list is created if missing before any validation, so even a rejected array
            // leaves slices non-null; existing entries are kept and new ones appended.
            val chunks = cacheInfo.slices ?: ArrayList<SliceDownloader>().also { cacheInfo.slices = it }
            // An odd length cannot be split into start/end pairs, so the whole array is ignored
            // rather than partly read.
            if (jsonArray == null || jsonArray.length() == 0 || (jsonArray.length() % 2 != 0)) {
                if (LogUtils.isEnabled) LogUtils.d("[videocache] decode failed ! empty json array")
                return
            }
            try {
                var i = 0
                while (i < jsonArray.length()) {
                    // getInt throws for a non-numeric element; pairs added before that point stay
                    // in the list.
                    val start = jsonArray.getInt(i)
                    val end = jsonArray.getInt(i + 1)
                    chunks.add(SliceDownloader(start, end))
                    i += 2

                }
            } catch (e: JSONException) {
                e.printStackTrace()
                if (LogUtils.isEnabled) LogUtils.e("[videocache]  CacheInfo json decode", e) /*print stack trace*/
                return
            }


        }
    }

}

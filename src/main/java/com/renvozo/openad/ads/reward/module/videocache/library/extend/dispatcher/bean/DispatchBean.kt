/*
 * Holds the dispatch result for one source URL: its URL entries and its file variants. parseString
 * takes the object stored under the source URL key in a root JSON object and passes it to parse.
 * parse builds the UrlBean and FileBean arrays through their fromJson factories.
 * DispatchManager.load rebuilds the same bean from the database.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean

import android.support.annotation.Keep
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

@Keep
class DispatchBean(
    var sourceUrl: String,
    var urls: Array<UrlBean>,
    var files: Array<FileBean>
) : Serializable {
    /**
     * Neither the constructor nor the parsers set this, so it stays null until it is assigned
     * elsewhere.
     */
    var optimalFile: FileBean? = null

    companion object {
        private const val FIELD_URLS = "urls"
        private const val FIELD_FILES = "files"

        fun parse(json: JSONObject?, sourceUrl: String): DispatchBean? {
            if (json == null) {
                return null
            }

            val jUrls = json.optJSONArray(FIELD_URLS)
            // A missing or empty urls array makes the whole result null. A missing files array
            // only gives an empty files array.
            if (jUrls == null || jUrls.length() == 0) {
                return null
            }

            //解析urls
            val urlList = mutableListOf<UrlBean>()
            (0 until jUrls.length()).forEach { i ->
                urlList.add(UrlBean.fromJson(jUrls.optJSONObject(i)))
            }

            //解析files
            val jFiles = json.optJSONArray(FIELD_FILES)
            val fileList = mutableListOf<FileBean>()
            if (jFiles != null) {
                (0 until jFiles.length()).forEach { i ->
                    fileList.add(FileBean.fromJson(jFiles.optJSONObject(i)))
                }
            }
            return DispatchBean(
                sourceUrl,
                urlList.toTypedArray(),
                fileList.toTypedArray()
            )
        }

        fun parseString(jsonString: String, sourceUrl: String): DispatchBean? {
            var root: JSONObject?
            try {
                val jObj = JSONObject(jsonString)
                // The source URL is the key: for {"a":{...}} and source "a", the inner object is
                // parsed. An unknown key or invalid JSON leads to a null result.
                root = jObj.optJSONObject(sourceUrl)
            } catch (e: JSONException) {
                e.printStackTrace()
                root = null
            }

            return parse(root, sourceUrl)
        }
    }

    /**
     * Prints only the URL entries. For example, two entries give [{...},{...}], with a comma
     * between them and none after the last.
     */
    override fun toString(): String {
        var tmp: String = "["
        (urls.indices).forEach { index ->
            tmp += "{${urls[index]}}"
            if (index < urls.size - 1) {
                tmp += ","
            }
        }
        return "$tmp]"
    }
}

/*
 * Holds one URL entry with a lifetime. ttl is counted in seconds and added to updateTime, which is
 * a millisecond timestamp stored as a string.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean

import android.support.annotation.Keep
import java.io.Serializable
import org.json.JSONObject

@Keep
class UrlBean(
    var url: String,
    var ttl: Int,
    var urlPrefix: String,
    var updateTime: String
) : Serializable {
    companion object {
        private const val FIELD_URL = "url"
        private const val FIELD_TTL = "ttl"
        private const val FIELD_URL_PREFIX = "url_prefix"

        /**
         * updateTime is stamped with the current time at parse time rather than read from the
         * JSON, so the ttl starts counting from the moment of parsing.
         */
        fun fromJson(jsonObject: JSONObject): UrlBean {
            return UrlBean(
                url = jsonObject.optString(FIELD_URL),
                ttl = jsonObject.optInt(FIELD_TTL),
                urlPrefix = jsonObject.optString(FIELD_URL_PREFIX),
                updateTime = System.currentTimeMillis().toString()
            )
        }
    }

    fun isOutOfDate(): Boolean {
        // With updateTime 1000000 and ttl 60, the entry is out of date once the clock passes
        // 1060000 ms. Because ttl*1000L is a Long, the multiplication cannot overflow Int.
        return updateTime.toLong() + ttl * 1000L < System.currentTimeMillis()
    }

    override fun toString(): String {
        return "url = $url , ttl = $ttl  , updateTime = $updateTime , outOfDate ${isOutOfDate()} , prefix $urlPrefix"
    }
}

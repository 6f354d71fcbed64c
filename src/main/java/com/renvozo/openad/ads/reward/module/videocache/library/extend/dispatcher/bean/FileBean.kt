/*
 * Describes one file variant, with its name, codec, resolution and bitrate. It converts to and
 * from a JSON object using the same four keys, so fromJson can read back what encode writes.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean

import android.support.annotation.Keep
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

@Keep
class FileBean(
    var filename: String,
    var codec: String,
    var resolution: Int,
    var bitrate: Int
) : Serializable {
    companion object {
        private const val FIELD_FILENAME = "filename"
        private const val FIELD_CODEC = "codec"
        private const val FIELD_RESOLUTION = "resolution"
        private const val FIELD_BITRATE = "bitrate"

        /**
         * Absent keys do not throw: strings become empty and numbers become 0.
         */
        fun fromJson(jsonObject: JSONObject): FileBean {
            return FileBean(
                filename = jsonObject.optString(FIELD_FILENAME),
                codec = jsonObject.optString(FIELD_CODEC),
                resolution = jsonObject.optInt(FIELD_RESOLUTION),
                bitrate = jsonObject.optInt(FIELD_BITRATE)
            )
        }
    }

    override fun toString(): String {
        return "filename = $filename, codec = $codec, resolution = $resolution, bitrate = $bitrate"
    }

    fun encode(): JSONObject {
        val jsonObject = JSONObject()
        // If a JSONException is thrown, the fields already written are kept and the partly filled
        // object is still returned.
        try {
            jsonObject.put(FIELD_FILENAME, filename)
            jsonObject.put(FIELD_CODEC, codec)
            jsonObject.put(FIELD_RESOLUTION, resolution)
            jsonObject.put(FIELD_BITRATE, bitrate)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }
}

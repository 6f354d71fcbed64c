/*
 * Describes a POST to the promote report endpoint. The SDK's extras go as parameters. The id, type
 * and success values are added to a fresh copy of the SDK's common params and sent as headers.
 */
package com.renvozo.library.revival.promote

import com.renvozo.library.revival.RevivalSdk
import com.renvozo.library.revival.ad.ServerResponse
import com.renvozo.library.revival.base.http.ApiRequest
import com.renvozo.library.revival.base.http.GsonCallback

class PromoteReportRequest(
        val id: String,
        val type: Int,
        val success: Int,
        val responseCallback: GsonCallback<ServerResponse>
): ApiRequest<GsonCallback<ServerResponse>>() {

    companion object {
        const val TYPE_SHOW = 1
        const val TYPE_CLICK = 2

        const val STATE_ON = 1
        const val STATE_OFF = 0
    }

    private val ID_KEY = "id"
    private val TYPE_KEY = "type"
    private val SUCCESS_KEY = "success"

    override fun getBaseUrl(): String {
        return RevivalSdk.getInstance().baseUrl
    }

    override fun getPath(): String {
        return "/promote_active/report.json"
    }

    fun getMethod(): String {
        return "POST"
    }

    override fun getParams(): MutableMap<String, String> {
        return HashMap<String, String>(RevivalSdk.getInstance().extras)
    }

    override fun getHeaders(): MutableMap<String, String> {
        val map = HashMap<String, String>(RevivalSdk.getInstance().commonParams)
        // These keys overwrite any same-named common param. For example, type 2 and success 1 are
        // sent as the strings "2" and "1".
        map[ID_KEY] = id
        map[TYPE_KEY] = type.toString()
        map[SUCCESS_KEY] = success.toString()
        return map
    }

    override fun getCallback(): GsonCallback<ServerResponse> {
        return responseCallback
    }
}

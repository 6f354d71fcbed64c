/*
 * Describes a POST to the promote info endpoint under the SDK's base URL. It sends the SDK's
 * extras as parameters and its common params as headers. The parsed ServerResponse goes to the
 * callback given at construction.
 */
package com.renvozo.library.revival.promote

import com.renvozo.library.revival.RevivalSdk
import com.renvozo.library.revival.ad.ServerResponse
import com.renvozo.library.revival.base.http.ApiRequest
import com.renvozo.library.revival.base.http.GsonCallback

class DataRequest(private val responseCallback: GsonCallback<ServerResponse>) : ApiRequest<GsonCallback<ServerResponse>>() {

    override fun getBaseUrl(): String {
        return RevivalSdk.getInstance().baseUrl
    }

    override fun getPath(): String {
        return "/promote_active/info.json"
    }

    fun getMethod(): String {
        return "POST"
    }

    override fun getParams(): MutableMap<String, String> {
        // Copies into a new map on each call, so changes to the result never reach the SDK's own
        // map.
        return HashMap<String, String>(RevivalSdk.getInstance().extras)
    }

    override fun getHeaders(): MutableMap<String, String> {
        return HashMap<String, String>(RevivalSdk.getInstance().commonParams)
    }

    override fun getCallback(): GsonCallback<ServerResponse> {
        return responseCallback
    }
}

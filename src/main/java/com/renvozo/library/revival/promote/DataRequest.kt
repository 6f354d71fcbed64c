package com.renvozo.library.revival.promote

import com.renvozo.library.revival.MtRevivalManager
import com.renvozo.library.revival.ad.ServerResponse
import com.renvozo.library.revival.base.http.ApiRequest
import com.renvozo.library.revival.base.http.GsonCallback

class DataRequest(private val responseCallback: GsonCallback<ServerResponse>) : ApiRequest() {

    override fun getBaseUrl(): String {
        return MtRevivalManager.getInstance().host
    }

    override fun getPath(): String {
        return "/promote_active/info.json"
    }

    override fun getMethod(): String {
        return "POST"
    }

    override fun getParams(): MutableMap<String, String> {
        return HashMap<String, String>(MtRevivalManager.getInstance().extras)
    }

    override fun getHeaders(): MutableMap<String, String> {
        return HashMap<String, String>(MtRevivalManager.getInstance().commonParams)
    }

    override fun getCallback(): GsonCallback<ServerResponse> {
        return responseCallback
    }
}

/*
 * Mutable holder for one request's url, target host, timeouts, index and related FileBean. index
 * starts at -1 and both timeouts at 0, and toString prints every field except fileBean for
 * logging.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.request

import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.FileBean

class RequestInfo(url: String?) {
    var index: Int = -1
    var connectTimeOut: Int = 0
    var readTimeOut: Int = 0
    var url: String? = url

    /**
     * host，ip or hostname。
     */
    var host: String? = null

    /**
     * 对应的文件信息。
     */
    var fileBean: FileBean? = null

    override fun toString(): String {
        return "index = $index , url = $url, host = $host , readTimeOut = $readTimeOut , connectTimeOut = $connectTimeOut".toString()
    }
}

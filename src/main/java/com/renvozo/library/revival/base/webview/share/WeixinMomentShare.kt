/*
 * Shares to the WeChat timeline through the same PlatformWeixin platform as WeixinShare, building
 * the same requests with timeline set to true.
 */
package com.renvozo.library.revival.base.webview.share

import android.app.Activity
import com.renvozo.libmtsns.Weixin.PlatformWeixin
import com.renvozo.libmtsns.framwork.i.ShareListener

class WeixinMomentShare(activity: Activity, listener: ShareListener) : WeixinShare(activity, listener) {
    /**
     * Same fields as WeixinShare.shareWebPage plus b.timeline = true. Keep the two in step when either
     * changes.
     */
    override fun shareWebPage(iconPath: String?, httpPath:String?, title: String?, description: String?) {
        val b = PlatformWeixin.WebpageRequest()
        b.iconPath = iconPath
        b.f = true
        b.text = description
        b.webpageUrl = httpPath
        b.timeline = true
        platform.share(b)
    }

    override fun shareImage(iconPath: String?, title: String?, description: String?) {
        // The same image request as WeixinShare.shareImage, except for the timeline flag.
        val b = PlatformWeixin.ImageRequest()
        b.imagePath = iconPath
        b.timeline = true
        platform.share(b)
    }
}

/*
 * Shares to a WeChat chat through PlatformWeixin, and is the base that WeixinMomentShare extends
 * for timeline posts.
 */
package com.renvozo.library.revival.base.webview.share

import android.app.Activity
import com.renvozo.libmtsns.Weixin.PlatformWeixin
import com.renvozo.libmtsns.framwork.i.ShareListener

open class WeixinShare(activity: Activity, listener: ShareListener) : PlatformShareBase(activity, listener) {

    override fun getPlatformClass(): Class<*> {
        return PlatformWeixin::class.java
    }

    override fun shareWebPage(iconPath: String?, httpPath:String?, title: String?, description: String?) {
        // The page title is not sent; the description goes in as the text.
        val b = PlatformWeixin.WebpageRequest()
        b.iconPath = iconPath
        b.f = true
        b.text = description
        b.webpageUrl = httpPath
        platform.share(b)
    }

    override fun shareImage(iconPath: String?, title: String?, description: String?) {
        // Only the image path is sent; the title and description are unused.
        val b = PlatformWeixin.ImageRequest()
        b.imagePath = iconPath
        platform.share(b)
    }
}

/*
 * Shares to Sina Weibo through PlatformWeiboSSOShare. Unlike the other platforms, it reads the
 * icon file into a bitmap and sends the bitmap instead of a path.
 */
package com.renvozo.library.revival.base.webview.share

import android.app.Activity
import com.renvozo.libmtsns.SinaWeibo.PlatformWeiboSSOShare
import com.renvozo.libmtsns.framwork.i.ShareListener
import com.renvozo.library.revival.base.util.ImageUtils

class SinaWeiboShare(activity: Activity, listener: ShareListener) : PlatformShareBase(activity, listener) {

    override fun getPlatformClass(): Class<*> {
        return PlatformWeiboSSOShare::class.java
    }

    override fun shareWebPage(iconPath: String?, httpPath:String?, title: String?, description: String?) {
        val b = PlatformWeiboSSOShare.MediaRequest()
        b.mediaTitle = title
        b.mediaDescription = description
        b.url = httpPath
        // Loaded on the calling thread before the request is sent; from the dialog, that is the
        // click handler.
        val thumbnail = ImageUtils.loadLocalBitmap(iconPath)
        b.thumbnail = thumbnail
        platform.share(b)
    }

    override fun shareImage(iconPath: String?, title: String?, description: String?) {
        val b = PlatformWeiboSSOShare.TextImageRequest()
        // The title is sent as the post text, and the description argument is unused.
        b.description = title
        val image = ImageUtils.loadLocalBitmap(iconPath)
        b.image = image
        platform.share(b)
    }
}

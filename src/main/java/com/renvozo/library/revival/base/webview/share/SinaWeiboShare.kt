package com.renvozo.library.revival.base.webview.share

import android.app.Activity
import com.renvozo.libmtsns.SinaWeibo.PlatformWeiboSSOShare
import com.renvozo.libmtsns.framwork.i.e
import com.renvozo.library.revival.base.util.ImageUtils

class SinaWeiboShare(activity: Activity, listener: e) : PlatformShareBase(activity, listener) {

    override fun getPlatformClass(): Class<*> {
        return PlatformWeiboSSOShare::class.java
    }

    override fun shareWebPage(iconPath: String?, httpPath:String?, title: String?, description: String?) {
        val b = PlatformWeiboSSOShare.f()
        b.c = title
        b.d = description
        b.f = httpPath
        // The icon is turned into a bitmap right here, on the calling thread (the click handler),
        // instead of being passed as a path.
        val thumbnail = ImageUtils.loadLocalBitmap(iconPath)
        b.e = thumbnail
        platform.b(b)
    }

    override fun shareImage(iconPath: String?, title: String?, description: String?) {
        val b = PlatformWeiboSSOShare.d()
        b.p = title
        // The image must be readable from a local path at click time, because it is loaded before
        // sharing.
        val image = ImageUtils.loadLocalBitmap(iconPath)
        b.c = image
        platform.b(b)
    }
}

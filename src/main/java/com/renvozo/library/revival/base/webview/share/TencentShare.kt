package com.renvozo.library.revival.base.webview.share

import android.app.Activity
import com.renvozo.libmtsns.Tencent.PlatformTencent
import com.renvozo.libmtsns.framwork.i.ShareListener

open class TencentShare(activity: Activity, listener: ShareListener) : PlatformShareBase(activity, listener) {

    override fun getPlatformClass(): Class<*> {
        return PlatformTencent::class.java
    }

    /**
     * title is accepted but not passed on to the web-page parameters.
     */
    override fun shareWebPage(iconPath: String?, httpPath:String?, title: String?, description: String?) {
        val b = PlatformTencent.i()
        b.o = iconPath
        b.d = httpPath
        b.b = title
        b.c = description
        b.a = 1
        platform.share(b)
    }

    /**
     * Only the icon path is shared; title and description are dropped.
     */
    override fun shareImage(iconPath: String?, title: String?, description: String?) {
        val b = PlatformTencent.g()
        b.o = iconPath
        platform.share(b)
    }

}

/*
 * Shares to QQ through PlatformTencent. It is also the base of QzoneShare, which inherits its
 * platform class and listener wiring but overrides both request builders.
 */
package com.renvozo.library.revival.base.webview.share

import android.app.Activity
import com.renvozo.libmtsns.Tencent.PlatformTencent
import com.renvozo.libmtsns.framwork.i.ShareListener

open class TencentShare(activity: Activity, listener: ShareListener) : PlatformShareBase(activity, listener) {

    override fun getPlatformClass(): Class<*> {
        return PlatformTencent::class.java
    }

    override fun shareWebPage(iconPath: String?, httpPath:String?, title: String?, description: String?) {
        val b = PlatformTencent.WebpageRequest()
        b.iconPath = iconPath
        b.webpageUrl = httpPath
        b.pageTitle = title
        b.text = description
        b.target = 1
        platform.share(b)
    }

    override fun shareImage(iconPath: String?, title: String?, description: String?) {
        val b = PlatformTencent.QqImageRequest()
        // Only the image path is sent; QQ image shares ignore the title and description.
        b.imagePath = iconPath
        platform.share(b)
    }

}

/*
 * Shares to Qzone through the same PlatformTencent platform as TencentShare, replacing only the
 * two request builders with Qzone request types.
 */
package com.renvozo.library.revival.base.webview.share

import android.app.Activity
import com.renvozo.libmtsns.Tencent.PlatformTencent
import com.renvozo.libmtsns.framwork.i.ShareListener

class QzoneShare(activity: Activity, listener: ShareListener) : TencentShare(activity, listener) {

    override fun shareWebPage(iconPath: String?, httpPath:String?, title: String?, description: String?) {
        val b = PlatformTencent.QzoneWebpageRequest()
        // The request takes a list of icons; here it always holds exactly the one path, even when
        // that path is null.
        val iconSet = ArrayList<String?>()
        iconSet.add(iconPath)
        b.iconPaths = iconSet
        b.webpageUrl = httpPath
        b.pageTitle = title
        b.text = description
        platform.share(b)
    }

    override fun shareImage(iconPath: String?, title: String?, description: String?) {
        val b = PlatformTencent.QzoneImageRequest()
        b.n = false
        b.imagePath = iconPath
        // The title becomes the text of the image post; the description argument is not sent.
        b.text = title
        platform.share(b)
    }
}

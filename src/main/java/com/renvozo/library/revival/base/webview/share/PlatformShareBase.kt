/*
 * Wraps one sharing platform taken from ShareManager behind common share calls and result hooks.
 * Each subclass names its platform class and builds the web-page and image requests. The
 * constructor fetches the platform and attaches the listener, so share calls can go straight to
 * platform.share. The dialog sends results back through the onShare* hooks, and passes activity
 * results, intents and release on to the same platform object.
 */
package com.renvozo.library.revival.base.webview.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.renvozo.libmtsns.framwork.ShareManager
import com.renvozo.libmtsns.framwork.b.ShareResult
import com.renvozo.libmtsns.framwork.i.SharePlatform
import com.renvozo.libmtsns.framwork.i.ShareListener
import com.renvozo.library.revival.base.R
import com.renvozo.library.revival.base.util.LogUtils2

abstract class PlatformShareBase(protected val activity: Activity, protected val listener: ShareListener) {
    protected val platform: SharePlatform
    
    /**
     * Called from the base-class init before any subclass property is initialised, so an override
     * must return a constant and must not read subclass state.
     */
    protected abstract fun getPlatformClass(): Class<*>

    protected val shareHandle: SharePlatform
        get() = platform

    init{
        platform = ShareManager.getPlatform(activity, getPlatformClass())
        platform.setListener(listener)
    }

    abstract fun shareWebPage(iconPath: String?,  httpPath:String?, title: String?, description: String?)

    abstract fun shareImage(iconPath: String?, title: String?, description: String?)

    open fun onProgress(progress: Int, max: Int) {

    }

    /**
     * Shows the success toast only when a context is given; with a null context, such as after the
     * fragment loses its activity, the result is dropped without notice.
     */
    open fun onShareSuccess(context: Context?, action: Int, vararg objects: Any) {
        if (context == null) {
            return
        }
        Toast.makeText(context, R.string.share_send_success, Toast.LENGTH_SHORT).show()
    }

    /**
     * Logs before the null check so a failure is recorded even when no toast can be shown.
     */
    open fun onShareFailure(context: Context?, action: Int, resultMsg: ShareResult) {
        LogUtils2.warn("action:$action,errorCode:${resultMsg.code},errorMsg:${resultMsg.message}")
        if (context == null) {
            return
        }
        Toast.makeText(context, R.string.share_send_fail, Toast.LENGTH_SHORT).show()
    }

    open fun onShareComplete() {

    }

    open fun onShareError(resultMsg: ShareResult)  {

    }

    open fun cancelShare() {
        platform.execute()
    }

    open fun onPlatformAction(platform: SharePlatform?, status:Int) {
        this.platform.onStatus(status)
    }

    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        platform.onActivityResult(requestCode, resultCode, data)
    }
    open fun dispatchIntent(intent: Intent?) {
        platform.handleIntent(intent)
    }
    open fun release() {
        platform.finish()
    }
}

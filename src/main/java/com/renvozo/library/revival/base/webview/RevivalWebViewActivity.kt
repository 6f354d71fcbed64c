/*
 * Shows a WebViewFragment filling this activity's content view, with the URL and two flags passed
 * in Intent extras by start. On first creation it builds and adds the fragment. After recreation
 * it reuses the fragment the manager restored. Key presses, new intents and activity results go to
 * the fragment first.
 */
package com.renvozo.library.revival.base.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent

class RevivalWebViewActivity : AppCompatActivity() {

    /**
     * Null until onCreate runs, so the forwarding methods do nothing before then.
     */
    private var fragment: WebViewFragment? = null

    companion object {
        /**
         * 启动Web页面
         * @param context 上下文对象, 用于打开新页面
         * @param url 需要打开的链接, 注意也可以打开应用商店
         */
        fun start(context: Context?, url: String?) {
            // Both flags default to false.
            start(context, url, false, false)
        }

        fun start(context: Context?,
                  url: String?,
                  useShare: Boolean,
                  isGoogle: Boolean) {
            val intent = Intent(context, RevivalWebViewActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("USE_SHARE", useShare)
            intent.putExtra("IS_GOOGLE", isGoogle)
            // With a null context no page is opened.
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment is already in android.R.id.content, and adding another
        // would stack two web views.
        val restored = supportFragmentManager.findFragmentById(android.R.id.content) as? WebViewFragment
        if (restored != null) {
            this.fragment = restored
            return
        }
        val fragment = WebViewFragment.newInstance(
                intent.getStringExtra("URL"),
                intent.getBooleanExtra("USE_SHARE", false),
                intent.getBooleanExtra("IS_GOOGLE", false)
        )
        this.fragment = fragment
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The elvis binds before the or, so super runs only when the fragment is null or returns
        // false.
        return fragment?.handleBackPressed(keyCode, event) ?: false || super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        fragment?.handleNewIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.handleActivityResult(requestCode, resultCode, data)
    }
}

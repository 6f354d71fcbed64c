package com.renvozo.library.revival.base.webview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.renvozo.library.revival.base.BasePresenter
import com.renvozo.library.revival.base.R
import com.renvozo.library.revival.base.util.LogUtils2
import com.renvozo.library.revival.base.webview.share.ShareDialogFragment
import com.renvozo.webview.core.CommonWebView
import com.renvozo.webview.download.DownloadListener
import com.tencent.smtt.sdk.WebView

/**
 * 分享逻辑P层
 */
class SharePresenter(fragment: WebViewFragment) : BasePresenter<WebViewFragment>(fragment), View.OnClickListener, DownloadListener {

    private val TAG = "share_dialog"

    private var shareDialogFragment: ShareDialogFragment? = null

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so fragment.view is set here. The button stays hidden unless
        // the argument is exactly true.
        fragment.view!!.findViewById<ImageView>(R.id.iv_webview_share)!!.visibility =
                if (fragment?.arguments?.getBoolean("USE_SHARE", false) == true) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val url = fragment?.arguments?.getString("URL")
        val webView = fragment.view!!.findViewById<CommonWebView>(R.id.cwb_revival_common)
        // Only non-market URLs, and market links that fail to parse, are handed to the web view.
        if (!handleMarketUrl(webView, url)) {
            fragment.view!!.findViewById<CommonWebView>(R.id.cwb_revival_common)!!.a(url)
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.iv_webview_return -> {
                fragment.activity?.finish()
            }
            R.id.iv_webview_share -> {
                // The dialog is kept so forwardNewIntent and forwardActivityResult can reach it
                // later.
                shareDialogFragment = ShareDialogFragment.newInstance(
                        fragment.childFragmentManager, TAG,
                        2, "", "", "", "")
            }
            else -> {
                LogUtils2.warn("unknown view click!")
            }
        }
    }

    fun forwardNewIntent(intent: Intent?) {
        // Forwards only while the dialog is showing; a null or hidden dialog drops the intent.
        shareDialogFragment.let {
            if (it?.isVisible == true) {
                it.dispatchIntent(intent)
            }
        }
    }

    fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        shareDialogFragment.let {
            if (it?.isVisible == true) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    fun handleMarketUrl(view: WebView?, url: String?): Boolean {
        if (url?.startsWith("market://") == true) {
            try {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intent?.let {
                    it.component = null
                    it.selector = null
                    fragment.startActivity(it)
                    return true
                }
            } catch (e: Exception) {
                // unparsable market link: let the web view load it instead
            }
        }
        return false
    }

    /**
     * Records the URL so DownloadReceiver later knows the download; path is only logged.
     */
    override fun onDownloadStart(url: String?, path: String?) {
        LogUtils2.debug("onDownloadStart url=$url, path=$path")
        // The record needs the cache opened with a context first, or it is dropped.
        DownloadCache.initPrefs(fragment.context)
        DownloadCache.recordDownload(url)
    }
}

/*
 * Bottom-anchored dialog that shows one button per enabled platform and, on a tap, shares an image
 * or a web page through the matching PlatformShareBase. The content comes from the fragment
 * arguments and is read in onViewCreated. setupShareButtons then fills shareButtons and platforms
 * side by side, and onClick picks the platform at the tapped button's index. Every platform
 * reports to the single shareListener, which forwards to the platform tapped last. The host must
 * pass activity results and new intents on through onActivityResult and dispatchIntent.
 */
package com.renvozo.library.revival.base.webview.share

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renvozo.libmtsns.framwork.b.ShareResult
import com.renvozo.libmtsns.framwork.i.SharePlatform
import com.renvozo.libmtsns.framwork.i.ShareListener
import com.renvozo.library.revival.base.R

class ShareDialogFragment : DialogFragment(), View.OnClickListener {

    private var shareType: Int? = null
    private var icon: String? = null
    private var url: String? = null
    private var title: String? = null
    private var description: String? = null

    /**
     * Kept index-aligned with platforms: each button is added in the same step as its platform,
     * and onClick relies on that to map a tap to a platform.
     */
    private val shareButtons = ArrayList<View>()
    private val platforms:ArrayList<PlatformShareBase>

    /**
     * Set by onClick before the share request starts; while it is null, callbacks, intents and
     * activity results are ignored.
     */
    private var selectedPlatform: PlatformShareBase? = null

    companion object {

        const val KEY_SHARE_TYPE = "share_type"

        const val TYPE_SIMPLE = 1
        const val TYPE_FULL = 2

        const val KEY_SHARE_ICON = "share_icon"
        const val KEY_SHARE_URL = "share_url"
        const val KEY_SHARE_TITLE = "share_title"
        const val KEY_SHARE_DESCRIPTION = "share_description"
        const val KEY_SHARE_WECHAT_ENABLE = "share_wechat_enable"
        const val KEY_SHARE_QQ_ENABLE = "share_qq_enable"
        const val KEY_SHARE_SINA_ENABLE = "share_sina_enable"

        /**
         * Creates, fills and immediately shows the dialog. No *_ENABLE key is written here, so
         * with these arguments setupShareButtons falls back to true and shows every platform.
         */
        fun newInstance(manager: FragmentManager, tag: String, shareType:Int, url: String, icon: String, title: String, description: String): ShareDialogFragment {
            val fragment = ShareDialogFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_SHARE_TYPE, shareType)
            bundle.putString(KEY_SHARE_URL, url)
            bundle.putString(KEY_SHARE_ICON, icon)
            bundle.putString(KEY_SHARE_TITLE, title)
            bundle.putString(KEY_SHARE_DESCRIPTION, description)
            fragment.arguments = bundle
            fragment.show(manager, tag)
            return fragment
        }
    }

    /**
     * Routes each result by action, then by code. For action 65537, code -1003 calls cancelShare,
     * 0 calls onShareComplete and any other code calls onShareError. For every other action, 0
     * shows the success toast, -1001 is ignored, -1002 calls cancelShare and the rest go to
     * onShareFailure. So code 0 shows a toast only outside action 65537.
     */
    private val shareListener = object : ShareListener() {
        override fun onResult(platform: SharePlatform?, action: Int, resultMsg: ShareResult, vararg objects: Any) {
            when (action) {
                65537 -> when (resultMsg.code) {
                    -1003 -> selectedPlatform?.cancelShare()
                    0 -> selectedPlatform?.onShareComplete()
                    else -> selectedPlatform?.onShareError(resultMsg)
                }
                else -> when (resultMsg.code) {
                    0 -> {
                        // activity here is the fragment's host and may be null after detach; the
                        // base hooks skip the toast in that case.
                        selectedPlatform?.onShareSuccess(activity, action, *objects)
                    }
                    -1001 -> {
                        //no-op
                    }
                    -1002 -> selectedPlatform?.cancelShare()
                    else -> {
                        selectedPlatform?.onShareFailure(activity, action, resultMsg)
                    }
                }
            }
        }

        override fun onProgress(platform: SharePlatform?, progress: Int, total: Int) {
            selectedPlatform?.onProgress(progress, total)
        }

        override fun onStatus(platform: SharePlatform?, status: Int) {
            selectedPlatform?.onPlatformAction(platform, status)
        }
    }

    init{
        platforms = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.revival_alert_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_share_panel, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.iv_share_exit)?.setOnClickListener {
            dismiss()
        }

        // getInt returns 0 when the key is absent, which matches neither TYPE constant, so taps
        // then share nothing.
        shareType = arguments?.getInt(KEY_SHARE_TYPE)
        icon = arguments?.getString(KEY_SHARE_ICON)
        url = arguments?.getString(KEY_SHARE_URL)
        title = arguments?.getString(KEY_SHARE_TITLE)
        description = arguments?.getString(KEY_SHARE_DESCRIPTION)

        setupShareButtons()
    }

    private fun setupShareButtons() {
        // Returns without adding any button if the fragment is detached or has no view; the !!
        // lookups below throw if the layout lacks any of the five ids.
        val activity = this.activity ?: return
        val root = view ?: return
        val btn_share_image_to_wechat = root.findViewById<View>(R.id.btn_share_image_to_wechat)!!
        val btn_share_image_to_wechat_moment = root.findViewById<View>(R.id.btn_share_image_to_wechat_moment)!!
        val btn_share_image_to_sina = root.findViewById<View>(R.id.btn_share_image_to_sina)!!
        val btn_share_image_to_qq = root.findViewById<View>(R.id.btn_share_image_to_qq)!!
        val btn_share_image_to_qzone = root.findViewById<View>(R.id.btn_share_image_to_qzone)!!
        // A missing key reads as true, so a group is hidden only when its flag is explicitly
        // false. For example, with WeChat off, the Sina button becomes index 0 and maps to the
        // SinaWeiboShare at index 0.
        val isWechatEnabled = arguments?.getBoolean(KEY_SHARE_WECHAT_ENABLE, true)
        if (isWechatEnabled == null || isWechatEnabled) {
            btn_share_image_to_wechat.visibility = View.VISIBLE
            btn_share_image_to_wechat.setOnClickListener(this)
            shareButtons.add(btn_share_image_to_wechat)
            platforms.add(WeixinShare(activity, shareListener))

            //微信朋友圈
            btn_share_image_to_wechat_moment.visibility = View.VISIBLE
            btn_share_image_to_wechat_moment.setOnClickListener(this)
            shareButtons.add(btn_share_image_to_wechat_moment)
            platforms.add(WeixinMomentShare(activity, shareListener))
        }

        val isSinaEnabled = arguments?.getBoolean(KEY_SHARE_SINA_ENABLE, true)
        if (isSinaEnabled == null || isSinaEnabled) {
            //新浪微博
            btn_share_image_to_sina.visibility = View.VISIBLE
            btn_share_image_to_sina.setOnClickListener(this)
            shareButtons.add(btn_share_image_to_sina)
            platforms.add(SinaWeiboShare(activity, shareListener))
        }

        val isQQEnabled = arguments?.getBoolean(KEY_SHARE_QQ_ENABLE, true)
        if (isQQEnabled == null || isQQEnabled) {
            //QQ
            btn_share_image_to_qq.visibility = View.VISIBLE
            btn_share_image_to_qq.setOnClickListener(this)
            shareButtons.add(btn_share_image_to_qq)
            platforms.add(TencentShare(activity, shareListener))

            //QQ空间
            btn_share_image_to_qzone.visibility = View.VISIBLE
            btn_share_image_to_qzone.setOnClickListener(this)
            shareButtons.add(btn_share_image_to_qzone)
            platforms.add(QzoneShare(activity, shareListener))
        }
    }

    override fun onClick(v: View?) {
        // indexOf returns -1 for a view not in the list, and the range check rejects it.
        val index = shareButtons.indexOf(v)
        if (index in 0 until platforms.size){
            selectedPlatform = platforms[index]
            when(shareType){
                TYPE_SIMPLE->{
                    // TYPE_SIMPLE sends the icon path as the image to share; TYPE_FULL sends a web
                    // page that carries that icon.
                    selectedPlatform?.shareImage(icon, title, description)
                }
                TYPE_FULL->{
                    selectedPlatform?.shareWebPage(icon, url, title, description)
                }
                else->{
                    //no-op
                }
            }
        }
    }

    override fun onStart() {
        // The gravity is set before super.onStart, which shows the dialog, so the window opens at
        // the bottom.
        dialog.window?.setGravity(Gravity.BOTTOM)
        super.onStart()
    }

    override fun onDestroy() {
        // Releases every platform created in setupShareButtons, not only the selected one.
        for (platform in platforms){
            platform.release()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun dispatchIntent(intent: Intent?){
        selectedPlatform?.dispatchIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded only to the selected platform; results that arrive before any tap are not
        // passed on.
        selectedPlatform?.handleActivityResult(requestCode, resultCode, data)
    }
}

/*
 * Web page screen that turns a chosen photo into an ID photo and hands it to a web page for
 * further work and sharing. loadContent takes the first image path from the launch intent and
 * processes it on a background thread. Back on the UI thread, it serializes the result's path and
 * size to JSON and loads one of two fixed page addresses with it. The page talks back through the
 * bridge methods: scheme URIs go to ScriptDispatcher and then to the base activity, setLoading
 * drives a spinner, and showDialog opens a share panel whose chosen target is reported to the
 * page's callback, which is held weakly.
 */
package com.mt.mttt.idphoto;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.renvozo.egretgame.utils.LogUtil;
import com.renvozo.libmtsns.framwork.util.StringEncrypt;
import com.renvozo.openad.common.util.CollectionUtils;
import com.renvozo.prefs.PrefsMarker;
import com.renvozo.webview.callback.WebViewBridge;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.ProxyRequest;
import com.renvozo.webview.mtscript.ScriptEventListener;
import com.mt.mttt.R;
import com.mt.mttt.app.AppTools;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.idphoto.mtscript.MyxjLabCameraScript;
import com.mt.mttt.idphoto.mtscript.ScriptDispatcher;
import com.mt.mttt.share.HorizontalShareView;
import com.mt.mttt.util.AnalyticsUtils;
import com.mt.mttt.util.BitmapOperator;
import com.mt.mttt.util.ThreadUtils2;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.webview.CommonWebViewActivity;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class IDPhotoH5Activity extends CommonWebViewActivity implements WebViewBridge, HorizontalShareView.ShareCallback {

    /**
     * Spinner size in pixels, read once from the application's resources when the class loads.
     */
    private static final int PROGRESS_SIZE = MtttApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.id_photo_webview_progress_size);

    /**
     * 证件照大小
     */
    private static final int MAX_IMAGE_SIZE = 540;
    /**
     * Page addresses stored encoded and decoded by StringEncrypt when the class loads; loadContent
     * uses the first for test builds and the second otherwise.
     */
    private static final String ENCRYPTED_URL_FIRST =
        StringEncrypt.decryption("1011110000111001001001001010001000000101011111101100000011000011101001000111111011011001100000011100101011100101111111011000010101001100110100111101110101001011010100000100010001001001001000011100110011011010101001001111000110100101000111000001101100000011111101101101000000111111101110101011011100101010110100101101001011100110001011111101111100101100010101100000000101101101111110011110111100001001000011010001010010111000101111110010010010011010",
            false);
    private static final String ENCRYPTED_URL_SECOND =
        StringEncrypt.decryption("101111000011100100100100101000100000010101111110110000001100001100011000001110010111110110101011011101001010111100111101111001001011111110000110010110001000110100001001011011100100110110011100111100100110001100000010110111011000000100001001101011100011010100110000100000101000010101110101101011111010111010010100010000010100101010011001001100001010011110010001110001101110001000010111",
            false);

    private ProgressBar progressBar;
    private HorizontalShareView sharePanel;
    private String shareTitle;
    private String shareContent;
    /**
     * Held weakly so the panel does not keep the page's callback alive; it can be null or cleared
     * when a choice arrives.
     */
    private WeakReference<DialogCallback> shareCallback;

    /**
     * 发请求
     */
    @Override
    protected void loadContent() {
        // Every failure below (no list, empty path, failed save, unreadable size, empty JSON)
        // shows the same file-missing toast and leaves the page unloaded.
        Intent intent = getIntent();
        ArrayList<String> list = intent.getStringArrayListExtra("album_pick_image_data");
        if (CollectionUtils.isEmpty(list)) {
            ToastUtil.showToast(getResources().getString(R.string.file_unexists));
            // 传入参数为空
            return;
        }
        final String imagePath = list.get(0);
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.showToast(getResources().getString(R.string.file_unexists));
            return;
        }
        // Registers this activity as the listener for the page's script commands before anything
        // is loaded.
        webView.setMTCommandScriptListener(this);//绑定
        //加载loading
        showLoading(true);
        //需要子线程处理bitmap
        ThreadUtils2.executeBackground(new Runnable() {
            @Override
            public void run() {
                //生成证件照图片
                final String idPhotoPath = BitmapOperator.saveIdPhoto(imagePath, MAX_IMAGE_SIZE, 1, getExternalCacheDir().getAbsolutePath());
                // The spinner, toasts and web view must be touched on the main thread, so the
                // result is handed back here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //取消loading
                        showLoading(false);
                        if (TextUtils.isEmpty(idPhotoPath)) {
                            ToastUtil.showToast(getResources().getString(R.string.file_unexists));
                            //生成失败
                            return;
                        }
                        // Reads the saved file's width and then its height for the JSON the page
                        // receives.
                        int[] imageSize = BitmapOperator.readImageSize(idPhotoPath);
                        if (imageSize == null || imageSize.length < 2) {
                            ToastUtil.showToast(getResources().getString(R.string.file_unexists));
                            return;
                        }
                        PhotoParams photoParams = new PhotoParams();
                        photoParams.effectPath = idPhotoPath;
                        photoParams.width = imageSize[0];
                        photoParams.height = imageSize[1];
                        // Besides path and size, the JSON carries PhotoParams' defaults: a fresh
                        // cameraOptions, an empty originPath and jumpType 3.
                        String json = new Gson().toJson(photoParams);
                        LogUtil.d("IDPhotoH5Activity" + json);
                        if (TextUtils.isEmpty(json)) {
                            ToastUtil.showToast(getResources().getString(R.string.file_unexists));
                            return;
                        }
                        webView.loadPageWithExtra(AppTools.isForTest() ? ENCRYPTED_URL_FIRST : ENCRYPTED_URL_SECOND, null, null, json);
                    }
                });
            }
        });
    }

    /**
     * Creates the spinner on first use, centred in the web view container, and afterwards only
     * toggles its visibility. showDialog also reads that visibility to tell whether loading is in
     * progress.
     */
    private void showLoading(boolean show) {
        if (progressBar == null) {
            progressBar = new ProgressBar(this);
            progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.animated_rotate_webview_progress_bar));
            RelativeLayout containerRl = (RelativeLayout) findViewById(R.id.rl_common_webview_container);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(PROGRESS_SIZE, PROGRESS_SIZE);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            containerRl.addView(progressBar, params);
        }
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates the share panel on first use, pinned to the bottom of the container, and afterwards
     * only toggles its visibility.
     */
    private void showSharePanel(boolean show) {
        if (sharePanel == null) {
            sharePanel = new HorizontalShareView(this);
            //防止点击穿透能点击到webview
            sharePanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            sharePanel.setPadding(0, getResources().getDimensionPixelSize(R.dimen.id_photo_webview_share_padding_top), 0, 0);
            sharePanel.setBackgroundResource(R.drawable.share_panel_bg);
            sharePanel.setShareCallback(this);
            RelativeLayout containerRl = (RelativeLayout) findViewById(R.id.rl_common_webview_container);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            containerRl.addView(sharePanel, params);
        }
        sharePanel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // region 拦截scheme
    @Override
    public boolean onInterceptUri(CommonWebView view, Uri uri) {
        // URIs with no scheme are left to the web view. ScriptDispatcher gets the first chance,
        // then the base activity; false means neither one handled the URI.
        final String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }

        if (ScriptDispatcher.dispatch(scheme, this, view, uri)) {
            return true;
        }

        if (super.onInterceptUri(view, uri)) {
            return true;
        }

        return false;
    }

    // endregion

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the share panel is visible, back only closes it and tells the page's callback, if
        // still reachable, that the dialog finished; otherwise back behaves as in the base
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && sharePanel != null && sharePanel.getVisibility() == View.VISIBLE) {
            sharePanel.setVisibility(View.GONE);
            if (shareCallback != null && shareCallback.get() != null) {
                shareCallback.get().onFinish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The panel exists only if it was ever shown, so it is released only in that case, before
        // the base class tears down.
        if (sharePanel != null) {
            sharePanel.release();
        }
        super.onDestroy();
    }

    /**
     * 证件照参数
     */
    private static class PhotoParams implements PrefsMarker {
        /**
         * Gson writes these exact keys. loadContent sets only the path, width and height, so the
         * remaining fields go out with their initial values.
         */
        @SerializedName("effectPath")
        public String effectPath;

        @SerializedName("height")
        public int height;

        @SerializedName("width")
        public int width;

        @SerializedName("cameraOptions")
        public MyxjLabCameraScript.Model cameraOptions = new MyxjLabCameraScript.Model();

        @SerializedName("originPath")
        public String originPath = "";

        @SerializedName("jumpType")
        public int jumpType = 3;
    }

    // region Override微网页
    @Override
    public void showDialog(Context context, String message, String sharePackages, int maxLength, DialogCallback delegate) {
        // Page's share request. It is ignored while the spinner is visible; otherwise the message
        // and package string are stored and the panel is opened. buildShareData later returns the
        // package string.
        LogUtil.d("IDPhotoH5Activity::onWebViewSharePhoto");
        // 加载中不响应
        boolean flag = progressBar != null && progressBar.getVisibility() == View.VISIBLE;
        if (flag) {
            return;
        }
        //分享面板
        AnalyticsUtils.setAnalyticsTag("id_photo_share");
        this.shareTitle = message;
        this.shareContent = sharePackages;
        // Replaces any earlier callback, so only the latest share request gets an answer.
        this.shareCallback = new WeakReference<>(delegate);
        showSharePanel(true);
    }

    /**
     * This method and the bridge methods after it, apart from setLoading, return null or false or
     * do nothing, so those page requests have no effect here.
     */
    @Override
    public String invokeScript(Context context, String s, HashMap<String, String> hashMap, ProxyRequest proxyRequest) {
        return null;
    }

    @Override
    public String invokeScriptWithHeaders(Context context, String s, HashMap<String, String> hashMap, HashMap<String, String> hashMap1, ProxyRequest proxyRequest) {
        return null;
    }

    @Override
    public void onUrlLoaded(Context context, WebView webView, String s) {

    }

    @Override
    public void showConfirm(Context context, String s, String s1, LifecycleCallback lifecycleCallback) {

    }

    @Override
    public void showPrompt(Context context, String s, String s1, String s2, String s3, DialogCallback dialogCallback) {

    }

    @Override
    public void loadUrl(Context context, String s, HashMap<String, String> hashMap) {

    }

    @Override
    public void setCookieEnabled(Context context, boolean b) {

    }

    @Override
    public void callJs(Context context, boolean b, String s, String s1, ScriptEventListener scriptEventListener) {

    }

    @Override
    public boolean isSchemeSupported(Context context, String s) {
        return false;
    }

    @Override
    public void setLoadImages(Context context, boolean b) {

    }

    @Override
    public void setLoading(boolean flag) {
        // Lets the page show or hide the same spinner used while the photo is prepared.
        showLoading(flag);
    }

    @Override
    public boolean canOpen(Context context, String s) {
        return false;
    }

    @Override
    public boolean needsBackgroundPrepare() {
        return false;
    }

    @Override
    public void onShareSelected(int shareId) {
        // The panel closes on any choice, but the choice is reported only if the callback is still
        // reachable.
        showSharePanel(false);
        if (shareCallback == null) {
            return;
        }
        DialogCallback delegate = null;
        if (shareCallback.get() != null) {
            delegate = shareCallback.get();
        }
        if (delegate == null) {
            return;
        }
        // Button ids are reduced to one of three target keys, with pairs of buttons sharing a key;
        // any other id reports unknown.
        switch (shareId) {
            case R.id.btn_shareQzone:
            case R.id.btn_qqFriend:
                delegate.onResult("qq");
                break;

            case R.id.btn_shareWeiXin_timeline:
            case R.id.btn_shareWeiXin:
                delegate.onResult("weixin");
                break;

            case R.id.btn_shareSina:
                delegate.onResult("sina");
                break;

            default:
                delegate.onResult("unknown");
        }
    }

    @Override
    public String buildShareData(boolean b) {
        // Returns the package string the page passed to showDialog, or null before any share
        // request.
        return shareContent;
    }
    // endregion
}

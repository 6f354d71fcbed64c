/*
 * Shows a web page inside a fragment. newInstance packs the URL and two flags into the arguments,
 * and createPresenter supplies a SharePresenter. onViewCreated binds the return and share buttons
 * to that presenter and then sets up the web view, whose clients update the title and progress bar
 * and let the presenter claim market links first. The host must forward back keys, new intents and
 * activity results through the three handle methods, and the last two of these reach the
 * presenter.
 */
package com.renvozo.library.revival.base.webview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvozo.library.revival.base.BaseFragment;
import com.renvozo.library.revival.base.BasePresenter;
import com.renvozo.library.revival.base.ResourceIds;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.core.CommonWebChromeClient;
import com.renvozo.webview.core.CommonWebViewClient;
import com.renvozo.webview.download.DownloadListener;
import com.tencent.smtt.sdk.WebView;

/**
 * Hosts a CommonWebView and hands clicks, URL overrides and APK downloads to the presenter. The
 * presenter must therefore be a View.OnClickListener, a SharePresenter and a download listener,
 * or the casts below throw ClassCastException.
 */
public class WebViewFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance; KEY_IS_GOOGLE is read back in initWebView to decide
     * whether APK downloads are allowed.
     */
    public static final String KEY_URL = "URL";
    public static final String KEY_USE_SHARE = "USE_SHARE";
    public static final String KEY_IS_GOOGLE = "IS_GOOGLE";

    protected CommonWebView webView;

    @NonNull
    @Override
    protected BasePresenter createPresenter() {
        return createWebPresenter();
    }

    /**
     * The fragment framework keeps arguments set through setArguments across recreation, so the
     * URL and flags survive a configuration change.
     */
    public static WebViewFragment newInstance(String url, boolean useShare, boolean isGoogle) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_URL, url);
        arguments.putBoolean(KEY_USE_SHARE, useShare);
        arguments.putBoolean(KEY_IS_GOOGLE, isGoogle);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Subclasses can override this to supply their own SharePresenter; createPresenter returns
     * whatever it gives, and the casts in this class rely on that object.
     */
    @NonNull
    protected SharePresenter createWebPresenter() {
        return new SharePresenter(this);
    }

    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.Layout2.activity_revival_webview, null);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // not use here
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both buttons get the same listener, the presenter, so it must tell the clicks apart by
        // view.
        view.findViewById(ResourceIds.Id.iv_webview_return).setOnClickListener((View.OnClickListener) presenter);
        view.findViewById(ResourceIds.Id.iv_webview_share).setOnClickListener((View.OnClickListener) presenter);
        initWebView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    protected void initWebView(View root) {
        webView = root.findViewById(ResourceIds.Id.cwb_revival_common);
        webView.setWebChromeClient(new CommonWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String s) {
                super.onReceivedTitle(view, s);
                // Title and progress callbacks can arrive after the fragment's view is gone, so
                // each looks the view up again and skips the update when getView is null.
                if (WebViewFragment.this.getView() != null) {
                    TextView title = WebViewFragment.this.getView().findViewById(ResourceIds.Id.tv_webview_title);
                    title.setText(s);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (WebViewFragment.this.getView() == null) {
                    return;
                }
                ProgressBar progressBar = WebViewFragment.this.getView().findViewById(ResourceIds.Id.pb_webview_indicator);
                // Any value below 100 keeps the bar visible and 100 hides it; for example 40 shows
                // the bar at 40, while 100 sets it GONE and still writes the final progress.
                if (newProgress < 100) {
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (progressBar.getVisibility() != View.GONE) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                progressBar.setProgress(newProgress);
            }
        });
        webView.setWebViewClient(new CommonWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This short-circuits: when handleMarketUrl returns true the URL counts as handled
                // and the default client never sees it; otherwise the base client decides.
                return ((SharePresenter)presenter).handleMarketUrl(view, url) ||
                        super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setDownloadApkListener((DownloadListener) presenter);
        // Without arguments the APK download flag keeps the web view's own default; with
        // arguments, a missing KEY_IS_GOOGLE reads as false.
        if (getArguments() != null) {
            webView.setIsCanDownloadApk(getArguments().getBoolean(KEY_IS_GOOGLE, false));
        }
        webView.setIsCanSaveImageOnLongPress(true);
    }

    /**
     * Returns true only when the key is BACK and the page has history, after stepping back one
     * entry; otherwise the caller should handle the key itself.
     */
    public boolean handleBackPressed(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void handleNewIntent(Intent intent) {
        ((SharePresenter) presenter).forwardNewIntent(intent);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        ((SharePresenter)presenter).forwardActivityResult(requestCode, resultCode, data);
    }
}

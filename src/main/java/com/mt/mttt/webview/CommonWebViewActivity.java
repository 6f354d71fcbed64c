package com.mt.mttt.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.renvozo.webview.callback.WebViewListener;
import com.renvozo.webview.core.CommonWebView;

/**
 * Shows the page whose link comes in the common_webview_link_url extra. Links of other schemes
 * that no command script takes go to onInterceptUri, which hands them to the app that opens them.
 */
public class CommonWebViewActivity extends MTActivity {
    public static final String EXTRA_LINK_URL = "common_webview_link_url";

    protected CommonWebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(EXTRA_LINK_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Activity activity, String url) {
        start(activity, url);
    }

    public static void a(Context context, String url) {
        start(context, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        webView = (CommonWebView) findViewById(R.id.common_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // The web view keeps its own client, which routes mtcommand links to their scripts; links
        // that no script takes come to onInterceptUri.
        webView.setCommonWebViewListener(new WebViewListener() {
            @Override
            public boolean handleBackPressed(CommonWebView view) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrl(CommonWebView view, Uri uri) {
                return false;
            }

            @Override
            public boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                return false;
            }

            @Override
            public boolean shouldInterceptUrl(CommonWebView view, Uri uri) {
                return onInterceptUri(view, uri);
            }
        });
        loadContent();
    }

    protected void loadContent() {
        String url = getIntent().getStringExtra(EXTRA_LINK_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Web links stay in the page; any other scheme is opened by the app that handles it.
     */
    public boolean onInterceptUri(CommonWebView view, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Results of the screens the page's commands open (album, camera, file chooser) go back to the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}

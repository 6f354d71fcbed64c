/*
 * Shows a share page in a WebView, built from the LoginShareInfo passed in the intent and the
 * account chosen by login type. onCreate picks the account, sets the title, loads the URL from
 * buildShareUrl with an optional "path" header, and starts in the loading state. The web clients
 * and handler are built with this activity. The static access methods and package-private methods
 * let code elsewhere in the package rebuild the URL, report results and switch between the loading
 * view and the page.
 */
package com.elvevik.koudai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.account.AccountInfo;
import com.elvevik.koudai.account.ShareHelper;
import com.elvevik.koudai.config.ServerConfig;
import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.util.WebSettingsUtil;
import com.elvevik.koudai.view.LoadingInfoView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ShareActivity extends BaseActivity {

    static String successPath = "success.do";
    static String errorPath = "error.do";
    static String failPath = "fail.do";

    static final Logger logger = LoggerFactory.getLogger("share");

    /**
     * The base already ends in "?", so buildShareUrl appends "token=" with no leading "&".
     */
    private static String shareBaseUrl = ServerConfig.BASE_URL
            + "shareStart.do?";
    protected LoadingInfoView errorView;
    private TextView titleView;
    private LoginShareInfo shareInfo;
    AccountInfo account;
    WebView webView = null;
    /**
     * Created at field initialisation and holding this activity, so it exists before onCreate
     * runs.
     */
    Handler shareHandler = new ShareHandler(ShareActivity.this);

    private WebViewClient webViewClient = new ShareWebViewClient(
            ShareActivity.this);

    private WebChromeClient webChromeClient = new ShareWebChromeClient(
            ShareActivity.this);

    // Entry points used by the share callbacks in this package
    static String accessBuildShareUrl(ShareActivity activity, String content, String token) {
        // Lets other classes in the package reach the private builder; content is used only when
        // shareInfo has none.
        return activity.buildShareUrl(content, token);
    }

    /**
     * 获取分享URL
     *
     * @param content 分享内容，shareInfo 中没有内容时使用
     * @param token 为空时依次使用 shareInfo 和账号中的 token
     * @return 分享URL
     */
    private String buildShareUrl(String content, String token) {
        // The token falls back from the argument to shareInfo.token and then to the account token.
        // For example, null plus shareInfo.token "abc" gives "token=abc". If all three are empty,
        // the URL carries a bare "token=".
        if (TextUtils.isEmpty(token)) {
            token = shareInfo.token;
        }
        if (TextUtils.isEmpty(token)) {
            token = account.getToken();
        }
        // The single-argument URLEncoder.encode uses the platform default charset. An empty title
        // still adds "&title=".
        String title = TextUtils.isEmpty(shareInfo.title) ? "" : URLEncoder.encode(shareInfo.title);
        String url = shareBaseUrl + "token=" + token + "&type=" + shareInfo.type
                + "&id=" + shareInfo.id + "&platform=android" + "&title=" + title + "&apiv=" + "22";
        // shareInfo.content wins over the argument. onCreate passes "", so on first load only
        // shareInfo's content can appear.
        if (!TextUtils.isEmpty(shareInfo.content)) {
            url += "&content=" + URLEncoder.encode(shareInfo.content);
        } else if (!TextUtils.isEmpty(content)) {
            url += "&content=" + URLEncoder.encode(content);
        }
        if (!TextUtils.isEmpty(shareInfo.imageUrl)) {
            url += "&imgurl=" + URLEncoder.encode(shareInfo.imageUrl);
        }

        // Logs only whether a token exists, never its value.
        logger.debug("share token：" + (TextUtils.isEmpty(token) ? "" : "***"));
        String thirdPlatform = null;
        // Only the sina and qq login types add third_platform; every other type leaves the
        // parameter out.
        if ("sina".equals(account.getLoginType())) {
            thirdPlatform = "sina";
        } else if ("qq".equals(account.getLoginType())) {
            thirdPlatform = "qq";
        }
        if (!TextUtils.isEmpty(thirdPlatform)) {
            url += "&third_platform=" + thirdPlatform;
        }
        //reqID
        String reqID = getIntent().getStringExtra("reqID");
        // reqID is always appended, as "&reqID=" when the extra is missing.
        reqID = TextUtils.isEmpty(reqID) ? "" : reqID;
        url += "&reqID=" + reqID;

        // The value is appended without URL encoding, unlike title, content and imgurl.
        String mac = ToastUtil.getMacAddress(this);
        url += "&mac=" + mac;
        String am = getIntent().getStringExtra("am");
        if(!TextUtils.isEmpty(am)){
            url += "&am=" + am;
        }
        // Every occurrence of the token text is masked before the URL is logged.
        logger.debug("request share url：" + (TextUtils.isEmpty(token) ? url : url.replace(token, "***")));
        return url;
    }

    // shareResult: 1 成功, 2 其他错误, 3 取消
    private void reportShareResult(int shareResult) {
        // Does nothing without an account. Any code other than 2 or 3 gets the success label, but
        // the type-specific events fire only for 1. For example, 3 on a qq login records just
        // event 1295 with "QQ空间" and "没点击返回".
        if (account != null) {
            String result = "成功";
            if (shareResult == 2) {
                result = "其他错误导致失败";
            } else if (shareResult == 3) {
                result = "没点击返回";
            }
            // Login types other than sina and qq record no events.
            if (account.getLoginType().equals("sina")) {
                if (shareResult == 1) {
                    if ("product".equals(shareInfo.type)) {
                        LoggerFactory
                                .trackEvent(R.string.kd_flurry_event_1217);
                    } else {
                        LoggerFactory
                                .trackEvent(R.string.kd_flurry_event_1229);
                    }
                }
                LoggerFactory.trackEventWithValue(R.string.kd_flurry_event_1295,
                        "新浪微博", result);
            } else if (account.getLoginType().equals("qq")) {
                if (shareResult == 1) {
                    if ("product".equals(shareInfo.type)) {
                        LoggerFactory
                                .trackEvent(R.string.kd_flurry_event_1218);
                    } else {
                        LoggerFactory
                                .trackEvent(R.string.kd_flurry_event_1230);
                    }
                }
                LoggerFactory.trackEventWithValue(R.string.kd_flurry_event_1295,
                        "QQ空间", result);
            }
        }
    }

    static void accessReportShareResult(ShareActivity activity, int shareResult) {
        activity.reportShareResult(shareResult);
    }

    final void finishActivity() {
        finish();
    }

    /**
     * Finishes first, then shows the toast using this activity as context.
     */
    final void showShareUnavailable() {
        finish();
        ToastUtil.makeToast(this, "暂时无法分享，请稍候重试",
                0).show();
    }

    /**
     * Needs onCreate to have assigned errorView and webView. showContent reverses this state.
     */
    final void showLoading() {
        errorView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        errorView.showLoading();
    }

    final void showContent() {
        webView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd_share_layout);
        // The first choice of account comes from the "loginType" extra.
        account = ShareHelper.getAccount(ShareActivity.this,
                getIntent().getStringExtra("loginType"));

        titleView = (TextView) findViewById(R.id.share_title);
        webView = (WebView) findViewById(R.id.accountweb);
        errorView = (LoadingInfoView) findViewById(R.id.errorview);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        WebSettingsUtil.initSettings(ShareActivity.this, webView.getSettings());

        // 使WebView可以获得焦点接受触屏事件
        webView.requestFocusFromTouch();
        findViewById(R.id.detailback).setOnClickListener(backClickListener);

        // shareInfo must be read before the account fallback and before buildShareUrl, because
        // both dereference it.
        shareInfo = (LoginShareInfo) getIntent().getSerializableExtra("shareInfo");

        if (account == null) {
            account = ShareHelper.getAccount(ShareActivity.this,
                    shareInfo.loginType);
        }
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            // The account's title is used when the intent carries none.
            title = account.getTitle();
        }
        titleView.setText(title);

        Map<String, String> additionalHttpHeaders = new HashMap<String, String>();
        // The header map stays empty when shareInfo has no path.
        if (!TextUtils.isEmpty(shareInfo.path)) {
            additionalHttpHeaders.put("path", shareInfo.path);
        }

        // 加载分享URL
        webView.loadUrl(buildShareUrl("", account.getToken()),
                additionalHttpHeaders);

        // 显示loading
        showLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the view, then releases the WebView after the superclass teardown.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press is used, and only when the WebView has history to
        // go back to. Otherwise the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}

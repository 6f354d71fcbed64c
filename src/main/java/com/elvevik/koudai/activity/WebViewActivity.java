/*
 * Hosts one web page given by the launching intent's "url" extra, fetched either with GET or with
 * a POST whose form body holds an encrypted header of common parameters and the user's bound
 * accounts. When a page URL contains "mobile/success.html", the query's "account" value is parsed
 * as user info and saved, the result is set to OK or CANCELED, and the screen closes. Page
 * callbacks can start a share and then hand a stored platform account back, either by posting to a
 * callback URL on the data server's host or by calling a named JavaScript function. The back key
 * walks the WebView history unless "goback" is false. Every other way of closing reports CANCELED.
 */
package com.elvevik.koudai.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.account.Account;
import com.elvevik.koudai.account.AccountInfo;
import com.elvevik.koudai.account.ShareHelper;
import com.elvevik.koudai.account.UserInfo;
import com.elvevik.koudai.config.ServerConfig;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.net.NetUtil;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.util.WebSettingsUtil;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements android.view.View.OnClickListener {

    WebView webView = null;

    LoadingInfoView loadingView;

    private String url = null;

    private TextView titleView = null;

    private WebViewClient webViewClient = new PageClient(this);

    private WebChromeClient webChromeClient = new ChromeClient(this);

    private MoreButtonView moreButton;

    /**
     * Appends platform, name and token query parameters and picks the joining character first: a
     * URL with no "?" gets "?", and one whose query doesn't end in "?" gets "&". For example
     * "host/p?a=1" becomes "host/p?a=1&platform=...&name=...&token=...". A null or empty name or
     * token becomes an empty value, so the text "null" never appears.
     */
    private String appendAccountParams(Context context, String url,
            Account account) {

        if (url.indexOf("?") < 0) {
            url = url + "?";
        }

        if (!url.endsWith("?")) {
            url = url + "&";
        }

        String accountName = account.name;

        String accountToken = account.token;

        if (TextUtils.isEmpty(accountName)) {
            accountName = "";
        }

        if (TextUtils.isEmpty(accountToken)) {
            accountToken = "";
        }

        url = url + "platform=" + account.platform;
        url = url + "&name=" + URLEncoder.encode(accountName);
        url = url + "&token=" + URLEncoder.encode(accountToken);

        return url;
    }

    /**
     * Builds a form body. A null header is replaced by a new map, and bound accounts are added
     * under accountBindList. The map is wrapped as {"header":...,"body":{}}, encrypted,
     * URL-encoded and sent as "edata=...&encryType=1". Any exception is printed and null is
     * returned.
     */
    private String buildEncryptedBody(Map header) {

        String encryBody = null;

        try {

            if (header == null) {
                header = new HashMap();
            }

            UserInfo userInfo = ShareHelper.getUserInfo(WebViewActivity.this);

            // The accountBindList key is added only when at least one bound account exists; each
            // entry carries platform, name and token.
            if (userInfo.accountBindList != null && userInfo.accountBindList.size() > 0) {

                JSONArray pingfengArray = new JSONArray();

                for (int i = 0; i < userInfo.accountBindList.size(); i++) {

                    JSONObject object = new JSONObject();

                    object.put("platform", userInfo.accountBindList.get(i).platform);
                    object.put("name", userInfo.accountBindList.get(i).name);
                    object.put("token", userInfo.accountBindList.get(i).token);

                    pingfengArray.put(object);

                }

                header.put("accountBindList", pingfengArray.toString());

            }

            String edata = null;

            String headerParams = "\"header\":" + NetUtil.toJson(header);

            String bodyParams = "\"body\":" + "{}";

            String aesParams = "{" + headerParams + "," + bodyParams + "}";

            edata = NetUtil.encrypt(aesParams.getBytes(),
                    "YOUR_COMMUNICATION_KEY");
            // Encoding keeps characters such as & or = inside the encrypted text from being read
            // as form separators.
            edata = URLEncoder.encode(edata, "utf-8");

            encryBody = "edata=" + edata + "&encryType=1";

        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryBody;
    }

    /**
     * Only a match after the first character counts, because indexOf must be greater than 0.
     * Loading is stopped and the view blanked before handleSuccessUrl ends the activity.
     */
    void onPageLoaded(WebView view, String url) {

        logger.debug("start pager：" + url);

        if (url.indexOf("mobile/success.html") > 0) {

            view.stopLoading();

            view.clearView();

            handleSuccessUrl(url);

        }

    }

    /**
     * A null callback is ignored. A "share" action shares first. Then, whatever the action, the
     * stored account for the callback's platform is looked up. When an account is found, a
     * non-empty callbackUrl takes precedence over callbackFunction.
     */
    void handleJsCallback(CallbackData callbackData) {

        if (callbackData != null) {

            if ("share".equals(callbackData.action)) {

                LoginShareInfo shareInfo = new LoginShareInfo();

                shareInfo.content = callbackData.shareText;
                shareInfo.type = "action";
                shareInfo.platform = callbackData.platform;
                shareInfo.url = callbackData.shareUrl;

                ShareHelper.share(this, shareInfo);

            }

            AccountInfo shareAccountInfo = ShareHelper.getAccountInfo(this,
                    callbackData.platform);

            if (shareAccountInfo != null) {

                Account account = new Account();

                account.name = shareAccountInfo.getName();
                account.token = shareAccountInfo.getToken();
                account.platform = shareAccountInfo.getPlatform();
                account.nickName = shareAccountInfo.getNickName();

                if (!TextUtils.isEmpty(callbackData.callbackUrl)) {

                    // 账号只回传给商城自己的数据服务器，页面指定的其他地址不发
                    String serverHost = Uri.parse(ServerConfig.getDataServer()).getHost();

                    // Hosts are compared case-insensitively. A callback URL on any other host, or
                    // one with no host, receives nothing.
                    if (serverHost != null && serverHost.equalsIgnoreCase(Uri.parse(callbackData.callbackUrl).getHost())) {

                        String url = appendAccountParams(this, callbackData.callbackUrl,
                                account);

                        // Reuses the same encrypted body that onCreate posts, this time to the
                        // callback URL with the account parameters added.
                        webView.postUrl(url, buildEncryptedBody(NetUtil.getCommonParams(this, true)).getBytes());

                        logger.debug("callback url：" + url);
                    }

                } else if (!TextUtils.isEmpty(callbackData.callbackFunction)) {

                    String nickName = "";
                    String token = "";

                    if (!TextUtils.isEmpty(account.nickName)) {
                        nickName = account.nickName;
                    }

                    if (!TextUtils.isEmpty(account.token)) {
                        token = account.token;
                    }
                    String js = "";
                    // Code "25" calls the function with (platform, nickName, token), and code "30"
                    // with (user id, user token, extra). Any other code loads nothing but still
                    // logs the empty script.
                    if (callbackData.code.equals("25")) {
                        js = "javascript: " + callbackData.callbackFunction + "('"
                                + account.platform + "','" + nickName + "','" + token
                                + "')";
                        webView.loadUrl(js);
                    } else if (callbackData.code.equals("30")) {
                        UserInfo userInfo = ShareHelper
                                .getUserInfo(WebViewActivity.this);
                        String jingId = "";
                        String jingToken = "";
                        if (!TextUtils.isEmpty(userInfo.id)) {
                            jingId = userInfo.id;
                        }
                        if (!TextUtils.isEmpty(userInfo.token)) {
                            jingToken = userInfo.token;
                        }
                        js = "javascript: " + callbackData.callbackFunction + "('" + jingId
                                + "','" + jingToken + "'" + ",'"
                                + callbackData.extra + "')";
                        webView.loadUrl(js);
                    }
                    logger.debug("callback js：" + js);
                }

            }

        }
    }

    /**
     * Fixes the title width to 70% of the screen and centers it. For example, a 1080 px wide
     * screen gives 756 px.
     */
    private void setTitleText(String title) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        lp.width = (int) (ToastUtil.getScreenWidth(this) * 0.7);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleView.setLayoutParams(lp);
        titleView.setText(title);
    }

    /**
     * Swaps the page for the loading view and starts its loading display.
     */
    final void clearOverlay() {
        loadingView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        loadingView.showLoading();
    }

    /**
     * Does nothing unless the "local_js" preference is non-empty. When it is set, the stored
     * script runs first, then maslino_call_tab is called with src.
     */
    final void injectLocalJs(WebView view, String src) {

        String localJs = PreferenceUtil2.getString(this, "local_js");

        if (!TextUtils.isEmpty(localJs)) {
            view.loadUrl("javascript: " + localJs);
            view.loadUrl("javascript: maslino_call_tab('" + src + "')");
        }

    }

    private void openSearch() {
        Intent intent = new Intent(WebViewActivity.this, SearchNewActivity.class);
        intent.putExtra("filter", "goods");
        startActivity(intent);
        LoggerFactory.onEvent(R.string.kd_flurry_event_1441, "搜索入口", "H5页");
    }

    /**
     * Parses the query after the first "?". If there is no "?", indexOf gives -1, so the whole
     * string is parsed.
     */
    private void handleSuccessUrl(String content) {

        String params = content.substring(content.indexOf("?") + 1,
                content.length());

        // "&amp;" is first replaced by a backquote so escaped ampersands don't split pairs. Each
        // value gets "&" back before URL-decoding.
        String[] whars = params.replaceAll("&amp;", "`").split("\\&");

        Map<String, String> kvMap = new HashMap<String, String>();

        for (int i = 0; i < whars.length; i++) {

            // Splitting on the first "=" only lets values contain "=". Pieces without any "=" are
            // dropped.
            String[] kvs = whars[i].split("\\=", 2);

            if (kvs.length > 1) {

                kvMap.put(kvs[0], Uri.decode(kvs[1].replaceAll("`", "&")));

            }

        }

        String userInfoString = kvMap.get("account");

        // A missing or malformed "account" value lands in the catch and yields CANCELED. Otherwise
        // the user info is saved, with nickName copied into name when nickName is present, and the
        // result is OK.
        try {
            JSONObject jsonObject = new JSONObject(userInfoString);
            UserInfo userInfo = UserInfo.fromJson(jsonObject
                    .toString());
            if (!TextUtils.isEmpty(userInfo.nickName)) {
                userInfo.name = userInfo.nickName;
            }
            ShareHelper
                    .saveUserInfo(ToastUtil.getAppContext(), userInfo);
            setResult(RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }

        // Calls super.finish() directly because the override below would overwrite the result with
        // CANCELED.
        super.finish();

    }

    /**
     * Back presses and any other ordinary close report CANCELED. Only handleSuccessUrl can report
     * OK.
     */
    @Override
    public void finish() {
        setResult(RESULT_CANCELED);
        super.finish();
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.searchbut) {
            openSearch();
        } else if (id == R.id.more_button) {
            // Shows the menu built from getMenuItems(1), with no listener.
            moreButton.showMenu(moreButton.getMenuItems(1), null);
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kd_webview);

        webView = (WebView) findViewById(R.id.webviewshow);
        titleView = (TextView) findViewById(R.id.huodongtitle);
        loadingView = (LoadingInfoView) findViewById(R.id.errorview);
        moreButton = (MoreButtonView)findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);

        findViewById(R.id.searchbut).setOnClickListener(this);

        Intent intent = getIntent();

        url = intent.getStringExtra("url");

        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        webView.setOnTouchListener(new TouchListener2(this));

        webView.setWebViewClient(webViewClient);

        webView.setWebChromeClient(webChromeClient);

        final WebSettings webSettings = webView.getSettings();
        WebSettingsUtil.applySettings(this, webSettings);

        webSettings.setSupportZoom(true);

        webView.setDownloadListener(new DownloadListener(this));

        // Receives the url after the prefix fix, once both clients and the settings are in place.
        WebSettingsUtil.prepare(this, getIntent(), webView, "normal", url);

        findViewById(R.id.detailback).setOnClickListener(backClickListener);

        // GET only when the "isGetRequesst" extra is true. By default the page is posted with the
        // encrypted body.
        if (getIntent().getBooleanExtra("isGetRequesst", false)) {

            webView.loadUrl(url);
        } else {
            webView.postUrl(url, buildEncryptedBody(NetUtil.getCommonParams(this, true)).getBytes());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            webView.clearView();
            // Detaches the WebView from its parent before destroying it. The field is nulled
            // afterwards, which is why onKeyDown checks for null.
            if (webView.getParent() != null) {
                ((ViewGroup) (webView.getParent())).removeAllViews();
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean interrupt = false;
        // The "goback" extra defaults to true. When it is false, Back goes straight to the
        // superclass, which ends in finish() and CANCELED.
        boolean hasBackButton = getIntent().getBooleanExtra("goback", true);
        if (keyCode == KeyEvent.KEYCODE_BACK && hasBackButton) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                interrupt = true;
            }
        }

        // Returns true when a history step consumed the key. Otherwise normal handling decides.
        return interrupt ? interrupt : super.onKeyDown(keyCode, event);
    }

}

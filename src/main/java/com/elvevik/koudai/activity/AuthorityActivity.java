package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.share.AccountInfo;
import com.elvevik.koudai.share.ShareHelper;
import com.elvevik.koudai.util.WebSettingsUtil;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录授权页面
 */
public class AuthorityActivity extends BaseActivity implements View.OnClickListener{
    
    WebView webView = null;//webview
    private TextView titleView;
    private AccountInfo loginSession;
    private int resultCode = 1;
    private String loginType = null;
    private LoadingInfoView loadingView;
    private MoreButtonView moreButton;
    static final Logger logger = LoggerFactory.getLogger("share");
    private WebViewClient webViewClient = new AuthorityWebViewClient(this);
    private WebChromeClient webChromeClient = new AuthorityChromeClient(this);

    private void finishWithResult(int result) {
        resultCode = result;
        finish();
    }

    /**
     * 处理登陆成功后的响应url 保存token nickname等信息
     */
    void handleSuccessUrl(String response) {
        int start = response.indexOf("success.html");
        if (start > -1) {
            String info = response.substring(start + "success.html".length() + 1, response.length());
            info = info.replaceAll("&amp;", "`");
            String[] params = info.split("\\&");

            Map<String, String> maps = new HashMap<String, String>();
            for (int i = 0; i < params.length; i++) {
                String[] kv = params[i].split("\\=", 2);
                if (kv.length > 1) {
                  String value = kv[1].replaceAll("`", "&");
                  maps.put(kv[0], value);
                }
            }
            int isBind = 0;
            try {
            isBind = Integer.parseInt(maps.get("isBind"));
            } catch (Exception ex) {
            }
            final String token = maps.get("koudaitoken");
            final String nickname = maps.get("nickname");
            loginSession.setNickname(nickname);
            loginSession.setToken(token);
            finishWithResult(0);
            logger.info("save token and nick, isBinder[" + isBind + "]");
        }
    }
    
    final void finishCancelled() {
        resultCode = 2;
        finish();
    }
    
    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        loadingView.showLoading();
    }
    
    final void showWebContent() {
        webView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }
    
    private void openSearch() {
        Intent intent = new Intent(this, SearchNewActivity.class);
        intent.putExtra("filter", "shop");
        startActivity(intent);
        LoggerFactory.trackEvent(R.string.kd_flurry_event_1441, "搜索入口", "好店分组页和好店列表页");
    }
    
    @Override
    public void finish() {
        Messenger handler = getIntent().getParcelableExtra("handler");
        if (handler != null) {
            ActivityResult result = new ActivityResult();
            result.resultCode = resultCode;
            result.userInfo = loginSession.getUserInfo();
            result.data = getIntent().getSerializableExtra("data");
            result.loginType = loginType;
            int messageType = getIntent().getIntExtra("messageType", 0);
            Message msg = new Message();
            msg.what = messageType;
            msg.obj = result;
            try {
                handler.send(msg);
            } catch (Exception e) {
              //ignore
            }
        }
        if (resultCode == 3) {
            LoggerFactory.trackPlainEvent(R.string.kd_flurry_event_1294);
        }
        super.finish();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.more_button) {
            moreButton.showMenu(moreButton.getMenuItems(1), null);
        }else if (resId == R.id.searchbut) {
            openSearch();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd_authorize_layout);
        
        String type = getIntent().getStringExtra("loginType");
        loginSession = ShareHelper.getAccountInfo(this, type);
        
        titleView = (TextView)findViewById(R.id.authorizeTitle);
        loadingView = (LoadingInfoView) findViewById(R.id.errorview);
        webView = (WebView)findViewById(R.id.accountweb);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        moreButton = (MoreButtonView) findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);
        findViewById(R.id.searchbut).setOnClickListener(this);
        webView.setOnTouchListener(new TouchListener(this));
        WebSettings webSetting = webView.getSettings();
        WebSettingsUtil.applyDefaultSettings(this, webSetting);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            webSetting.setSavePassword(false);
        }
        findViewById(R.id.detailback).setOnClickListener(backClickListener);
        titleView.setText(loginSession.getTitle());
        webView.loadUrl(loginSession.getLoginUrl());
        showLoading();
        logger.info("get the login url = " + loginSession.getLoginUrl());
    }
}

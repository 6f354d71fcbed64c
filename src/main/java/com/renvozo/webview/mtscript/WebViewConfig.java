package com.renvozo.webview.mtscript;

/**
 * 新打开的 WebView 页面配置
 */
public class WebViewConfig {
    public boolean showShareButton;
    public boolean hideHeader;
}

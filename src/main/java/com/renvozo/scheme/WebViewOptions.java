/*
 * Display flags for an embedded WebView, handed to MTSchemeListener.onSchemeAction.
 */
package com.renvozo.scheme;

public class WebViewOptions {
    public boolean showShareButton;
    public boolean hideHeader;
}

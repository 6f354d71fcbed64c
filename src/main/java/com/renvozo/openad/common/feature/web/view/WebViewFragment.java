/*
 * Hosts a WebViewComponent under a WebTitleBar, with an error page that is shown when a load
 * fails. newInstance stores the URL in the fragment arguments. The first onCreateView inflates the
 * layout, wires the title bar and the error page, attaches the view client, chrome client and
 * download listener, and loads that URL. The inflated view is kept in rootView and handed back on
 * later onCreateView calls, so the page is not reloaded. The WebView is paused and resumed with
 * the fragment and torn down in onDestroy.
 */
package com.renvozo.openad.common.feature.web.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvozo.openad.common.feature.web.client.AdDownloadListener;
import com.renvozo.openad.common.feature.web.client.AdWebChromeClient;
import com.renvozo.openad.common.feature.web.client.AdWebViewClient;
import com.renvozo.openad.data.R;

/**
 * H5加载界面
 */
public class WebViewFragment extends Fragment {

    public static final String FRAGMENT_TAG = "WebViewFragment";
    /**
     * Argument key for the URL; it is read again on an error-page tap, so a retry reloads the
     * original address rather than the page the user navigated to.
     */
    private static final String ARG_URL = "URL";

    private View rootView;
    private WebTitleBar titleBar;
    private WebViewComponent webView;
    private View errorPage;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the view kept from an earlier creation. It must first be detached from its old
        // parent, because a view that still has a parent cannot be added to the new container.
        if (rootView != null) {
            ViewGroup rootParent = (ViewGroup) rootView.getParent();
            if (rootParent != null) {
                rootParent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(R.layout.openad_fragment_webview, container, false);
        initViews();
        bindEvents();
        loadContent();
        return rootView;
    }

    private void initViews() {
        titleBar = (WebTitleBar) rootView.findViewById(R.id.web_title_bar);
        titleBar.setCloseButtonStatus(true);
        webView = (WebViewComponent) rootView.findViewById(R.id.web_view);
        errorPage = rootView.findViewById(R.id.web_error_page);
    }

    private void bindEvents() {
        titleBar.setOnTitleBarClickListener(new WebTitleBar.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                // Back walks the WebView history first and closes the host activity only when
                // there is nothing left to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // getActivity is null once the fragment is detached, and the click is then
                    // ignored.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onCloseClick() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        errorPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error page and retries the URL from the arguments.
                errorPage.setVisibility(View.GONE);
                webView.loadUrl(getArguments().getString(ARG_URL));
            }
        });
    }

    private void loadContent() {
        // The clients are set before loadUrl so that the first load already reports to them; both
        // clients get the title bar, and the view client also gets the error page to show.
        webView.setWebViewClient(new AdWebViewClient(titleBar, errorPage));
        webView.setWebChromeClient(new AdWebChromeClient(titleBar));
        webView.setDownloadListener(new AdDownloadListener(getActivity()));
        webView.loadUrl(getArguments().getString(ARG_URL));
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not only on this one.
        webView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent before destroy, which expects a view that is out
        // of the hierarchy. Loading about:blank and then stopping ends any running page before the
        // client is cleared.
        if (webView != null) {
            webView.clearHistory();

            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }
}

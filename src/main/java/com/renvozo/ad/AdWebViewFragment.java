/*
 * Fragment that shows an ad's landing page in an AdWebView and manages what happens around it. The
 * page URL is built from the ad's link plus device and install parameters, and a progress dialog
 * is shown while a page loads. Links that are not http, https or javascript go to other apps
 * through ACTION_VIEW. Downloads start DownloadService. The hosting activity must implement
 * AdShareCallback, and when callBack is set it is told about external opens and downloads. The
 * paused flag, set between onPause and onResume, suppresses dialogs and external launches. After a
 * load error, loadError stops back navigation inside the page history.
 */
package com.renvozo.ad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.mt.mttt.R;
import com.mt.mttt.app.AppTools;

public class AdWebViewFragment extends Fragment {
    public static final String TAG = "adwebview";
    private static final String CAMERA_IMAGE_SAVE_URI_KEY = "camera image save uri";
    /**
     * True between onPause and onResume; while set, showProgress does nothing, and openExternal
     * returns true without launching anything.
     */
    private boolean paused;
    private Uri cameraImageUri = null;
    /**
     * Static, so every instance of the fragment shares it; each started download takes the next
     * id, beginning at 0.
     */
    private static int notificationCounter = 0;
    public String savePath = null;
    public Intent downloadIntent;
    AdInfo adData = null;

    private boolean showContent;
    private boolean callBack;

    public AdWebView webView;

    /**
     * The ad is stored with putSerializable, so AdInfo must be Serializable. onCreate reads these
     * arguments back using the same three keys.
     */
    public static AdWebViewFragment newInstance(AdInfo ad, boolean showWebContent, boolean isCallBack) {
        AdWebViewFragment fragment = new AdWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showContent", showWebContent);
        bundle.putBoolean("callBack", isCallBack);
        bundle.putSerializable("ad", ad);
        fragment.setArguments(bundle);
        return fragment;
    }

    private AdShareCallback listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast throws if the activity does not implement AdShareCallback, so attaching to
            // any other activity fails immediately.
            listener = (AdShareCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement OnbtnSendClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Callbacks check listener != null, so events arriving after detach are not forwarded.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Files downloaded from the page go here; this path is handed to DownloadService with each
        // download.
        savePath = Environment.getExternalStorageDirectory() + "/download/";

        showContent = getArguments().getBoolean("showContent", false);
        callBack = getArguments().getBoolean("callBack", false);
        adData = (AdInfo) getArguments().getSerializable("ad");

        // A restored ad replaces the one from the arguments. If the saved state held a null ad,
        // adData becomes null and buildAdUrl will close the activity.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable(CAMERA_IMAGE_SAVE_URI_KEY);
            adData = (AdInfo) savedInstanceState.getSerializable("ad");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and the web view id are looked up by name at runtime with getIdentifier
        // instead of through R constants.
        View view = inflater.inflate(getResources().getIdentifier("fragment_ad_webview", "layout", getActivity()
                .getPackageName()), container, false);
        webView = (AdWebView) view
                .findViewById(getResources().getIdentifier("web", "id", getActivity().getPackageName()));

        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(new AdDownloadListener());

        // When showContent is false, nothing loads until the owner calls loadContent.
        if (showContent)
            loadContent();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }


    public void loadContent() {
        // Loads only while the web view has no URL yet, so calling this again after a page is
        // showing does not reload it.
        if (webView != null && TextUtils.isEmpty(webView.getUrl())) {
            String url = buildAdUrl(adData);
            AdLog.logDebug(TAG, "showContent loadUrl=" + url + "-END-");
            // buildAdUrl returns null when there is no ad, and in that case nothing is loaded.
            if (!TextUtils.isEmpty(url))
                webView.loadUrl(url);
        }
    }

    WebViewClient webViewClient = new WebViewClient() {
        // A single dialog reference is reused across page loads; a new dialog is created only when
        // none exists or the last one is no longer showing.
        private ProgressDialog progressDialog = null;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AdLog.logDebug(TAG, "WebView onPageStarted->url=" + url);
            showProgress();
        }

        public void showProgress() {
            if (paused) {
                return;
            }

            if (progressDialog == null || !progressDialog.isShowing()) {
                {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setTitle(getString(getResources().getIdentifier(
                            "share_loadWebPage", "string", getActivity().getPackageName())));
                    progressDialog.setMessage(getString(getResources().getIdentifier("save_waitamoment", "string",
                            getActivity().getPackageName())));
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCanceledOnTouchOutside(false);
                }
            }
            // Exceptions from show(), such as those thrown when the window is gone, are logged
            // instead of crashing the page load.
            try {
                progressDialog.show();
            } catch (Exception e) {
                AdLog.logException(e);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                AdLog.logDebug(TAG, "WebView onPageFinished url is " + url);
                dismissProgress();
                super.onPageFinished(view, url);
            } catch (Exception e) {
                AdLog.logException(e);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AdLog.logDebug(TAG, "WebView shouldOverrideUrlLoading url is " + url);
            showProgress();
            // http, https and javascript URLs stay in the web view through super; any other
            // scheme, such as "tel:123", is passed to openExternal. Returning true stops the
            // WebView from loading that URL itself.
            if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url) && !URLUtil.isJavaScriptUrl(url)) {
                dismissProgress();
                return openExternal(url);
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            AdLog.logDebug(TAG, "WebView onReceivedError errorCode is " + errorCode + " failingUrl=" + failingUrl
                    + " description=" + description);
            // -10: unsupported scheme, hand the URL to another app
            if (errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME) {
                // Steps back off the failed page first, then hands the unsupported URL to another
                // app.
                webView.goBack();
                openExternal(failingUrl);
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Other errors replace the page with a bundled offline asset. Setting loadError
                // makes handleBackPressed stop walking the history.
                webView.clearView();
                webView.loadUrl("file:///android_asset/ad/nonetwork.html");
                loadError = true;

                if (errorCode == WebViewClient.ERROR_CONNECT) {
                    Toast.makeText(getActivity(),
                            getString(getResources().getIdentifier("share_checkNetwork", "string", getActivity().getPackageName()))
                            , Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.access_fail), Toast.LENGTH_LONG)
                            .show();
                }
            }
        }

        private void dismissProgress() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        // Always returns true, so the WebView never loads the URL. The listener is notified before
        // the launch, and the ad travels in the intent under "mtAd". If no app can handle the URL,
        // a toast is shown instead.
        public boolean openExternal(String url) {
            try {
                if (paused) {
                    return true;
                }
                if (listener != null && callBack) {
                    listener.onShareClick(adData, url);
                }

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                Bundle bundle = new Bundle();
                bundle.putSerializable("mtAd", adData);
                intent.putExtras(bundle);

                startActivity(intent);
                return true;
            } catch (Exception e) {
                AdLog.logException(e);
                Toast.makeText(getActivity(), getResources().getString(R.string.web_external_fail), Toast.LENGTH_LONG)
                        .show();
            }
            return true;
        }
    };

    protected boolean loadError;

    private class AdDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String arg1, String contentDisposition, String mimetype,
                                    long contentLength) {
            AdLog.logDebug(TAG, "WebView onDownloadStart url=" + url + " userAgent=" + arg1
                    + " contentDisposition=" + contentDisposition + " mimetype=" + mimetype + " contentLength="
                    + contentLength);
            // On the channel reported by AppTools.isGoogleChannel, downloads are ignored entirely,
            // and neither the listener nor the service is called.
            if (!AppTools.isGoogleChannel()) {
                if (listener != null && callBack) {
                    listener.onShareSuccess(adData, url);
                }
                startDownloadService(url);
            }
        }

    }

    private void startDownloadService(String downloadUrl) {
        // getActivity is null once the fragment is detached, and a download started then is
        // dropped.
        if (getActivity() == null) {
            return;
        }

        downloadIntent = new Intent(getActivity(), DownloadService.class);
        downloadIntent.putExtra("url", downloadUrl);
        // The post-increment gives each download its own notification id.
        downloadIntent.putExtra("notificationId", notificationCounter++);
        downloadIntent.putExtra("savePath", savePath);
        downloadIntent.putExtra("autoOpenDownloadedFile", true);
        getActivity().startService(downloadIntent);
    }

    /**
     * Non-network links such as asset or custom-scheme URLs are returned unchanged. Network links
     * get platform=android, then install=... when a package name is set, then info=desEncode(...)
     * built from the device id fields. The info string is "m=<mac>" or "i=<imei>" when only one is
     * present, "m=<mac>&i=<imei>" when both are, and the parameter is omitted when neither is. A
     * null ad finishes the activity, shows a toast and returns null.
     */
    public String buildAdUrl(AdInfo data) {
        if (data != null) {
            if (!URLUtil.isNetworkUrl(data.linkUrl)) {
                return data.linkUrl;
            }
            String mac = AppTools.getMacAddress(getActivity());
            String imei = AppTools.getDeviceId(getActivity());
            AdLog.logDebug(TAG, "mac" + mac + " imei=" + imei);
            String adUrl = AdUtils.appendParam(data.linkUrl, "platform=" + "android");

            if (!TextUtils.isEmpty(data.packageName)) {
                adUrl = AdUtils.appendParam(adUrl, "install=" + AppTools.checkPackageExists(getActivity(), data.packageName));
            }

            String pistring = "";
            if (!TextUtils.isEmpty(mac)) {
                pistring = "m=" + mac;
            }
            if (!TextUtils.isEmpty(imei)) {
                if (!TextUtils.isEmpty(pistring))
                    pistring += "&i=" + imei;
                else
                    pistring += "i=" + imei;
            }
            if (!TextUtils.isEmpty(pistring)) {
                adUrl = AdUtils.appendParam(adUrl, "info=" + AdUtils.desEncode(pistring));
            }

            return adUrl;
        }
        getActivity().finish();
        Toast.makeText(getActivity(), getResources().getString(R.string.web_open_fail), Toast.LENGTH_LONG).show();
        return null;
    }

    /**
     * Returns true when the press was used to step back in page history. Otherwise it clears
     * AdCache and returns false, so the caller handles the back press itself.
     */
    public boolean handleBackPressed() {
        if (webView.canGoBack() && !loadError) {
            webView.goBack();
            return true;
        }
        AdCache.clearAd();
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraImageUri != null) {
            outState.putParcelable(CAMERA_IMAGE_SAVE_URI_KEY, cameraImageUri);
        }

        // Always saved, so onCreate can restore the ad after the fragment is recreated.
        outState.putSerializable("ad", adData);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

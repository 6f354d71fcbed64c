/*
 * Shows the URL passed under the linkurl extra in a full-screen WebView with a close button. The
 * WebViewClient shows a progress dialog while pages load, sends pages with unsupported schemes to
 * an external app and closes the screen on other load errors. Downloads started by the page are
 * handed to DownloadService through bindService, at most one per three seconds. The binding is
 * released when a new download starts or the activity is destroyed, and destruction also clears
 * all cookies.
 */
package com.renvozo.push;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.renvozo.net.DownloadService;
import com.mt.mttt.R;
import com.mt.mttt.util.NotchUtil;

import java.lang.reflect.Method;

public class WebviewActivity extends Activity {
    public static final String LOG_TAG = "ad";
    private Button closeButton;
    public static String linkUrlKey = "linkurl";
    public WebView webView;
    public String downloadPath = null;
    public Intent downloadIntent;
    Resources resources;
    String packageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        resources = getResources();
        packageName = getPackageName();

        setupFullscreen();

        setContentView(R.layout.push_webview);
        // Views are looked up by resource name through getIdentifier, which returns 0 for a name
        // that does not exist.
        closeButton = (Button) findViewById(resources.getIdentifier("btn_ad_webview_close", "id", packageName));
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WebviewActivity.this.finish();//直接关闭界面
            }
        });

        // Saved files go to a download folder under external storage; the path ends in a slash and
        // is sent to the service as savePath.
        downloadPath = Environment.getExternalStorageDirectory() + "/download/";

        webView = (WebView) findViewById(resources.getIdentifier("web", "id", packageName));
        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(new WebDownloadListener());
        String url = getIntent().getStringExtra(linkUrlKey);
        webView.loadUrl(url);
    }

    public void setupFullscreen() {
        View mDecorView = getWindow().getDecorView();
        // Each system UI visibility change re-applies the immersive flags, so bars that reappear
        // are hidden again.
        mDecorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            hideSystemUi(mDecorView, visibility);
        });

        // Any exception in the window setup is swallowed, leaving whatever flags were already
        // applied.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (NotchUtil.isXiaomiBrand()) {
                // Window.addExtraFlags is not public API, so it is reached through reflection
                Method extraFlagField = Window.class.getMethod("addExtraFlags", int.class);
                extraFlagField.invoke(getWindow(), 1792);
            }

            NotchUtil.fitFullScreen(getWindow());

            // Portrait is locked on every SDK level except Android 8.0 (API 26).
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
        }
    }

    private static void hideSystemUi(View target, int visibility) {
        if (target != null) {
            target.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
    }

    /**
     * True between onResume and onPause; onPageStarted reads it to decide whether to build a fresh
     * dialog.
     */
    private boolean visible;

    WebViewClient webViewClient = new WebViewClient() {
        private ProgressDialog progressDialog = null;

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            DebugLog.debug(LOG_TAG, "WebView onPageStarted->url=" + url);
            // A new dialog is built on the first page, or when the old one is hidden while the
            // activity is paused; otherwise the existing dialog is shown again.
            if (progressDialog == null || (!progressDialog.isShowing() && !visible)) {
                progressDialog = new ProgressDialog(WebviewActivity.this);
                progressDialog.setTitle(getString(resources.getIdentifier("share_loadWebPage", "string", packageName)));
                progressDialog.setMessage(getString(resources.getIdentifier("save_waitamoment", "string", packageName)));
                progressDialog.setIndeterminate(true);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            try {
                DebugLog.debug(LOG_TAG, "WebView onPageFinished url is " + url);
                // The dialog is dismissed before super runs, and any exception here is only logged
                // so it cannot escape the callback.
                dismissProgress();
                super.onPageFinished(view, url);
            } catch (Exception e) {
                DebugLog.logException(e);
            }
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
            DebugLog.debug(LOG_TAG, "WebView onReceivedError errorCode is " + errorCode + " failingUrl=" + failingUrl + " description=" + description);
            // Schemes the WebView cannot load are handed to the system with ACTION_VIEW after
            // stepping back; if no app takes the intent, a toast reports it and the screen stays
            // open.
            if (errorCode == android.webkit.WebViewClient.ERROR_UNSUPPORTED_SCHEME) {
                webView.goBack();
                try {
                    Uri webPage = Uri.parse(failingUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
                    startActivity(intent);
                } catch (Exception e) {
                    DebugLog.logException(e);
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.web_external_fail), Toast.LENGTH_LONG).show();
                }
            } else {
                // Other errors blank the view, show a toast chosen by error code, dismiss the
                // dialog and finish the activity.
                super.onReceivedError(view, errorCode, description, failingUrl);
                webView.clearView();
                // ERROR_CONNECT gets the bad-network message; every other code gets the generic
                // access-failure message.
                if (errorCode == android.webkit.WebViewClient.ERROR_CONNECT) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.badNetwork), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.access_fail), Toast.LENGTH_LONG).show();
                }
                dismissProgress();
                WebviewActivity.this.finish();
            }
        }

        private void dismissProgress() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    };

    /**
     * Static, so notification ids keep increasing across activity instances; each download takes
     * the next value.
     */
    private static int notificationCounter = 0;

    private class WebDownloadListener implements DownloadListener {
        /**
         * Cleared by delayHandler three seconds after a download starts, so repeated
         * onDownloadStart calls in that window are ignored.
         */
        private boolean downloadPending = false;
        Handler delayHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                downloadPending = false;
            }
        };

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            DebugLog.debug(LOG_TAG, "onDownloadStart delay=" + downloadPending);
            if (!downloadPending) {
                downloadPending = true;
                startDownload(url);
                // Example: a second onDownloadStart one second after the first is dropped; one at
                // 3.5 seconds starts a new download.
                delayHandler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    }

    private void startDownload(String url) {
        // Only one binding is kept: the previous download's connection is unbound before the new
        // intent replaces downloadIntent.
        if (downloadIntent != null) {
            unbindService(serviceConnection);
        }
        downloadIntent = new Intent(this, DownloadService.class);
        downloadIntent.putExtra("url", url);
        downloadIntent.putExtra("notificationId", notificationCounter++);
        downloadIntent.putExtra("savePath", downloadPath);
        downloadIntent.putExtra("autoOpenDownloadedFile", true);
        // BIND_AUTO_CREATE creates the service if needed; the extras carry the URL, a fresh
        // notification id, the save path and the auto-open flag.
        bindService(downloadIntent, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    /**
     * Both callbacks are empty, so the binding serves only to create the service and keep it bound
     * while the activity holds it.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first; only when there is none does the default
        // handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        visible = false;
        super.onPause();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDestroy() {
        // downloadIntent is non-null only after a download was bound, so the connection is
        // released only in that case.
        if (downloadIntent != null) {
            unbindService(serviceConnection);
        }

        // createInstance is called before CookieManager is used, as older platforms require;
        // removeAllCookie then wipes all WebView cookies when the screen closes.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager c = CookieManager.getInstance();
        c.removeAllCookie();

        super.onDestroy();
    }
}

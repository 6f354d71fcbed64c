package com.elvevik.koudai.activity;

import android.graphics.Picture;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import com.elvevik.koudai.R;
import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.view.ScrollListener;
import com.elvevik.koudai.view.SupportScrollEventWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 宝贝详情页的web图片
 *
 */
public class BabyDetailImageWebviewActivity extends BaseActivity implements
        GestureDetector.OnGestureListener, WebView.PictureListener,
        ScrollListener {
    private WebView webView;
    private GestureDetector gestureDetector;
    private Logger logger = LoggerFactory.getLogger();
    private boolean zoomEnabled = false;
    
    @Override
    protected boolean shouldReturnToMain() {
        return  false;
    }
    private void disableZoomControls(WebView webview) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                final Method getZoomButtonsController = WebView.class
                        .getDeclaredMethod("getZoomButtonsController");
                getZoomButtonsController.setAccessible(true);
                final ZoomButtonsController zoomButtonsController = (ZoomButtonsController) getZoomButtonsController
                        .invoke(webview);
                if (zoomButtonsController != null) {

                    zoomButtonsController.getContainer()
                            .setVisibility(View.GONE);
                }
            } else {
                final Method setDisplayZoomControls = webView.getSettings()
                        .getClass()
                        .getDeclaredMethod("setDisplayZoomControls",
                                boolean.class);
                setDisplayZoomControls.setAccessible(true);
                setDisplayZoomControls.invoke(webView.getSettings(), false);
            }
        } catch (Exception e) {
            logger.debug("disable controls error", e);
        }
    }
    
    long lastPageLoadTime = 0;
    @Override
    public void onScrolled(View view) {
        lastPageLoadTime = System.currentTimeMillis();
    }

    /**
     * 触摸事件处理。
     * <p>
     * 如果图片放大则不做任何处理；如果没有放大则传递事件给手势监听器<code>this</code>处理；
     * </p>
     */
    @Override
    public boolean onTouchDown(MotionEvent event) {
        boolean ret = false;
        if (webView == null || webView.getScale() < 1.2f) {
            ret = true;
        }
        return ret;
    }

    @Override
    public boolean dispatchTouchEvent(final android.view.MotionEvent ev) {
        this.gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
    
    @Override
    public void finish() {
    	super.finish();
    	this.overridePendingTransition(0,R.anim.kd_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.kd_bd_imageviewer_webview);

        zoomEnabled = this.getIntent().getBooleanExtra("zoom", false);
        webView = (SupportScrollEventWebView) this.findViewById(R.id.bd_webview);
        ((SupportScrollEventWebView) webView).setOnScrollListener(this);
        webView.setDrawingCacheEnabled(true);
        webView.setDrawingCacheQuality(WebView.DRAWING_CACHE_QUALITY_HIGH);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSetting = webView.getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(false);
        if (zoomEnabled) {
            webSetting.setBuiltInZoomControls(true);
            webSetting.setSupportZoom(true);
            disableZoomControls(webView);
        }
        ArrayList<String> imgUrls = this.getIntent().getStringArrayListExtra("imgs");
        StringBuilder buffer = new StringBuilder(
                "<html><head><title>宝贝详情</title></head><body style=\"margin: 0; padding: 0\">");
        for (int i = 0; i < imgUrls.size(); i++) {
            String imgUrl = imgUrls.get(i);
            buffer.append("<div style=\"width:100%; background-color:#ffffff; padding:0 0; text-align:center; margin:0 auto; \"><img src=\""
                            + TextUtils.htmlEncode(imgUrl == null ? "" : imgUrl)
                            + "\" width=\"100%\" /></div>");
        }
        buffer.append("</body></html>");
        logger.debug("BabyDetailImageWebviewActivity.onCreate()" + buffer);
        webView.loadDataWithBaseURL(null, buffer.toString(), "text/html",
                "utf-8", "");
        webView.setPictureListener(this);
        gestureDetector = new GestureDetector(this, this);
        gestureDetector.setOnDoubleTapListener(new DoubleTapListener(this));
    }

    /**
     * 此方法在WebView加载完页面之后调用。
     */
    @Override
    public void onNewPicture(WebView view, Picture picture) {
        int scrollY = this.getIntent().getIntExtra("scrollY", 0);
        webView.scrollTo(0, scrollY);
        // 取消WebView注册的监听器。
        webView.setPictureListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            ((ViewGroup) webView.getParent()).removeAllViews();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onDown(MotionEvent arg0) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
            float arg3) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent arg0) {
    }

    @Override
    public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
            float arg3) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent arg0) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent arg0) {
        return false;
    }
}

/*
 * Receives NativeExpressAD callbacks for one info-flow request. The first loaded view is wrapped
 * in an InfoflowAdDataImpl and handed to the IAdn through on3rdSdkSucc; an empty result or onNoAD
 * becomes on3rdSdkFail. Later SDK events (click, close, exposure, render result) are forwarded to
 * the ad data, and clicks and exposures also go to the monitor taken from the IAdn at
 * construction. The ad data's destroy listener drives the rest: onAdPre gates exposure reporting,
 * render posts the SDK render to the main thread, and onDestroy releases the view and references.
 */
package com.renvozo.openad.tencentlib.adapter;

import android.view.View;

import com.renvozo.openad.ads.infoflow.InfoflowAdDataImpl;
import com.renvozo.openad.ads.inner.listener.InfoFlowAdDataNotifyListener;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdn;
import com.renvozo.openad.ads.thirdsdk.bean.AdRequestParams;
import com.renvozo.openad.common.util.CollectionUtils;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.analyze.OnMonitEventListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class InfoFlowListener extends BaseAdLoader implements NativeExpressAD.NativeExpressADListener {
    private static final boolean logEnabled = LogUtils.isEnabled;
    /**
     * Set after the first exposure report, so that report is sent at most once.
     */
    private boolean showReported = false;
    /**
     * Exposure is reported only after onAdPre has been called, whether preSucc was true or false.
     */
    private boolean adPre = false;
    /**
     * The loaded SDK view; release destroys it and nulls this field.
     */
    private NativeExpressADView tenInfoFlowView;
    private InfoflowAdDataImpl infoflowAd;

    /**
     * Captured once in the constructor, so the IAdn must already hold its monitor when this
     * listener is created.
     */
    private OnMonitEventListener reportListener;

    public InfoFlowListener(AdRequestParams requestParams, IAdn adNetwork) {
        super(requestParams, adNetwork);
        reportListener = adNetwork == null ? null : adNetwork.getReportBean();
        if (logEnabled) {
            LogUtils.d("TenAdInfoFlowListener", " [AdNetwork] [tencent] TenAdInfoFlowListener() called with: requestParams = [" + requestParams + "], adNetwork = [" + adNetwork + "]");
        }
    }

    /**
     * Keeps both the wrapper and the raw view so that later SDK callbacks and the destroy listener
     * can reach them.
     */
    private InfoflowAdDataImpl createAdData(NativeExpressADView adView) {
        infoflowAd = new InfoflowAdDataImpl(adView);
        tenInfoFlowView = adView;
        bindDestroyListener();
        return infoflowAd;
    }

    /**
     * infoflowAd is kept, so late SDK callbacks still reach it. With reportListener null, though,
     * they send no monitor events.
     */
    private void release() {
        if (tenInfoFlowView != null) {
            tenInfoFlowView.destroy();
        }
        adNetwork = null;
        reportListener = null;
        requestParams = null;
        tenInfoFlowView = null;
    }

    private void bindDestroyListener() {
        if (infoflowAd != null) {
            infoflowAd.setDestroyListener(new InfoFlowAdDataNotifyListener() {
                @Override
                public void onDestroy() {
                    release();
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [tencent] onDestroy .");
                    }
                }

                @Override
                public void onAdPre(boolean preSucc) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [tencent] onAdPre .");
                    }
                    // Trace: an exposure before onAdPre sends nothing, and a later onAdPre(true)
                    // then reports it. onAdPre(false) reports nothing now, but the next exposure
                    // will.
                    adPre = true;
                    if (preSucc) {
                        reportShow();
                    }
                }

                @Override
                public void render(View adView) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [tencent] render .mIsAdPre:" +adPre+",tenInfoFlowView:"+(tenInfoFlowView == null));
                    }
                    if (tenInfoFlowView != null) {
                        ThreadUtils.runOnMainUI(new Runnable() {
                            @Override
                            public void run() {
                                // The view is read again inside the runnable because release may
                                // null the field between posting and running.
                                NativeExpressADView view = tenInfoFlowView;
                                if (view != null) {
                                    view.render();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Sends the render-exposure event at most once. It is sent only after onAdPre and only while
     * the monitor has not been released.
     */
    private void reportShow() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] reportShow.mIsAdPre:" +adPre+",mShowReported:"+showReported);
        }
        if (reportListener!=null&&adPre && !showReported) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [tencent] reportShow. [onRenderExposured] sdkname:tencent.");
            }
            reportListener.onRenderExposured("gdt");
            showReported = true;
        }
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        if (logEnabled) {
            LogUtils.d("TenAdInfoFlowListener", " [AdNetwork] [tencent] onADClicked() .");
        }
        if (infoflowAd != null) {
            infoflowAd.onClick(adView);
        }
        // Clicks are reported on every call, with no once-only guard like the one for exposure.
        if(null !=reportListener)   reportListener.onClicked("gdt");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
        if (logEnabled) {
            LogUtils.d("TenAdInfoFlowListener", " [AdNetwork] [tencent] onADCloseOverlay() .");
        }
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        if (logEnabled) {
            LogUtils.d("TenAdInfoFlowListener", " [AdNetwork] [tencent] onADClosed() .");
        }
        if (infoflowAd != null) {
            infoflowAd.onClose(adView);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        if (logEnabled) {
            LogUtils.d("TenAdInfoFlowListener", " [AdNetwork] [tencent] onADExposure() .[onRenderExposured] sdkname:tencent.");
        }
        if (infoflowAd != null) {
            infoflowAd.onShow(adView);
        }
        // An SDK exposure triggers the report only if onAdPre has already run.
        reportShow();
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        if (logEnabled) {
            LogUtils.d("TenAdInfoFlowListener", " [AdNetwork] [tencent] onADLeftApplication() .");
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        if (logEnabled) {
            LogUtils.d("TenAdInfoFlowListener", " [AdNetwork] [tencent] onADLoaded() .");
        }
        // A null or empty list counts as a failure with code 2004.
        if (CollectionUtils.isEmpty(views)) {
            if (adNetwork != null) {
                adNetwork.on3rdSdkFail(new MeituAdException(2004, "ad data is empty."));
            }
            if (logEnabled) {
                LogUtils.d("TenAdInfoFlowListener", " [AdNetwork] [tencent] onADLoaded.view list is empty .");
            }
            return;
        }
        if (adNetwork != null) {
            // Only the first view is used, matching the single ad requested by loadAD(1).
            adNetwork.on3rdSdkSucc(createAdData(views.get(0)));
        }
        if (logEnabled) {
            LogUtils.d("TenAdInfoFlowListener", " [AdNetwork] [tencent] onADLoaded.on3rdSdkSucc .");
        }

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
        if (logEnabled) {
            LogUtils.d("TenAdInfoFlowListener", " [AdNetwork] [tencent] onADOpenOverlay() .");
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (logEnabled) {
            LogUtils.d("TenAdInfoFlowListener", " [AdNetwork] [tencent] onNoAD() .aderror:" + (null == adError ? "null" : ("code:" + adError.getErrorCode() + ",msg:" + adError.getErrorMsg())));
        }
        if (adNetwork != null) {
            adNetwork.on3rdSdkFail(
                    new MeituAdException(-2106
                            ,null == adError ? "null" : "i:" + adError.getErrorCode()
                            + ",s:" + adError.getErrorMsg())
            );
        }
        // Cleared after reporting so that no later callback from this request reaches the IAdn.
        adNetwork = null;
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        if (logEnabled) {
            LogUtils.d("TenAdInfoFlowListener", " [AdNetwork] [tencent] onRenderFail() .");
        }
        if (infoflowAd != null) {
            // Render failures go to the ad data with code -2107, not to the IAdn.
            infoflowAd.renderFail(adView, "render failed", -2107);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        if (logEnabled) {
            LogUtils.d("TenAdInfoFlowListener", " [AdNetwork] [tencent] onRenderSuccess() .");
        }
        if (infoflowAd != null) {
            infoflowAd.renderSucc(adView);
        }
    }

}

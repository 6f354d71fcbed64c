/*
 * Wraps one rendered native feed ad view and relays events between the ad source and the app. The
 * source reports show, click, render and close events and download progress through the listener
 * interfaces this class implements. Interaction events go to the app's InfoFlowInteractionListener
 * on the main thread, while download events go straight to the app's AppDownloadListener on the
 * caller's thread. App calls to render and destroy flow the other way, to the
 * InfoFlowAdDataNotifyListener set through setDestroyListener. A show that arrives before the app
 * registers its listener is held until onAdPre replays it.
 */
package com.renvozo.openad.ads.infoflow;

import android.view.View;

import com.renvozo.openad.ads.inner.listener.InfoFlowAdDataNotifyListener;
import com.renvozo.openad.ads.inner.listener.SdkNotifyListener;
import com.renvozo.openad.ads.thirdsdk.schedule.scheduleinfo.ScheduleInfoImpl;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.core.infoflow.InfoFlowAdData;
import com.renvozo.openad.data.core.listener.AppDownloadListener;

public class InfoflowAdDataImpl implements SdkNotifyListener,
        InfoFlowAdData, InfoFlowAdData.InfoFlowInteractionListener, AppDownloadListener {

    /**
     * Set by the app and read again inside each posted runnable, so an event reaches whichever
     * listener is current when the runnable runs, and is dropped if the field has been cleared by
     * then.
     */
    private InfoFlowAdData.InfoFlowInteractionListener mInfoflowInteractionListener;
    /**
     * While this is non-null, download callbacks are forwarded synchronously; while it is null
     * they are dropped, and none are cached for later.
     */
    private AppDownloadListener mDownloadListener;
    /**
     * Holds the state value most recently passed to onAdPre.
     */
    @ScheduleInfoImpl.ScheduleState
    private int mState;
    /**
     * Back channel to the ad source that carries render requests, destroy and the onAdPre notice.
     * It stays null until setDestroyListener is called, and until then those calls do nothing.
     */
    private InfoFlowAdDataNotifyListener adDataNotifyListner;
    //是否已调用onShow
    private boolean isShowInvoked = false;
    //Show回调缓存的view
    private View showView;
    /**
     * 渲染的View
     */
    private View adView;

    /**
     * The view given here is what getInfoFlowView returns; it is separate from the views later
     * passed to render or to the callbacks.
     */
    public InfoflowAdDataImpl(View adView) {
        this.adView = adView;
    }

    @Override
    public View getInfoFlowView() {

        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] getInfoFlowView .");
        }
        return adView;
    }


    @Override
    public void setInfoFlowInteractionListener(InfoFlowInteractionListener infoFlowInteractionListener) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] setInfoFlowInteractionListener .");
        }
        this.mInfoflowInteractionListener = infoFlowInteractionListener;
    }

    @Override
    public void render(final View view) {
        if (LogUtils.isEnabled) {
            // The logged flag is true when the back channel is missing.
            LogUtils.d(" [AdNetwork] render." + "adDataNotifyListner:" + (null == adDataNotifyListner));
        }
        // The request is forwarded on the main thread only when the back channel is set; otherwise
        // it is dropped without any failure callback.
        if (null != adDataNotifyListner) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    adDataNotifyListner.render(view);
                }
            });
        }
    }

    @Override
    public void setDownloadListener(AppDownloadListener appDownloadListener) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] setDownloadListener .");
        }
        this.mDownloadListener = appDownloadListener;
    }

    @Override
    public void destroy() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] destroy .");
        }
        // Unlike render, destroy is passed on immediately on the calling thread.
        if (null != adDataNotifyListner) {
            adDataNotifyListner.onDestroy();
        }
    }


    /**
     * The listener stored here receives render and onAdPre calls as well as destroy.
     */
    public void setDestroyListener(InfoFlowAdDataNotifyListener adDataNotifyListener) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] setDestroyListner .");
        }
        this.adDataNotifyListner = adDataNotifyListener;
    }

    @Override
    public void onShow(final View adView) {

        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] onShow .");
        }
        // With an app listener, the show is posted to the main thread. Without one, the flag and
        // view are cached so that onAdPre can deliver the show later, and only the latest view is
        // kept if several shows arrive early.
        if (null != mInfoflowInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    InfoFlowAdData.InfoFlowInteractionListener listener = mInfoflowInteractionListener;
                    if (null != listener) {
                        listener.onShow(adView);
                    }
                }
            });
        } else {
            isShowInvoked = true;
            showView = adView;
        }
    }

    @Override
    public void onClick(final View adView) {

        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] onClick .");
        }
        // Clicks, like the render results and closes below, are dropped rather than cached when no
        // listener is set.
        if (null != mInfoflowInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    InfoFlowAdData.InfoFlowInteractionListener listener = mInfoflowInteractionListener;
                    if (null != listener) {
                        listener.onClick(adView);
                    }
                }
            });
        }
    }

    @Override
    public void renderSucc(final View view) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] renderSucc .");
        }
        if (null != mInfoflowInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    InfoFlowAdData.InfoFlowInteractionListener listener = mInfoflowInteractionListener;
                    if (null != listener) {
                        listener.renderSucc(view);
                    }
                }
            });
        }
    }

    @Override
    public void renderFail(final View view, final String msg, final int code) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] renderFail .");
        }
        if (null != mInfoflowInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    InfoFlowAdData.InfoFlowInteractionListener listener = mInfoflowInteractionListener;
                    if (null != listener) {
                        listener.renderFail(view, msg, code);
                    }
                }
            });
        }
    }

    @Override
    public void onClose(final View view) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] onClose .");
        }
        if (null != mInfoflowInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    InfoFlowAdData.InfoFlowInteractionListener listener = mInfoflowInteractionListener;
                    if (null != listener) {
                        listener.onClose(view);
                    }
                }
            });
        }
    }

    @Override
    public void onIdle() {

        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] onIdle .");
        }

        // Download events are not posted to the main thread; they run on whatever thread the
        // source calls from.
        if (null != mDownloadListener) {
            mDownloadListener.onIdle();
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] onDownloadActive .");
        }
        if (null != mDownloadListener) {
            mDownloadListener.onDownloadActive(totalBytes, currBytes, fileName, appName);
        }
    }

    @Override
    public void onDownloadPause(long totalBytes, long currBytes, String fileName, String appName) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] onDownloadPause .");
        }
        if (null != mDownloadListener) {
            mDownloadListener.onDownloadPause(totalBytes, currBytes, fileName, appName);
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] onDownloadFailed .");
        }
        if (null != mDownloadListener) {
            mDownloadListener.onDownloadFailed(totalBytes, currBytes, fileName, appName);
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] onDownloadFinished .");
        }
        if (null != mDownloadListener) {
            mDownloadListener.onDownloadFinished(totalBytes, fileName, appName);
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] onInstalled .");
        }
        if (null != mDownloadListener) {
            mDownloadListener.onInstalled(fileName, appName);
        }
    }

    @Override
    public void onAdPre(int state) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] setState ." + "state:" + state);
        }
        this.mState = state;
        // The notify listener learns whether a show came in before this point; for example, it
        // gets true if onShow ran while no interaction listener was set.
        if (adDataNotifyListner != null) {
            adDataNotifyListner.onAdPre(isShowInvoked);
        }
        //在onPre前调用的onShow，需要在onPre执行后再次回调
        if (isShowInvoked) {
            //取出之前缓存的view并回调
            onShow(showView);
        }
        // The flag is cleared after the replay so that a later onAdPre does not repeat the show.
        isShowInvoked = false;
    }
}

/*
 * Sits between an ad network's splash callbacks and the listeners the host app registers. Show,
 * click, skip and time-over events are re-posted to the main thread, and each runnable reads the
 * interaction listener field again when it runs, so it delivers to whatever listener is set at
 * that moment. Download progress events go straight to the download listener on the calling
 * thread, with no thread change. destroy() does nothing itself; it only notifies the listener
 * given to setDestroyListener.
 */
package com.renvozo.openad.ads.splash;

import android.view.View;

import com.renvozo.openad.ads.inner.listener.AdDataNotifyListner;
import com.renvozo.openad.ads.inner.listener.SdkNotifyListener;
import com.renvozo.openad.ads.thirdsdk.schedule.scheduleinfo.ScheduleInfoImpl;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.core.listener.AppDownloadListener;
import com.renvozo.openad.data.core.splash.SplashAdData;

public class SplashAdDataImpl implements SdkNotifyListener, AppDownloadListener, SplashAdData, SplashAdData.SplashInteractionListener {
    /**
     * Set by the owning code; when it is null, destroy() has no effect.
     */
    private AdDataNotifyListner mDestroyListener;
    /**
     * Holds the last value passed to onAdPre and is overwritten on each call.
     */
    @ScheduleInfoImpl.ScheduleState
    private int mState;
    /**
     * May be null; an interaction event that arrives while it is null is dropped, not queued for a
     * later listener.
     */
    private SplashInteractionListener splashInteractionListener;
    private AppDownloadListener downloadListener;

    @Override
    public void setSplashInteractionListener(SplashInteractionListener splashInteractionListener) {
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] setSplashInteractionListener .");
        // A runnable already posted but not yet run will deliver to this new listener, because the
        // runnables read the field at run time.
        this.splashInteractionListener = splashInteractionListener;
    }

    @Override
    public void setDownloadListener(AppDownloadListener appDownloadListener) {
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] setDownloadListener .");
        // Its callbacks run on whichever thread the network reports from, so the listener must
        // handle off-main-thread calls itself.
        downloadListener = appDownloadListener;
    }

    @Override
    public void destroy() {
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] destroy . null == mDestroyListener :" + (null == mDestroyListener));
        // With no destroy listener registered, nothing here releases resources.
        if (null != mDestroyListener) {
            mDestroyListener.onDestroy();
        }
    }

    public void setDestroyListener(AdDataNotifyListner listener) {
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] setDestroyListener .");
        mDestroyListener = listener;
    }

    @Override
    public void onShow(final View view) {
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] onShow .,(null == splashInteractionListener):" + (null == splashInteractionListener));
        // The null check before posting avoids queuing work that cannot deliver; the second check
        // inside the runnable covers the listener being cleared in between.
        if (null != splashInteractionListener) {
            postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Copying into a local makes the null check and the call use the same
                    // reference, even if the field changes between them.
                    SplashInteractionListener listener = splashInteractionListener;
                    if (null != listener) {
                        listener.onShow(view);
                    }
                }
            });
        }
    }

    /**
     * A null runnable is ignored rather than passed to ThreadUtils.
     */
    private void postOnMainThread(Runnable runnable) {
        if (runnable != null) {
            ThreadUtils.runOnMainUI(runnable);
        }
    }

    @Override
    public void onClick(final View view) {
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] onClick .,(null == splashInteractionListener):" + (null == splashInteractionListener));
        // Same post-then-recheck pattern as onShow, so a click is also delivered on the main
        // thread.
        if (null != splashInteractionListener) {
            postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    SplashInteractionListener listener = splashInteractionListener;
                    if (null != listener) {
                        listener.onClick(view);
                    }
                }
            });
        }
    }

    @Override
    public void onSkip() {
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] onSkip .,(null == splashInteractionListener):" + (null == splashInteractionListener));
        // Same post-then-recheck pattern as onShow.
        if (null != splashInteractionListener) {
            postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    SplashInteractionListener listener = splashInteractionListener;
                    if (null != listener) {
                        listener.onSkip();
                    }
                }
            });
        }
    }

    @Override
    public void onAdTimeOver() {
        // The log text says onTimeOut, but the forwarded callback is onAdTimeOver.
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] onTimeOut .,(null == splashInteractionListener):" + (null == splashInteractionListener));
        if (null != splashInteractionListener) {
            postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    SplashInteractionListener listener = splashInteractionListener;
                    if (null != listener) {
                        listener.onAdTimeOver();
                    }
                }
            });
        }
    }

    @Override
    public void onAdPre(int newState) {
        // Only records the state; no listener is told about the change.
        mState = newState;
    }

    @Override
    public void onIdle() {
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] onIdle .,(null == downloadListener):" + (null == downloadListener));
        // Download events are forwarded synchronously, unlike interaction events, so they are lost
        // only if no listener is set at the moment of the call.
        if (null != downloadListener) {
            downloadListener.onIdle();
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] onDownloadActive .,(null == downloadListener):" + (null == downloadListener));
        if (null != downloadListener) {
            // Arguments are passed through unchanged; no byte counts are checked or converted
            // here.
            downloadListener.onDownloadActive(totalBytes, currBytes, fileName, appName);
        }
    }

    @Override
    public void onDownloadPause(long totalBytes, long currBytes, String fileName, String appName) {
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] onDownloadPause .,(null == downloadListener):" + (null == downloadListener));
        if (null != downloadListener) {
            downloadListener.onDownloadPause(totalBytes, currBytes, fileName, appName);
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] onDownloadFailed .,(null == downloadListener):" + (null == downloadListener));
        if (null != downloadListener) {
            downloadListener.onDownloadFailed(totalBytes, currBytes, fileName, appName);
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] onDownloadFinished .(null == downloadListener):" + (null == downloadListener));
        if (null != downloadListener) {
            downloadListener.onDownloadFinished(totalBytes, fileName, appName);
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (LogUtils.isEnabled)
            LogUtils.d(" [AdNetwork] onInstalled .fileName:" + fileName + ",(null == downloadListener):" + (null == downloadListener));
        if (null != downloadListener) {
            downloadListener.onInstalled(fileName, appName);
        }
    }

}

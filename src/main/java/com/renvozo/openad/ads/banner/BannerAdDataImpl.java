/*
 * Wraps one banner view and relays banner events between the ad pipeline and the app. Click, show
 * and close are re-posted to the main thread through ThreadUtils.runOnMainUI, while download
 * events are forwarded at once on the caller's thread. A show that arrives before an interaction
 * listener is set is remembered with its view. It is replayed when setBannerInteractionListener is
 * called or when onAdPre runs. Destroy and preload notices go out through the AdDataNotifyListner
 * given to setDestroyListener.
 */
package com.renvozo.openad.ads.banner;

import android.view.View;

import com.renvozo.openad.ads.inner.listener.AdDataNotifyListner;
import com.renvozo.openad.ads.inner.listener.SdkNotifyListener;
import com.renvozo.openad.ads.thirdsdk.schedule.scheduleinfo.ScheduleInfoImpl;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.core.banner.BannerAdData;
import com.renvozo.openad.data.core.listener.AppDownloadListener;

/**
 * 广告代理实现类
 */

public class BannerAdDataImpl implements SdkNotifyListener, BannerAdData, BannerAdData.BannerInteractionListener,
        AppDownloadListener {

    /**
     * Receives click, show and close; while it is null, click and close are dropped and show is
     * deferred.
     */
    private BannerAdData.BannerInteractionListener interactionListener;
    /**
     * Target for download progress calls; while it is null, every download callback is logged and
     * discarded.
     */
    private AppDownloadListener downloadListener;
    //广告自身的展示状态,预加载或者是展示中
    private @ScheduleInfoImpl.ScheduleState
    int mState;
    //广告自身的销毁及预加载通知
    private AdDataNotifyListner adDataNotifyListner;
    //调用show方法时提前加载或者设置监听器，会发生show方法提前被调用的时间，此时缓存当前view，在数据预加载完成后延迟调用
    private View showView;
    //调用show方法的标志
    private boolean isShowInvoked = false;
    private View bannerView;

    public BannerAdDataImpl(View bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void destroy() {
        // Destroy does no cleanup of its own: it only notifies the listener, and does nothing if
        // setDestroyListener was never called.
        if (adDataNotifyListner != null) {
            adDataNotifyListner.onDestroy();
        }
    }

    public void setDestroyListener(AdDataNotifyListner adDataNotifyListner) {
        this.adDataNotifyListner = adDataNotifyListner;
    }

    @Override
    public void setBannerInteractionListener(BannerInteractionListener bannerInteractionListener) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [AdNetwork] setBannerInteractionListener .");
        }
        this.interactionListener = bannerInteractionListener;
        // Replays a show that arrived before any listener was registered, using the cached view;
        // if the new listener is null, onAdShow caches it again and the show stays pending.
        if (isShowInvoked){
            onAdShow(showView);
        }
    }

    @Override
    public void setAppDownloadListener(AppDownloadListener appDownloadListener) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [AdNetwork] setAppDownloadListener .");
        }
        this.downloadListener = appDownloadListener;
    }

    @Override
    public void onAdClick(final View view) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [AdNetwork] onAdClick .(null == bannerInteractionListener):"+(null ==  interactionListener));
        }
        if (interactionListener != null) {
            // Posted to the main thread, and the field is read again inside run, so a listener
            // cleared before the post executes is not called.
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    BannerAdData.BannerInteractionListener listener = interactionListener;
                    if (null != listener) {
                        listener.onAdClick(view);
                    }
                }
            });
        }
    }

    @Override
    public void onAdShow(final View view) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [AdNetwork] onAdShow .(null == bannerInteractionListener):"+(null ==  interactionListener));
        }
        if (interactionListener != null) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    BannerAdData.BannerInteractionListener listener = interactionListener;
                    if (null != listener) {
                        listener.onAdShow(view);
                    }
                }
            });
            // A delivered show clears the pending flag so later setBannerInteractionListener or
            // onAdPre calls do not replay it.
            isShowInvoked = false;
        }else{
            // With no listener yet, the show and its view are remembered; a second early call
            // overwrites the cached view, so only the latest one is replayed.
            isShowInvoked = true;
            showView = view;
        }
    }

    @Override
    public void onClose() {
        if(LogUtils.isEnabled){
            LogUtils.d(" [AdNetwork] onClose .(null == bannerInteractionListener):"+(null ==  interactionListener));
        }
        // Close is not deferred like show: with no listener it is simply lost.
        if (interactionListener != null) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    BannerAdData.BannerInteractionListener listener = interactionListener;
                    if (null != listener) {
                        listener.onClose();
                    }
                }
            });
        }
    }

    @Override
    public void onIdle() {
        if(LogUtils.isEnabled){
            LogUtils.d(" [AdNetwork] onIdle .,(null == downloadListener):"+(null ==  downloadListener));
        }
        // Unlike the interaction callbacks, download callbacks run directly on whatever thread
        // delivered them.
        if (downloadListener != null) {
            downloadListener.onIdle();
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [AdNetwork] onDownloadActive .,(null == downloadListener):"+(null ==  downloadListener));
        }
        if (downloadListener != null) {
            downloadListener.onDownloadActive(totalBytes, currBytes, fileName, appName);
        }
    }

    @Override
    public void onDownloadPause(long totalBytes, long currBytes, String fileName, String appName) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [AdNetwork] onDownloadPause .,(null == downloadListener):"+(null ==  downloadListener));
        }
        if (downloadListener != null) {
            downloadListener.onDownloadPause(totalBytes, currBytes, fileName, appName);
        }
    }


    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [AdNetwork] onDownloadFailed .,(null == downloadListener):"+(null ==  downloadListener));
        }
        if (downloadListener != null) {
            downloadListener.onDownloadFailed(totalBytes, currBytes, fileName, appName);
        }
    }


    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [AdNetwork] onDownloadFinished .(null == downloadListener):"+(null ==  downloadListener));
        }
        if (downloadListener != null) {
            downloadListener.onDownloadFinished(totalBytes, fileName, appName);
        }
    }


    @Override
    public void onInstalled(String fileName, String appName) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [AdNetwork] onInstalled .fileName:"+fileName+",(null == downloadListener):"+(null ==  downloadListener));
        }
        if (downloadListener != null) {
            downloadListener.onInstalled(fileName, appName);
        }
    }

    @Override
    public void onAdPre(@ScheduleInfoImpl.ScheduleState int state) {

        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] setState .state:" + state + ",null == adDataNotifyListner :" + adDataNotifyListner);
        }
        this.mState = state;
        if (adDataNotifyListner != null) {
            // Tells the notify listener whether a show is already waiting, before that show is
            // replayed below.
            adDataNotifyListner.onAdPre(isShowInvoked);
        }
        if (isShowInvoked) {
            // An exception thrown while replaying is printed rather than passed back to the
            // preload caller; the listener's own work is posted to the main thread and so runs
            // outside this try.
            try {
                onAdShow(showView);
            }catch (Throwable t){
                t.printStackTrace();
            }
        }
    }
}

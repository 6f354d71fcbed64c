/*
 * Shows one image ad at a time inside an MtRevivalLayout, cycling through the ad list of the
 * layout's space. refresh either advances to the next ad or, when no list is loaded yet, registers
 * with RevivalSdk and waits for onDataReady to pick the matching ad space. showNextAd chooses the
 * ad through nextAd. renderAd then builds or reuses a single ImageView on the main thread and
 * hands it to the ViewGenerator, and onRendered turns the render code into a layout callback. A
 * click reports analytics, opens the ad's scheme, sends a promote report and may drop the ad from
 * the list. The ads list is read and changed under this object's lock on every path.
 */
package com.renvozo.library.revival.entrance.ad;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvozo.network.http.DownloadTask;
import com.renvozo.library.revival.RevivalManager;
import com.renvozo.library.revival.RevivalSdk;
import com.renvozo.library.revival.ad.AdItem;
import com.renvozo.library.revival.ad.AdSpace;
import com.renvozo.library.revival.ad.ServerResponse;
import com.renvozo.library.revival.base.http.GsonCallback;
import com.renvozo.library.revival.base.util.CollectionUtils2;
import com.renvozo.library.revival.base.util.ContextUtils2;
import com.renvozo.library.revival.base.util.ImageUtils;
import com.renvozo.library.revival.base.util.LogUtils2;
import com.renvozo.library.revival.base.util.ThreadUtils2;
import com.renvozo.library.revival.promote.PromoteReportRequest;
import com.renvozo.library.revival.util.AnalyticsLogger;
import com.renvozo.library.revival.util.SchemeUtils;
import com.renvozo.library.revival.entrance.MtRevivalLayout;
import com.renvozo.library.revival.entrance.callback.AdClickCallback;
import com.renvozo.library.revival.entrance.callback.MtaRevivalCallback;
import com.renvozo.library.revival.entrance.generator.ImageViewGenerator;
import com.renvozo.library.revival.entrance.generator.ViewGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 复活短图片实时显示图片展示控件
 */
public final class RevivalBanner implements View.OnClickListener, RevivalManager.StateListener, Refreshable<MtRevivalLayout>, ViewGenerator.RenderListener<AdItem, ImageView> {
    /**
     * Value of adIndex before any ad is chosen or after no ad qualifies; nextAd's first step turns
     * it into 0.
     */
    private static final int NO_INDEX = -1;

    /**
     * Layout the banner draws into; it also supplies the space id, timing settings and callbacks.
     */
    private MtRevivalLayout layout;
    /**
     * 数据
     */
    private List<AdItem> ads;

    /**
     * Ad now shown, or null when none; click handling and reporting read it.
     */
    private AdItem currentAd;
    /**
     * When false and nextAd returns the same object as the ad already shown, the redraw skips the
     * fade-in; when true the layout's fade time is always used.
     */
    private boolean keepCurrent;
    //是否只显示图片已缓存的广告（同时在后台线程中挑选广告）
    private boolean checkImage;
    //加载内容过程中的状态
    private AtomicBoolean requesting;
    //图片显示控件的生成器
    private ViewGenerator<AdItem, ImageView> viewGenerator;
    //当前显示的view
    private ImageView currentView;
    //记录当前显示到哪一条
    private int adIndex;
    /**
     * Shared by every PromoteReportRequest sent on click; each outcome is only logged.
     */
    private GsonCallback<ServerResponse> reportCallback;

    /**
     * Requires a non-null layout; starts with no ad list, no pending request, adIndex at NO_INDEX
     * and image checks off.
     */
    public RevivalBanner(@NonNull MtRevivalLayout layout) {
        SchemeUtils.checkNotNull(layout);
        this.layout = layout;
        this.ads = null;
        this.requesting = new AtomicBoolean(false);
        this.viewGenerator = new ImageViewGenerator();
        this.adIndex = NO_INDEX;
        this.checkImage = false;

        this.reportCallback= new GsonCallback<ServerResponse>() {
            @Override
            protected Class<ServerResponse> getDataClass() {
                return ServerResponse.class;
            }

            @Override
            public void onError(DownloadTask task, Exception e) {
                LogUtils2.error("report revival app data failed!", e);
            }

            @Override
            protected void onHttpError(int statusCode, Map<String, List<String>> headerFields, String responseStr) {
                LogUtils2.error("report revival app data failed! statusCode=" + statusCode);
            }

            @Override
            protected void onParseError(int statusCode, Map<String, List<String>> headerFields, String responseStr) {
                LogUtils2.error("report revival app data failed! parse failed");
            }

            @Override
            protected void onSuccess(int statusCode, Map<String, List<String>> headerFields, ServerResponse responseObj) {
                LogUtils2.debug("report data success: model:" + responseObj);
            }
        };
    }
    /**
     * Takes the lock that nextAd copies the list under and onClick removes from it under; the
     * given list object itself is kept.
     */
    public void setAds(List<AdItem> models) {
        synchronized (this) {
            this.ads = models;
        }
    }

    public void setCheckImage(boolean checkImage) {
        this.checkImage = checkImage;
    }

    public void setKeepCurrent(boolean keepCurrent) {
        this.keepCurrent = keepCurrent;
    }

    /**
     * With no ad shown, the visibility event is logged with a null id.
     */
    public void reportCurrentAdShow() {
        AdItem currentAd = this.currentAd;
        AnalyticsLogger.logAdVisible(currentAd != null ? currentAd.id : null);
    }

    /**
     * With a list already loaded this only moves to the next ad; otherwise it registers for SDK
     * data unless a request is pending. The string argument is not used.
     */
    @Override
    public void refresh(String s) {
        LogUtils2.debug("refresh ad info");
        synchronized (this) {
            if (ads != null) {
                showNextAd();
                return;
            }
        }
        // The requesting flag stops repeated refresh calls from adding this listener again before
        // onDataReady clears it.
        if (requesting.get()) {
            return;
        }
        requesting.set(true);
        RevivalSdk.getInstance().addDataListener(this);
    }

    /**
     * Clears the pending flag and unregisters first, so a later refresh can register again.
     */
    @Override
    public void onDataReady(boolean success, ServerResponse model) {
        requesting.set(false);
        RevivalSdk.getInstance().removeDataListener(this);

        // A failed load reports FAILURE and leaves ads null, so the next refresh asks the SDK
        // again.
        if (!success) {
            //Internal code get data fail!
            notifyUi(MtaRevivalCallback.Code.FAILURE, null, 0, 0);
            return;
        }

        // The first ad space whose spaceID equals the layout's space id wins; a null adList
        // becomes an empty list.
        if (model != null && model.response != null && !CollectionUtils2.isEmpty(model.response.adSpaceList)){
            for(AdSpace adSpace : model.response.adSpaceList){
                if((adSpace!=null)&& TextUtils.equals(adSpace.spaceID,layout.getSpaceId())){
                    setAds(adSpace.adList!=null ? adSpace.adList : new ArrayList<AdItem>(0));
                    showNextAd();
                    return;
                }
            }
        }
        // No response, no spaces or no matching space also gives an empty list, which showNextAd
        // turns into a cleared layout and a FINISH callback.
        setAds(new ArrayList<AdItem>(0));
        showNextAd();
    }

    @Override
    public void refreshAds() {

    }
    /**
     * 显示下一条广告
     */
    private void showNextAd() {
        // With image checks on, nextAd queries the image cache for each ad, so a main-thread call
        // is re-posted to a background thread; renderAd hops back to the main thread afterwards.
        if (checkImage && ThreadUtils2.isMainThread()) {
            ThreadUtils2.executeNormal(new Runnable() {
                @Override
                public void run() {
                    showNextAd();
                }
            });
            return;
        }
        // Example: with keepCurrent false and a one-ad list, nextAd returns the same ad again, so
        // renderAd(true) redraws it with zero fade time.
        final AdItem previousAd = this.currentAd;
        if (previousAd != null && !keepCurrent) {
            this.currentAd = nextAd();
            renderAd(previousAd == this.currentAd);
        } else {
            this.currentAd = nextAd();
            renderAd(false);
        }
    }

    /**
     * 显示广告
     *
     * @param animate 是否立即开始动画
     */
    @UiThread
    private void renderAd(final boolean animate) {
        // View work has to run on the main thread, so calls from the background path re-enter here
        // through it.
        if (!ThreadUtils2.isMainThread()) {
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    renderAd(animate);
                }
            });
        } else {
            // With no qualifying ad, the layout is cleared and currentView reset, so a later ad
            // gets a freshly created view.
            if (currentAd == null) {
                //Internal app list is empty!
                layout.removeAllViews();
                currentView = null;
                notifyUi(MtaRevivalCallback.Code.FINISH, null, 0, 0);
            } else {
                // A single ImageView is created once and reused for later ads; a null createView
                // result reports FAILURE and stops before anything is added.
                if (currentView == null) {
                    //创建显示图片的view
                    currentView = viewGenerator.createView(layout.getContext(), currentAd);
                    if (currentView == null) {
                        notifyUi(MtaRevivalCallback.Code.FAILURE, currentAd.id, 0, 0);
                        return;
                    }
                    //把图片view添加到自定义的Layout中;
                    layout.removeAllViews();
                    layout.addView(currentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    currentView.setOnClickListener(this);
                }
                // Blanks the old image so it is not seen during the refresh delay.
                if (layout.getClearLastBeforeDelay()) {
                    currentView.setImageDrawable(null);
                }
                //获取自定义控件动画时间
                final long fadeInTime = animate ? 0 : layout.getFadeInAnimationTime();
                //刷新延迟时长
                if (layout.getRefreshDelay() > 0) {
                    ThreadUtils2.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!ContextUtils2.isContextAlive(layout.getContext())) {
                                LogUtils2.info("Activity already close!");
                            } else {
                                viewGenerator.render(currentView, currentAd, RevivalBanner.this, fadeInTime);
                            }
                        }
                    }, layout.getRefreshDelay());
                } else {
                    viewGenerator.render(currentView, currentAd, RevivalBanner.this, fadeInTime);
                }
            }
        }
    }

    /**
     * SUCCESS reports SUCCESS and logs a show event; DATA_ILLEGAL, RENDER_FAIL or any other code
     * reports FAILURE.
     */
    @Override
    @SuppressLint("SwitchIntDef")
    public void onRendered(@ViewGenerator.RenderCode int renderResult, AdItem model, ImageView image) {
        String adId = model != null ? model.id : null;
        switch (renderResult) {
            case ViewGenerator.RenderCode.SUCCESS:
                notifyUi(MtaRevivalCallback.Code.SUCCESS, adId, 0, 0);
                AnalyticsLogger.logAdShow(adId);
                break;
            default:
                notifyUi(MtaRevivalCallback.Code.FAILURE, adId, 0, 0);
                break;
        }
    }

    /**
     * Steps run in this order: the host click callback, analytics, opening the scheme, the promote
     * report, and last the optional removal of the ad.
     */
    @Override
    public void onClick(View v) {
        MtRevivalLayout layout = this.layout;
        if (layout == null || currentAd == null) {
            LogUtils2.error("Unknown click event when layout or data null");
            return;
        }
        AdClickCallback clickCallback = layout.getClickCallback();
        if (clickCallback != null && currentAd != null) {
            clickCallback.onAdClicked(v, this.layout.getSpaceId(), currentAd.id);
        }

        // An invalid scheme, or one without a host, stops after the click callback with no
        // analytics and no report.
        if (!SchemeUtils.isValidScheme(currentAd.scheme)) {
            LogUtils2.error("scheme is error when click, scheme=" + currentAd.scheme);
            return;
        }

        final Uri uri = Uri.parse(currentAd.scheme);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            LogUtils2.error("host is error when click, scheme=" + currentAd.scheme);
            return;
        }
        // issuccess becomes 0 only for an openapp host whose package is not installed, which is
        // logged as a download; every other case is 1 and logged as active.
        int issuccess = 0;
        switch (host) {
            case "openapp":
                if (SchemeUtils.isPackageNotInstalled(layout.getContext(), currentAd.scheme)) {  //如没有该应用
                    issuccess = 0;
                    LogUtils2.debug("don't have the app now!");
                    AnalyticsLogger.logAdDownload(currentAd.id);
                } else {
                    issuccess = 1;
                    AnalyticsLogger.logAdActive(currentAd.id);
                }
                break;
            default:
                issuccess = 1;
                AnalyticsLogger.logAdActive(currentAd.id);
                break;
        }

        // The report's second argument is 2 when issuccess is 0 and 1 otherwise; the third is 1
        // only when handleScheme returned true.
        boolean canGoToScheme = SchemeUtils.handleScheme(layout.getContext(), currentAd.scheme, layout.getOpenWebViewActivityListener(), layout.getOpenGreedyListener(), layout.getSpaceId());
        if (!canGoToScheme) {
            LogUtils2.warn("can't execute reviving app");
            //Internal code can't execute reviving app
            new PromoteReportRequest(currentAd.id, issuccess == 0 ? 2 : 1, 0, reportCallback).enqueue();
        } else {
            new PromoteReportRequest(currentAd.id, issuccess == 0 ? 2 : 1, 1, reportCallback).enqueue();
        }
        // Removal needs both the layout's enable flag and removeAfterActive equal to "1".
        if (layout.getEnableRemove()) {
            if (TextUtils.equals(currentAd.removeAfterActive, "1")) {
                synchronized (this) {
                    // Moving adIndex back keeps the rotation in place. Example: list A,B,C with B
                    // shown (adIndex 1); removing B gives adIndex 0, so the next pick is (0+1)%2 =
                    // 1, which is C.
                    int removedIndex = this.ads.indexOf(currentAd);
                    if (removedIndex >= 0) {
                        this.ads.remove(removedIndex);
                        if (removedIndex <= adIndex) {
                            adIndex--;
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取下一条广告
     */
    private AdItem nextAd() {
        // Works on a copy taken under the lock, so a removal in onClick cannot change the list
        // mid-loop.
        List<AdItem> adItemList;
        synchronized (this) {
            adItemList = new ArrayList<>(ads);
        }
        // Tries each ad at most once, advancing round-robin: with size 3, adIndex 2 goes to 0 and
        // NO_INDEX goes to 0. With checkImage on, ads whose image is not cached are skipped.
        for (int i = 0; i < adItemList.size(); i++) {
            adIndex = (adIndex + 1) % adItemList.size();
            final AdItem app = adItemList.get(adIndex);
            if (checkImage && !ImageUtils.isImageCached(layout.getContext(), app.ImgUrl)) {
                continue;
            }
            return app;
        }
        // An empty list, or no ad with a cached image, resets the rotation and returns null, which
        // renderAd reports as FINISH.
        adIndex = NO_INDEX;
        return null;
    }

    /**
     * 更新ui显示
     */
    private void notifyUi(@MtaRevivalCallback.Code int code, String adId, int arg1, int arg2) {
        // Does nothing without a layout or a default UI callback; every caller in this class
        // passes 0 for both extra arguments.
        final MtRevivalLayout layout = this.layout;
        if (layout == null) {
            return;
        }
        final MtaRevivalCallback uiCallback = layout.getDefaultUICallback();
        if (uiCallback != null) {
            uiCallback.onRevivalResult(layout.getSpaceId(), code, adId, arg1, arg2);
        }
    }

}

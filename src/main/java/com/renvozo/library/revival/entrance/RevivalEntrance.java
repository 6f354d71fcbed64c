/*
 * Fetches ad data for one space id and builds a single MtRevivalLayout from it. show registers
 * this object with RevivalSdk as a data listener. onDataReady unregisters it, records success,
 * picks the matching ad list and reports to the data callback. createLayout builds the layout once
 * and copies the stored callbacks and settings into it. Those must therefore be set before the
 * first layout is created, because later setter calls do not reach an existing layout.
 */
package com.renvozo.library.revival.entrance;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.TextUtils;

import com.renvozo.library.revival.RevivalManager;
import com.renvozo.library.revival.RevivalSdk;
import com.renvozo.library.revival.ad.AdItem;
import com.renvozo.library.revival.ad.AdSpace;
import com.renvozo.library.revival.ad.ServerResponse;
import com.renvozo.library.revival.base.RevivalAPI;
import com.renvozo.library.revival.base.util.CollectionUtils2;
import com.renvozo.library.revival.base.util.ContextUtils2;
import com.renvozo.library.revival.base.util.LogUtils2;
import com.renvozo.library.revival.entrance.callback.AdClickCallback;
import com.renvozo.library.revival.entrance.callback.AdShowCallback;
import com.renvozo.library.revival.entrance.callback.MtaRevivalCallback;
import com.renvozo.library.revival.entrance.callback.OpenAppCallback;
import com.renvozo.library.revival.entrance.callback.ReportCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 实例类，用以管理创建和获取布局
 */
public class RevivalEntrance implements RevivalManager.StateListener, RevivalLayoutBuilder {

    /**
     * ready mirrors the last onDataReady success; requesting is true only while a listener
     * registration is pending, which stops duplicate registrations.
     */
    private AtomicBoolean ready;
    private AtomicBoolean requesting;
    private String spaceId;
    private List<AdItem> adList;
    private Context context;
    private boolean enableRemove;
    private MtaRevivalCallback revivalCallback;
    private AdClickCallback clickCallback;
    private OpenAppCallback webViewListener;
    private ReportCallback greedyListener;
    private AdShowCallback dataCallback;
    private MtRevivalLayout layout;

    public RevivalEntrance (Context context) {
        this(context, "");
    }

    /**
     * Removal defaults to true, and setSpaceId stores a null or empty space id as the empty
     * string.
     */
    public RevivalEntrance (Context context, @Nullable String spaceId) {
        this.context = context;
        setSpaceId(spaceId);
        enableRemove = true;
        ready = new AtomicBoolean(false);
        requesting = new AtomicBoolean(false);
    }

    @RevivalAPI
    public RevivalEntrance setSpaceId(String spaceId) {
        this.spaceId = TextUtils.isEmpty(spaceId) ? "" : spaceId;
        return this;
    }


    @RevivalAPI
    public RevivalEntrance setEnableRemove(boolean enable) {
        enableRemove = enable;
        return this;
    }

    @UiThread
    @RevivalAPI
    public boolean show(){
        // Returns true whenever data is ready, even when createLayout yields null because the ad
        // list is null or the context died. When data is not ready it starts a request and returns
        // false, and the result arrives through onDataReady.
        if (isReady()) {
            if (createLayout() != null) {
                createLayout().refresh();
            }
            return true;
        } else {
            requestData();
            return false;
        }
    }

    @RevivalAPI
    public boolean isReady() {
        return ready.get();
    }

    private void requestData() {
        // A second call while a request is pending returns without registering again.
        if (requesting.get()) {
            return;
        }
        requesting.set(true);
        RevivalSdk.getInstance().addDataListener(this);
    }

    @RevivalAPI
    public RevivalLayoutBuilder setDataCallback(AdShowCallback callback) {
        this.dataCallback = callback;
        return this;
    }

    @Override
    @RevivalAPI
    public RevivalLayoutBuilder setDefaultUICallback(MtaRevivalCallback callback) {
        revivalCallback = callback;
        return this;
    }

    @Override
    @RevivalAPI
    public RevivalLayoutBuilder setClickCallback(AdClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    @Override
    public RevivalLayoutBuilder setOpenWebViewActivityListener(OpenAppCallback listener) {
        this.webViewListener = listener;
        return this;
    }

    @Override
    public RevivalLayoutBuilder setOpenGreedyListener(ReportCallback listener) {
        this.greedyListener = listener;
        return this;
    }

    /**
     * Returns null when data is not ready, when no ad list was stored, or when the context is no
     * longer alive. Otherwise the first call builds and caches the layout with refresh delay 0 and
     * the image-cache check on, and later calls return that same instance.
     */
    @RevivalAPI
    public MtRevivalLayout createLayout() {
        if (!ready.get()) {
            LogUtils2.log("Not Ready Now!");
            return null;
        }
        if (adList == null) {
            LogUtils2.log("Revival Data already null now!");
            return null;
        }
        if (!ContextUtils2.isContextAlive(context)) {
            LogUtils2.error("Activity already finished!");
            return null;
        }
        if (layout == null) {
            layout = new MtRevivalLayout(context);
            layout.setClickCallback(clickCallback)
                    .setDefaultUICallback(revivalCallback)
                    .setOpenWebViewActivityListener(webViewListener)
                    .setOpenGreedyListener(greedyListener);
            layout.setEnableRemove(enableRemove);
            layout.setRefreshDelay(0L);
            layout.setNeedImgCacheBeforeShow(true);
            layout.loadAds(spaceId, adList);
        }
        return layout;
    }

    public AdShowCallback getDataCallback() {
        if (!ContextUtils2.isContextAlive(context)) {
            dataCallback = null;
        }
        return dataCallback;
    }

    @Override
    public void onDataReady(boolean success, ServerResponse response) {
        // Unregistering and clearing requesting first let a later show start a new request; ready
        // takes the success value even when no ads match.
        RevivalSdk.getInstance().removeDataListener(this);
        requesting.set(false);
        ready.set(success);
        // Example: with spaces A and B and spaceId B, adList becomes B's list. With no match, or a
        // matching space whose list is null, adList becomes an empty list. On failure adList keeps
        // whatever an earlier success stored.
        if (success && response != null && response.response != null && !CollectionUtils2.isEmpty(response.response.adSpaceList)) {
            for (AdSpace adSpace : response.response.adSpaceList) {
                if (adSpace != null && TextUtils.equals(adSpace.spaceID, spaceId)) {
                    adList = adSpace.adList;
                    break;
                }
            }
            if (adList == null) {
                adList = new ArrayList<>(0);
            }
        }
        if (getDataCallback() != null) {
            boolean hasAd = !CollectionUtils2.isEmpty(adList);
            MtRevivalLayout layout = null;
            // A layout is built only for a successful response with ads, and it is refreshed after
            // onAdShown, so the callback receives it before its first refresh.
            if (success && hasAd) {
                layout = createLayout();
            }
            getDataCallback().onAdShown(spaceId, success, hasAd, layout, "");
            if (layout != null) {
                layout.refresh();
            }
        }
    }
}

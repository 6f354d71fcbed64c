/*
 * Keeps a server-issued GID record in local storage up to date. Readers go through getGidInfo or
 * the page info factory, which return the cached or stored record and may call tryRefresh. After
 * its guards and 10 s throttle, tryRefresh posts the updater of a fresh instance to
 * ComponentRegistry. The updater may wait for ANDROID_ID and records device identifiers. Then
 * doUpdate snapshots stored and current info, decides with needsUpdate, and lets postRequest send
 * the request and store the answer. The updating flag, LAST_ACTIVE_TIME, weak cache, retry count
 * and ads id are static and shared by all instances.
 */
package com.renvozo.library.analytics.gid;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renvozo.library.analytics.sdk.content.CollectItem;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.contract.PageContract;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.network.HttpClient;
import com.renvozo.library.analytics.sdk.network.HttpClientFactory;
import com.renvozo.library.analytics.sdk.permission.PermissionHelper;
import com.renvozo.library.analytics.sdk.storage.PrefKey;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.renvozo.library.analytics.sdk.utils.device.DeviceIdUtils;

import java.lang.ref.WeakReference;

public class GidHelper {

    private static final String TAG = "GidHelper";

    private static final int CURRENT_VERSION = 1;
    /**
     * Minimum gap between refresh starts. tryRefresh skips a call made 9,999 ms after the last
     * start, but proceeds at 10,000 ms.
     */
    private static final int REFRESH_INTERVAL_MS = 10000;  // 10s

    /**
     * True only while an updater is inside doUpdate. tryRefresh reads it so no second run is
     * posted during a network exchange.
     */
    private static volatile boolean updating = false;
    /**
     * Set when tryRefresh posts and again before and after doUpdate, so the throttle counts from
     * the end of a run.
     */
    private static volatile long LAST_ACTIVE_TIME = 0L;

    private static String adsId;
    // only cache one item for quick response
    private static WeakReference<GidInfo> cachedGidInfo;

    /**
     * Handed out by getPrepareCallback. A refresh is attempted only when the caller forces one and
     * the context is in internal mode; otherwise the stored info is returned as is.
     */
    private static final PageContract.PageInfoFactory sPrepareCallback = new PageContract.PageInfoFactory() {
        @Override
        public PageContract.PageInfo create(TeemoContext teemo, boolean forceRefresh) {
            return getGidInfo(teemo, forceRefresh && teemo.isInternalMode());
        }
    };

    /**
     * Static count of ANDROID_ID retries shared by every updater run. A value of 0 lets the update
     * proceed, and 1 to 3 means a delayed retry is pending.
     */
    private static int updateCount = 0;

    public static PageContract.PageInfoFactory getPrepareCallback() {
        return sPrepareCallback;
    }

    public static void setAdsId(String adsId) {
        GidHelper.adsId = adsId;
    }

    static String getAdsId() {
        return adsId;
    }

    private GidInfo localGidInfo;
    private GidInfo curGidInfo;

    /**
     * Server-error retries left for this run. prepareGidInfo resets it to 1, so postRequest sends
     * at most two requests per run.
     */
    private int retryCount = 1;

    /**
     * Returns the info loaded before any refresh. The refresh runs later on ComponentRegistry, so
     * the caller sees new data only on a later call.
     */
    public static GidInfo getGidInfo(final TeemoContext mTeemoContext,
            boolean tryRefresh) {
        GidInfo info = loadGidInfo(mTeemoContext);
        if (tryRefresh) {
            tryRefresh(mTeemoContext);
        }
        return info;
    }

    /**
     * Shares the class monitor with the updater's final block, so updating and LAST_ACTIVE_TIME
     * are checked consistently. It returns without posting when debuggable or not permitted, when
     * either GID feature is off, when the stored version exceeds 1, when a run is in progress, or
     * when the last start was under 10 s ago.
     */
    public static synchronized void tryRefresh(final TeemoContext mTeemoContext) {
        if (mTeemoContext.isDebuggable() || !PermissionHelper.canRefresh(mTeemoContext, TAG)) {
            return;
        }
        if (!mTeemoContext.isFeatureEnabled(CollectItem.C_GID)
                || !mTeemoContext.isFeatureEnabled(CollectItem.C_GID_STATUS)) {
            return;
        }
        GidInfo localGid = loadGidInfo(mTeemoContext);
        if (localGid.getVersion() > CURRENT_VERSION) {
            Logger.info(TAG, "Cancel refresh current version(%s) less than local(%s).", CURRENT_VERSION,
                    localGid.getVersion());
            return;
        }
        if (updating) {
            return;
        }
        if (System.currentTimeMillis() - LAST_ACTIVE_TIME < REFRESH_INTERVAL_MS) {
            return;
        }
        LAST_ACTIVE_TIME = System.currentTimeMillis();
        ComponentRegistry.getInstance().post(new GidHelper(mTeemoContext).updater);
    }

    @NonNull
    private static GidInfo loadGidInfo(TeemoContext mTeemoContext) {
        WeakReference<GidInfo> cached = cachedGidInfo;
        if (cached != null) {
            GidInfo info = cached.get();
            if (info != null) {
                return info;
            }
        }
        String encoded = mTeemoContext.getStateManager().get(PrefKey.GID);
        GidInfo info = new GidInfo(encoded);
        cachedGidInfo = new WeakReference<>(info);
        return info;

    }

    private final TeemoContext analytics;

    private GidHelper(@NonNull TeemoContext analytics) {
        this.analytics = analytics;
    }

    private boolean prepareGidInfo() {
        localGidInfo = loadGidInfo(analytics);
        Logger.debug(TAG, "mLocalGidInfo -> " + localGidInfo);

        curGidInfo = new GidInfo(analytics);
        Logger.debug(TAG, "mCurGidInfo -> " + curGidInfo);

        retryCount = 1;

        return true;
    }

    /**
     * Checks three cases in order: no stored page id, a stored record older than the expiry, or
     * device identifiers that GidNetWrapper.isInfoChanged reports as different.
     */
    boolean needsUpdate() {
        TeemoContext teemo = getAnalytics();
        Logger.info(TAG, "Check: started with ads:" + getAdsId());
        final GidInfo localGid = getLocalGidInfo();
        if (TextUtils.isEmpty(localGid.getPageId())) {
            // 本地没有 GID，需要请求
            Logger.info(TAG, "Check: not find!");
            return true;
        }
        // Outside internal test the limit is 86,400,000 ms, so a record updated 25 hours earlier
        // (90,000,000 ms) is refreshed.
        final long EXPIRE_INTERVAL = teemo.isInternalTest() ?
                5 * 60 * 1000 // 5 minutes
                : 24 * 3600 * 1000; // 1 day
        long updateAt = localGid.getUpdateAt();
        if (System.currentTimeMillis() - updateAt > EXPIRE_INTERVAL) {
            // 本地 GID 数据过期了，需要重新请求
            Logger.info(TAG, "Check: timed out!");
            return true;
        }
        final GidInfo curGid = getCurGidInfo();
        if (GidNetWrapper.isInfoChanged(curGid, localGid)) {
            // 设备标识发生变化，需要请求
            Logger.info(TAG, "Check: device changed!");
            return true;
        }
        // 本地 GID 没有发生变化，不需要请求
        return false;
    }

    TeemoContext getAnalytics() {
        return analytics;
    }

    GidInfo getCurGidInfo() {
        return curGidInfo;
    }

    GidInfo getLocalGidInfo() {
        return localGidInfo;
    }

    /**
     * Returns true to end the run. It returns false only after the server asked for the record to
     * be cleared, which tells doUpdate to start over. Build, response-body and parse failures all
     * end the run.
     */
    private boolean postRequest() {
        Logger.info(TAG, "Post: started.");
        TeemoContext teemo = this.analytics;
        GidNetWrapper netWrapper = new GidNetWrapper(teemo, curGidInfo, localGidInfo);

        byte[] data = netWrapper.buildRequestData();
        if (data == null || data.length == 0) {
            Logger.warn(TAG, "Post: failed build request data.");
            return true;
        }
        Logger.debug(TAG, "Post: request data len:" + data.length);
        String url = teemo.getRefreshUrl();

        HttpClient.Response response;

        response = HttpClientFactory.getClient(url).post(url, data);
        byte[] rep = response.getBody();
        if (rep == null) {
            // 应该不会走进来
            Logger.warn(TAG, "Post: h ttp response data is null. code:" + response.getHttpCode());
            return true;
        }
        Logger.debug(TAG, "Post: http response code:" + response.getHttpCode());

        GidInfo gid = null;
        try {
            gid = netWrapper.parseResponseData(rep);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (gid == null) {
            // 服务器返回错误了，需要停止
            Logger.warn(TAG, "Post: http response data parse error, length=" + rep.length);
            return true;
        }

        int status = gid.getType();
        Logger.debug(TAG, "Post: http response gid status:" + status);
        switch (status) {
            case GidInfo.STATUS_NEW: // 新 GID，需要存储
            case GidInfo.STATUS_UPDATED: // 更新，需要存储
                saveGidInfo(gid);
                Logger.debug(TAG, "Post: updated local info:" + gid.toString());
                break;
            case GidInfo.STATUS_CLEARED: { // 需要清空，然后重新开始
                saveGidInfo(null);
                Logger.info(TAG, "Post: cleared local info and try again.");
                return false;
            }
            case GidInfo.STATUS_SERVER_ERROR: {
                // Starting from 1, the first server error leaves 0 and sends once more. A second
                // error leaves -1 and stops.
                retryCount--;
                if (retryCount >= 0) {
                    Logger.info(TAG, "Post: server error, try again with count:" + retryCount);
                    return postRequest();
                }
                Logger.info(TAG, "Post: server error, do stop.");
                return true;
            }

            default: // 其他错误，不重试
                Logger.warn(TAG, "Post: other error, do self~~");
                break;
        }

        return true;
    }

    /**
     * Null clears the stored record. Dropping the weak cache keeps loadGidInfo from returning the
     * replaced object. The id provider, if set, receives the new info or null.
     */
    private void saveGidInfo(@Nullable GidInfo info) {
        String encoded = info == null ? null : info.encode();
        analytics.getStateManager().put(PrefKey.GID, encoded);
        cachedGidInfo = null;
        PageContract.PageChangeListener listener = analytics.getIdProvider();
        if (listener != null) {
            listener.onPageChanged(info);
        }
    }

    private Runnable updater = new Runnable() {
        @Override
        public void run() {
            Logger.debug(TAG, "Gid updater started with LAST_ACTIVE_TIME:"
                    + LAST_ACTIVE_TIME);
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null) {
                return;
            }

            // ANDROID_ID 获取不到时延迟重试，最多三次
            if (teemoContext.isFeatureEnabled(CollectItem.C_ANDROID_ID)) {
                String androidId = DeviceIdUtils.getAndroidId(analytics.getContext(), null);

                if (androidId != null && !androidId.equals("")) {
                    updateCount = 0;
                    if (!androidId.equals(analytics.getStateManager().get(PrefKey.D_ANDROID_ID))) {
                        analytics.getStateManager().put(PrefKey.D_ANDROID_ID, androidId);
                    }
                    Logger.warn(TAG, "mUpdater Android id != null updateCount = " + updateCount);
                } else {
                    // Trace with a missing ANDROID_ID: counts 1, 2 and 3 schedule retries after
                    // 1,000, 2,000 and 3,000 ms and skip the update. The fourth empty read resets
                    // the count to 0, and the update proceeds without ANDROID_ID.
                    if (updateCount < 3) {
                        updateCount++;
                        analytics.getStateManager().put(PrefKey.N_ANDROID_UPDATE_COUNT, String.valueOf(updateCount));
                        Logger.warn(TAG, "mUpdater Android id == null updateCount = " + updateCount + "delayTime = " + updateCount * 1000);
                        ComponentRegistry.getInstance().postDelayed(new GidHelper(analytics).updater, updateCount * 1000);
                    } else {
                        updateCount = 0;
                    }
                }
            }

            // Reached after a non-empty ANDROID_ID, after the retries run out, or when the feature
            // is off and no retry is pending. Device ids are refreshed first so the current
            // snapshot reads them.
            if (updateCount == 0) {
                updateDeviceIds();
                Logger.debug(TAG, "====== updateCount == 0");
                updating = true;
                LAST_ACTIVE_TIME = System.currentTimeMillis();
                doUpdate();
                // Cleared under the class lock shared with tryRefresh, then stamped again so the
                // next refresh waits 10 s from this point.
                synchronized (GidHelper.class) {
                    updating = false;

                    LAST_ACTIVE_TIME = System.currentTimeMillis();
                }
            }
        }
    };

    /**
     * When postRequest returns false, the updater runs again on the same thread and re-prepares
     * from the now cleared storage. There, the missing page id makes needsUpdate request a new
     * one.
     */
    private void doUpdate() {
        if (!prepareGidInfo()) {
            Logger.warn(TAG, "Gid prepare Failed.");
            return;
        }

        if (!needsUpdate()) {
            Logger.info(TAG, "Gid need not update on check.");
            return;
        }

        if (!postRequest()) {
            Logger.warn(TAG, "Gid update Failed! try the second refresh.");
            updater.run();
        } else {
            Logger.info(TAG, "Gid update completed.");
        }
    }

    // 判断设备标识是否已改变，若是改变，尝试主动更新
    private void updateDeviceIds() {
        if (analytics == null) {
            return;
        }
        String oldImei = analytics.getStateManager().get(PrefKey.D_IMEI);
        String imei = DeviceIdUtils.getImei(analytics.getContext(),
                "");
        if (!TextUtils.equals(imei, oldImei)) {
            Logger.debug(TAG, "IMEI change!");
            analytics.getStateManager().put(PrefKey.D_IMEI, imei);
        }
        String oldIccid = this.analytics.getStateManager().get(PrefKey.D_ICC_ID);
        String iccid = DeviceIdUtils.getIccId(this.analytics.getContext(),
                "");
        if (!TextUtils.equals(oldIccid, iccid)) {
            Logger.debug(TAG, "ICC_ID change!");
            analytics.getStateManager().put(PrefKey.D_ICC_ID, iccid);
        }
        GidInfo gid = loadGidInfo(analytics);
        // Without a stored device model there is nothing to compare, so no new global UUID is
        // generated.
        if (gid == null || TextUtils.isEmpty(gid.deviceModel)) {
            return;
        }
        // A model that differs from Build.MODEL stores a fresh global UUID, which the next
        // current-device snapshot then reads.
        if (!TextUtils.equals(gid.deviceModel,
                Build.MODEL)) {
            Logger.debug(TAG, "Guuid change!");
            analytics.getStateManager()
                    .put(PrefKey.D_G_UUID,
                            DeviceIdUtils
                                    .getGlobalUuid(this.analytics.getContext(),
                                            null));

        }
    }
}

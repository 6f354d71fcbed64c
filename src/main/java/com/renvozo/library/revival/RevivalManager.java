/*
 * Loads ad data for the SDK once, shares it with registered listeners, and prefetches ad images
 * before it reports success. When a listener is added and the data is not ready yet, it is queued
 * and a single request starts. The request is guarded by the loading flag and has its retry budget
 * reset. PreloadCallback validates the response, stores it in appData, and prefetches the first ad
 * image. Failures are retried up to MAX_RETRY times. The outcome is posted to the main thread,
 * where onLoadFinished sets ready, notifies a snapshot of the listeners, and clears loading.
 */
package com.renvozo.library.revival;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvozo.network.http.DownloadTask;
import com.renvozo.library.revival.promote.DataRequest;
import com.renvozo.library.revival.ad.AdItem;
import com.renvozo.library.revival.ad.AdSpace;
import com.renvozo.library.revival.ad.ServerResponse;
import com.renvozo.library.revival.base.http.GsonCallback;
import com.renvozo.library.revival.base.util.CollectionUtils2;
import com.renvozo.library.revival.base.util.ImageUtils;
import com.renvozo.library.revival.base.util.LogUtils2;
import com.renvozo.library.revival.base.util.ThreadUtils2;
import com.renvozo.library.revival.util.AnalyticsLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("WeakerAccess")
public class RevivalManager {
    private static final int INITIAL_CAPACITY = 3;
    private static final int MAX_RETRY = 2;

    /**
     * Volatile so isReady can read it without the lock; it is set only in onLoadFinished, to the
     * outcome of the last load.
     */
    private volatile boolean ready;
    /**
     * True from requestData until onLoadFinished runs, so that concurrent addListener calls start
     * only one request.
     */
    private AtomicBoolean loading;
    private ServerResponse appData;
    private Context context;
    private GsonCallback<ServerResponse> dataCallback;
    /**
     * Keys are held weakly, so a listener that is otherwise unreachable drops out without
     * removeListener; listeners stay registered after being notified.
     */
    private WeakHashMap<StateListener, Integer> listeners;
    /**
     * Set to MAX_RETRY at the start of each request and decremented once per failure in
     * handleFailure.
     */
    private int retryCount;

    RevivalManager(Context context) {
        // Keeps the application context, which outlives any activity context passed in, for use in
        // image preloading.
        this.context = context.getApplicationContext();
        this.listeners = new WeakHashMap<>(INITIAL_CAPACITY);
        this.ready = false;
        this.loading = new AtomicBoolean(false);
        // One callback instance serves the first request and every retry, since handleFailure
        // passes itself to new requests.
        this.dataCallback = new PreloadCallback(this);
    }

    boolean isReady() {
        return ready;
    }

    void addListener(StateListener listener) {
        synchronized (this) {
            if (isReady()) {
                // load finished, notify user
                listener.onDataReady(true, appData);
            } else {
                // wait for callback
                listeners.put(listener, 0);
                requestData();
            }
        }
    }

    void removeListener(StateListener listener) {
        synchronized (this) {
            listeners.remove(listener);
        }
    }

    private void requestData() {
        if (loading.get()) {
            // it's loading now
            return;
        }

        loading.set(true);
        // With MAX_RETRY = 2, a request can be retried twice, so there are three attempts at most
        // before failure is reported.
        retryCount = MAX_RETRY;
        DataRequest request = new DataRequest(dataCallback);
        // Callers are on the main thread, where a synchronous request is refused.
        request.enqueue();
    }

    private void onLoadFinished(boolean success, boolean hasImage, String message) {
        // notify
        Map<StateListener, Integer> temp;
        synchronized (this) {
            // A failed load leaves ready false, so a later addListener starts a fresh request.
            ready = success;
            // The copy holds listeners strongly during notification and lets callbacks add or
            // remove listeners without changing the map being iterated.
            temp = new HashMap<>(listeners);
        }
        // notify outside of lock, so we can add listener
        for (Map.Entry<StateListener, Integer> it : temp.entrySet()) {
            // WeakHashMap accepts a null key, so a null listener queued by addListener is skipped
            // here.
            if (it.getKey() != null) {
                it.getKey().onDataReady(success, appData);
            }
        }

        // Success with an image logs "1", success without an image logs "0", and any failure logs
        // "-1".
        AnalyticsLogger.logAdRequest(success ? hasImage ? "1" : "0" : "-1");

        // Cleared only after notification; a listener added during a failed round's callbacks is
        // queued, but requestData returns early and starts no request.
        loading.set(false);
    }

    public interface StateListener {
        void onDataReady(boolean success, ServerResponse data);
    }

    private static class PreloadCallback extends GsonCallback<ServerResponse> implements RequestListener<Drawable> {
        private final RevivalManager manager;

        PreloadCallback(@NonNull RevivalManager manager) {
            this.manager = manager;
        }

        @Override
        protected Class<ServerResponse> getDataClass() {
            return ServerResponse.class;
        }

        @Override
        public void onError(DownloadTask task, Exception e) {
            LogUtils2.verbose("Get revival app data failed!", e);
            handleFailure("Get revival app data failed!");
        }

        @Override
        protected void onHttpError(int statusCode, Map<String, List<String>> headers, String message) {
            LogUtils2.debug("Get revival app data failed! status code=" + statusCode);
            handleFailure(message);
        }

        @Override
        protected void onParseError(int statusCode, Map<String, List<String>> headers, String content) {
            LogUtils2.debug("parse data failed!");
            handleFailure(content);
        }

        @Override
        protected void onSuccess(int statusCode, Map<String, List<String>> headers,
                                 ServerResponse data) {
            // A missing body or meta, or any nonzero meta.code, counts as a failure and goes
            // through the retry path.
            if (data == null || data.meta == null || data.meta.code != 0) {
                LogUtils2.error("data error code: " + data);
                handleFailure("server return data error");
                return;
            }

            manager.appData = data;

            // With prefetch, only the first image load starts here, and its result arrives later
            // in onResourceReady or onLoadFailed; with no ad item, success is reported at once
            // without an image.
            if (!hasAdData(true)) {
                // no picture
                postResult(true, false, "Not data from server now!");
            }
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e,
                                    Object model, Target<Drawable> target, boolean isFirstResource) {
            LogUtils2.verbose("pre load picture failed", e);
            handleFailure("pre load picture failed");
            // we handled this failure
            return true;
        }

        @Override
        public boolean onResourceReady(Drawable resource,
                                       Object model, Target<Drawable> target,
                                       DataSource dataSource, boolean isFirstResource) {
            LogUtils2.debug("PreLoadDataCallback load picture sucess!");
            postResult(true, true, "");
            // Once the first image is ready, every ad image is preloaded without a listener; the
            // return value is not needed here.
            hasAdData(false);
            // As in onLoadFailed, returning true keeps Glide from passing the resource on to the
            // target.
            return true;
        }

        /**
         * Preloads the ad images; with prefetch only the first one, reporting back to this callback.
         *
         * @return whether an ad image was found
         */
        private boolean hasAdData(boolean prefetch) {
            if (manager.appData != null && manager.appData.response != null
                    && !CollectionUtils2.isEmpty(manager.appData.response.adSpaceList)) {
                boolean hasAds = false;
                for (AdSpace adSpace : manager.appData.response.adSpaceList) {
                    if (!CollectionUtils2.isEmpty(adSpace.adList)) {
                        // With prefetch, the first non-null item in the first non-empty space is
                        // loaded and the scan stops; without it, every non-null item is loaded. An
                        // item counts whether or not its ImgUrl is set.
                        for (int i = 0; i < adSpace.adList.size(); ++i) {
                            AdItem item = adSpace.adList.get(i);
                            if (item != null) {
                                if (prefetch) {
                                    ImageUtils.preloadImage(manager.context, item.ImgUrl, this);
                                    return true;
                                } else {
                                    ImageUtils.preloadImage(manager.context, item.ImgUrl, null);
                                    hasAds = true;
                                }
                            }
                        }
                    }
                }

                return hasAds;
            }

            return false;
        }

        private void handleFailure(String message) {
            // Post-decrement: with retryCount 2, failures one and two retry (leaving 1, then 0),
            // and failure three reports the result.
            if (manager.retryCount-- > 0) {
                // If ad data is already stored, the first image is prefetched again instead of
                // fetching the data again; a new request is made only when no ad item is
                // available.
                if (!hasAdData(true)) {
                    new DataRequest(this).execute();
                }
            } else {
                postResult(false, false, message);
            }
        }

        private void postResult(final boolean success, final boolean hasImage, final String message) {
            // Posting to the main thread means onLoadFinished and every onDataReady call run
            // there, whichever thread delivered the result.
            ThreadUtils2.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    manager.onLoadFinished(success, hasImage, message);
                }
            });
        }
    }
}

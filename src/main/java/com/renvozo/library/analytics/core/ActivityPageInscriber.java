/*
 * Records page start and page end analytics events from node observer callbacks and stores them
 * through EventStoreManager. onUpdate leads to trackPageStart, which stores the wall time and
 * using time per source id; onRemove leads to trackPageStop, which reads and clears those values
 * to compute durations. Insert and clear callbacks do nothing. The two SparseArrays are the only
 * state shared between start and stop.
 */
package com.renvozo.library.analytics.core;

import android.text.TextUtils;
import android.util.SparseArray;

import com.renvozo.library.analytics.sdk.contract.NodeCallback;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.event.EventInfo;
import com.renvozo.library.analytics.sdk.observer.Holder;
import com.renvozo.library.analytics.sdk.observer.intent.IntentInfo;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.content.TeemoContext;

public class ActivityPageInscriber implements NodeCallback {

    private final static String TAG = "ActivityPageInscriber";

    /**
     * Keyed by holder.data.source; written by trackPageStart and removed by trackPageStop.
     */
    private final SparseArray<Long> startTimes = new SparseArray<>();
    private final SparseArray<Long> resumeTimes = new SparseArray<>();

    @Override
    public void onInsert(Object data) {
        // Unchecked cast: data must be a Holder of IntentInfo, otherwise a ClassCastException is
        // thrown here.
        handleInsert((Holder<IntentInfo>) data);
    }

    @Override
    public void onRemove(Object data) {
        trackPageStop((Holder<IntentInfo>) data);
    }

    @Override
    public void onUpdate(Object data) {
        trackPageStart((Holder<IntentInfo>) data);
    }

    @Override
    public void onClear(Object data) {
        handleClear((Holder<IntentInfo>) data);
    }

    /**
     * Intentionally empty; insertion of a node produces no event.
     */
    public void handleInsert(Holder<IntentInfo> holder) {
    }

    public void trackPageStart(Holder<IntentInfo> holder) {
        String pageName = holder.data.tag;
        // A page without a name, such as an ignored activity, records neither an event nor start
        // times, so its later stop is skipped too.
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        EventInfo.Builder builder = new EventInfo.Builder()
                .setEventId("page_start")
                .setTime(holder.time)
                .setUsingTime(holder.usingTime)
                .setEventType(4)
                .setEventSource(1);
        // includes parameters go only on start events; excludes are attached only to end events.
        if (holder.data.includes != null) {
            builder.addParams(holder.data.includes);
        }
        EventInfo eventInfo = builder
                .addParam("page_id", pageName)
                .addParam("data_type", "0")
                .addParam("using_time", Long.toString(holder.usingTime))
                .build();
        // Stored per source so the matching stop can compute durations even if other pages start
        // in between.
        startTimes.put(holder.data.source, holder.time);
        resumeTimes.put(holder.data.source, holder.usingTime);
        EventStoreManager.insertEvent(TeemoContext.getInstance().getContext(), eventInfo);
        Logger.debug(TAG, "Track start page:" + pageName);
    }

    public void trackPageStop(Holder<IntentInfo> holder) {
        String pageName = holder.data.tag;
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        int source = holder.data.source;
        // When no start was recorded, the stop's own values are the defaults, so both durations
        // come out as zero.
        long startTime = startTimes.get(source, holder.time);
        long resumeTime = resumeTimes.get(source, holder.usingTime);
        // Removed at once so a second stop for the same source does not reuse an old start.
        startTimes.remove(source);
        resumeTimes.remove(source);
        EventInfo.Builder builder = new EventInfo.Builder()
                .setEventId("page_end")
                .setTime(holder.time)
                .setUsingTime(holder.usingTime)
                .setEventType(4)
                .setEventSource(1)
                .setDuration(holder.time - startTime)
                .setUsingDuration(holder.usingTime - resumeTime);
        if (holder.data.excludes != null) {
            builder.addParams(holder.data.excludes);
        }
        EventInfo eventInfo = builder
                .addParam("page_id", pageName)
                .addParam("data_type", "0")
                .addParam("using_time", Long.toString(holder.usingTime))
                .addParam("using_duration", Long.toString(holder.usingTime - resumeTime))
                .build();
        EventStoreManager.insertEvent(TeemoContext.getInstance().getContext(), eventInfo);
        Logger.debug(TAG, "Track stop page:" + pageName);
    }

    public void handleClear(Holder<IntentInfo> holder) {

    }
}

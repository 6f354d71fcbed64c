/*
 * Records page visits as paired start and end events: logEvent and logDuration each queue a task
 * on ComponentRegistry. The start task remembers the page's time and using time by path, and the
 * stop task reads them back to compute both durations before it stores a page_end event. The two
 * maps are the only state the tasks share, so an end is recorded only after a start for the same
 * path has run. After each successful insert, any registered StatusListeners are told through the
 * registry proxy with status 0.
 */
package com.renvozo.library.analytics.sdk.collector;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.contract.PageEventReporter;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.event.EventInfo;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.observer.EventSource;
import com.renvozo.library.analytics.sdk.observer.Holder;
import com.renvozo.library.analytics.sdk.observer.ObserverRegistry;
import com.renvozo.library.analytics.sdk.observer.StatusListener;
import com.renvozo.library.analytics.sdk.observer.intent.FilterRule;

import java.util.HashMap;
import java.util.Map;

public class PageCollector implements PageEventReporter, EventSource<StatusListener> {

    private static final String TAG = "PageCollector";

    /**
     * Start time of each page still open, keyed by path; a second start for the same path
     * overwrites the first, and the stop task removes the entry.
     */
    private final Map<String, Long> startTimes = new HashMap<>();

    /**
     * Using time recorded at start, keyed like startTimes; both maps are written and cleared
     * together, so a stop finds both values or neither.
     */
    private final Map<String, Long> usingTimes = new HashMap<>();

    private ObserverRegistry<StatusListener> listener;

    private class StartPageTask implements Runnable {

        final Holder<String> pageInfo;
        final FilterRule.FilterItem[] options;

        StartPageTask(String path, FilterRule.FilterItem... option) {
            this.pageInfo = new Holder<>(path);
            this.options = option;
        }

        public void run() {
            String path = pageInfo.data;
            long time = pageInfo.time;
            long usingTime = pageInfo.usingTime;
            startTimes.put(path, time);
            usingTimes.put(path, usingTime);
            EventInfo.Builder builder = new EventInfo.Builder().setEventId("page_start")
                    .setTime(time).setUsingTime(usingTime)
                    .setEventType(4)
                    .setEventSource(1);
            if (options != null) {
                builder.addParams(options);
            }
            EventInfo info = builder.addParam("page_id", path)
                    .addParam("data_type", "1")
                    .addParam("using_time", Long.toString(usingTime))
                    .build();
            long ret = EventStoreManager
                    .insertEvent(TeemoContext.getInstance().getContext(), info);
            Logger.debug(TAG, "Track start page:" + path);
            ObserverRegistry<StatusListener> ol = listener;
            // A ret above zero is taken as a successful insert; the listener field is copied once
            // so the null check and the call use the same registry even if setListener runs
            // meanwhile.
            if (ret > 0 && ol != null && ol.count() > 0) {
                ol.getProxy().onStatusChanged(0);
            }
        }
    }

    private class StopPageTask implements Runnable {

        final Holder<String> pageInfo;
        final FilterRule.FilterItem[] options;


        StopPageTask(String path, FilterRule.FilterItem... option) {
            this.pageInfo = new Holder<>(path);
            this.options = option;
        }

        public void run() {
            String path = pageInfo.data;
            long time = pageInfo.time;
            long usingTime = pageInfo.usingTime;
            Long before = startTimes.get(path);
            Long usingBefore = usingTimes.get(path);
            // A stop with no matching start, or a second stop for the same path, is dropped with
            // only a warning, so no page_end event is written.
            if (before == null || usingBefore == null) {
                Logger.warn(TAG, "Track page stop warring, before time is null");
                return;
            }
            // Use start event time store in map.
            startTimes.remove(path);
            usingTimes.remove(path);
            // Durations are differences from the stored start values: a page started at time 1000
            // with using time 200 and stopped at 4000 with 1700 gets duration 3000 and using
            // duration 1500.
            EventInfo.Builder builder = new EventInfo.Builder().setEventId("page_end")
                    .setTime(time).setUsingTime(usingTime)
                    .setEventType(4)
                    .setEventSource(1)
                    .setDuration(time - before)
                    .setUsingDuration(usingTime - usingBefore);
            if (options != null) {
                builder.addParams(options);
            }
            EventInfo info = builder.addParam("page_id", path)
                    .addParam("data_type", "1")
                    .addParam("using_time", Long.toString(usingTime))
                    .addParam("using_duration", Long.toString(usingTime - usingBefore))
                    .build();
            long ret = EventStoreManager
                    .insertEvent(TeemoContext.getInstance().getContext(), info);
            Logger.debug(TAG, "Track stop page:" + path);
            ObserverRegistry<StatusListener> ol = listener;
            if (ret > 0 && ol != null && ol.count() > 0) {
                ol.getProxy().onStatusChanged(0);
            }
        }
    }

    @Override
    public void logEvent(String path, FilterRule.FilterItem... options) {
        // Queues the start of a page; the matching logDuration call with the same path writes the
        // end event and both durations.
        ComponentRegistry.getInstance().execute(new StartPageTask(path, options));
    }

    @Override
    public void logDuration(String path, FilterRule.FilterItem... options) {
        ComponentRegistry.getInstance().execute(new StopPageTask(path, options));
    }

    @Override
    public void setListener(ObserverRegistry<StatusListener> listener) {
        this.listener = listener;
    }

}

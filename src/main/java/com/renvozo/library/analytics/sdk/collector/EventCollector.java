package com.renvozo.library.analytics.sdk.collector;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.contract.EventSink;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.event.EventInfo;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.observer.ObserverRegistry;
import com.renvozo.library.analytics.sdk.observer.StatusListener;
import com.renvozo.library.analytics.sdk.observer.intent.FilterRule;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;

/**
 * Stores the app's custom events (trackEvent) through the event provider on the worker thread,
 * then tells the status listeners (the uploader) that an event was added.
 */
public class EventCollector implements EventSink {
    private static final String TAG = "EventCollector";

    private volatile ObserverRegistry<StatusListener> listener;

    @Override
    public void onEvent(final FilterRule event) {
        // The time is taken on the caller's thread, before the task is queued.
        final long time = System.currentTimeMillis();
        ComponentRegistry.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                EventInfo.Builder builder = new EventInfo.Builder().setEventId(event.label)
                        .setTime(time)
                        .setEventType(event.type)
                        .setEventSource(1)
                        .setDuration(event.timestamp);
                if (event.items != null) {
                    builder.addParams(event.items);
                }
                long ret = EventStoreManager.insertEvent(TeemoContext.getInstance().getContext(), builder.build());
                Logger.debug(TAG, "Track event:" + event.label);
                ObserverRegistry<StatusListener> ol = listener;
                if (ret > 0 && ol != null && ol.count() > 0) {
                    ol.getProxy().onStatusChanged(0);
                }
            }
        });
    }

    @Override
    public void setListener(ObserverRegistry<StatusListener> registry) {
        this.listener = registry;
    }
}

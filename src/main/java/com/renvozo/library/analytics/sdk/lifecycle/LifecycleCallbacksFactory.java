package com.renvozo.library.analytics.sdk.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.contract.Converter;
import com.renvozo.library.analytics.sdk.contract.NodeCallback;
import com.renvozo.library.analytics.sdk.observer.Holder;
import com.renvozo.library.analytics.sdk.observer.intent.IntentInfo;

/**
 * Activity lifecycle callbacks that turn each activity into its page info and hand it to the
 * context's start callbacks (task records) and stop callbacks (page events): create is onClear,
 * start onUpdate, stop onRemove and destroy onInsert.
 */
public final class LifecycleCallbacksFactory {
    private LifecycleCallbacksFactory() {
    }

    public static Application.ActivityLifecycleCallbacks create(final TeemoContext context) {
        return new Application.ActivityLifecycleCallbacks() {
            private Holder<IntentInfo> holder(Activity activity) {
                Converter<Activity, IntentInfo> converter = context.getActivityTracker();
                return new Holder<>(converter.convert(activity));
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Holder<IntentInfo> holder = holder(activity);
                context.getStartCallbacks().onClear(holder);
                context.getStopCallbacks().onClear(holder);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Holder<IntentInfo> holder = holder(activity);
                context.getStartCallbacks().onUpdate(holder);
                context.getStopCallbacks().onUpdate(holder);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Holder<IntentInfo> holder = holder(activity);
                context.getStartCallbacks().onRemove(holder);
                context.getStopCallbacks().onRemove(holder);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Holder<IntentInfo> holder = holder(activity);
                context.getStartCallbacks().onInsert(holder);
                context.getStopCallbacks().onInsert(holder);
            }
        };
    }
}

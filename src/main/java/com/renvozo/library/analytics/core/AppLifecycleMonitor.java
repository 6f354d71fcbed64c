/*
 * Listens on the activity-task provider's notify URI and turns foreground and background codes
 * into listener callbacks. The constructor registers the observer; onChange parses the integer key
 * query parameter and, for the foreground or background code, sends a page status code and a
 * foreground flag. Page status goes to the registry set through setListener, foreground changes to
 * the registry handed in through the nested holder from getForegroundCallbackHolder. Both
 * dispatches are posted to ComponentRegistry rather than run inline.
 */
package com.renvozo.library.analytics.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.library.analytics.core.provider.ActivityTaskContract;
import com.renvozo.library.analytics.sdk.observer.EventSource;
import com.renvozo.library.analytics.sdk.observer.Module;
import com.renvozo.library.analytics.sdk.observer.ObserverRegistry;
import com.renvozo.library.analytics.sdk.observer.StatusListener;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;

public class AppLifecycleMonitor extends ContentObserver implements EventSource<StatusListener> {
    private static final String TAG = "AppLifecycleMonitor";

    private ObserverRegistry<StatusListener> pageListener;
    private ObserverRegistry<Module> foregroundListener;
    /**
     * Lets this class act as an event source for a second listener type; its registry is stored in
     * foregroundListener.
     */
    private final EventSource<Module> foregroundCallbackHolder = new EventSource<Module>() {
        @Override
        public void setListener(ObserverRegistry<Module> callbackReceiver) {
            foregroundListener = callbackReceiver;
        }
    };

    public AppLifecycleMonitor(Context context) {
        // With no Handler, onChange runs on whichever thread delivers the notification, and
        // dispatch is then posted on.
        super(null);
        ContentResolver contentResolver = context.getContentResolver();
        // The URI comes from the TeemoContext context while the resolver comes from the
        // constructor argument.
        Uri uri = Uri.parse(ActivityTaskContract.buildUri(TeemoContext.getInstance().getContext(), "notify"));
        try {
            // If registration fails the error is only printed and this monitor never receives
            // changes.
            contentResolver.registerContentObserver(uri, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener(ObserverRegistry<StatusListener> callbackReceiver) {
        pageListener = callbackReceiver;
    }

    public EventSource<Module> getForegroundCallbackHolder() {
        return foregroundCallbackHolder;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Logger.debug(TAG, "On provider changed:%s", uri);
        if (uri == null) {
            return;
        }
        // Only the key parameter matters; notifications without it are ignored.
        String keyString = uri.getQueryParameter("key");
        if (TextUtils.isEmpty(keyString)) {
            return;
        }
        try {
            // Codes other than the two handled ones are ignored; a non-numeric key is caught and
            // printed.
            int key = Integer.parseInt(keyString);
            // 102: app came to foreground, 103: app went to background
            if (key == ActivityTaskContract.CODE_FOREGROUND) {
                notifyPageEvent(102);
                notifyForegroundEvent(true);
            } else if (key == ActivityTaskContract.CODE_BACKGROUND) {
                // Background sends status 101 to page listeners.
                notifyPageEvent(101);
                notifyForegroundEvent(false);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void notifyPageEvent(final int event) {
        // Nothing is posted when no registry was set or it has no observers.
        if (pageListener != null && pageListener.count() > 0) {
            ComponentRegistry.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    pageListener.getProxy().onStatusChanged(event);
                }
            });
        }
    }

    private void notifyForegroundEvent(final boolean foreground) {
        if (foregroundListener != null && foregroundListener.count() > 0) {
            ComponentRegistry.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // foreground is captured as final so the posted runnable sees the value from
                    // the time of the change.
                    if (foreground) {
                        foregroundListener.getProxy().onForeground();
                    } else {
                        foregroundListener.getProxy().onBackground();
                    }
                }
            });
        }
    }
}

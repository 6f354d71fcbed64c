/*
 * Binds a share platform weakly to an Activity and routes work through it: share checks its input,
 * then either dispatches the data at once or, when the platform is not ready, calls onExecute and
 * dispatches from its callback. launch and startForResult treat intents the same way, starting
 * them directly when ready. Each notify method posts to the UI thread of the live activity and
 * drops the event when the activity is gone or finishing. The platform config is loaded lazily and
 * cached in one field.
 */
package com.renvozo.libmtsns.framwork.i;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renvozo.libmtsns.framwork.ConfigLoader;
import com.renvozo.libmtsns.framwork.b.ShareResult;
import com.renvozo.libmtsns.framwork.c.Logger;

import java.lang.ref.WeakReference;

public abstract class SharePlatform {
    public static abstract class ShareData {
        public String title;
        public String description;
        /**
         * When false, share skips the readiness check and passes the data to dispatch at once.
         */
        protected boolean enabled = true;
        /**
         * Read only when enabled and the platform is not ready: true makes share run onExecute and
         * dispatch from its callback, false reports -1003 to the platform listener instead.
         */
        public boolean prepareFirst = false;
        /**
         * Per-call listener that subclasses can pass to the notify...With methods, where it takes
         * precedence over the platform listener.
         */
        public ShareListener listener = null;

        protected ShareData() {
        }

        protected abstract int getType();
    }

    public static abstract class ShareType {
        /**
         * Defaults to ACTION_LOGIN unless overridden.
         */
        public int getType() {
            return ACTION_LOGIN;
        }
    }

    public interface ShareCallback {
        void run();
    }
    /**
     * ACTION_LOGIN and ACTION_LOGOUT are TYPE_BASE plus 1 and plus 2, that is 0x10001 and 0x10002.
     */
    public static final int TYPE_BASE = 0x10000;
    public static final int ACTION_LOGIN = 0x10001;
    public static final int ACTION_LOGOUT = 0x10002;
    /**
     * Marks a plain startActivity launch; startForResult called with -101 as its request code
     * therefore also launches without a result.
     */
    private static final int NO_REQUEST_CODE = -101;
    /**
     * Weak, so the platform does not keep the activity alive; every lookup may yield null.
     */
    private WeakReference<Activity> activityRef;
    private ShareListener listener;
    private PlatformConfig config;

    protected SharePlatform(Activity activity) {
        attach(activity);
    }

    public Activity getActivity() {
        if(activityRef != null){
            return activityRef.get();
        }
        return null;
    }

    /**
     * Unlike getActivity, also returns null for an activity that is finishing; the launch, share
     * and notify paths use this one.
     */
    @Nullable
    public Activity getActiveActivity() {
        if(activityRef != null){
            Activity activity = activityRef.get();
            if(activity != null && (!activity.isFinishing())){
                return activity;
            }
        }
        return null;
    }

    /**
     * Loaded once for the runtime class and cached; getConfigFor fills the same field, so
     * whichever runs first decides the config both return later.
     */
    protected PlatformConfig getConfig() {
        if (config == null) {
            config = config = ConfigLoader.findConfig(getActivity(), getClass());
        }
        return config;
    }

    protected PlatformConfig getConfigFor(Class platformClass){
        if (config == null) {
            config = ConfigLoader.findConfig(getActivity(), platformClass);
        }
        return config;

    }

    public int[] getTypes() {
        return null;
    }

    protected boolean checkActivity() {
        if (getActiveActivity() == null) {
            Logger.error("Platform context error.Please check context availability");
            return false;
        }
        return true;
    }

    /**
     * Passes a null callback, so onExecute implementations must allow null.
     */
    public void start() {
        onExecute(null);
    }

    public void startWithType(ShareType type) {
        startWithTypeAndCallback(type, null);
    }

    public void execute() {
        finish();
    }

    /**
     * Empty here, so startWithType does nothing unless a subclass overrides this.
     */
    protected void startWithTypeAndCallback(ShareType type, ShareCallback callback) {

    }

    protected abstract void onExecute(ShareCallback callback);

    private void launchIntent(final Intent intent, final int requestCode) {
        // With no live activity the launch is dropped without notice.
        final Activity activity = getActiveActivity();
        if (activity == null) {
            return;
        }
        // When not ready, the launch waits until onExecute runs its callback. The activity
        // is read again then, after a fresh check.
        if (isReady()) {
            if (requestCode != NO_REQUEST_CODE) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        } else {
            onExecute(new ShareCallback() {
                @Override
                public void run() {
                    if (!checkActivity()) {
                        return;
                    }
                    final Activity current = getActiveActivity();
                    if (current == null) {
                        return;
                    }
                    if (requestCode != NO_REQUEST_CODE) {
                        current.startActivityForResult(intent, requestCode);
                    } else {
                        current.startActivity(intent);
                    }
                }
            });
        }
    }

    public void handleIntent(Intent intent) {

    }

    public void launch(Intent intent) {
        launchIntent(intent, NO_REQUEST_CODE);
    }

    public void startForResult(Intent intent, int requestCode) {
        launchIntent(intent, requestCode);
    }

    public void share(final ShareData data) {
        // Null data and a missing or finishing activity both log the same message and return.
        if (data == null || (!checkActivity())) {
            Logger.error("Input params is null,Please check params availability!");
            return;
        }
        final boolean ready = isReady();
        // For example, enabled data on a platform that is not ready, with prepareFirst false,
        // yields a -1003 result; a ready platform or disabled data goes straight to dispatch.
        if (data.enabled && (!ready)) {
            if (data.prepareFirst) {
                onExecute(new ShareCallback() {
                    @Override
                    public void run() {
                        // Rechecked inside the callback so dispatch is skipped when the activity
                        // is no longer live at that point.
                        if (!checkActivity()) {
                            return;
                        }
                        dispatch(data);
                    }
                });
            } else if (listener != null) {
                if (getActiveActivity() != null) {
                    // This result goes to the platform listener directly on the current thread,
                    // not through data.listener or runOnUiThread.
                    listener.onResult(this, ACTION_LOGIN, ShareResult.fromCode(getActiveActivity(), -1003));
                }
            }
        } else {
            dispatch(data);
        }
    }

    protected abstract ShareResult createError(int code);

    protected abstract void dispatch(@NonNull ShareData data);

    public abstract void onStatus(int type);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void finish();

    public abstract boolean isReady();

    /**
     * Replaces the weak reference, so a platform can be rebound to a new activity; the cached
     * config stays.
     */
    public void attach(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * notifyListener, notifyStatus and notifyProgress use only the platform listener, read when
     * the posted runnable runs; each drops the event if no live activity exists at call time.
     */
    protected void notifyListener(final int status, final ShareResult result, final Object... args) {
        final Activity activity = getActiveActivity();
        if(activity == null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(SharePlatform.this, status, result, args);
                }
            }
        });
    }

    protected void notifyStatus(final int status){
        final Activity activity = getActiveActivity();
        if(activity == null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStatus(SharePlatform.this, status);
                }
            }
        });
    }

    protected void notifyProgress(final int progress,final int max){
        final Activity activity = getActiveActivity();
        if(activity == null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgress(SharePlatform.this, progress,max);
                }
            }
        });
    }

    /**
     * The passed listener wins; the platform listener is used only when it is null, and nothing is
     * sent when both are null.
     */
    protected void notifyListenerWith(final int status, final ShareResult result, final ShareListener listener, final Object... args) {
        final Activity activity = getActiveActivity();
        if(activity == null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(SharePlatform.this, status, result, args);
                } else if (SharePlatform.this.listener != null) {
                    SharePlatform.this.listener.onResult(SharePlatform.this, status, result, args);
                }

            }
        });
    }

    /**
     * Same precedence as notifyListenerWith, for status events.
     */
    protected void notifyEventListener(final int status,final ShareListener listener){
        final Activity activity = getActiveActivity();
        if(activity == null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(listener != null){
                    listener.onStatus(SharePlatform.this,status);
                } else if(SharePlatform.this.listener != null){
                    SharePlatform.this.listener.onStatus(SharePlatform.this,status);
                }


            }
        });
    }

    /**
     * Same precedence again, for progress events given as progress out of max.
     */
    protected void notifyProgressWith(final int progress,final int max,final ShareListener listener){
        final Activity activity = getActiveActivity();
        if(activity == null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(listener != null){
                    listener.onProgress(SharePlatform.this,progress,max);
                } else if(SharePlatform.this.listener != null){
                    SharePlatform.this.listener.onProgress(SharePlatform.this,progress,max);
                }
            }
        });
    }
}

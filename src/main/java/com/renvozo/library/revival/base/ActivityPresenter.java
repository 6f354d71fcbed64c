package com.renvozo.library.revival.base;

/**
 * No-op lifecycle hooks called by BaseActivity, so subclasses override only the ones they need.
 */
public abstract class ActivityPresenter {

    protected void onCreate() {
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }
}

package com.renvozo.openad.common.widget.lifecircle;

import android.app.Activity;

/**
 * Lifecycle of the screen that holds a view, as LifeCircleFragment reports it.
 */
public interface ViewContainerLifecycleListener {
    void onAttach();

    void onCreate();

    void onCreateView();

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroyView(Activity activity);

    void onDestroy(Activity activity);

    void onDetach();
}

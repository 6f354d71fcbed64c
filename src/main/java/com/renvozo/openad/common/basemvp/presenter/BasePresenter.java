package com.renvozo.openad.common.basemvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.renvozo.openad.common.basemvp.view.BaseView;

/**
 * Presenter of one MVP view: holds the view and its context while attached.
 */
public abstract class BasePresenter<V extends BaseView> {
    protected V view;
    private Context context;

    public void attachView(V view, Context context) {
        this.view = view;
        this.context = context;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public Context getContext() {
        return context;
    }

    /** The view's data outlives it only while its activity is recreated. */
    public boolean shouldKeepVideoData() {
        return context instanceof Activity && ((Activity) context).isChangingConfigurations();
    }

    public void onDestroy() {
        view = null;
    }
}

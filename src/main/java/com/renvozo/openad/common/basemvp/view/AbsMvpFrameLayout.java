package com.renvozo.openad.common.basemvp.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.renvozo.openad.common.basemvp.presenter.BasePresenter;
import com.renvozo.openad.common.util.ActivityUtils;

/**
 * FrameLayout of an MVP screen: creates its presenter P with the view.
 */
public abstract class AbsMvpFrameLayout<P extends BasePresenter, I> extends FrameLayout implements BaseView<I> {
    protected P presenter;

    @SuppressWarnings("unchecked")
    public AbsMvpFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = MvpPresenters.create(getClass());
        presenter.attachView(this, context);
    }

    @Override
    public void closePage() {
        Activity activity = ActivityUtils.getActivity(getContext());
        if (activity != null) {
            activity.finish();
        }
    }
}

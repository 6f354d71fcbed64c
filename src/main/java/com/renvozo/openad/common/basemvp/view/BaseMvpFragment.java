package com.renvozo.openad.common.basemvp.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.renvozo.openad.common.basemvp.presenter.BasePresenter;

/**
 * Fragment of an MVP screen: creates its presenter P on create and drops it on destroy.
 * I is the presenter's contract, as the view sees it.
 */
public abstract class BaseMvpFragment<P extends BasePresenter, I> extends Fragment implements BaseView<I> {
    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = MvpPresenters.create(getClass());
        presenter.attachView(this, getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void closePage() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}

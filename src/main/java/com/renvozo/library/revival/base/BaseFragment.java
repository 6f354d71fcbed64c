/*
 * Abstract support Fragment that owns one presenter and forwards each lifecycle callback to it,
 * calling super first and skipping the presenter when it is null. onCreate builds the presenter,
 * runs initView, then calls the presenter's onCreate. The view hierarchy is created once and
 * cached in rootView, so later onCreateView calls return the same view.
 */
package com.renvozo.library.revival.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment<FragmentPresenter extends BasePresenter> extends Fragment {

    protected FragmentPresenter presenter;

    protected View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();

        // initView runs in onCreate, before onCreateView, so on first creation rootView is still
        // null here.
        initView(savedInstanceState);

        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createView runs only while rootView is null; later calls, such as after onDestroyView,
        // return the cached view instead of creating a new one.
        if (rootView == null){
            rootView = createView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (presenter != null) {
            // The presenter receives the view only after onCreateView has returned it.
            presenter.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (presenter != null) {
            presenter.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (presenter != null) {
            presenter.onViewStateRestored(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (presenter != null) {
            // The presenter can add its own entries to the same outState bundle after the
            // framework has written its state.
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Called from onCreateView only while rootView is null; its result is cached and reused.
     */
    protected abstract View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
    protected abstract void initView(@Nullable Bundle savedInstanceState);
    @NonNull
    protected abstract FragmentPresenter createPresenter();
}

/*
 * Base for fragment presenters. It stores the fragment passed to the constructor and offers empty
 * hooks that BaseFragment calls at the matching lifecycle steps, so subclasses override only the
 * steps they need.
 */
package com.renvozo.library.revival.base;

import android.os.Bundle;
import android.view.View;

public abstract class BasePresenter<FragmentClazz extends BaseFragment> {

    protected FragmentClazz fragment;

    public BasePresenter(FragmentClazz fragment) {
        this.fragment = fragment;
    }

    protected void onCreate() {
    }

    protected void onActivityCreated(Bundle savedInstanceState) {
    }

    protected void onViewCreated(View view, Bundle savedInstanceState) {

    }

    protected void onStart() {

    }

    protected void onViewStateRestored(Bundle savedInstanceState) {
    }

    protected void onResume() {

    }

    public void onSaveInstanceState(Bundle outState) {

    }

    protected void onPause() {

    }

    protected void onStop() {

    }

    protected void onDestroyView() {

    }

    protected void onDestroy() {

    }
}

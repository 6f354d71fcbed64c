/*
 * Abstract AppCompatActivity that owns one presenter and forwards each lifecycle callback to it.
 * onCreate builds the presenter first, then calls initView, then the presenter's onCreate, so
 * subclass views exist before presenter setup runs. Every later callback calls super first and
 * skips the presenter when it is null. A helper makes the status bar transparent, using window
 * flags chosen by API level.
 */
package com.renvozo.library.revival.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseActivity<Presenter extends ActivityPresenter> extends AppCompatActivity {

    protected Presenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter is declared NonNull, but every forward still checks for null, so a
        // subclass that returns null loses only the presenter callbacks.
        presenter = createPresenter();
        // initView may use the presenter field, but the presenter's own onCreate has not run yet
        // at this point.
        initView(savedInstanceState);
        if (presenter != null) {
            presenter.onCreate();
        }
    }



    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.onDestroy();
        }
    }


    /**
     * Lets content draw under the status bar. It first turns off fitsSystemWindows on the first
     * child of the content root, then picks window flags by API level.
     */
    @SuppressLint("InlinedApi")
    protected void setTransparentStatusBar() {
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        if (root != null) {
            View content = root.getChildAt(0);
            if (content != null) {
                content.setFitsSystemWindows(false);
            }
        }
        Window window = getWindow();
        if (null == window) return;

        // Below KitKat there is no translucent status bar, so the window goes fullscreen instead
        // and the method returns early.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From Marshmallow the translucent flag is cleared and the window draws the bar
            // background itself, using the layout-fullscreen and layout-stable UI flags; KitKat up
            // to Marshmallow only gets the translucent flag here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        // A transparent colour is set only from Lollipop on. On Lollipop and Lollipop MR1 this
        // block also clears the translucent flag added above and switches to drawing the bar
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }


    /**
     * Called once, from onCreate and before initView; the result receives every forwarded
     * lifecycle callback.
     */
    @NonNull
    protected abstract Presenter createPresenter();
    protected abstract void initView(@Nullable Bundle savedInstanceState);
}

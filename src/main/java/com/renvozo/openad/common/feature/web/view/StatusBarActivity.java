/*
 * Configures how the activity window treats the system status bar. applyWindowMode either hides
 * the status bar and the framework action bar, or keeps the bar and lays content beneath it in a
 * way chosen by API level. On API 21–22 it calls addStatusBarView, which sizes a colored strip
 * with getStatusBarHeight. Subclasses call applyWindowMode after setContentView and pad their own
 * content by getStatusBarHeight, as WebViewActivity does on API 19 and later.
 */
package com.renvozo.openad.common.feature.web.view;

import android.app.ActionBar;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.renvozo.openad.data.R;

/**
 * 支持状态栏颜色修改的Activity
 */

public class StatusBarActivity extends AppCompatActivity {

    protected void applyWindowMode(boolean isFullScreen) {
        if (isFullScreen) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Only the framework action bar from getActionBar is hidden; a support action bar is
            // left untouched.
            final ActionBar actionBar = getActionBar();
            if (getActionBar() != null) {
                actionBar.hide();
            }
        } else {
            // API 23 and later: content is laid out under the status bar, which is painted white,
            // and the light-status-bar flag switches its icons to dark so they stay readable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setStatusBarColor(0xFFFFFFFF);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // API 21–22 has no light-status-bar flag, so the bar is made transparent and the
                // colored strip added to the decor view shows through it; each call adds another
                // strip.
                getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                addStatusBarView();
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // API 19–20 can only make the bar translucent; below API 19 nothing changes.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * Builds a full-width view as tall as the status bar, filled with web_status_bar_bg, and
     * appends it to the decor view so it covers the area under the transparent bar.
     */
    private void addStatusBarView() {
        View view = new View(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight());
        view.setLayoutParams(params);
        view.setBackgroundColor(getResources().getColor(R.color.web_status_bar_bg));
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.addView(view);
    }

    /**
     * Returns the status bar height in pixels, trying three sources in turn and moving on whenever
     * the previous one gives 0 or less: the platform's public status_bar_height dimension, the
     * same field read by reflection from the internal dimension class, and finally the app's own
     * web_status_bar_height.
     */
    protected int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        if (result <= 0) {
            try {
                Class<?> localClass = Class.forName("com.android.internal.R$dimen");
                Object localObject = localClass.newInstance();
                // The static field holds an int resource id, which is read through toString and
                // parsed back; any reflection failure is printed and leaves result at 0, so the
                // app fallback runs.
                int identifier = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                result = getResources().getDimensionPixelSize(identifier);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (result <= 0) {
            result = getResources().getDimensionPixelSize(R.dimen.web_status_bar_height);
        }
        return result;
    }

}

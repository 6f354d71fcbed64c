package com.renvozo.openad.common.feature.web.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.renvozo.openad.data.R;

/**
 * H5页Activity
 */
public class WebViewActivity extends StatusBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.openad_activity_web_view);
        // From API 19, non-fullscreen mode lays content out under the status bar, so the root is
        // padded below by the status bar height.
        applyWindowMode(false);
        View rootView = findViewById(R.id.frame_root);
        int statusBarHeight = getStatusBarHeight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rootView.setPadding(0, statusBarHeight, 0, 0);
        }
        // The URL comes from the "web_url" extra and is null when that extra is absent.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frame_root, WebViewFragment.newInstance(getIntent()
                                .getStringExtra("web_url")),
                        WebViewFragment.FRAGMENT_TAG).commitAllowingStateLoss();
    }

}

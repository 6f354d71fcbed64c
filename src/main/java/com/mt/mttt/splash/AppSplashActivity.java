package com.mt.mttt.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.activity.RootActivityNew;

/**
 * The splash screen: shows the startup ad slot while the start budget lasts, then opens the home
 * screen.
 */
public class AppSplashActivity extends MTActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean homeOpened = false;
    private ViewGroup adContainer;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            openHome();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_splash);
        adContainer = (ViewGroup) findViewById(R.id.fl_splash_ad_container);
        handler.postDelayed(timeout, StartupWatchDog.getInstance().remainingMillis());
    }

    void openHome() {
        if (homeOpened || isFinishing()) {
            return;
        }
        homeOpened = true;
        handler.removeCallbacks(timeout);
        startActivity(new Intent(this, RootActivityNew.class));
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timeout);
        super.onDestroy();
    }
}

package com.mt.mttt.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.activity.RootActivityNew;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.MeituAdManager;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.callback.SplashAdListener;
import com.renvozo.openad.data.core.MeituAdTemplate;
import com.renvozo.openad.data.core.splash.SplashAdData;

/**
 * The splash screen: shows the startup ad slot while the start budget lasts, then opens the home
 * screen. A failed load, a skip or the ad's end opens home at once.
 */
public class AppSplashActivity extends MTActivity implements SplashAdListener, SplashAdData.SplashInteractionListener {
    private static final String SPLASH_SLOT_ID = "YOUR_SPLASH_SLOT_ID";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean homeOpened = false;
    private ViewGroup adContainer;
    private SplashAdData splashAdData;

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
        long remaining = StartupWatchDog.getInstance().remainingMillis();
        handler.postDelayed(timeout, remaining);
        MeituAdTemplate template = MeituAdManager.getMtAdTemplate();
        if (template != null && MeituAdManager.getApplicationContext() != null) {
            template.loadSplash(new MtAdSlot.Builder(SPLASH_SLOT_ID).build(), this, (int) remaining, this, adContainer);
        }
    }

    @Override
    public void onSuccess(SplashAdData data) {
        splashAdData = data;
        data.setSplashInteractionListener(this);
    }

    @Override
    public void onAdLoadFailed(MeituAdException e) {
        openHome();
    }

    @Override
    public void onShow(View view) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onSkip() {
        openHome();
    }

    @Override
    public void onAdTimeOver() {
        openHome();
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
        if (splashAdData != null) {
            splashAdData.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Startup activity that gates on privacy agreement, does one-time launch work, shows a start page
 * and then hands over to AppSplashActivity. onCreate either runs initData or asks
 * PrivacyPermission, which answers through onResult(boolean). initData posts MSG_LOAD_GUIDE to
 * show StartPageFragment. The start page reports back through onResult(long, int, String), which
 * schedules MSG_CLOSE_SPLASH. SplashHandler then shows GuideViewFragment when needGuide is set, or
 * opens the splash screen; when the guide finishes, registerCloseReceiver fades it out and opens
 * the splash. The splashOpened flag ensures the splash is started at most once.
 */
package com.mt.mttt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.renvozo.openad.common.util.LogUtils;
import com.mt.mttt.R;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.app.AppTools;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.splash.AppSplashActivity;
import com.mt.mttt.util.AnalyticsUtils;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.PrivacyPermission;
import com.mt.mttt.util.ThreadUtils2;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 *  根Activity
 *  初始化相关数据并载入闪屏页广告
 **/
public class MtttActivity extends MTActivity implements GuideViewFragment.OnFinishListener, StartPageFragment.ResultCallback, PrivacyPermission.ResultCallback {

    private static final String TAG8 = "MtttActivity";

    /**
     * Set once AppSplashActivity has been started; unregisterCloseReceiver and the start page
     * callback check it, so later close requests are ignored.
     */
    private boolean splashOpened = false;
    /**
     * True after onDataLoaded has run; saved under DATA_LOADED_KEY so a recreated activity skips
     * the one-time work and leaves needGuide unchanged.
     */
    private boolean dataLoaded = false;
    /**
     * Result of AppTools.checkVersionUpdate: 1 creates the desktop shortcut and sets needGuide, 2
     * clears the new marker and sets needGuide, and any other value does neither.
     */
    private int adState = 0;
    /**
     * When true, closing the start page shows GuideViewFragment first instead of going straight to
     * the splash screen.
     */
    boolean needGuide = false;

    private static final String DATA_LOADED_KEY = "isdataloaded";
    private static final int MSG_CLOSE_SPLASH = 1;
    private static final int MSG_LOAD_GUIDE = 2;

    /**
     * Holds the activity weakly, so pending delayed messages do not keep a destroyed activity
     * alive.
     */
    private SplashHandler handler = new SplashHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        Logger.writeLog(">>>>>>>>>MtttActivity", ">>>>>model=" + Build.MODEL);
        // initData runs here only when the user has already agreed and no newer privacy version is
        // flagged; otherwise the agreement result arrives in onResult(boolean).
        if (PrivacyPermission.hasAgreedPrivacy(this) && !AppSettings.isPrivacyUpdate()) {
            initData(savedInstanceState);
        } else {
            PrivacyPermission.ensurePrivacyAgreed(this, this,AppSettings.isPrivacyUpdate());
        }
        // A value of zero or less means no first launch has been recorded; the home screen
        // measures its two-day wait for the ID photo button from this time.
        if (AppSettings.getFirstInstallTime() <= 0) {
            AppSettings.setFirstInstallTime(System.currentTimeMillis());
        }
    }

    private void initData(Bundle savedInstanceState) {
        // Restoring the flag after recreation makes the block below skip the background work and
        // leave needGuide as it is.
        if (savedInstanceState != null) {
            dataLoaded = savedInstanceState.getBoolean(DATA_LOADED_KEY);
        }

        adState = AppTools.checkVersionUpdate(MtttActivity.this, true);
        if (!dataLoaded) {
            // onDataLoaded sets dataLoaded from the background thread, after any shortcut
            // creation.
            ThreadUtils2.executeBackground(new Runnable() {
                public void run() {
                    onDataLoaded();
                }
            });
            // For example, adState 2 clears the new marker and sets needGuide, while adState 0
            // leaves both untouched.
            if (adState == 2) {
                AppSettings.setShowNew(false);
            }
            if (adState == 1 || adState == 2) {
                needGuide = true;
            }
        }
        // After 200 ms the handler turns MSG_LOAD_GUIDE into showStartGuide.
        handler.sendEmptyMessageDelayed(MSG_LOAD_GUIDE, 200);
        // The whole cache directory is deleted on every call, whether or not data was already
        // loaded.
        File dir = new File(AppHelper.cacheDir);
        if (dir.exists()) {
            FileUtils.deleteRecursively(dir);
        }
    }


    private void showStartGuide() {
        // commitAllowingStateLoss lets the replace go through even if the delayed message fires
        // after state was saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_start_guide, StartPageFragment.newInstance(AppHelper.screenWidth, AppHelper.screenHeight)).commitAllowingStateLoss();
    }


    private void onDataLoaded() {
        if (adState == 1) {
            AppTools.createDeskShortcut(getApplicationContext());
        }
        dataLoaded = true;
    }


    /**
     * Starts AppSplashActivity with no transition and finishes this activity one second later;
     * once splashOpened is set, further calls do nothing.
     */
    public void unregisterCloseReceiver() {
        if (!splashOpened) {
            startActivity(new Intent(this, AppSplashActivity.class));
            overridePendingTransition(0, 0);
            LogUtils.setEnableLog(true);
            LogUtils.d(TAG8, "splash open ad succ.");
            // The delayed finish runs through the same handler and suppresses the transition
            // again.
            handler.postDelayed(new Runnable() {
                public void run() {
                    overridePendingTransition(0, 0);
                    finish();
                }
            }, 1000);
            splashOpened = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(DATA_LOADED_KEY, dataLoaded);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();

    }

    /**
     * Routes the two delayed messages: MSG_CLOSE_SPLASH chooses the guide or the splash by
     * needGuide, and MSG_LOAD_GUIDE shows the start page.
     */
    static class SplashHandler extends Handler {
        private WeakReference<Activity> activityRef;

        private SplashHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The cast holds because the private constructor is only reachable from MtttActivity,
            // which passes itself.
            final MtttActivity activity = (MtttActivity) activityRef.get();
            if (activity == null) {
                return;
            }
            if (msg.what == MSG_CLOSE_SPLASH) {
                if (activity.needGuide) {
                    activity.registerHomeKeyReceiver();
                } else {
                    activity.unregisterCloseReceiver();
                }
            } else if (msg.what == MSG_LOAD_GUIDE) {
                activity.showStartGuide();
            }
        }

    }

    @Override
    public void onResult(boolean agreed) {
        // When reached from the agreement flow in onCreate, initData has not run, so needGuide is
        // still false and the splash opens directly.
        if (agreed) {//同意隐私授权，初始化SDK
            MtttApplication.getInstance().initSdk();
            AnalyticsUtils.enableAllAnalytics();
            if (needGuide) {
                registerHomeKeyReceiver();
            } else {
                unregisterCloseReceiver();
                finish();
            }
        } else {//不同意隐私授权，关闭app
            // Refusing closes the activity and ends the whole process.
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onResult(long delay, int result, String message) {
        if (!splashOpened) {
            // Any pending close message is replaced, so only the latest requested delay counts.
            handler.removeMessages(MSG_CLOSE_SPLASH);
            Message msg = handler.obtainMessage(MSG_CLOSE_SPLASH, result, 0, message);
            handler.sendMessageDelayed(msg, delay);
        }
    }

    /**
     * Reuses an existing GuideViewFragment in the container and only rewires its listener;
     * otherwise it removes whatever fragment is there and adds a new guide. It then fades the
     * container in over 400 ms.
     */
    public void registerHomeKeyReceiver() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.viewstub_start_guide);
        if (fragment != null && fragment instanceof GuideViewFragment) {
            ((GuideViewFragment) fragment).setFinishListener(this);
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
            GuideViewFragment guide = new GuideViewFragment();
            guide.setFinishListener(this);
            fragmentTransaction.replace(R.id.viewstub_start_guide, guide).commitAllowingStateLoss();
        }
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(400);
        findViewById(R.id.viewstub_start_guide).startAnimation(animation);
    }

    @Override
    public void registerCloseReceiver() {
        findViewById(R.id.fl_start_guide).setVisibility(View.GONE);
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                findViewById(R.id.viewstub_start_guide).setVisibility(View.GONE);
                unregisterCloseReceiver();
            }
        });
        findViewById(R.id.viewstub_start_guide).startAnimation(animation);
    }

    @Deprecated
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back with a close pending cancels that message, so the start page does not go on to
            // the splash; the key still reaches the default handling, which finishes the activity.
            if (handler.hasMessages(MSG_CLOSE_SPLASH)) {
                Logger.writeLog(TAG8, "has message MSG_WHAT_CLOSE_STARTPAGE");
                handler.removeMessages(MSG_CLOSE_SPLASH);
                //取消关闭当前页面的行为
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}

/*
 * Application object that starts third-party SDKs only once the user has agreed to the privacy
 * policy, and keeps a list of live activities so exitApp can close them all. onCreate stores the
 * singleton, registers itself for activity lifecycle events and calls initSdk if consent was
 * already recorded; otherwise StartPageFragment calls initSdk after the user agrees. initSdk
 * queues web view setup on a background thread and runs analytics, A/B testing and ad setup on the
 * calling thread, guarded by a flag so that later calls return early.
 */
package com.mt.mttt.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.renvozo.prefs.PrefsInitializer;
import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.analytics.bridge.SdkInitializer;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.MeituAdManager;
import com.renvozo.openad.data.bean.MTSdkInitParams;
import com.renvozo.openad.data.bean.adn.Initial;
import com.renvozo.openad.data.callback.IInitListener;
import com.renvozo.openad.data.support.SdkSettings;
import com.renvozo.webview.core.CommonWebView;
import com.mt.mttt.splash.StartupWatchDog;
import com.mt.mttt.util.AnalyticsUtils;
import com.mt.mttt.util.PrivacyPermission;
import com.mt.mttt.util.ThreadUtils2;
import com.mt.mttt.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedList;

public class MtttApplication extends BaseApplication implements Application.ActivityLifecycleCallbacks {
  /**
   * Set in onCreate, so getInstance returns null before the application has been created.
   */
  private static MtttApplication instance;

  public static MtttApplication getInstance() {
    return instance;
  }

  /**
   * Activities are added in onActivityCreated and removed in onActivityDestroyed, so the list
   * holds those not yet destroyed.
   */
  private LinkedList<Activity> activities = new LinkedList<>();

  private boolean sdkInitialized = false;
  /**
   * SDK 初始化结果监听
   */
  private IInitListener initListener = new IInitListener() {
    @Override
    public void onSucc() {
      LogUtils.d("init", " [union] onSucc:");
     }

    @Override
    public void onAdLoadFailed(MeituAdException e) {
      LogUtils.d("init", " [union] onFailed,e" + (e == null ? "null" : e.toString()));

    }

  };
  @Override
  protected void attachBaseContext(final Context base) {
    super.attachBaseContext(base);
    // Installs MultiDex before onCreate, so classes in secondary dex files can load during
    // startup.
    MultiDex.install(this);
  }
  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    registerActivityLifecycleCallbacks(this);
    // The shared toast of ToastUtil, which the settings, album and editor screens show.
    ToastUtil.setContext(this);
    AppTools.printConfig();

    PrefsInitializer.init(this);

    if (PrivacyPermission.hasAgreedPrivacy(this)) {
      initSdk();
    }
  }

  public void initSdk() {
    // The flag is set after the background task has been queued, not after that task completes.
    if (sdkInitialized)
      return;

    ThreadUtils2.executeBackground(new Runnable() {
      @Override
      public void run() {
        CommonWebView.setSoftId(24);
        CommonWebView.a(getInstance());
      }
    });

    sdkInitialized = true;
    // Passes the current consent state, read again here, to the analytics setup.
    AnalyticsUtils.initAnalytics(this, AppTools.getChannelId(), PrivacyPermission.hasAgreedPrivacy(this));
    SdkInitializer.initAbTesting(ABTestingManager.LoadMode.NON_BLOCK, false, null);
    initAds();
  }
  private void initAds() {
    MeituAdManager.setLogEnable(true);
    MeituAdManager.setWholeLogEnable(true);
    // Registers two ad network entries, each given a name and an app id, with the ad manager.
    ArrayList<Initial> listSdks = new ArrayList<>();
    Initial sdk = new Initial("toutiao", "YOUR_TOUTIAO_APP_ID", "");
    Initial sdk2 = new Initial("gdt", "YOUR_GDT_APP_ID", "");

    listSdks.add(sdk);
    listSdks.add(sdk2);
    // The ad server, when the setting mttt.ad_server_url names one; without it the bundled bid answers.
    SdkSettings.getInstance(this).setAdServerUrl(System.getProperty("mttt.ad_server_url", ""));
    MeituAdManager.init(new MTSdkInitParams.Builder()
      .setContext(getApplicationContext())
      .setAuthid("YOUR_AUTH_ID")
      .setAppKey("YOUR_APP_KEY")
      .setAppSecret("YOUR_APP_SECRET")
      .setSdkParams(listSdks)
      .setInitListener(initListener)                // 融合初始化监听器
      .build());

    MeituAdManager.setChannel("setup");
    // The startup watchdog is started last, after ad initialization has been requested.
    StartupWatchDog.getInstance().init(this);

  }
  public void exitApp() {
    // Finishes every tracked activity and then ends the process, so no activity is left to be
    // restored.
    for (Activity activity : activities)
      activity.finish();

    System.exit(0);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    activities.add(activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {

  }

  @Override
  public void onActivityResumed(Activity activity) {

  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    activities.remove(activity);
  }
}

/*
 * Holds one ad network attempt inside a schedule: its priority config, request parameters, result
 * callback, ad kind and a state code that other classes set and read. run() checks the config,
 * creates the network object from the configured classpath and starts a template ad load. The
 * load's result comes back through the callback given at construction, and set-up errors go to
 * that callback's onError. run() never changes the state; callers mark it running, succeeded or
 * failed through updateState, and cancel, release and timeout all end in CANCEL.
 */
package com.renvozo.openad.ads.thirdsdk.schedule.scheduleinfo;

import android.text.TextUtils;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdn;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdnCallback;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdnData;
import com.renvozo.openad.ads.thirdsdk.bean.AdRequestParams;
import com.renvozo.openad.ads.thirdsdk.bean.BaseAdResponseBean;
import com.renvozo.openad.ads.thirdsdk.bean.PriorityConfig;
import com.renvozo.openad.common.record.AdnRecorder;
import com.renvozo.openad.common.util.FileUtil;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.MeituAdException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告调度信息
 */
public class ScheduleInfoImpl implements ScheduleInfo {

  /**
   * Starts at 0, which matches no ScheduleState value, so the entry counts as neither running nor
   * succeeded until markRunning or updateState is called.
   */
  @ScheduleState
  private int state;

  /**
   * Created by run(). It is null before that, or when the classpath cannot be instantiated, and
   * then cancel has nothing to forward to.
   */
  private IAdn adnInstance;

  private IAdnCallback callback;

  private PriorityConfig priorityConfig;

  private AdRequestParams requestParams;

  private
  @BaseAdResponseBean.AdKind
  int adKind;

  /**
   * Set by ScheduleBatchQueue when this entry's network reports success, and read back when the
   * batch reports or releases data.
   */
  private IAdnData adnData;

  private int priority;


  /**
   * 构造函数
   *
   * @param config 优先级配置
   * @param requestParams 请求参数
   * @param callback 回调
   * @param adKind 广告的类型信息
   */
  public ScheduleInfoImpl(
      PriorityConfig config,
      int priority,
      AdRequestParams requestParams,
      IAdnCallback callback,
      @BaseAdResponseBean.AdKind int adKind) {
    this.callback = callback;
    this.priorityConfig = config;
    this.requestParams = requestParams;
    this.adKind = adKind;
    this.priority = priority;
  }

  /**
   * 执行广告网络请求
   */
  @Override
  public void run() {
    if (LogUtils.isEnabled) {
      LogUtils.d(" [AdNetwork]   run()  will  invoke.");
    }

    // 前置校验
    if (!isConfigValid()) {
      return;
    }

    // 获取真实的广告网络请求对象
    adnInstance = FileUtil.newInstance(priorityConfig.getAdnClasspath());

    // A classpath that FileUtil.newInstance cannot turn into an instance is reported as error
    // -2006, and no load is started.
    if (adnInstance == null) {
      notifyFailed(-2006,
          "can not reconginize sdkName:" + priorityConfig.getSdkName() + " ,please check it again.");
      return;
    }

    if (LogUtils.isEnabled) {
      LogUtils.d(" [AdNetwork]  load3rdTemplateAd will  invoke.priorityConfig\uff1a"
          + (priorityConfig == null ? "null" : priorityConfig.toString()));
    }
    // Only the kinds listed here start a load; any other kind returns with no request and no
    // callback, so the caller gets no result for it.
    switch (adKind) {
      case 1:
      case 3:
      case 6:
      case 11:
        adnInstance.load3rdTemplateAd(requestParams, callback);
        break;
      default:
        break;
    }
  }

  /**
   * 广告配置是否有效
   *
   * @return true/false
   */
  private boolean isConfigValid() {
    // A missing config or an empty classpath is reported as -2005 through the callback, with an
    // empty message.
    if (priorityConfig == null || TextUtils.isEmpty(priorityConfig.getAdnClasspath())) {
      if (LogUtils.isEnabled) {
        LogUtils.d(" [AdNetwork]  iAdnClassPath is null.");
      }
      notifyFailed(-2005, "");
      return false;
    }
    return true;
  }

  /**
   * 通知失败结果
   */
  private void notifyFailed(int code, String msg) {
    if (LogUtils.isEnabled) {
      LogUtils.d(" [AdNetwork]   onFailed, will  invoke.");
    }
    if (callback != null) {
      callback.onError(priorityConfig, new MeituAdException(code, msg));
    }
  }

  /**
   * 取消
   */
  @Override
  public void cancel(int scheduleCancelType, String msg) {
    // Removes this classpath from AdnRecorder; with a null config this step is skipped.
    if (priorityConfig != null) {
      AdnRecorder.INSTANCE.remove(getAdnClasspath());
    }

    // Set unconditionally, so a cancel after success or failure overwrites that state, and the
    // batch queue then treats the entry as not running.
    state = ScheduleState.CANCEL;
    if (LogUtils.isEnabled) {
      LogUtils.d("  [AdNetwork]  cancel() invoked.");
    }
    if (adnInstance != null) {
      adnInstance.cancel(scheduleCancelType, msg);
    }
  }

  /**
   * 资源释放
   */
  @Override
  public void release() {
    // Release is a cancel with code 500, so it also removes the recorder entry and leaves the
    // state CANCEL.
    cancel(500, "cancel from release");
    if (LogUtils.isEnabled) {
      LogUtils.d("  [AdNetwork]  release() invoked.");
    }

  }

  /**
   * 超时
   */
  @Override
  public void timeout() {
    if (LogUtils.isEnabled) {
      LogUtils.d("  [AdNetwork]  timeout() invoked.");
    }
    // A timeout goes through cancel with code 400, so the state becomes CANCEL, not TIMEOUT, and
    // isRunning turns false; ScheduleBatchQueue then drops a late failure report for this entry.
    cancel(400, "timeout");
  }

  /**
   * 更新状态
   *
   * @param state 当前调度状态
   */
  @Override
  public void updateState(@ScheduleState int state) {
    if (LogUtils.isEnabled) {
      LogUtils.d("  [AdNetwork]  updateState() invoked.state:" + state);
    }
    this.state = state;
  }

  /**
   * 标记为执行中
   */
  @Override
  public void markRunning() {
    updateState(ScheduleState.RUNNING);
  }

  /**
   * 是否标记成功
   *
   * @return true/false
   */
  @Override
  public boolean isSucceeded() {
    if (LogUtils.isEnabled) {
      LogUtils.d("  [AdNetwork]  isSucc() invoked.mState:" + state);
    }
    return state == ScheduleState.SUCCED;
  }

  /**
   * 是否处于执行状态中
   *
   * @return true/false
   */
  @Override
  public boolean isRunning() {
    if (LogUtils.isEnabled) {
      LogUtils.d("  [AdNetwork]  isRunning() invoked.mState:" + state);
    }
    return state == ScheduleState.RUNNING;
  }

  /**
   * 获取优先级配置
   *
   * @return 优先级配置
   */
  public PriorityConfig getPriorityConfig() {
    if (LogUtils.isEnabled) {
      LogUtils.d("  [AdNetwork]  getPriorityConfig() invoked.");
    }
    return priorityConfig;
  }

  /**
   * 获取当前广告所关联的广告类
   *
   * @return 广告类的classpath
   */
  public String getAdnClasspath() {
    // Returns an empty string rather than null, so classpath comparisons in ScheduleBatchQueue
    // work for entries without a config.
    return priorityConfig != null ? priorityConfig.getAdnClasspath() : "";
  }

  @Override
  public String toString() {
    return "ScheduleInfoImpl{" +
        "iAdNetwork=" + adnInstance +
        ", iAdnCallback=" + callback +
        ", priorityConfig=" + priorityConfig +
        ", requestParams=" + requestParams +
        ", adKind=" + adKind +
        ", mState=" + state
        + '}';
  }

  public IAdnData getAdnData() {
    return adnData;
  }

  @Override
  public void setAdnData(IAdnData adnData) {
    this.adnData = adnData;
  }

  /**
   * 当前广告请求的几种状态
   */
  @Retention(RetentionPolicy.RUNTIME)
  public @interface ScheduleState {

    // 初始状态
    int UNKOWN = 1;
    // 运行中
    int RUNNING = 2;
    // 超时
    int TIMEOUT = 3;
    // 取消
    int CANCEL = 4;
    // 成功
    int SUCCED = 5;
    // 失败
    int FAILED = 6;
    int ADPRE = 7;

  }
}

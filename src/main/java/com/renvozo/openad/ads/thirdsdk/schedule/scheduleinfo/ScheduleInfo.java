package com.renvozo.openad.ads.thirdsdk.schedule.scheduleinfo;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdnData;

/**
 * 广告调度信息
 */
public interface ScheduleInfo extends Runnable {

  /**
   * 释放
   */
  void release();

  /**
   * 更新当前调度状态
   */
  void updateState(@ScheduleInfoImpl.ScheduleState int scheduleState);

  /**
   * Cancel
   */
  void cancel(int scheduleCancelType,String msg);

  /**
   * 设置广告网络保存的展示数据
   */
  void setAdnData(IAdnData data);

  /**
   * 超时
   */
  void timeout();

  /**
   * 标记为执行中
   */
  void markRunning();

  /**
   * 是否成功
   */
  boolean isSucceeded();

  /**
   * 是否执行中
   */
  boolean isRunning();
}

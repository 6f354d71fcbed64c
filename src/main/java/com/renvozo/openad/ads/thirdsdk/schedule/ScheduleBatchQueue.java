/*
 * Splits a shared queue of ad network schedule entries into batches of at most maxBandwidth that
 * run at the same time, and turns each entry's success or failure report into one batch-level
 * outcome on ScheduleBatchCallback. A caller fills a batch with fillNextBatch, runs its entries,
 * and forwards each network's result to onSuccess or onFailure. Those methods match the report to
 * an entry by adn classpath and read the states of the entries around it. A success is passed on
 * only when no entry earlier in the batch is still running, and onAllFailed fires once nothing in
 * the batch is running or succeeded. releaseOthers then destroys the data held by succeeded
 * entries other than the chosen one.
 */
package com.renvozo.openad.ads.thirdsdk.schedule;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdnData;
import com.renvozo.openad.ads.thirdsdk.bean.PriorityConfig;
import com.renvozo.openad.ads.thirdsdk.schedule.scheduleinfo.ScheduleInfoImpl;
import com.renvozo.openad.common.util.CollectionUtils;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.MeituAdException;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 调度中批次队列控制类
 *
 * <p>
 * 主要实现1.批次的添加 2.批次并发的回调控制
 */
public class ScheduleBatchQueue {

  // 当前批次列表
  private ArrayList<ScheduleInfoImpl> currentBatch = new ArrayList<>();

  // 调度实体队列
  private LinkedList<ScheduleInfoImpl> queue;

  // 最大可容纳的广告并发数
  private int maxBandwidth;

  /**
   * Receives the batch outcome; when it is null, onSuccess and onFailure still update entry states
   * but report nothing.
   */
  private ScheduleBatchCallback callback;

  /**
   * Cleared when onSuccess finds no batch or no config to match, and read through isActive.
   */
  private boolean active;

  /**
   * 构造函数
   *
   * @param queue 广告调度实例
   * @param maxBandwidth 最大带宽大小
   */
  public ScheduleBatchQueue(LinkedList<ScheduleInfoImpl> queue, int maxBandwidth) {
    // Keeps the caller's list itself, so polling in fillNextBatch and clear() change that list
    // too; a null queue makes hasNext return false.
    this.queue = queue;
    this.maxBandwidth = maxBandwidth;
  }

  /**
   * 获取当前批次
   *
   * @return 当前批次列表
   */
  public ArrayList<ScheduleInfoImpl> getCurrentBatch() {
    return currentBatch;
  }

  /**
   * 添加回调
   *
   * @param callback 批量回调
   */
  public void setCallback(ScheduleBatchCallback callback) {
    this.callback = callback;
  }

  /**
   * 获取下一批次
   *
   * @return 下一个批次列表
   */
  public ArrayList<ScheduleInfoImpl> fillNextBatch() {
    // With a null or empty queue the previous batch is returned unchanged rather than cleared.
    // Otherwise entries are taken from the head in order, up to maxBandwidth: a queue of 5 with
    // maxBandwidth 2 gives batches of 2, 2 and 1.
    if (hasNext()) {
      // 清空
      currentBatch.clear();
      // 填充新的batch
      for (int i = 0; i < maxBandwidth; i++) {
        if (queue.isEmpty()) {
          break;
        }
        ScheduleInfoImpl curScheduleInfo = queue.poll();
        currentBatch.add(curScheduleInfo);
      }
    }
    if (LogUtils.isEnabled) {
      LogUtils.d(
          " hasNextBrand: mMaxBandWith:"
              + maxBandwidth
              + ",mSchduleInfoQueue size:"
              + (queue != null ? queue.size() : 0));
    }
    return currentBatch;
  }

  /**
   * 是否有下一个批次
   *
   * @return true/false
   */
  public boolean hasNext() {
    if (LogUtils.isEnabled) {
      LogUtils.d(" hasNextBrand: mSchduleInfoQueue size:" + (queue == null ? 0 : queue.size()));
    }
    return queue != null && !queue.isEmpty();
  }

  /**
   * 是否处于激活状态
   */
  public boolean isActive() {
    return active;
  }

  /**
   * Empties both the shared queue and the current batch without cancelling or releasing the
   * entries.
   */
  public void clear() {
    if (queue != null) {
      queue.clear();
    }

    if (currentBatch != null) {
      currentBatch.clear();
    }
  }

  /**
   * 网络请求成功后进行回调通知
   *
   * @param priorityConfig 优先级配置
   */
  public void onSuccess(PriorityConfig priorityConfig, IAdnData iAdnData) {
    // With no batch or no config to match, the report cannot be tied to an entry, so it is
    // surfaced as failure -2103.
    if (CollectionUtils.isEmpty(currentBatch) || priorityConfig == null) {
      if (LogUtils.isEnabled) {
        LogUtils.d(" [AdNetwork] concurrentScheduleInfos is empty.so call failure.");
      }
      if (callback != null) {
        callback.onFailure(new MeituAdException(-2103, "error"));
        active = false;
      }
      return;
    }

    // Becomes false once a running entry with another classpath is seen before the match, so a
    // success from a later entry waits. Example: in batch [A, B] both are running and B succeeds;
    // A makes the flag false, B is marked SUCCED with its data bound, nothing is reported yet, and
    // onFailure reports B once A fails.
    boolean hasSuccessBacked = true;
    for (int i = 0; i < currentBatch.size(); i++) {
      ScheduleInfoImpl scheduleInfo = currentBatch.get(i);
      boolean currentScheduleInfoRunning = scheduleInfo.isRunning();

      // Reports for entries that are already cancelled, failed or succeeded are skipped, and such
      // entries do not hold back later ones.
      if (!currentScheduleInfoRunning) {
        if (LogUtils.isEnabled) {
          LogUtils.d(
              " [AdNetwork] schedule is not running state ,so return.adnetworkid:" + scheduleInfo);
        }
        continue;
      }

      // The state and data are stored even when the callback is held back, so onFailure can report
      // this entry later.
      if (priorityConfig.getAdnClasspath().equals(scheduleInfo.getAdnClasspath())) {
        // 标记执行成功
        scheduleInfo.updateState(ScheduleInfoImpl.ScheduleState.SUCCED);
        // 绑定返回的数据,目前是在这里绑定
        scheduleInfo.setAdnData(iAdnData);

        if (LogUtils.isEnabled) {
          LogUtils.d(
              " [AdNetwork] hadSomeOneSuccBacked .hasHAdnResp:"
                  + hasSuccessBacked
                  + ".succScheduleAdnetworkId:"
                  + scheduleInfo.getAdnClasspath());
        }
        if (hasSuccessBacked) {
          if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] hadSomeOneSuccBacked .hasHAdnResp returned.");
          }
          if (callback != null) {
            callback.onSuccess(scheduleInfo.getPriorityConfig(), scheduleInfo.getAdnData());
          }
          // Ends the scan, so later entries are not examined once a success has been delivered.
          break;
        }
      } else {
        if (scheduleInfo.isRunning()) {
          if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] hadSomeOneSuccBacked .running.scheduleInfo:" + scheduleInfo);
          }
          hasSuccessBacked = false;
        }
      }
    }
  }

  /**
   * 其他广告成功返回释放广告对象
   *
   * @param excuteSuccessAdPreAdnCP 成功广告的classpath
   */
  public void releaseOthers(String excuteSuccessAdPreAdnCP) {
    // Destroys the network data of every succeeded entry whose classpath differs from the chosen
    // one. Their states stay SUCCED, and null entries are skipped.
    if (currentBatch == null || currentBatch.size() == 0) {
      return;
    }

    for (ScheduleInfoImpl scheduleInfo : currentBatch) {
      if (scheduleInfo == null) {
        continue;
      }
      if (scheduleInfo.isSucceeded()
          && !scheduleInfo.getAdnClasspath().equals(excuteSuccessAdPreAdnCP)) {
        if (LogUtils.isEnabled) {
          LogUtils.d(
              " [AdNetwork] releaseOtherSuccData.adpre ad:"
                  + excuteSuccessAdPreAdnCP
                  + ",will destroy scheduleInfo:"
                  + scheduleInfo);
        }

        if (scheduleInfo.getAdnData() != null) {
          scheduleInfo.getAdnData().destroy();
        }
      }
    }
  }

  /**
   * 网络请求失败后进行回调
   *
   * @param priorityConfig 优先级配置
   */
  public void onFailure(PriorityConfig priorityConfig, final MeituAdException e) {
    // Same guard as onSuccess, reported as failure -2103.
    if (CollectionUtils.isEmpty(currentBatch) || priorityConfig == null) {
      if (LogUtils.isEnabled) {
        LogUtils.d(" [AdNetwork] concurrentScheduleInfos is empty.so call failure.");
      }
      if (callback != null) {
        callback.onFailure(new MeituAdException(-2103, "error"));
      }
      return;
    }

    if (LogUtils.isEnabled) {
      LogUtils.d(" [AdNetwork] hadSomeOneFailBacked .concurrentScheduleInfos.size():" + currentBatch.size());
    }

    // A failure for an entry that has been cancelled or has already finished is dropped.
    for (ScheduleInfoImpl scheduleInfo : currentBatch) {
      if (priorityConfig.getAdnClasspath().equals(scheduleInfo.getAdnClasspath())
          && !scheduleInfo.isRunning()) {
        return;
      }
    }

    // Stays true while no other entry seen so far is running. If it survives the whole scan,
    // nothing is pending and nothing succeeded, so onAllFailed fires. Example: in batch [A, B], B
    // is already FAILED and a failure arrives for A; A becomes FAILED, B is neither succeeded nor
    // running, and onAllFailed is called.
    boolean hasBacked = true;
    for (int i = 0; i < currentBatch.size(); i++) {
      ScheduleInfoImpl scheduleInfo = currentBatch.get(i);
      if (priorityConfig.getAdnClasspath().equals(scheduleInfo.getAdnClasspath())) {
        if (LogUtils.isEnabled) {
          LogUtils.d(
              " [AdNetwork] hadSomeOneFailBacked .updateState:" + priorityConfig.toString());
        }

        // 先更新状态
        scheduleInfo.updateState(ScheduleInfoImpl.ScheduleState.FAILED);
      } else {
        boolean isSucc = scheduleInfo.isSucceeded();
        // A succeeded entry is reported only if no running entry came before it in batch order;
        // entries matching the failing classpath are handled in the branch above and never count
        // here.
        if (isSucc && hasBacked) {
          if (callback != null) {
            if (LogUtils.isEnabled) {
              LogUtils.d(
                  " [AdNetwork].There is someOne Succ.succScheduleInfo:"
                      + scheduleInfo.toString());
            }
            callback.onSuccess(scheduleInfo.getPriorityConfig(), scheduleInfo.getAdnData());
          }

          // 这里直接返回,不再管其他的执行状态.
          return;
        } else if (scheduleInfo.isRunning()) {
          if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] .running.scheduleInfo:" + scheduleInfo);
          }
          hasBacked = false;
        }
      }
    }

    if (hasBacked) {
      if (callback != null) {
        callback.onAllFailed();
      }
    }
  }

  /**
   * 批量回调接口
   */
  public interface ScheduleBatchCallback {

    /**
     * 成功的回调
     *
     * @param priorityConfig 优先级配置
     * @param iAdnData 广告网络的展示真实数据
     */
    void onSuccess(PriorityConfig priorityConfig, IAdnData iAdnData);

    /**
     * 失败的回调结果
     */
    void onFailure(MeituAdException e);

    /**
     * Called by onFailure when no entry in the batch is still running or has succeeded.
     */
    void onAllFailed();
  }
}

/*
 * Loads third-party network ads for one request at a time by trying the networks of a priority
 * list in batches. dispatchAds stores the request in fields, then on a pooled thread turns the
 * bean's priority list into schedule entries and wraps them in a ScheduleBatchQueue. doNextBrand
 * marks each entry of the next batch running, hands it to AdnLoader and starts a timeout on the
 * main thread. Network results come back through AdnCallbackImpl into the queue, whose callback
 * delivers a win to the typed listener, moves on to the next batch or reports failure. When the
 * timeout fires, an entry of the batch that already succeeded is taken; otherwise the next batch
 * runs.
 */
package com.renvozo.openad.ads.thirdsdk.schedule;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.renvozo.openad.ads.ThirdSDKManager;
import com.renvozo.openad.ads.inner.listener.SdkNotifyListener;
import com.renvozo.openad.ads.thirdsdk.ThirdSdkInitializer;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.AdnAdFailedListener;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdnCallback;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdnData;
import com.renvozo.openad.ads.thirdsdk.bean.AdRequestParams;
import com.renvozo.openad.ads.thirdsdk.bean.BaseAdResponseBean;
import com.renvozo.openad.ads.thirdsdk.bean.PriorityConfig;
import com.renvozo.openad.ads.thirdsdk.schedule.scheduleinfo.ScheduleInfoImpl;
import com.renvozo.openad.common.adn.AdnLoader;
import com.renvozo.openad.common.util.CollectionUtils;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.AdContextHolder;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.analyze.RewardTrackListener;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.adn.Initial;
import com.renvozo.openad.data.bean.material.MTSdkBean;
import com.renvozo.openad.data.bean.material.Priority;
import com.renvozo.openad.data.callback.BannerAdListener;
import com.renvozo.openad.data.callback.InfoFlowAdListener;
import com.renvozo.openad.data.callback.RewardVideoAdListener;
import com.renvozo.openad.data.callback.SplashAdListener;
import com.renvozo.openad.data.core.banner.BannerAdData;
import com.renvozo.openad.data.core.infoflow.InfoFlowAdData;
import com.renvozo.openad.data.core.reward.RewardVideoAdData;
import com.renvozo.openad.data.core.splash.SplashAdData;
import com.renvozo.openad.data.support.SdkSettings;
import com.renvozo.openad.data.support.ThreadPoolManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Description:
 * 第三方广告SDK调度：按优先级分批加载，超时在主线程处理。
 */
public class ThirdSdkScheduleManager {

    /**
     * Built and replaced on the executor thread, and read from the main-thread timeout and from
     * network callbacks, hence volatile; it stays null until the first dispatch has built a queue.
     */
    private volatile ScheduleBatchQueue scheduleManager;
    /**
     * Static, so every instance shares it. Timeout cleanup removes all callbacks and messages
     * posted to it, not only the timeout runnable.
     */
    private static Handler mainHandler;
    /**
     * Changed only by a positive timeOut in dispatchAds, so a later call with 0 keeps the earlier
     * value. It is used only when adKind is 1.
     */
    private int timeoutMillis=3000;
    private ExecutorService executor;
    /**
     * Holds the last submitted scheduling runnable so that cancel can interrupt it if it has not
     * finished.
     */
    private Future<?> future;
    @BaseAdResponseBean.AdKind
    private int adKind;
    /**
     * Assigned before input validation, so a failure on invalid input still reaches this listener.
     */
    private AdnAdFailedListener dispatchListener;
    private MTSdkBean sdkBean;
    private RewardTrackListener loadListener;

    /**
     * Class initialization of the holder creates the single shared instance on first access.
     */
    static class SingletonHolder {
        public static ThirdSdkScheduleManager instance = new ThirdSdkScheduleManager();
    }


    /**
     * The constructor is public, so instances outside getInstance can exist; they still share the
     * static mainHandler.
     */
    public ThirdSdkScheduleManager() {
        resetExecutor();

    }

    private void resetExecutor() {
        // The executor is replaced only when it is missing, terminated or shut down. Otherwise the
        // existing pool is reused.
        if (executor == null || executor.isTerminated()|| executor.isShutdown()) {
            executor = null;
            executor = ThreadPoolManager.taskExecutor;
        }
    }

    public static ThirdSdkScheduleManager getInstance() {
        // The check is unsynchronized, but every thread that gets here reads the same holder
        // instance, so the result is the same.
        if(instance == null){
            instance = ThirdSdkScheduleManager.SingletonHolder.instance;
        }
        return instance;
    }
    private static ThirdSdkScheduleManager instance;

    /**
     * 主线程handler
     */
    private void initHandler(){
        // Binding to the main looper makes the timeout runnable run on the UI thread, whichever
        // thread posted it.
        if(mainHandler == null){
            mainHandler = new Handler(Looper.getMainLooper());
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] initHandler.");
            }
        }
    }



    /**
     * 开启超时计时
     */
    private void startTimeout(int millis) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] startTimeout invoke. will invoke cancelTimeout before start to reset timeout ");
        }
        // Clearing first keeps at most one timeout pending, so a new batch restarts the clock and
        // does not stack a second deadline.
        cancelTimeout();
        if(mainHandler == null) {
            initHandler();
        }
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] startTimeout invoke.mis:" + millis + ",adkind:" + adKind);
        }
        // On expiry, running tasks are cancelled first with reason 400. A result that already
        // succeeded in this batch is then delivered. Failing that, the next batch starts, or -2104
        // is reported when none is left.
        mainHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (LogUtils.isEnabled) {
                    LogUtils.d(" [AdNetwork] startTimeout .time is up ,callCancel:");
                }
                // cancelRunningTasks touches only entries that report isRunning, so entries
                // already marked succeeded remain candidates for chooseSuccOnTimeout just below.
                cancel(400,"timeout");
                if(!chooseSuccOnTimeout()){
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] last brand failed.");
                    }

                    if(scheduleManager != null && scheduleManager.hasNext()){
                        doNextBrand();
                    }else{
                        onFailed(new MeituAdException(-2104,"NO available ad return."));
                    }

                }

            }
        }, millis);
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] startTimeout has been invoke.mis:" + millis + ",adkind:" + adKind);
        }
    }

    /**
     * 处理3rd dsp ads data
     */
    public void dispatchAds(final Activity activity, final ViewGroup parentView, final AdnAdFailedListener adnDispatchListener, final @BaseAdResponseBean.AdKind int adKind, final MTSdkBean sdkBean, final MtAdSlot adSlot, final int timeOut, final RewardTrackListener loadListener) {
        dispatchListener = adnDispatchListener;
        // Validation failure reports -2001 and leaves the earlier request's fields untouched.
        if (activity == null||sdkBean == null ||adSlot == null){
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] onFailed invoke.");
            }
            onFailed(new MeituAdException(-2001,"activity or adslot can not be null."));
            return;
        }

        // These fields belong to the current request; a new dispatch overwrites them for every
        // later callback.
        this.sdkBean = sdkBean;
        this.adKind = adKind;
        this.loadListener = loadListener;
        // Example: the first call with timeOut 0 keeps the 3000 ms default; a call with 5000 sets
        // it to 5000 for this and later splash requests.
        if(timeOut>0){
            timeoutMillis = timeOut;
        }

        resetExecutor();
        //在线程池中创建调度，避免阻塞调用线程
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A previous request is torn down before the new queue is built: its timeout is
                // dropped, its running tasks are cancelled with reason 500 and its queue is
                // cleared.
                if (scheduleManager !=null){
                    cancelTimeout();
                    cancelRunningTasks(500,"cancel from release");

                    scheduleManager.clear();
                    scheduleManager = null;
                }
                // The result is null only when the priority list is empty, and -2101 has already
                // been reported then. A list that is empty after filtering is not null, so it
                // still builds a queue.
                LinkedList<ScheduleInfoImpl> scheduleList = buildScheduleList(activity,parentView,adKind,sdkBean,adSlot,timeOut);
                if (scheduleList == null) {
                    return;
                }
                scheduleManager = new ScheduleBatchQueue(scheduleList,sdkBean.getMaxBandwith());
                //创建callback
                scheduleManager.setCallback(new ScheduleBatchQueue.ScheduleBatchCallback() {


                    @Override
                    public void onSuccess(PriorityConfig priorityConfig, IAdnData adnData) {
                        // A win cancels the timeout and the other running entries with reason 202
                        // before the result is delivered, so no other load in the batch can report
                        // later.
                        if (priorityConfig != null && adnData != null){
                            cancel(202,"cancel by h priroty succ");
                            onAdnSucc(priorityConfig, adnData);
                        }
                    }

                    @Override
                    public void onFailure(MeituAdException exception) {
                        if (LogUtils.isEnabled) {
                            LogUtils.d(" [AdNetwork] onAdnFailed  invoke.");
                        }
                        ThirdSdkScheduleManager.this.onFailed(exception);
                    }

                    @Override
                    public void onAllFailed() {
                        if (LogUtils.isEnabled) {
                            LogUtils.d(" [AdNetwork] nextBrand  invoke.");
                        }
                        if(scheduleManager != null && scheduleManager.hasNext()){
                            doNextBrand();
                        }else{
                            onFailed(new MeituAdException(-2104,"NO available ad return."));
                        }
                    }
                });

                if (LogUtils.isEnabled) {
                    LogUtils.d(" [AdNetwork] dispatch3rdSdkAds  runnable invoke.");
                }
                //创建后进行第一次调度
                doNextBrand();
            }
        };
        // The scheduling work runs on the pool so the calling thread is not blocked by list
        // building or network loading.
        future = executor.submit(runnable);

    }

    /**
     * 进行调度
     */
    private void doNextBrand(){
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] doNextBrand invoke.null == mScheduleManager:"+ (scheduleManager == null));
        }
        // This is reached from the executor thread on the first round and later from the timeout
        // runnable or queue callbacks.
        if(scheduleManager != null && scheduleManager.hasNext()){
            initHandler();
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] doNextBrand invoke before start.");
            }
            ArrayList<ScheduleInfoImpl> batchScheduleList = scheduleManager.fillNextBatch();
            // The queue may claim a next batch yet yield none; that case reports -2102 and starts
            // no timeout.
            if(CollectionUtils.isEmpty(batchScheduleList)){
                onFailed(new MeituAdException(-2102,"get no right ads, has no avaiable adnetwork any more~"));
                return;
            }
            for(ScheduleInfoImpl item:batchScheduleList){
                if(item != null){
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] doNextBrand invoke .adnClasspath:"+item.getAdnClasspath()+",scheduleInfo:"+item.toString());
                    }
                    // Marking before loading means a timeout or cancel that comes at once already
                    // sees this entry as running and can cancel it.
                    item.markRunning();
                    AdnLoader.INSTANCE.load(item.getAdnClasspath(), item);
                }
            }

            // The timeout starts only after every load in the batch is issued. Splash (adKind 1)
            // uses timeoutMillis, for example 3000 ms when no positive timeout was ever passed;
            // other kinds use sdkBean.getTimeout().
            LogUtils.flow(" sdk excuting.");
            //开屏（adKind 为 1）使用外部传入的超时时间
            startTimeout(adKind == 1?timeoutMillis:sdkBean.getTimeout());
        }else{
            // No batch is left, so -2102 is reported.
            onFailed(new MeituAdException(-2102,"get no right ads, has no avaiable adnetwork any more~"));
        }
    }



    /**
     * Keeps only priorities that have a name, are enabled in SdkSettings, have a registered class
     * name and an Initial, and have a position id; the rest are skipped. Splash keeps just the
     * first usable entry.
     */
    private LinkedList<ScheduleInfoImpl> buildScheduleList(Activity activity, ViewGroup parentView, @BaseAdResponseBean.AdKind int adKind, MTSdkBean sdkBean, MtAdSlot adSlot, int timeout) {

        List<Priority> priorityList = sdkBean.getPriorityList();
        // An empty priority list reports -2101 here and returns null, which the caller treats as
        // "stop".
        if (CollectionUtils.isEmpty(priorityList)) {
            //没有可用的
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] priorityList is empty.");
            }
            onFailed(new MeituAdException(-2101,"data error."));
            return null;
        }
        LinkedList<ScheduleInfoImpl> list = new LinkedList<ScheduleInfoImpl>();
        //创建callback
        AdnCallbackImpl adnCallback = new AdnCallbackImpl();

        for (int i = 0; i < priorityList.size(); i++) {
            Priority priority = priorityList.get(i);
            // A disabled or unnamed priority is skipped with only a log line.
            if (priority != null && !TextUtils.isEmpty(priority.getName()) && SdkSettings.getInstance(AdContextHolder.getInstance().getContext()).isThirdSdkOpen(priority.getName())) {
                //有效可用的
                //获取类名称
                String adnClassPath = ThirdSdkInitializer.getInstance().getSdkClassName(priority.getName());
                //获取开发者申请的appid、appsecret
                Initial initial = ThirdSDKManager.getInstance().getInitial(priority.getName());

                //判断类和配置项的正确性
                if (!TextUtils.isEmpty(adnClassPath) && initial != null) {
                    //判断pid的存在性
                    if (TextUtils.isEmpty(priority.getAssocPositionId())) {
                        // Unlike the other skip cases, a missing position id is also reported to
                        // loadListener with code 301 and the network name.
                        if (LogUtils.isEnabled) {
                            LogUtils.d("  [AdNetwork] priority not usable.sdkName:" + priority.getName() + ", getAssocPositionId is empty.");
                        }
                        if(loadListener != null){
                            loadListener.onLoad3rdSdk(301,"positionid empty.",priority.getName());
                        }
                        continue;
                    }
                    //创建adrequestparams
                    AdRequestParams params = new AdRequestParams.AdRequestParamsBuilder().
                            setActivity(activity).setTimeOut(timeout).setViewGroup(parentView).
                            setAdPosId(priority.getAssocPositionId()).setAdSize(adSlot.getAdSize()).
                            setImageSize(adSlot.getMaterialSize()).setAppid(initial.getAppid()).
                            setChannelSeckret(initial.getAppSecret()).setAdKind(adKind).build();
                    params.setNormalLinkMonitor(loadListener);
                    // Each entry gets weight priorityList.size() - i, so earlier priorities get
                    // larger values: with three priorities, index 0 gets 3, index 1 gets 2 and
                    // index 2 gets 1. Skipped indexes leave gaps.
                    PriorityConfig priorityConfig = new PriorityConfig(priority,adnClassPath);
                    params.setPriorityConfig(priorityConfig);
                    //创建的时候就设置权重和依赖的接口
                    list.add(new ScheduleInfoImpl(priorityConfig, priorityList.size() - i, params, adnCallback,adKind));
                    //如果是开屏，只取第一个
                    if (adKind == 1 && !list.isEmpty()) {
                        // The list is never empty right after an add, so a splash request stops at
                        // the first usable network.
                        if (LogUtils.isEnabled) {
                            LogUtils.d("  [AdNetwork] sdkName:" + priority.getName() + ", 开屏，只取第一个.");
                        }
                        break;
                    }
                } else {
                    // A missing class name or Initial is skipped without telling loadListener.
                    if (LogUtils.isEnabled) {
                        LogUtils.d("  [AdNetwork] priority not usable.sdkName:" + priority.getName() + ", initial or setting not right.");
                    }


                }

            } else {
                //无效可用的
                if (LogUtils.isEnabled) {
                    LogUtils.d("  [AdNetwork] priority not usable. priority is empty or setting not opened:" + ((priority == null)?"null":priority.toString()));
                }
            }
        }
        // The list may be empty here when every priority was filtered out.
        return list;
    }

    /**
     * Passes each network's result on to the queue. It reads scheduleManager when the call
     * arrives, so the result reaches whichever queue is current at that moment.
     */
    class AdnCallbackImpl implements IAdnCallback {


        @Override
        public void onLoad3rdSucc(PriorityConfig priorityConfig, IAdnData adnData) {
            // A success with a null config or null data is dropped without reaching the queue.
            if (priorityConfig != null && adnData != null) {
                if (LogUtils.isEnabled) {
                    LogUtils.d(" [AdNetwork] AdnCallbackImpl invoke.(null == mScheduleManager )"+ (scheduleManager == null)+".onLoad3rdSucc:"+priorityConfig.toString());
                }
                if(scheduleManager != null ){
                    scheduleManager.onSuccess(priorityConfig,adnData);
                }
            }
        }

        @Override
        public void onError(PriorityConfig priorityConfig, MeituAdException exception) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] AdnCallbackImpl invoke.(null == mScheduleManager )"+ (scheduleManager == null)+",onError():"+priorityConfig.toString()+",exception:"+((exception!= null?exception.toString():"null") ));
            }
            //交给调度队列处理失败
            if(scheduleManager != null ){
                // The queue decides whether this failure ends the batch; it calls onAllFailed or
                // onFailure through the callback set in dispatchAds.
                scheduleManager.onFailure(priorityConfig,exception);
            }
        }
    }

    /**
     * 所有均失败了,上报
     */
    private void onFailed(final MeituAdException exception) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] onFailed invoke.err:"+((exception!= null?exception.toString():"null") ));
        }
        // The timeout is cleared first so that no pending timeout moves to another batch after the
        // failure is reported.
        cancelTimeout();
        LogUtils.flow(" onAdnAdsFailed..err:"+((exception!= null?exception.toString():"null") ));
        // With no listener the failure is only logged.
        if (dispatchListener == null) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] onFailed mAdnDispatchListener is null.");
            }
            return;
        }
        // The listener is always called on the UI thread, whichever thread reported the failure.
        ThreadUtils.runOnMainUI(new Runnable() {
            @Override
            public void run() {
                dispatchListener.onAdLoadFailed(exception);

            }
        });
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] onAdLoadFailed called. ");
        }
    }

    private void onAdnSucc(final PriorityConfig priorityConfig, final IAdnData adnData) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] onAdnAdsSucc invoke.priorityConfig:"+ ((priorityConfig==null)?"null":priorityConfig.toString()));
        }
        LogUtils.flow(" onAdnAdsSucc.");
        // Clearing the timeout stops the timeout runnable from trying another batch once a winner
        // has been chosen.
        cancelTimeout();
        if(loadListener != null   ){
            // loadListener hears of the winning network before the ad listener does; a null config
            // gives it an empty name.
            loadListener.onAdPre(priorityConfig == null?"":priorityConfig.getSdkName());
        }
        boolean isCallbackSucc = false;
        // Each case delivers only when both the listener and the data have the types that match
        // adKind. On a mismatch isCallbackSucc stays false, and the code still goes on to release
        // the other entries.
        switch (adKind) {
            case 1:
                //splash
                if (dispatchListener == null || !(dispatchListener instanceof SplashAdListener) || adnData == null || !(adnData instanceof SplashAdData)) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] onSplashSuccCallbackFailed invoke.err:adData or listener class type not match.");
                    }
                    break;
                }
                ThreadUtils.runOnMainUI(new Runnable() {
                    @Override
                    public void run() {
                        ((SplashAdListener)dispatchListener).onSuccess((SplashAdData)adnData);
                    }
                });
                isCallbackSucc = true;
                break;
            case 3:
                //banner
                if (dispatchListener == null || !(dispatchListener instanceof BannerAdListener) || adnData == null || !(adnData instanceof BannerAdData)) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] onBannerSuccCallbackFailed invoke.err:adData or listener class type not match.");
                    }
                    break;
                }
                ThreadUtils.runOnMainUI(new Runnable() {
                    @Override
                    public void run() {
                        ((BannerAdListener)dispatchListener).onSuccess((BannerAdData)adnData);
                    }
                });
                isCallbackSucc = true;
                break;
            case 6:
                //信息流
                if (dispatchListener == null || !(dispatchListener instanceof InfoFlowAdListener) || adnData == null || !(adnData instanceof InfoFlowAdData)) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] onBannerSuccCallbackFailed invoke.err:adData or listener class type not match.");
                    }
                    break;
                }
                ThreadUtils.runOnMainUI(new Runnable() {
                    @Override
                    public void run() {
                        ((InfoFlowAdListener)dispatchListener).onSuccess((InfoFlowAdData)adnData);
                    }
                });
                isCallbackSucc = true;
                break;
            //激励视频
            case 11:
                if (dispatchListener == null || !(dispatchListener instanceof RewardVideoAdListener) || adnData == null || !(adnData instanceof RewardVideoAdData)) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] onBannerSuccCallbackFailed invoke.err:adData or listener class type not match.");
                    }
                    break;
                }
                ThreadUtils.runOnMainUI(new Runnable() {
                    @Override
                    public void run() {
                        ((RewardVideoAdListener)dispatchListener).onAdLoad((RewardVideoAdData)adnData);
                    }
                });
                isCallbackSucc = true;
                break;
            default:
                if (LogUtils.isEnabled) {
                    LogUtils.d(" [AdNetwork] onBannerSuccCallbackFailed invoke.err:adData or listener class type not match.");
                }
                break;
        }

        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] .adnData == null :"+ (adnData == null)+",isCallbackSucc:"+isCallbackSucc);
        }
        // The data is told of its delivery only when a typed listener call was posted and the data
        // implements SdkNotifyListener.
        if(adnData != null && isCallbackSucc &&adnData instanceof SdkNotifyListener  ){
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] .adPre invokeed :"+ (adnData == null));
            }
            ((SdkNotifyListener)adnData).onAdPre(7);
        }
        // The winner's classpath is passed so the queue can release every other entry but that
        // one.
        if (scheduleManager != null) {
            scheduleManager.releaseOthers(priorityConfig.getAdnClasspath());
        }
    }



    /**
     * 取消定时器
     */
    private void cancelTimeout() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] cancelTimeout handler invoke.");
        }
        // Passing null removes every pending callback and message on the shared handler, not just
        // the timeout.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 根据指定的reason取消当前批次中正在运行的任务
     */
    private void cancelRunningTasks(int reason,String from) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] checkAndCancel3rdSdkTasks invoke.");
        }
        if(scheduleManager == null){
            return;
        }
        // Only the current batch is looked at; entries of batches not started yet are left alone.
        ArrayList<ScheduleInfoImpl> list = scheduleManager.getCurrentBatch();
        if (CollectionUtils.isEmpty(list)) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] getCurrentScheduleList is empty.");
            }
            return;
        }
        for (ScheduleInfoImpl schduleState : list) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] schduleState:isrunning:" + schduleState.isRunning() + ",adnetworkid:" + schduleState.getAdnClasspath());
            }
            //只取消正在运行的任务
            if (schduleState!= null && schduleState.isRunning()) {
                schduleState.cancel(reason, from);
            }
        }
    }

    /**
     * Stops the timeout, the running entries and the scheduling future, in that order. Any
     * exception is printed and swallowed, so callers never see one.
     */
    public void cancel(int reason,String from){
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] cancel invoke.");
        }
        try{
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
            }
            cancelRunningTasks(reason,from);
            //取消尚未完成的调度任务
            if(future !=null){
                if (!future.isCancelled() && !future.isDone()) {
                    // Passing true interrupts the pool thread if it is still building the list or
                    // issuing loads.
                    future.cancel(true);
                }
            }
        }catch(Throwable e){
            e.printStackTrace();
        }
    }


    /**
     * 超时时从当前批次中选择一个已成功的返回
     */
    public boolean chooseSuccOnTimeout() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] choseOneSuccWhenTimeout invoke.");
        }
        // Entries are checked in batch order, and the first one that succeeded wins, even if a
        // later entry also succeeded.
        ArrayList<ScheduleInfoImpl> list = scheduleManager.getCurrentBatch();
        if (CollectionUtils.isEmpty(list)) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] choseOneSuccWhenTimeout is empty.");
            }
            return false;
        }
        for (ScheduleInfoImpl schduleState : list) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] schduleState:isrunning:" + schduleState.isRunning() + ",isSucc:" + schduleState.isSucceeded() + ",adnetworkid:" + schduleState.getAdnClasspath());
            }
            if (schduleState!= null && schduleState.isSucceeded()) {
                if (LogUtils.isEnabled) {
                    LogUtils.d(" [AdNetwork] choseOneSuccWhenTimeout get succ back.");
                }
                // Delivery goes through onAdnSucc, the same path a normal win takes, including
                // releasing the other entries.
                onAdnSucc(schduleState.getPriorityConfig(), schduleState.getAdnData());
                return true;
            }
        }
        return false;
    }


}

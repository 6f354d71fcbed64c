/*
 * Keeps the experiment-code state of the process and decides whether the current device falls into
 * experiment groups. init loads the remote code set from a data file, either synchronously or on
 * the task queue, and builds a hash-bucket fallback set from default groups when no stored data
 * exists. Reads go through getData, which may block until that load finishes, depending on the
 * chosen LoadMode. requestABTestingCode fetches fresh codes through ABTestingRequester, with a
 * throttle and a retry count, and saveCodes stores them. Every change is then persisted by
 * saveTask and announced through notifyCodes, and join decisions are broadcast through
 * CodeDispatchTask on the shared task queue.
 */
package com.renvozo.library.abtesting;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;

import com.renvozo.library.abtesting.app.ABTestingAppHelper;
import com.renvozo.library.abtesting.broadcast.ABTestingBroadcastReceiver;
import com.renvozo.library.abtesting.broadcast.ABTestingNetworkBroadcastReceiver;
import com.renvozo.library.abtesting.broadcast.BroadcastSender;
import com.renvozo.library.abtesting.util.FileStore;
import com.renvozo.library.abtesting.util.NetworkChecker;
import com.renvozo.library.analytics.gid.GidHelper;
import com.renvozo.library.analytics.sdk.content.CollectItem;
import com.renvozo.library.analytics.sdk.content.PermissionType;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.renvozo.library.analytics.sdk.thread.TaskQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * ABSDK
 *
 */
public final class ABTestingManager {
    private static final String TAG = "ABTestingManager";

    /**
     * SharedPreferences file that holds only the time of the last successful code request.
     */
    private static final String SP_NAME = "sp_ab_testing";

    /**
     * File in app-private storage holding the serialized remote code set; saveTask rewrites or
     * deletes it.
     */
    private static final String DATA_FILE_NAME = "teemo_ab.dat";
    private static final String KEY_LAST_REQUEST_TIME = "last_request_time";
    /**
     * Returned when there is no context and neither a remote nor a cached code set is available.
     */
    private static final String EMPTY_CODE = "";

    /**
     * Default number of extra attempts after a failed request, so two attempts in total.
     */
    private static final int DEFAULT_RETRY = 1;
    private static final int MAX_RETRY = 5;

    /**
     * Guards writes to data and is the monitor that getData waits on until loadTask calls
     * notifyAll.
     */
    private static final Object LOCK = new Object();

    /**
     * Receives request results and code changes; set through setCallback and read without locking.
     */
    private static ABTestingListener callback;

    private static int retryCount = DEFAULT_RETRY;

    private static boolean initialized = false;
    /**
     * Null until the first request in this process, then true while a request chain is running and
     * false otherwise.
     */
    private static Boolean requesting = null;
    private static boolean broadcastEnabled = false;
    /**
     * Passed to every CodeDispatchTask as the flag for hourly joins.
     */
    private static boolean hourlyJoin = false;
    /**
     * Registered at most once, on the main thread, from init.
     */
    private static BroadcastReceiver networkReceiver;
    private static ABTestingAppHelper appHelper;

    /**
     * Does nothing unless the context, app key and AES key are all present, and runs only once
     * after a successful pass. It schedules loadTask according to loadMode, registers the
     * connectivity receiver on API 24 and later, and hooks the bundle callbacks and local
     * broadcast actions.
     */
    public static synchronized void init(LoadMode loadMode, CodeGroup[] defaultCodes) {
        TeemoContext teemoContext = TeemoContext.getInstance();
        if (teemoContext == null ||
                TextUtils.isEmpty(teemoContext.getAppKey()) ||
                TextUtils.isEmpty(teemoContext.getAbAesKey()) ) {
            Logger.i(TAG, "init: failed, context or appKey is empty or aesKey is empty");
            return;
        }

        final Context appContext = teemoContext.getContext().getApplicationContext();
        // The early return comes after the key checks, so a failed first call leaves
        // initialization open for a later attempt.
        if (initialized) {
            return;
        }

        ABTestingManager.loadMode = loadMode;
        pendingCodes = defaultCodes;

        // BLOCK_IN_MAIN loads on the calling thread, so loaded is already true when init returns;
        // the other modes put the load at the front of the task queue.
        if (loadMode == LoadMode.BLOCK_IN_MAIN) {
            loadTask.run();
        } else {
            ComponentRegistry.getInstance().postAtFront(loadTask);
        }

        // Set before any getData call can see the flag, so getData waits or returns data instead
        // of reporting that the SDK is not initialized.
        initialized = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (networkReceiver == null) {
                // Registration is posted to the main looper, and networkReceiver is checked again
                // inside it because the outer check runs on the caller's thread and two posts
                // could be queued.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (networkReceiver != null) {
                            return;
                        }
                        Logger.i(TAG, "run: register connectivity receiver on API 24+");
                        networkReceiver = new ABTestingNetworkBroadcastReceiver();
                        try {
                            appContext.registerReceiver(
                                    networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                        } catch (Exception e) {
                            Logger.e(TAG, "unable to register network-state-changed receiver");
                        }
                    }
                });
            }
        }

        // A single handler serves both named callbacks.
        AbTestingBundleHandler bundleHandler = new AbTestingBundleHandler();
        teemoContext.registerCallback("absdk_getAbInfo", bundleHandler);
        teemoContext.registerCallback("absdk_enterResult", bundleHandler);

        // Lets other components request the current code or a refresh through local broadcasts.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renvozo.library.abtesting.ACTION_GET_ABTESTING_CODE");
        filter.addAction("com.renvozo.library.abtesting.ACTION_REQUEST_ABTESTING_CODE");
        LocalBroadcastManager.getInstance(appContext).registerReceiver(new ABTestingBroadcastReceiver(), filter);
    }

    /**
     * Builds the app helper once under LOCK; later calls and a null application are ignored.
     */
    public static void initApplication(Application application){
        if (application == null) {
            return;
        }

        synchronized (LOCK) {
            if (appHelper == null) {
                appHelper = new ABTestingAppHelper(application);
            }
        }
    }

    /**
     * 获取实验组的码，内部判断 network 状态
     */
    public static void requestCodes(Context context) {
        requestABTestingCode(context, false);
    }

    /**
     * 通过注册广播监听网络变化，可在网络可用时调用此方法请求实验码
     * @return 是否可请求
     */
    public static boolean requestIfAllowed(Context context) {
        // Skips the throttle and the first-start check of requestABTestingCode and always allows
        // one retry, so at most two attempts are made.
        if (NetworkChecker.isNetworkAvailable(context)
                && isRequestAllowed()) {
            requestWithRetry(new ABTestingRequester(), context.getApplicationContext(), false, 1);
            return true;
        }

        return false;
    }

    /**
     * 获取实验组的码
     *
     * @param force 是否同步请求
     */
    public static void requestABTestingCode(Context context, final boolean force) {
        // Gates in order: null context, isRequestAllowed, a running request, then a 10-second
        // throttle on the in-memory lastRequestTime.
        if (context == null) {
            Logger.w(TAG, "requestABTestingCode context == null");
            return;
        }
        if (!isRequestAllowed())
            return;

        if (requesting != null && requesting) {
            return;
        }

        // For example, a call at t=0 ms records 0, and a call at t=5000 ms returns here, since
        // 5000 < 10000.
        if (System.currentTimeMillis() - lastRequestTime < 10 * 1000)
            return;

        // The timestamp is recorded before the first-start network check, so an offline first call
        // still blocks repeats for 10 seconds.
        lastRequestTime = System.currentTimeMillis();

        // Only the very first request of the process, when requesting is still null, is dropped
        // without a network; later calls go on to the requester even while offline.
        if (requesting == null) {
            requesting = false;
            if (!NetworkChecker.isNetworkAvailable(context)) {
                Logger.i(TAG, "requestABTestingCode: no connection & first startup");
                return;
            }
        }

        // force is passed on as the requester's sync flag, so true runs the HTTP call on the
        // current thread.
        requestWithRetry(new ABTestingRequester(), context.getApplicationContext(), force, retryCount);
    }

    /**
     * retry is the number of attempts still allowed after this one. With retry 1, the first
     * failure calls this again with 0, and a second failure ends the chain with finish(false).
     */
    private static void requestWithRetry(final ABTestingRequester requester,
                                         final Context context,
                                         final boolean force,
                                         final int retry) {
        // A negative count, which setRetryCount never produces, ends the chain at once and clears
        // the running flag.
        if (retry < 0) {
            requesting = false;
            return;
        }

        // Stays true until finish runs or the retry count drops below zero, and blocks overlapping
        // requestABTestingCode calls.
        requesting = true;

        requester.requestCodes(new AbTestingCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger.w(TAG, e.toString());

                // Only transport failures and exceptions retry; a completed response with a status
                // other than 200 goes straight to finish(false) without retrying.
                if (retry > 0) {
                    requestWithRetry(requester, context, force, retry - 1);
                    Logger.i(TAG, "handleException: retry : " + retry);
                } else {
                    finish(false);
                    Logger.i(TAG, "handleException: retry failed");
                }
            }

            @Override
            public void onSuccess(Result result) {
                int code = result.getStatusCode();
                // The payload is decoded on the callback's thread, but saving is posted to the
                // task queue, and finish(true) runs after saveCodes, so the listener sees the new
                // codes.
                if (code == 200) {
                    final String data = requester.toPayload(result.getData()).getData();
                    // An empty decoded payload still counts as success, but the stored codes stay
                    // unchanged.
                    ComponentRegistry.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(data)) {
                                Logger.i(TAG, "server response ab_codes: " + data);
                                saveCodes(context, data);
                            }
                            finish(true);
                        }
                    });
                } else {
                    finish(false);
                    Logger.w(TAG, "httpResponse.code()=" + code);
                }
            }

            // Clears the running flag before calling the listener, so the listener may start a new
            // request.
            private void finish(boolean success) {
                requesting = false;
                // Reports the main code string after the outcome, which after a failure is the
                // previously stored value.
                String code = getCodeStringByIndex(context, false);
                if (ABTestingManager.callback != null) {
                    ABTestingManager.callback.onRequestResult(success, code);
                }
            }
        }, force);
    }

    /**
     * 获取AB测试的 code
     */
    public static String getABTestingCode(Context context) {
        return getCodeStringByIndex(context, false);
    }

    /**
     * 获取 code
     */
    public static String getCodeStringByIndex(Context context, boolean isInfo) {
        return getCodeString(context, false, isInfo);
    }

    /**
     * 获取 code 或元数据
     */
    public static String getCodeString(Context context, boolean asJava, boolean isInfo) {
        // asJava picks element 1 of the code pair instead of element 0; getCodeStringByIndex
        // always passes false.
        if (context == null) {
            Logger.w(TAG, "getABTestingCodeString context == null");
            return EMPTY_CODE;
        }

        // Can block here, depending on LoadMode, until the stored file has been loaded.
        RemoteCodeSet rawData = getData();
        if (rawData == null) {
            HashBucketCodeSet cachedData = getCachedData();
            if (cachedData != null) {
                String[] codes = cachedData.getCodes();
                // Cached fallback data is never touched or persisted.
                return codes[asJava? 1 : 0];
            }
            return EMPTY_CODE;
        }

        // Only an info read marks the remote set by touching it, and then posts saveTask to
        // persist that change.
        if (isInfo) {
            rawData.touch();
            String[] codes = rawData.getCodes();
            ComponentRegistry.getInstance().post(saveTask);
            return codes[asJava? 1 : 0];
        }

        return rawData.getCodes()[asJava? 1 : 0];
    }

    /**
     * 根据分组数组进行框加
     */
    public static void joinCodesFromArray(Context context, SparseBooleanArray groups) {
        // Remote data wins when present; the cached set is used only when no remote set exists,
        // and nothing happens when neither exists or joinGroups reports no change.
        if (groups == null) {
            return;
        }

        // 表示该组是否为新加入分组
        ArrayList<Integer> newJoin = new ArrayList<>();
        // Collects groups that joinGroups reports for the hourly join path, which CodeDispatchTask
        // broadcasts with the hourly flag.
        ArrayList<Integer> oldJoin = new ArrayList<>();
        RemoteCodeSet rawData = getData();
        HashBucketCodeSet cachedData = getCachedData();
        AbTestingCodeSet targetData = null;
        if (rawData != null) {
            if (rawData.joinGroups(groups, newJoin, oldJoin)) {
                targetData = rawData;
            }
        } else if (cachedData != null) {
            if (cachedData.joinGroups(groups, newJoin, oldJoin)) {
                targetData = cachedData;
            }
        }
        if (targetData != null) {
            final TaskQueue registry = ComponentRegistry.getInstance();
            // saveTask is attached only for a remote target because it persists only remote data.
            registry.post(new CodeDispatchTask(context, targetData,
                    newJoin.toArray(new Integer[newJoin.size()]),
                    oldJoin.toArray(new Integer[oldJoin.size()]),
                    true,
                    hourlyJoin,
                    (targetData == rawData) ? saveTask : null));
        }
    }

    /**
     * 根据 hash 值列表进行框加
     */
    public static int joinCodeArray(Context context, int[] groupCount, int hash) {
        return joinCodeArray(context, groupCount, hash, false);
    }

    /**
     * 根据 hash 值列表进行框加
     */
    public static int joinCodeArray(Context context, int[] groupCount,
                                    int hash, boolean localOnly) {
        // A null or empty group list leaves the hash unchanged and skips all lookups.
        if (groupCount == null || groupCount.length == 0)
            return hash;

        // Four flags from joinHash: index 2 triggers a dispatch, index 1 marks a new join, and
        // index 3 marks a join in this hour; without data all stay false.
        boolean[] changed = new boolean[4];
        // One-element array that joinHash writes the resulting hash into; it starts as the input
        // hash, so with no data the input comes back unchanged.
        final int[] joinedHash = new int[]{hash};

        RemoteCodeSet rawData = getData();
        HashBucketCodeSet cachedData = getCachedData();
        AbTestingCodeSet targetData = null;
        if (rawData != null) {
            targetData = rawData;
            changed = rawData.joinHash(groupCount, hash, joinedHash, localOnly);
        } else if (cachedData != null) {
            targetData = cachedData;
            changed = cachedData.joinHash(groupCount, hash, joinedHash, localOnly);
        }

        // localOnly computes the result without broadcasting, notifying or saving.
        if (!localOnly && targetData != null && changed[2]) {
            final TaskQueue registry = ComponentRegistry.getInstance();
            registry.post(new CodeDispatchTask(context, targetData,
                    (changed[1]? new Integer[]{joinedHash[0]} : null),
                    (changed[3]? new Integer[]{joinedHash[0]} : null),
                    true,
                    hourlyJoin,
                    (targetData == rawData) ? saveTask : null));
        }

        return joinedHash[0];
    }

    /**
     * 判断开关是否为 on
     */
    public static boolean isSwitchOn(Context context, ABTestingSwitch swtch) {
        // Internal-test builds check the switch's test code, other builds check its release code;
        // the result then comes from isInABTesting.
        if (swtch == null) {
            return false;
        }
        boolean onValue = TeemoContext.getInstance().isInternalTest();
        int group = onValue ? swtch.getTestCode() : swtch.getReleaseCode();
        return isInABTesting(context, group);
    }

    /**
     * 根据 {@link ABTestingSwitch} 的数组计算实验码
     * @return 每个 {@link ABTestingSwitch} 是否为 ON
     */
    public static Map<ABTestingSwitch, Boolean> checkCodes(Context context, List<ABTestingSwitch> switches) {
        // switches must not be null. The map gets one entry per switch from checkSwitches, and
        // stays empty when no code set exists.
        HashMap<ABTestingSwitch, Boolean> ret = new HashMap<>();

        final int length = switches.size();
        boolean[] shouldJoin = new boolean[length];
        boolean[] shouldJoinThisHour = new boolean[length];
        // Single flag set by checkSwitches when any join has to be dispatched.
        boolean[] changed = new boolean[1];
        boolean onValue = TeemoContext.getInstance().isInternalTest();

        RemoteCodeSet rawData = getData();
        HashBucketCodeSet cachedData = getCachedData();

        AbTestingCodeSet targetData = null;

        // 拿 remote 优先
        if (rawData != null) {
            targetData = rawData;
            rawData.checkSwitches(switches, onValue, shouldJoin, shouldJoinThisHour, changed, ret);
        } else if (cachedData != null) {
            targetData = cachedData;
            cachedData.checkSwitches(switches, onValue, shouldJoin, shouldJoinThisHour, changed, ret);
        }

        if (changed[0] && targetData != null) {
            ArrayList<Integer> newJoin = new ArrayList<>();
            Integer swtch;
            // Joins are listed by the same test-or-release code choice that isSwitchOn uses.
            for (int index = 0; index < length; ++ index) {
                if (shouldJoin[index]) {
                    swtch = TeemoContext.getInstance().isInternalTest() ? switches.get(index).getTestCode()
                            : switches.get(index).getReleaseCode();
                    newJoin.add(swtch);
                }
            }

            ArrayList<Integer> oldJoin = new ArrayList<>();
            for (int index = 0; index < length; ++ index) {
                if (shouldJoinThisHour[index]) {
                    swtch = TeemoContext.getInstance().isInternalTest() ? switches.get(index).getTestCode()
                            : switches.get(index).getReleaseCode();
                    oldJoin.add(swtch);
                }
            }

            final TaskQueue registry = ComponentRegistry.getInstance();
            // Unlike the other join paths, saveTask is attached here even when the cached set is
            // the target.
            registry.post(new CodeDispatchTask(context, targetData,
                    newJoin.toArray(new Integer[newJoin.size()]),
                    oldJoin.toArray(new Integer[oldJoin.size()]),
                    true,
                    hourlyJoin,
                    saveTask));
        }

        return ret;
    }

    /**
     * 根据 code hash 进行框加
     */
    public static boolean isInABTesting(Context context, int code) {
        return isInABTesting(context, code, false);
    }

    public static boolean isInABTesting(Context context, int code, boolean localOnly) {
        // Separate flag arrays for whichever set is consulted; both start as all false, so
        // returning element 0 of either on an early exit means false.
        boolean[] cachedChanged = new boolean[4];
        boolean[] remoteChanged = new boolean[4];

        if (context == null) {
            Log.e(TAG, "isInABTesting context == null");
            return cachedChanged[0];
        }

        // Codes of zero or below are never in a test.
        if (code <= 0)
            return cachedChanged[0];

        // Checks one code with a base hash of 0; joinCode receives the hash that joinHash writes.
        int[] group = new int[]{code};
        final int[] joinCode = new int[1];
        boolean joined = false;

        RemoteCodeSet rawData = getData();
        AbTestingCodeSet targetData = rawData;
        HashBucketCodeSet cachedData = getCachedData();

        if (rawData != null) {
            // Remote data is consulted first; targetData is switched to the cached set only when
            // remote data is absent.
            remoteChanged = rawData.joinHash(group, 0, joinCode, localOnly);
        } else if (cachedData != null) {
            targetData = cachedData;
            cachedChanged = cachedData.joinHash(group, 0, joinCode, localOnly);
        }

        // A dispatch happens only when a code set exists, localOnly is false and the consulted set
        // reports flag 2.
        if (!localOnly && targetData != null && (cachedChanged[2] || remoteChanged[2])) {
            final TaskQueue registry = ComponentRegistry.getInstance();
            registry.post(new CodeDispatchTask(context, targetData,
                    ((cachedChanged[1] || remoteChanged[1])? new Integer[]{joinCode[0]} : null),
                    ((cachedChanged[3] || remoteChanged[3])? new Integer[]{joinCode[0]} : null),
                    true,
                    hourlyJoin,
                    saveTask));
        }

        // Flag 0 of the consulted set is the membership answer.
        if (cachedChanged[0] || remoteChanged[0]) {
            joined = true;
        }

        return joined;
    }

    /**
     * 清空实验码
     */
    public static void clearCodes(Context context) {
        Logger.i(TAG, "clear ABTestingCode from SharedPreferences == ");

        // 触发IO
        getData();

        // Only remote data is dropped; saveTask then finds it null and deletes the data file.
        if (data != null) {
            synchronized (LOCK) {
                data = null;
            }
            ComponentRegistry.getInstance().post(saveTask);
        }

        Context app = context.getApplicationContext();
        // Resets the stored last-success time to 0 so that getLastRequestTime reports no
        // successful request.
        SharedPreferences sp = app.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        sp.edit().putLong(KEY_LAST_REQUEST_TIME, 0).apply();

        // Cached fallback codes survive the clear and are announced instead; without them a pair
        // of empty codes is announced.
        HashBucketCodeSet cachedData = getCachedData();
        if (cachedData == null) {
            notifyCodes(context, new String[]{EMPTY_CODE, EMPTY_CODE});
        } else {
            notifyCodes(context, cachedData.getCodes());
        }
    }

    public static void setCallback(ABTestingListener listener) {
        callback = listener;
    }

    /**
     * 设置 codes，并调用回调
     */
    private static void saveCodes(Context context, String codesString) {
        if (context == null) {
            Logger.w(TAG, "setABTestingCodes context == null");
            return;
        }

        // Without stored remote data, a new set is seeded from the cached fallback so that its
        // group assignments carry over.
        RemoteCodeSet remoteData = getData();

        if (remoteData == null) {
            remoteData = new RemoteCodeSet();

            HashBucketCodeSet cachedData = getCachedData();
            if (cachedData != null) {
                remoteData.mergeFrom(cachedData);
            }
        }

        // A malformed response is only logged; the merged or existing set is still stored and
        // announced below.
        try {
            remoteData.update(new JSONObject(codesString), System.currentTimeMillis());
        } catch (Exception e) {
            Logger.w(TAG, e.toString());
        }

        // Publishes under LOCK like loadTask, so readers waiting in getData use the same monitor.
        synchronized (LOCK) {
            data = remoteData;
        }
        String[] codes = remoteData.getCodes();
        ComponentRegistry.getInstance().post(saveTask);
        notifyCodes(context, codes);

        // The remote set now takes precedence and holds the merged cached entries, so the fallback
        // is dropped.
        setCachedData(null);

        // Records the success time for getLastRequestTime; the in-memory throttle uses a separate
        // field.
        Context app = context.getApplicationContext();
        SharedPreferences sp = app.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        sp.edit().putLong(KEY_LAST_REQUEST_TIME, System.currentTimeMillis()).apply();
    }

    /**
     * 判断请求是否允许
     */
    public static boolean isRequestAllowed() {
        // Checked in order: context present, SDK enabled, network permission, app key length, AES
        // key length, AES version at least 1, then GID collection enabled with a non-empty page
        // id. The first failing check returns false.
        TeemoContext teemoContext = TeemoContext.getInstance();
        if (teemoContext == null) {
            Logger.e(TAG, "ABTesting teemoContext=null");
            return false;
        }

        if (!teemoContext.isEnabled()) {
            return false;
        }

        if (!teemoContext.isDataAllowed(PermissionType.NETWORK)) {
            Logger.e(TAG, "ABTesting cancelled refreshing since current NETWORK switcher is Off");
            return false;
        }

        if (TextUtils.isEmpty(teemoContext.getAppKey())
                || teemoContext.getAppKey().length() != ABTestingConstants.KEY_LENGTH) {
            Logger.e(TAG, "ABTesting appKey is invalid");
            return false;
        }

        if (TextUtils.isEmpty(teemoContext.getAbAesKey())
                || teemoContext.getAbAesKey().length() != ABTestingConstants.ENCRYPT_KEY_LENGTH) {
            Logger.e(TAG, "ABTesting encryptKey is invalid");
            return false;
        }

        if (teemoContext.getAbAesVersion() < 1) {
            Logger.e(TAG, "ABTesting appKeyVersion input error");
            return false;
        }

        if (!teemoContext.isFeatureEnabled(CollectItem.C_GID)
                || TextUtils.isEmpty(GidHelper.getGidInfo(teemoContext, false).getPageId())) {
            Logger.e(TAG, "ABTesting gid is not allowed or empty");
            return false;
        }

        return true;
    }

    /**
     * 设置请求失败重试次数，默认 1 次，最大 5 次
     */
    public static void setRetryCount(int count) {
        // Clamps to 0 to 5. For example, -3 becomes 0, which means one attempt, and 9 becomes 5,
        // which means six attempts.
        if (count < 0) {
            count = 0;
        }
        if (count > MAX_RETRY) {
            count = MAX_RETRY;
        }
        retryCount = count;
    }

    /**
     * 设置是否广播数据
     */
    public static void setBroadcastEnabled(boolean flag) {
        broadcastEnabled = flag;
    }

    /**
     * 设置是否进行本小时框加
     */
    public static void setHourlyJoin(boolean flag) {
        hourlyJoin = flag;
    }

    /**
     * 获取上次成功请求码的时间
     */
    public static long getLastRequestTime(Context context) {
        // Returns 0 until a request succeeds, and again after clearCodes.
        return context.getApplicationContext()
                .getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS)
                .getLong(KEY_LAST_REQUEST_TIME, 0);
    }

    /**
     * In-memory time of the last accepted request attempt, used only for the 10-second throttle;
     * it is not persisted and resets when the process restarts.
     */
    private static long lastRequestTime = 0;

    /**
     * codes must hold at least two elements. Element 1 is stored as the "ab_info" event parameter,
     * and element 0 goes to the listener and, when enabled, to the broadcast.
     */
    private static void notifyCodes(Context context, String[] codes) {
        EventStoreManager.saveEventParam(context, "ab_info", codes[1]);
        ABTestingListener listener = callback;
        if (listener != null) {
            listener.onCodesChanged(codes[0]);
        }
        if (broadcastEnabled) {
            BroadcastSender.sendCodes(context, codes[0]);
        }
    }

    /**
     * 本地没有远程数据，从 code 到内存中缓存一次，之后从数据文件中读取
     */
    private static CodeGroup[] pendingCodes = null;
    /**
     * Fallback set built from the default groups when no remote file is loaded; it is cleared once
     * server codes are saved.
     */
    private static HashBucketCodeSet cachedData = null;
    private static synchronized HashBucketCodeSet getCachedData() {
        return cachedData;
    }

    private static synchronized void setCachedData(HashBucketCodeSet data) {
        cachedData = data;
    }

    /**
     * Remote code set loaded from disk or from the server; it is assigned under LOCK and read
     * through getData.
     */
    private static RemoteCodeSet data = null;
    /**
     * Sets how reads behave before loading finishes. BLOCK_IN_MAIN loads inside init and waits
     * only off the main thread, BLOCK_IN_BG loads on the queue and waits on any thread, and
     * NON_BLOCK never waits.
     */
    public enum LoadMode {
        BLOCK_IN_MAIN,
        BLOCK_IN_BG,
        NON_BLOCK,
    }
    private static LoadMode loadMode = LoadMode.BLOCK_IN_MAIN;

    /**
     * Volatile so that getData's unlocked fast path sees the flag set by loadTask on another
     * thread.
     */
    private static volatile boolean loaded = false;

    /**
     * Reads and parses the data file, builds the fallback from pendingCodes when no remote set
     * results, then marks loading done and wakes any waiting readers. Finally it announces the
     * codes of whichever set exists.
     */
    private static final Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            TeemoContext teemoContext = TeemoContext.getInstance();
            RemoteCodeSet tmp;
            if (teemoContext == null) {
                Logger.i(TAG, "loadFromDiskTask: failed, context is empty");
                tmp = null;
            } else {
                long startTime = SystemClock.elapsedRealtime();
                byte[] bytes = FileStore.read(teemoContext.getContext().getFileStreamPath(DATA_FILE_NAME));
                tmp = RemoteCodeSet.fromBytes(bytes);

                // data is assigned before loaded becomes true, so a reader that sees loaded also
                // sees the loaded set.
                synchronized (LOCK) {
                    data = tmp;
                }

                Log.i(TAG, "loading data cost: " + (SystemClock.elapsedRealtime() - startTime) + "ms");
            }

            // The defaults are used only when no remote set could be read, and they are consumed
            // once.
            if (tmp == null && pendingCodes != null) {
                ABTestingManager.setCachedData(
                        new HashBucketCodeSet(teemoContext, pendingCodes));
            }

            pendingCodes = null;

            HashBucketCodeSet cachedCodes = getCachedData();

            // 无效或过期时重算
            if (tmp != null && (!tmp.isValid() || tmp.isExpired())) {
                // Reset happens after data is published, so the same object that readers already
                // hold is reset in place.
                tmp.reset();
            }

            loaded = true;
            // Only blocking modes have readers waiting on LOCK; in NON_BLOCK getData never waits.
            if (loadMode == LoadMode.BLOCK_IN_BG || loadMode == LoadMode.BLOCK_IN_MAIN) {
                synchronized (LOCK) {
                    LOCK.notifyAll();
                }
            }

            // Remote data is saved again after loading so that a reset or normalized set reaches
            // the file.
            if (tmp != null) {
                String[] codes = tmp.getCodes();
                ComponentRegistry.getInstance().post(saveTask); // 触发写入
                notifyCodes(teemoContext.getContext(), codes);
            } else if (cachedCodes != null) {
                String[] codes = cachedCodes.getCodes();
                notifyCodes(teemoContext.getContext(), codes);
            }
        }
    };

    /**
     * Writes only remote data. When it is null the existing file is removed.
     */
    private static final Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the task queue. With remote data it writes the serialized bytes; without it,
            // after clearCodes or when no file was loaded, it deletes the file.
            TeemoContext teemoContext = TeemoContext.getInstance();
            if (teemoContext == null) {
                Logger.i(TAG, "writeToDiskTask: failed, context is empty");
            } else {
                RemoteCodeSet tmp = getData();
                if (tmp != null) {
                    FileStore.write(tmp.toBytes(),
                            teemoContext.getContext().getFileStreamPath(DATA_FILE_NAME));
                } else {
                    teemoContext.getContext().getFileStreamPath(DATA_FILE_NAME).delete();
                }
            }
        }
    };

    private static final boolean isMainThread() {
        // Compares thread ids with the main looper's thread.
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }

    /**
     * Returns the remote set, waiting for loadTask when the mode requires it. It returns null
     * before init and may return null in NON_BLOCK mode or when no file existed.
     */
    private static RemoteCodeSet getData() {
        if (loaded) {
            return data;
        } else {
            if (!initialized) {
                Log.e(TAG, "ABSDK is not initialized");
                return null;
            }

            // BLOCK_IN_MAIN does not wait on the main thread, because init already ran the load
            // there synchronously.
            if (loadMode == LoadMode.BLOCK_IN_BG
                    || (loadMode == LoadMode.BLOCK_IN_MAIN && !isMainThread())) {
                synchronized (LOCK) {
                    // Re-checked under LOCK, because loadTask may have called notifyAll between
                    // the unlocked check and taking the lock, and the wait would then never end.
                    if (loaded) {
                        return data;
                    }

                    try {
                        // An interrupt ends the wait early, and the possibly still null data is
                        // returned.
                        LOCK.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            return data;
        }
    }

    /**
     * Announces the current codes of a set and broadcasts join events for the given codes on the
     * task queue, then runs onDone.
     */
    private static class CodeDispatchTask implements Runnable {
        private Context context;
        private AbTestingCodeSet source;
        private Integer[] joinCodes;
        private Integer[] hourJoinCodes;
        /**
         * Decides whether the codes are announced through notifyCodes; every caller here passes
         * true.
         */
        private boolean saveToDisk;
        /**
         * Sent with each hourly join broadcast.
         */
        private boolean inThisHour;
        /**
         * Run after all broadcasts; callers pass saveTask or null.
         */
        private Runnable onDone;

        public CodeDispatchTask(Context context, AbTestingCodeSet source,
                                Integer[] joinCodes, Integer[] hourJoinCodes,
                                boolean saveToDisk, boolean inThisHour,
                                Runnable onDone) {
            this.context = context;
            this.source = source;
            this.joinCodes = joinCodes;
            this.hourJoinCodes = hourJoinCodes;
            this.saveToDisk = saveToDisk;
            this.inThisHour = inThisHour;
            this.onDone = onDone;
        }

        @Override
        public void run() {
            // Read when the task runs, not when it was created, so the broadcasts carry the codes
            // as they are at that moment.
            String[] codes = source.getCodes();

            if (saveToDisk) {
                notifyCodes(context, codes);
            }

            // A null array means no new joins; for example, isInABTesting passes null when flag 1
            // is false.
            if (joinCodes != null) {
                for (int index = 0; index < joinCodes.length; ++ index) {
                    Logger.i(TAG, "====== new joining: " + joinCodes[index]);
                    BroadcastSender.sendJoin(context,
                            codes[0], joinCodes[index],
                            true,
                            false);
                }
            }

            // Hourly joins are sent with the new-join flag false and the hourly setting taken from
            // hourlyJoin when the task was built.
            if (hourJoinCodes != null) {
                for (int index = 0; index < hourJoinCodes.length; ++ index) {
                    Logger.i(TAG, "====== new joining in this hour: " + hourJoinCodes[index]);
                    BroadcastSender.sendJoin(context,
                            codes[0], hourJoinCodes[index],
                            false,
                            inThisHour);
                }
            }

            Runnable done = onDone;
            if (done != null) {
                done.run();
            }
        }
    }

    @Deprecated
    private static void unusedFlag(boolean flag) {
    }
}

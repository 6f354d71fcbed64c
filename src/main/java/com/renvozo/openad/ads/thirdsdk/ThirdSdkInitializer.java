/*
 * Sets up optional ad network libraries from a list of Initial entries. Each entry is checked,
 * must be enabled in SdkSettings, and is mapped by getSdkClassName to a class name that
 * FileUtil.createInstance turns into an IAdn, which is then initialised with the appid and secret.
 * An entry that fails any step is removed from ThirdSDKManager and adds a "[code,msg]," record to
 * errorMsg. After the batch, dispatchResult reports success or failure to the listener once and
 * then clears both the listener and the errors. If no network reached init, the list is kept so
 * that reInit can run the whole batch again.
 */
package com.renvozo.openad.ads.thirdsdk;

import android.text.TextUtils;

import com.renvozo.openad.ads.ThirdSDKManager;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdn;
import com.renvozo.openad.ads.thirdsdk.bean.AdInitParams;
import com.renvozo.openad.common.util.CollectionUtils;
import com.renvozo.openad.common.util.FileUtil;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.AdContextHolder;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.bean.adn.Initial;
import com.renvozo.openad.data.callback.IInitListener;
import com.renvozo.openad.data.support.SdkSettings;

import java.util.ArrayList;

public class ThirdSdkInitializer {
    private static final String TOUTIAO_CLASS_NAME = "com.renvozo.openad.toutiaolib.Toutiao";
    private static final String BAIDU_CLASS_NAME = "com.renvozo.openad.baidulib.Baidu";
    private static final String TENCENT_CLASS_NAME = "com.renvozo.openad.tencentlib.Tencent";
    /**
     * Filled from InstanceHolder on first call; the holder class creates the object when it is
     * first used.
     */
    private static ThirdSdkInitializer instance;
    /**
     * Becomes true as soon as any adn.init call returns, whatever value it returns, and stays true
     * for all later batches.
     */
    private boolean initialized;//是否初始化成功
    /**
     * Starts at 0 and travels into the failure exception; success itself depends on errorMsg being
     * empty.
     */
    private int errorCode = 0;
    private StringBuilder errorMsg;
    /**
     * Kept only from a batch in which nothing was initialised; reInit uses it.
     */
    private ArrayList<Initial> initials;
    private IInitListener initListener;

    private ThirdSdkInitializer() {
    }

    public static ThirdSdkInitializer getInstance() {
        if (instance == null) {
            instance = ThirdSdkInitializer.InstanceHolder.instance;
        }
        return instance;
    }


    public void initSdks(final ArrayList<Initial> initials, IInitListener listener) {
        // Stored first so that the empty-list path also reports to this listener.
        initListener = listener;
        if (CollectionUtils.isEmpty(initials)) {
            if (LogUtils.isEnabled)
                LogUtils.e("initialMap is null. so return ");
            appendError(-1002, "sdk init list is empty.");
            dispatchResult();
            return;
        }
        if (LogUtils.isEnabled)
            LogUtils.d("initThirdSdk .");
        // A failing entry does not stop the loop, so errors from all entries collect together. For
        // example, with one disabled entry and one good entry, the good one is initialised but the
        // batch is still reported as a failure.
        for (Initial initial : initials) {
            initSdk(initial);
        }
        // Once any earlier batch set initialized, later lists are never kept for reInit.
        if (!initialized) {
            this.initials = initials;
        }
        dispatchResult();
    }

    private void initSdk(Initial initial) {
        // A null entry, or one whose checkAvailable fails, is recorded with -1002; only a non-null
        // entry can be removed by name.
        if (initial == null || !initial.checkAvailable()) {
            if (LogUtils.isEnabled)
                LogUtils.d("baidu initial is null or appid  or sdkname is empty.so return. initial:" + (initial == null ? "null" : initial.toString()));
            appendError(-1002, initial == null ? "Initial can not be null." : initial.toString());
            if (initial != null) {
                ThirdSDKManager.getInstance().removeInitial(initial.getSdkName());
            }
            return;
        }
        // A network switched off in SdkSettings is dropped before any instance is created.
        if (!SdkSettings.getInstance(AdContextHolder.getInstance().getContext()).isThirdSdkOpen(initial.getSdkName())) {
            appendError(-1002, " sdk :" + initial.getSdkName() + " is not opened.");
            ThirdSDKManager.getInstance().removeInitial(initial.getSdkName());
            return;
        }
        // An unknown sdk name maps to an empty class name, so the outcome for that case is decided
        // by createInstance.
        IAdn adn = FileUtil.createInstance(getSdkClassName(initial.getSdkName()));
        if (null == adn) {
            ThirdSDKManager.getInstance().removeInitial(initial.getSdkName());
            appendError(-2006, "AdNetwork init failed. Initial:" + (initial == null ? "null" : initial.toString()));
        } else {
            int version_init = adn.init(buildInitParams(initial));
            // Any return value other than the expected one records -2004 and removes the network,
            // but control still reaches the next line.
            if (3005001 != version_init) {
                appendError(-2004, initial.getSdkName() + ",libray version not match."
                        + "need:3005001,find:" + version_init);
                ThirdSDKManager.getInstance().removeInitial(initial.getSdkName());
            }
            initialized = true;
        }
    }

    private AdInitParams buildInitParams(Initial initial) {
        // When called from initSdk this check has already passed; the null return only applies to
        // other callers.
        if (initial == null || !initial.checkAvailable()) {
            if (LogUtils.isEnabled)
                LogUtils.d("baidu initial is null or appid  or sdkname is empty.so return. initial:" + (initial == null ? "null" : initial.toString()));
            appendError(-1002, initial == null ? "Initial can not be null." : initial.toString());
            return null;
        }
        AdInitParams.AdInitParamsBuilder builder = AdInitParams.newBuilder();
        builder.setAppid(initial.getAppid());
        builder.setChannelSeckret(initial.getAppSecret());
        return builder.build();

    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    public String getSdkClassName(@ThirdSDKManager.ThirdSdkName String sdkName) {
        if (TextUtils.isEmpty(sdkName)) {
            if (LogUtils.isEnabled)
                LogUtils.d(" initial sdkName is null or invalide");
            return null;
        } else {
            // Only an empty name gives null; any name outside the three known cases gives an empty
            // string.
            String sdkClassName = "";
            switch (sdkName) {
                case "toutiao":
                    sdkClassName = TOUTIAO_CLASS_NAME;
                    break;
                case "baidu":
                    sdkClassName = BAIDU_CLASS_NAME;
                    break;
                case "gdt":
                    sdkClassName = TENCENT_CLASS_NAME;
                    break;
                default:

                    break;
            }
            return sdkClassName;
        }
    }

    private void appendError(int code, String msg) {
        if (errorMsg == null) {
            errorMsg = new StringBuilder();
        }
        // Entries accumulate. For example, appendError(-1002, "x") then appendError(-2006, "y")
        // gives "[-1002,x],[-2006,y],". errorMsg is cleared once each batch result is
        // dispatched.
        errorMsg.append("[").append(code).append(",").append(msg).append("],");
    }

    private static class InstanceHolder {
        static ThirdSdkInitializer instance = new ThirdSdkInitializer();
    }


    private void dispatchResult() {
        // Success needs errorCode 0 and no recorded text; a single appendError in the batch turns
        // the result into a failure.
        if (errorCode == 0 && (errorMsg == null || TextUtils.isEmpty(errorMsg.toString()))) {
            notifySuccess();
        } else {
            notifyFailure();
        }
        // Clearing here means each listener receives at most one result, and the next batch starts
        // with no errors.
        initListener = null;
        errorMsg = null;
    }


    private void notifyFailure() {
        if (LogUtils.isEnabled)
            LogUtils.d(" errorCode:" + errorCode + ",errMsg:" + (errorMsg == null ? "null" : errorMsg.toString()) + ", callback == null :" + (initListener == null));
        if (null != initListener) {
            // If no error text was recorded, the message is the literal string "null".
            initListener.onAdLoadFailed(new MeituAdException(errorCode, errorMsg == null ? "null" : errorMsg.toString()));
        }
    }

    private void notifySuccess() {
        if (LogUtils.isEnabled)
            LogUtils.d(" init successed. callback == null:" + (initListener == null));
        if (null != initListener) {
            initListener.onSucc();
        }
    }

    public void reInit() {
        if (LogUtils.isEnabled)
            LogUtils.d(" checkReInit. cmIsInited:" + initialized);
        // Retries only when nothing has been initialised and a list was kept. A null listener is
        // passed, so the outcome of the retry is only logged.
        if (!initialized && !CollectionUtils.isEmpty(initials)) {
            initSdks(initials, null);
        }
    }
}

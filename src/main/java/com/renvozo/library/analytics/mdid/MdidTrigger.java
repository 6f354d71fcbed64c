/*
 * Starts the MDID SDK on a background thread and relays its identifier callback to the client.
 * onStart acts only on Android Q or later in internal mode: it creates an MdidInfo seeded from
 * storage, then a named thread that calls InitSdk with this object as listener. The thread records
 * the returned code on the MdidInfo. When the SDK reports support through OnSupport, the
 * identifiers are refreshed and the MdidInfo is passed to the context's extra provider listener.
 */
package com.renvozo.library.analytics.mdid;

import android.content.Context;
import android.os.Build;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.contract.EventContract;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.observer.Cleaner;
import com.renvozo.library.analytics.sdk.observer.Holder;

public class MdidTrigger implements IIdentifierListener, Cleaner {

    private static final String TAG = "MdIdTrigger";
    private static final String THREAD_NAME = "Teemo_Mdid_GetDeviceThread";

    private TeemoContext config;
    private MdidInfo mdidInfo;
    private DeviceThread deviceThread;

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        if (isSupport) {
            if (idSupplier == null) {
                return;
            }
            try {
                this.mdidInfo.handleSupplier(idSupplier);
                if (config != null) {
                    //回调给客户端
                    EventContract.EventListener listener = config.getExtraProvider();
                    if (listener != null) {
                        // The same MdidInfo instance is sent each time, so the listener sees its
                        // current identifiers and error code.
                        listener.onEvent(mdidInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.d(TAG, "OnSupport ->MdidSdk 不支持设备");
        }
    }

    /**
     * 初始化 mdid sdk
     *
     * @param context 上下文 context
     * @return 错误码
     */
    private int initMdidSdk(Context context) {
        // The returned int is the SDK's status code, which DeviceThread hands to handleErrorCode.
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void onStart(Holder<String> holder) {
        config = TeemoContext.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && config != null && config.isInternalMode()) {
            // Created before the thread starts so that both handleErrorCode and a support callback
            // have an object to update.
            mdidInfo = new MdidInfo(config);
            startDeviceThread(config.getContext());
        }
    }

    private void startDeviceThread(Context context) {
        long startTime = System.currentTimeMillis();
        deviceThread = new DeviceThread(context, startTime);
        Logger.d(TAG, "startGetDeviceThread -> start ");
        try {
            deviceThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            // If start throws, the field is cleared so no reference to an unstarted thread
            // remains.
            deviceThread = null;
        }
    }

    private class DeviceThread extends Thread {
        private long startTime;

        private Context context;

        DeviceThread(Context context, long startTime) {
            deviceThread = this;
            this.startTime = startTime;
            this.context = context;
            this.setName(THREAD_NAME);
        }

        @Override
        public void run() {
            try {
                int errorCode = initMdidSdk(context);
                // Milliseconds from startDeviceThread to InitSdk returning, logged together with
                // the code.
                long offset = System.currentTimeMillis() - startTime;
                mdidInfo.handleErrorCode(errorCode);
                Logger.d(TAG, "OnDirectCallCode ->ErrorCode = " + errorCode + "# offset = " + (offset));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared in finally so the reference is dropped even when initialisation throws.
                deviceThread = null;
            }
        }
    }

}

/*
 * Holds the three device identifiers and the last SDK error code, and is handed to the client as
 * event info. The constructor seeds the identifiers from persisted storage. handleSupplier
 * replaces them with values read from the identifier supplier and persists the changed ones.
 * handleErrorCode records and logs the code returned by SDK initialisation.
 */
package com.renvozo.library.analytics.mdid;

import com.bun.supplier.IdSupplier;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.contract.EventContract;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.storage.ConfigStorage;
import com.renvozo.library.analytics.sdk.storage.PrefKey;

public class MdidInfo implements EventContract.EventInfo {

    private static final String TAG = "MdidInfo";

    private String oaid;
    private String vaid;
    private String aaid;
    /**
     * Stays -1 until handleErrorCode runs, so a listener notified earlier sees -1.
     */
    private int errorCode = -1;

    /**
     * Starting from stored values means the getters return previously saved IDs even if the
     * supplier never calls back.
     */
    MdidInfo(TeemoContext config) {
        ConfigStorage storage = config.getStateManager();
        oaid = storage.get(PrefKey.DEVICE_ID_OAID);
        vaid = storage.get(PrefKey.DEVICE_ID_VAID);
        aaid = storage.get(PrefKey.DEVICE_ID_AAID);
    }

    @Override
    public String getOaid() {
        return oaid;
    }

    @Override
    public String getVaid() {
        return vaid;
    }

    @Override
    public String getAaid() {
        return aaid;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * The code is kept whatever its value; only the five listed codes produce a log line, and any
     * other value is stored silently.
     */
    void handleErrorCode(int errorCode) {
        this.errorCode = errorCode;
        if (errorCode == 1008612) {
            Logger.d(TAG, "OnDirectCallCode ->ErrorCode = " + errorCode + "# 不支持设备");
        } else if (errorCode == 1008613) {
            Logger.d(TAG, "OnDirectCallCode ->ErrorCode = " + errorCode + "# 加载配置文件出错");
        } else if (errorCode == 1008611) {
            Logger.d(TAG, "OnDirectCallCode ->ErrorCode = " + errorCode + "# 不支持的设备厂商");
        } else if (errorCode == 1008614) {
            Logger.d(TAG, "OnDirectCallCode ->ErrorCode = " + errorCode + "# 获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        } else if (errorCode == 1008615) {
            Logger.d(TAG, "OnDirectCallCode ->ErrorCode = " + errorCode + "# 反射调用出错");
        }
    }

    void handleSupplier(IdSupplier idSupplier) {
        if (idSupplier == null) {
            return;
        }
        try {
            // An unsupported supplier leaves the fields at their stored values.
            if (idSupplier.isSupported()) {
                Logger.d(TAG,
                        "OnSupport ->MdidSdk 支持设备");
                ConfigStorage storage = TeemoContext.getInstance().getStateManager();
                this.oaid = idSupplier.getOAID();
                // The field is overwritten even with an empty string, but storage is written only
                // for a non-empty value that differs from the stored one. An empty result
                // therefore never erases a saved ID, and an unchanged one causes no write.
                if (!oaid.isEmpty() && !oaid.equals(storage.get(PrefKey.DEVICE_ID_OAID))) {
                    Logger.d(TAG,
                            "OnSupport ->MdidSdk OAID = " + oaid);
                    storage.put(PrefKey.DEVICE_ID_OAID, oaid);
                }
                this.vaid = idSupplier.getVAID();
                if (!vaid.isEmpty() && !vaid.equals(storage.get(PrefKey.DEVICE_ID_VAID))) {
                    Logger.d(TAG,
                            "OnSupport ->MdidSdk VAID = " + vaid);
                    storage.put(PrefKey.DEVICE_ID_VAID, vaid);
                }
                this.aaid = idSupplier.getAAID();
                if (!aaid.isEmpty() && !aaid.equals(storage.get(PrefKey.DEVICE_ID_AAID))) {
                    Logger.d(TAG, "OnSupport ->MdidSdk AAID = " + aaid);
                    storage.put(PrefKey.DEVICE_ID_AAID, aaid);
                }
            } else {
                Logger.d(TAG, "OnSupport ->MdidSdk 不支持设备");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

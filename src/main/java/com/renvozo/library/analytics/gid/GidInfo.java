/*
 * Holds one GID record: a server page id with its status, update time and format version, plus the
 * device identifiers it was issued for. The String constructor decodes a Base64 JSON record as
 * written by encode. The TeemoContext constructor snapshots the current device with no page id.
 * update stamps a server answer onto an instance. GidHelper compares stored and current instances
 * and stores encode's output.
 */
package com.renvozo.library.analytics.gid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.contract.PageContract;
import com.renvozo.library.analytics.sdk.storage.ConfigStorage;
import com.renvozo.library.analytics.sdk.storage.PrefKey;
import com.renvozo.library.analytics.sdk.utils.JsonUtils;
import com.renvozo.library.analytics.sdk.utils.device.DeviceIdUtils;

import org.json.JSONObject;

public class GidInfo implements PageContract.PageInfo {

    private String id;
    private int status;
    private long updateAt;


    public static final int VERSION = 1;
    /**
     * Starts at 1. The decoding constructor replaces it with the stored value, or 0 when the key
     * is absent, while an empty input keeps 1.
     */
    private int version = VERSION;

    /**
     * Status codes compared with getType in GidHelper.postRequest; the shorts widen to int there.
     */
    public static final short STATUS_NEW = 1;
    public static final short STATUS_UPDATED = 2;
    public static final short STATUS_SERVER_ERROR = 100;
    public static final short STATUS_CLEARED = 202;

    final String imei;
    final String iccId;
    /**
     * Always empty. encode writes an empty Mac entry in its place.
     */
    final String empty = ""; //macAddress
    final String androidId;
    final String adsId;
    final String deviceModel;
    final String guuId;
    final String oaid;
    final String vaid;
    final String aaid;

    GidInfo(String encoded) {
        // Empty or null input leaves every identifier and the page id null, with status and update
        // time at 0.
        if (TextUtils.isEmpty(encoded)) {
            imei = null;
            iccId = null;
            androidId = null;
            adsId = null;
            guuId = null;
            oaid = null;
            vaid = null;
            aaid = null;
            deviceModel = null;
            return;
        }
        // Base64.decode throws IllegalArgumentException on malformed input, and this constructor
        // does not catch it. Missing JSON keys take the defaults given.
        JsonUtils.JsonBuilder info = JsonUtils.wrap(new String(Base64.decode(encoded,
                Base64.DEFAULT)));
        this.id = info.get(KEY_ID, null);
        this.status = info.get(KEY_STATUS, 0);
        this.updateAt = info.get(KEY_UPDATE_AT, 0L);

        this.imei = info.get(KEY_IMEI, null);
        this.iccId = info.get(KEY_ICC_ID, null);
        this.androidId = info.get(KEY_ANDROID_ID, null);
        this.adsId = info.get(KEY_ADS_ID, null);
        this.version = info.get(KEY_VERSION, 0);
        this.guuId = info.get(KEY_GUU_ID, null);
        this.oaid = info.get(KEY_OAID, null);
        this.vaid = info.get(KEY_VAID, null);
        this.aaid = info.get(KEY_AAID, null);
        this.deviceModel = info.get(KEY_DEVICE_MODEL, null);
    }

    GidInfo(TeemoContext teemo) {
        ConfigStorage configStorage = teemo.getStateManager();
        Context context = teemo.getContext();
        // Debuggable builds use only the stored IMEI and ICCID. Otherwise DeviceIdUtils is
        // queried, with the stored value passed as its second argument.
        if (teemo.isDebuggable()) {
            imei = configStorage.get(PrefKey.D_IMEI);
            iccId = configStorage.get(PrefKey.D_ICC_ID);
        } else {
            imei = DeviceIdUtils.getImei(context, configStorage.get(PrefKey.D_IMEI));
            iccId = DeviceIdUtils.getIccId(context, configStorage.get(PrefKey.D_ICC_ID));
        }

        // ANDROID_ID and the global UUID are written to storage by GidHelper's updater, so a
        // snapshot taken after it sees their latest values.
        androidId = configStorage.get(PrefKey.D_ANDROID_ID);
        adsId = GidHelper.getAdsId();
        deviceModel = Build.MODEL;
        guuId = configStorage.get(PrefKey.D_G_UUID);
        oaid = configStorage.get(PrefKey.DEVICE_ID_OAID);
        vaid = configStorage.get(PrefKey.DEVICE_ID_VAID);
        aaid = configStorage.get(PrefKey.DEVICE_ID_AAID);

    }

    /**
     * Stamps the current time and resets the version to 1, so a record decoded as version 0 is
     * written back as version 1.
     */
    public void update(String pageId, int status) {
        id = pageId;
        this.status = status;
        updateAt = System.currentTimeMillis();
        version = GidInfo.VERSION;
    }

    @Override
    public String getPageId() {
        return id;
    }

    @Override
    public int getType() {
        return status;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Uses the same keys as the String constructor, so its output can be fed straight back to it.
     * Base64.DEFAULT adds line breaks to the stored text.
     */
    public String encode() {
        return Base64.encodeToString(
                JsonUtils.wrap(new JSONObject())
                        .put(KEY_ID, id)
                        .put(KEY_STATUS, status)
                        .put(KEY_UPDATE_AT, updateAt)
                        .put(KEY_IMEI, imei)
                        .put(KEY_ICC_ID, iccId)
                        .put(KEY_MAC, "")
                        .put(KEY_ANDROID_ID, androidId)
                        .put(KEY_DEVICE_MODEL, deviceModel)
                        .put(KEY_ADS_ID, adsId)
                        .put(KEY_GUU_ID, guuId)
                        .put(KEY_VERSION, version)
                        .put(KEY_VAID, vaid)
                        .put(KEY_OAID, oaid)
                        .put(KEY_AAID, aaid)
                        .toJson()
                        .toString()
                        .getBytes(), Base64.DEFAULT);
    }

    /**
     * Record keys. GidMigrationHelper.CurrentKeys repeats the same strings, so a rename here must
     * be mirrored there.
     */
    static final String KEY_ID = "Id";
    static final String KEY_STATUS = "Status";
    static final String KEY_UPDATE_AT = "UpdateAt";
    static final String KEY_IMEI = "Imei";
    static final String KEY_ICC_ID = "IccId";
    static final String KEY_MAC = "Mac";
    static final String KEY_ANDROID_ID = "AndroidId";
    static final String KEY_DEVICE_MODEL = "DeviceModel";
    static final String KEY_GUU_ID = "GuuId";
    static final String KEY_ADS_ID = "AdsId";
    static final String KEY_VERSION = "Ver";
    static final String KEY_OAID = "OAID";
    static final String KEY_VAID = "VAID";
    static final String KEY_AAID = "AAID";

    @Override
    public String toString() {
        return "GidInfo{" +
                "mId='" + id + '\'' +
                ", mStatus=" + status +
                ", mUpdateAt=" + updateAt +
                ", mVersion=" + version +
                ", mImei='" + imei + '\'' +
                ", mIccId='" + iccId + '\'' +
                ", mMac='" + "" + '\'' +
                ", mAndroidId='" + androidId + '\'' +
                ", mDeviceModel='" + deviceModel + '\'' +
                ", mAdsId='" + adsId + '\'' +
                ", mGuuId='" + guuId + '\'' +
                ", mOaid='" + oaid + '\'' +
                ", mVaid='" + vaid + '\'' +
                ", mAaid='" + aaid + '\'' +
                '}';
    }
}

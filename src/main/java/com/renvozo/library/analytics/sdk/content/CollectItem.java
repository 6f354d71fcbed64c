/*
 * Enumerates device data items a collector can switch on or off, each with a "c_" label, and
 * supplies default switch values.
 */
package com.renvozo.library.analytics.sdk.content;

public enum CollectItem {

    // GPS
    C_GPS("c_gps"),
    // 广告id
    C_ADVERTISING_ID("c_advertising_id"),
    // 硬件序列号
    C_HARDWARE_SERIAL_NUMBER("c_hardware_serial_number"),
    // IMSI
    C_IMSI("c_imsi"),
    // Mac地址
    C_BSSID("c_bssid"),
    // IMEI
    C_IMEI("c_imei"),
    /**
     * Gid
     *
     */
    C_GID("c_gid"),
    /**
     * GidStatus
     *
     */
    C_GID_STATUS("c_gid_status"),
    // ICCID
    C_ICCID("c_iccid"),
    // AndroidID
    C_ANDROID_ID("c_android_id"),
    // AppList
    C_APP_LIST("c_app_list");

    private String label;

    CollectItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Writes defaults into an array indexed by ordinal, so it needs at least 11 slots and
     * reordering the constants moves each default; e.g. C_IMEI, ordinal 5, sets collectSwitches[5]
     * to true. GPS and the app list start off, every other item on.
     */
    public static final void applyDefaults(boolean[] collectSwitches) {
        collectSwitches[C_GPS.ordinal()] = false;
        collectSwitches[C_ADVERTISING_ID.ordinal()] = true;
        collectSwitches[C_HARDWARE_SERIAL_NUMBER.ordinal()] = true;
        collectSwitches[C_IMSI.ordinal()] = true;
        collectSwitches[C_BSSID.ordinal()] = true;
        collectSwitches[C_IMEI.ordinal()] = true;
        collectSwitches[C_GID.ordinal()] = true;
        collectSwitches[C_GID_STATUS.ordinal()] = true;
        collectSwitches[C_ICCID.ordinal()] = true;
        collectSwitches[C_ANDROID_ID.ordinal()] = true;
        collectSwitches[C_APP_LIST.ordinal()] = false;
    }
}

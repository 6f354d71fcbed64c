/*
 * Lists device data items that may be stored hashed, each with a "hash_"-prefixed label from
 * getLabel; unlike CollectItem it has MAC_ADDRESS and no GPS entry.
 */
package com.renvozo.library.analytics.sdk.content;

public enum HashedItem {
    // 广告id
    ADVERTISING_ID("hash_advertising_id"),
    // 硬件序列号
    HARDWARE_SERIAL_NUMBER("hash_hardware_serial_number"),
    // IMSI
    IMSI("hash_imsi"),
    // Mac地址
    BSSID("hash_bssid"),
    // IMEI
    IMEI("hash_imei"),
    /**
     * Gid
     */
    GID("hash_gid"),
    /**
     * GidStatus
     */
    GID_STATUS("hash_gid_status"),
    //iccid
    ICCID("hash_iccid"),
    //mac_addr
    MAC_ADDRESS("hash_mac_addr"),
    //android_id
    ANDROID_ID("hash_android_id"),
    //app_list
    APP_LIST("hash_app_list");
    private String label;

    HashedItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}

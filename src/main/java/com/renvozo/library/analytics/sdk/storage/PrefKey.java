/*
 * Declares the fixed set of storage keys, each with its name, a sensitivity flag, a default value
 * and a value class. The private constructor means only these constants exist. Each sensitive
 * constant adds its name to a static set during class initialization, and isSensitiveKey answers
 * from that set; overlayJson uses it to limit a merge to sensitive keys. Exactly four keys are
 * sensitive: D_IMEI, D_ICC_ID, DEVICE_ID_UDID and DEVICE_ID_VAID.
 */
package com.renvozo.library.analytics.sdk.storage;

import java.util.HashSet;

/**
 * A wrapper used to define a {@link Storage Storage} key type.
 *
 * @param <Type> type of the key's value.
 */
public class PrefKey<Type> {
    /**
     * Must stay declared above the constants. Static fields initialize in text order, and a
     * constant built before this set exists would hit a null set in the constructor.
     */
    private static final HashSet<String> sensitiveKeys = new HashSet<String>(20);

    /**
     * Restoring from the backup file in MainProcessStorage skips this key.
     */
    public static final PrefKey<String> GID = new PrefKey<>("GID", false, null, String.class);

    public static final PrefKey<Long> PREFS_V_SHARED = new PrefKey<>("PREFS_V_SHARED", false, 0L,
            Long.class);

    public static final PrefKey<String> D_IMEI = new PrefKey<>("D_IMEI", true, null, String.class);
    public static final PrefKey<String> D_ICC_ID = new PrefKey<>("D_ICC_ID", true, null, String.class);
    public static final PrefKey<String> D_ANDROID_ID = new PrefKey<>("D_ANDROID_ID", false, null, String.class);
    public static final PrefKey<String> D_ADVERTISING_ID = new PrefKey<>("D_ADVERTISING_ID", false, null, String.class);
    public static final PrefKey<String> D_G_UUID = new PrefKey<>("D_G_UUID", false, null, String.class);
    public static final PrefKey<String> N_ANDROID_UPDATE_COUNT = new PrefKey<>("N_ANDROID_UPDATE_COUNT", false, null, String.class);
    public static final PrefKey<String> SWITCHER = new PrefKey<>("SWITCHER", false, "", String.class);
    public static final PrefKey<Long> LAST_TIME_GET_APPS = new PrefKey<>("LAST_TIME_GET_APPS", false, 0L, Long.class);
    public static final PrefKey<Long> LAST_TIME_LAUNCH_STARTED = new PrefKey<>("LAST_TIME_LAUNCH_STARTED", false, 0L, Long.class);

    /**
     * Cloud control profile
     */
    public static final PrefKey<String> CLOUD_CONTROL = new PrefKey<>("CLOUD_CONTROL", false, "", String.class);
    /**
     * Emergency cloud control profile
     */
    public static final PrefKey<String> EMERGENCY_CLOUD_CONTROL = new PrefKey<>("EMERGENCY_CLOUD_CONTROL", false, "", String.class);

    public static final PrefKey<String> O_IMEI = new PrefKey<>("O_IMEI", false, null, String.class);
    public static final PrefKey<String> O_ICC_ID = new PrefKey<>("O_ICC_ID", false, null, String.class);
    public static final PrefKey<String> O_ANDROID_ID = new PrefKey<>("O_ANDROID_ID", false, null, String.class);
    public static final PrefKey<String> O_ADS = new PrefKey<>("O_ADS", false, null, String.class);

    public static final PrefKey<Boolean> IS_MIGRATED_BEFORE_3 = new PrefKey<>("IS_MIGRATED_BEFORE_3", false, false, Boolean.class);

    /**
     * key of udid
     */
    public static final PrefKey<String> DEVICE_ID_UDID = new PrefKey<>("DEVICE_ID_UDID", true, null, String.class);
    /**
     * key of oaid
     */
    public static final PrefKey<String> DEVICE_ID_OAID = new PrefKey<>("DEVICE_ID_OAID", false, null, String.class);
    /**
     * key of vaid
     */
    public static final PrefKey<String> DEVICE_ID_VAID = new PrefKey<>("DEVICE_ID_VAID", true, null, String.class);
    /**
     * key of aaid
     */
    public static final PrefKey<String> DEVICE_ID_AAID = new PrefKey<>("DEVICE_ID_AAID", false, null, String.class);

    /**
     * Package-private and not final, so code in this package reads them directly.
     */
    String key;
    boolean sensitive;
    Type defaultValue;
    Class<Type> valueType;

    /**
     * Registration happens as each constant is built, so the set is complete once the class is
     * initialized.
     */
    private PrefKey(String key, boolean isSensitive, Type defaultValue, Class<Type> valueType) {
        this.key = key;
        this.sensitive = isSensitive;
        this.defaultValue = defaultValue;
        this.valueType = valueType;
        if (isSensitive) {
            sensitiveKeys.add(key);
        }
    }

    /**
     * Matches by name string. Any name not declared here as sensitive returns false, including
     * VERSION_KEY.
     */
    public static final boolean isSensitiveKey(String key) {
        return sensitiveKeys.contains(key);
    }

}

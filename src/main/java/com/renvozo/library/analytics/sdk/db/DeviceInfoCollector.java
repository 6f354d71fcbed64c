/*
 * Builds the device-description JSON string that the analytics SDK attaches to its data, from
 * device identifiers, app and system properties, hardware readings and values that callers push in
 * through putValue. getDeviceInfo drives the whole path; it pulls identifiers from DeviceIdUtils,
 * optionally MD5-hashes each one according to the TeemoContext strategy for its HashedItem, and
 * memoises the results in a static map. Identifiers come in pairs: the value read now, and a
 * first-seen value kept in ConfigStorage through resolveValue. Hardware sections are serialised
 * once and then reused for twenty further calls before being read again.
 */
package com.renvozo.library.analytics.sdk.db;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.renvozo.library.analytics.sdk.content.EncryptType;
import com.renvozo.library.analytics.sdk.content.HashedItem;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.collector.LocationHelper;
import com.renvozo.library.analytics.sdk.contract.PageContract;
import com.renvozo.library.analytics.sdk.event.GeoPoint;
import com.renvozo.library.analytics.sdk.storage.ConfigStorage;
import com.renvozo.library.analytics.sdk.storage.PrefKey;
import com.renvozo.library.analytics.sdk.utils.AppSystemUtils;
import com.renvozo.library.analytics.sdk.utils.HashUtils;
import com.renvozo.library.analytics.sdk.utils.JsonUtils;
import com.renvozo.library.analytics.sdk.utils.device.BatteryUtils;
import com.renvozo.library.analytics.sdk.utils.device.CpuUtils;
import com.renvozo.library.analytics.sdk.utils.device.DeviceIdUtils;
import com.renvozo.library.analytics.sdk.utils.device.MemoryUtils;
import com.renvozo.library.analytics.sdk.utils.device.NetworkUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 设备信息收集器
 */
public class DeviceInfoCollector {
    /**
     * Keys into cacheStore; callers set these values through putValue, and the getters below and
     * getDeviceInfo read them back.
     */
    public static final String ADS_KEY = "ads";
    public static final String CHANNEL_KEY = "channel";
    public static final String UID_KEY = "uid";
    public static final String AB_KEY = "ab";
    public static final String AB_INFO_KEY = "ab_info";
    public static final String LOCATION_KEY = "location";
    public static final String PACKAGE_DIGITS_KEY = "package_digits";
    public static final String GLOBAL_PARAMS_KEY = "global_params";

    /**
     * Writes a caller-supplied value, such as channel, uid, A/B data, location or global params,
     * into the shared store that getDeviceInfo reads on its next call.
     */
    static void putValue(String key, String value) {
        cacheStore.put(key, value);
    }

    //硬件相关字段为了减少重复的获取和计算，开启缓存
    private static final int MAX_CACHE_COUNT = 20;//缓存最大使用次数 20
    /**
     * Holds only the values pushed through putValue; it is separate from the identifier cache
     * below.
     */
    private static final JsonUtils.JsonBuilder cacheStore = JsonUtils.parse("");
    /**
     * Identifier cache keyed mostly by output field name; each "original_" entry keeps the
     * unhashed value that was read, so a later call can tell whether the source changed. An empty
     * result is never treated as cached, so it is fetched again on the next call.
     */
    private static final HashMap<String, String> cache = new HashMap<>();

    /**
     * Each hardware section keeps its serialised JSON plus a reuse counter; see getCpuInfo for the
     * refresh cycle.
     */
    private static String cpuInfoCache = null;
    private static int cpuInfoCount = 0;
    private static String ramInfoCache = null;
    private static int ramInfoCount = 0;
    private static String romInfoCache = null;
    private static int romInfoCount = 0;
    private static String sdCardInfoCache = null;
    private static int sdCardInfoCount = 0;
    private static String batteryInfoCache = null;
    private static int batteryInfoCount = 0;
    private static String packageInfoCache = null;
    private static int packageInfoCount = 0;

    /**
     * 获取设备信息
     *
     * @param context context
     * @return device data
     */
    static synchronized String getDeviceInfo(Context context) {
        // The method is synchronized on the class, as are getImeiPair and getAndroidIdPair, so
        // their reads and writes of the identifier cache do not interleave.
        TeemoContext teemoContext = TeemoContext.getInstance();
        JsonUtils.JsonBuilder deviceInfoJsonBuilder = JsonUtils.wrap(new JSONObject());
        // When the SDK is disabled, nothing is collected and an empty JSON object, "{}", is
        // returned.
        if (!teemoContext.isEnabled()) {
            return deviceInfoJsonBuilder.build().toString();
        }
        ConfigStorage configStorage = teemoContext.getStateManager();

        // getImeiPair returns {current, first-seen}; the local names are the other way round, so
        // "imei" receives the first-seen value and "current_imei" the one read now.
        String[] imeis = getImeiPair(teemoContext);
        String imei = imeis[0];
        String currentImei = imeis[1];
        deviceInfoJsonBuilder.put(
                "imei",
                currentImei);
        deviceInfoJsonBuilder.put("current_imei", imei);

        // The current ICCID is read only when either its hashed or its raw cache entry is empty;
        // once both are set, a SIM change is not picked up while the process lives.
        String originalIccId = cache.get("original_current_iccid");
        String iccId = cache.get("current_iccid");
        if (TextUtils.isEmpty(iccId) || TextUtils.isEmpty(originalIccId)) {
            originalIccId = DeviceIdUtils.getIccId(context, null);
            iccId = teemoContext.getStrategy(HashedItem.ICCID) ==
                    EncryptType.MD5 ?
                    HashUtils.md5(originalIccId) : originalIccId;
            cache.put("current_iccid", iccId);
            cache.put("original_current_iccid", originalIccId);
        }

        // The first-seen ICCID comes from storage, or from the raw value just read if nothing is
        // stored yet. Storage keeps the raw value and hashing is applied only on output, so
        // switching the strategy changes the output but not what was saved.
        String previousIccId = cache.get("iccid");
        if (TextUtils.isEmpty(previousIccId)) {
            previousIccId = resolveValue(configStorage, PrefKey.D_ICC_ID, originalIccId);
            previousIccId = teemoContext.getStrategy(HashedItem.ICCID) == EncryptType.MD5 ?
                    HashUtils.md5(previousIccId) : previousIccId;
            cache.put("iccid", previousIccId);
        }

        deviceInfoJsonBuilder.put("iccid", previousIccId);
        deviceInfoJsonBuilder.put("current_iccid", iccId);

        String macAddress = cache.get("mac_addr");
        // The MAC field is derived from an empty string rather than read from hardware, and only
        // below Android Q; on Q and later the cache entry stays unset and the field is put as
        // null.
        if (TextUtils.isEmpty(macAddress) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            macAddress = teemoContext.getStrategy(HashedItem.MAC_ADDRESS) ==
                    EncryptType.MD5 ?
                    HashUtils.md5("") :
                    "";
            cache.put("mac_addr", macAddress);
        }

        deviceInfoJsonBuilder.put("mac_addr", macAddress);


        // The Android ID uses the same current/first-seen scheme as ICCID; getAndroidIdPair fills
        // the same cache keys, so whichever runs first serves both.
        String originalAnid = cache.get("original_current_android_id");
        String currentAnid = cache.get("current_android_id");
        if (TextUtils.isEmpty(currentAnid) || TextUtils.isEmpty(originalAnid)) {
            originalAnid = DeviceIdUtils.getAndroidId(context, null);
            currentAnid = teemoContext.getStrategy(HashedItem.ANDROID_ID) ==
                    EncryptType.MD5 ?
                    HashUtils.md5(originalAnid) : originalAnid;
            cache.put("current_android_id", currentAnid);
            cache.put("original_current_android_id", originalAnid);
        }
        String previousAnid = cache.get("android_id");
        if (TextUtils.isEmpty(previousAnid)) {
            previousAnid = resolveValue(configStorage, PrefKey.D_ANDROID_ID, originalAnid);
            previousAnid = teemoContext.getStrategy(HashedItem.ANDROID_ID) == EncryptType.MD5 ? HashUtils.md5(previousAnid) : previousAnid;
            cache.put("android_id", previousAnid);
        }
        deviceInfoJsonBuilder.put("android_id", previousAnid);
        deviceInfoJsonBuilder.put("current_android_id", currentAnid);

        // Unlike the IDs above, the current advertising ID is re-hashed whenever the value in
        // cacheStore differs from the raw one cached, so a later putValue(ADS_KEY, ...) takes
        // effect on the next call.
        String adsIdFromSdk = getAdsId();
        //处理广告标识信息
        String originalCurrentAdsId = cache.get("original_current_advertising_id");
        String currentAdsId = cache.get("current_advertising_id");
        if (TextUtils.isEmpty(originalCurrentAdsId) || TextUtils.isEmpty(currentAdsId) || !originalCurrentAdsId.equals
                (adsIdFromSdk)) {
            currentAdsId = teemoContext.getStrategy(HashedItem.ADVERTISING_ID) == EncryptType.MD5 ? HashUtils.md5
                    (adsIdFromSdk) : adsIdFromSdk;
            cache.put("current_advertising_id", currentAdsId);
            cache.put("original_current_advertising_id", adsIdFromSdk);
        }
        String originalAdsId = cache.get("original_advertising_id");
        String adsId = cache.get("advertising_id");

        // resolveValue runs on every call here, so storage is read each time and is written the
        // first time a non-empty ads ID appears. Example: nothing stored and "x" pushed gives "x"
        // stored and returned; a later push of "y" still returns "x".
        String originalAds = resolveValue(configStorage, PrefKey.D_ADVERTISING_ID, adsIdFromSdk);
        if (TextUtils.isEmpty(adsId) || originalAdsId == null || !originalAdsId.equals(originalAds)) {
            adsId = teemoContext.getStrategy(HashedItem.ADVERTISING_ID) == EncryptType.MD5 ? HashUtils.md5(originalAds) : originalAds;
            cache.put("advertising_id", adsId);
            cache.put("original_advertising_id", originalAds);
        }
        deviceInfoJsonBuilder.put("advertising_id", adsId);
        deviceInfoJsonBuilder.put("current_advertising_id", currentAdsId);

        // With no default, the channel is null until one is pushed under CHANNEL_KEY.
        String channel = getChannel(null);
        deviceInfoJsonBuilder.put("channel", channel);
        deviceInfoJsonBuilder.put("app_version", AppSystemUtils.getAppVersion(context));
        deviceInfoJsonBuilder.put("sdk_version", "4.8.0");
        deviceInfoJsonBuilder.put("device_model", Build.MODEL);

        deviceInfoJsonBuilder.put("carrier", NetworkUtils.getCarrier(context, null));
        deviceInfoJsonBuilder.put("network", NetworkUtils.getNetworkType(context, null));
        deviceInfoJsonBuilder.put("os_version", Build.VERSION.RELEASE);

        String[] languages = AppSystemUtils.getLanguage();
        deviceInfoJsonBuilder.put("language", languages[0] + '_' + languages[1]);
        // Root status is encoded as 1 for rooted and 2 for not rooted, not as a boolean.
        deviceInfoJsonBuilder.put("is_root", DeviceIdUtils.isRooted(context)
                ? 1 : 2);
        deviceInfoJsonBuilder.put("uid", getUid());
        deviceInfoJsonBuilder.put("timezone", AppSystemUtils.getTimeZone());
        deviceInfoJsonBuilder.put("brand", Build.BRAND);
        // The location string pushed under LOCATION_KEY is parsed on each call; with no usable
        // point, both coordinates are reported as 0.0.
        GeoPoint geoPoint = LocationHelper.getLocation(cacheStore.getString(LOCATION_KEY, null));
        deviceInfoJsonBuilder.put("longitude",
                geoPoint == null ?
                        0d : geoPoint.getLongitude());
        deviceInfoJsonBuilder.put("latitude",
                geoPoint == null ?
                        0d : geoPoint.getLatitude());

        // The pseudo-unique ID and the hardware serial number below are computed once per process
        // and never hashed again; only the serial honours its hashing strategy.
        String puid = cache.get("pseudo_unique_id");
        if (TextUtils.isEmpty(puid)) {
            puid = DeviceIdUtils.getPseudoUniqueId();
            cache.put("pseudo_unique_id", puid);
        }
        deviceInfoJsonBuilder.put("pseudo_unique_id", puid);


        String hardwareSn = cache.get("hardware_serial_number");
        if (TextUtils.isEmpty(hardwareSn)) {
            hardwareSn = teemoContext.getStrategy(HashedItem.HARDWARE_SERIAL_NUMBER) == EncryptType.MD5 ?
                    HashUtils.md5(DeviceIdUtils.getHardwareSerialNumber(context)) :
                    DeviceIdUtils.getHardwareSerialNumber(context);
            cache.put("hardware_serial_number", hardwareSn);
        }

        deviceInfoJsonBuilder.put("hardware_serial_number", hardwareSn);

        //gid
        PageContract.PageInfo gidInfo = teemoContext.getDeviceInfoProvider().create(teemoContext, false);
        String currentGid = cache.get("gid");
        String originalGid = cache.get("original_gid");
        // A null page ID is cached as a null original, so the original == null test forces a
        // recompute on each call until a non-null ID appears.
        if (TextUtils.isEmpty(currentGid) || originalGid == null || !originalGid.equals(gidInfo.getPageId())) {
            String originalValue = gidInfo.getPageId();
            currentGid = teemoContext.getStrategy(HashedItem.GID) == EncryptType.MD5 ?
                    HashUtils.md5(originalValue) : originalValue;
            cache.put("gid", currentGid);
            cache.put("original_gid", originalValue);
        }


        deviceInfoJsonBuilder.put("gid", currentGid);

        String gidStatusStr = cache.get("gid_status");
        String originalGidStatus = cache.get("original_gid_status");
        // The type is compared as its String form because the cache stores only strings; for
        // example, type 2 is cached as "2".
        if (TextUtils.isEmpty(gidStatusStr) || originalGidStatus == null || !originalGidStatus.equals
                (String.valueOf(gidInfo.getType()))) {
            String originalValue = String.valueOf(gidInfo.getType());
            gidStatusStr = teemoContext.getStrategy(HashedItem.GID_STATUS) == EncryptType.MD5 ?
                    HashUtils.md5(originalValue) : originalValue;
            cache.put("original_gid_status", originalValue);
            cache.put("gid_status", gidStatusStr);

        }

        deviceInfoJsonBuilder.put("gid_status", gidStatusStr);

        //imsi
        String previousImsi = cache.get("imsi");
        if (TextUtils.isEmpty(previousImsi)) {
            previousImsi = teemoContext.getStrategy(HashedItem.IMSI) == EncryptType.MD5 ?
                    HashUtils.md5(DeviceIdUtils.getImsi(teemoContext.getContext(), null)) :
                    DeviceIdUtils.getImsi(teemoContext.getContext(), null);
            cache.put("imsi", previousImsi);
        }

        deviceInfoJsonBuilder.put("imsi", previousImsi);

        deviceInfoJsonBuilder.put("ab_info", getAbInfo());
        deviceInfoJsonBuilder.put("ab_codes", getAbCodes());

        // Each hardware section is a nested JSON string that is refreshed on its own cycle, so
        // sections within one result can come from different points in time.
        deviceInfoJsonBuilder.put("cpu_info", getCpuInfo(context));
        deviceInfoJsonBuilder.put("ram_info", getRamInfo(context));
        deviceInfoJsonBuilder.put("rom_info", getRomInfo(context));
        deviceInfoJsonBuilder.put("sd_card_info", getSdCardInfo(context));
        deviceInfoJsonBuilder.put("battery_info", getBatteryInfo(context));
        deviceInfoJsonBuilder.put("camera_info", getCameraInfo(context));

        deviceInfoJsonBuilder.put("app_global_params", cacheStore.getString(GLOBAL_PARAMS_KEY, null));

        // The global UUID is cached as returned, with no hashing strategy applied.
        String globalUniqueId = cache.get("g_uuid");
        if (TextUtils.isEmpty(globalUniqueId)) {
            globalUniqueId = DeviceIdUtils.getGlobalUuid(context, null);
            cache.put("g_uuid", globalUniqueId);
        }
        deviceInfoJsonBuilder.put("g_uuid", globalUniqueId);

        // OAID, VAID and AAID are read only from storage; with a null original, resolveValue never
        // writes, and returns null when nothing is stored.
        deviceInfoJsonBuilder.put("oaid", resolveValue(configStorage, PrefKey.DEVICE_ID_OAID,
                null));
        deviceInfoJsonBuilder.put("vaid", resolveValue(configStorage, PrefKey.DEVICE_ID_VAID,
                null));
        deviceInfoJsonBuilder.put("aaid", resolveValue(configStorage, PrefKey.DEVICE_ID_AAID,
                null));
        deviceInfoJsonBuilder.put("package_info", getPackageInfo());
        // A failure while building or serialising yields an empty string rather than JSON, so
        // callers receive either a JSON object or "".
        try {
            return deviceInfoJsonBuilder.build().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取imei
     *
     * @param teemoContext sdk context
     */
    public synchronized static String[] getImeiPair(TeemoContext teemoContext) {
        // The current IMEI is read only when its hashed or raw cache entry is empty, and is then
        // reused for as long as the process lives.
        String originalImei = cache.get("original_current_imei");
        String currentImei = cache.get("current_imei");
        if (TextUtils.isEmpty(currentImei) || TextUtils.isEmpty(originalImei)) {
            originalImei = DeviceIdUtils.getImei(teemoContext.getContext
                    (), null);
            currentImei = teemoContext.getStrategy(HashedItem.IMEI) ==
                    EncryptType
                            .MD5 ? HashUtils
                    .md5
                            (originalImei) :
                    originalImei;
            cache.put("current_imei", currentImei);
            cache.put("original_current_imei", originalImei);

        }

        // The first-seen IMEI is resolved from storage using the raw current value as the
        // fallback, so the raw IMEI is persisted the first time it is non-empty. Example: if
        // storage is empty and "123" is read, "123" is stored, and the hashed or plain form is
        // returned second.
        String previousImei = cache.get("imei");
        if (TextUtils.isEmpty(previousImei)) {
            previousImei = resolveValue(teemoContext.getStateManager(), PrefKey.D_IMEI, originalImei);
            previousImei = teemoContext.getStrategy(HashedItem.IMEI) == EncryptType.MD5 ? HashUtils.md5(previousImei) :
                    previousImei;
            cache.put("imei", previousImei);
        }
        // Order is {current, first-seen}; getDeviceInfo relies on this when it maps the two to
        // "current_imei" and "imei".
        return new String[]{currentImei, previousImei};
    }

    /**
     * 获取android id
     *
     * @param teemoContext sdk context
     */
    public synchronized static String[] getAndroidIdPair(TeemoContext teemoContext) {

        // Uses the same cache keys as the Android ID block in getDeviceInfo, so the two stay
        // consistent, and the first to run does the read.
        String originalAnid = cache.get("original_current_android_id");
        String currentAnid = cache.get("current_android_id");
        if (TextUtils.isEmpty(currentAnid) || TextUtils.isEmpty(originalAnid)) {
            originalAnid = DeviceIdUtils.getAndroidId(teemoContext.getContext
                    (), null);
            currentAnid = teemoContext.getStrategy(HashedItem.ANDROID_ID) ==
                    EncryptType
                            .MD5 ? HashUtils
                    .md5
                            (originalAnid) :
                    originalAnid;
            cache.put("current_android_id", currentAnid);
            cache.put("original_current_android_id", originalAnid);
        }
        String previousAnid = cache.get("android_id");
        if (TextUtils.isEmpty(previousAnid)) {
            previousAnid = resolveValue(teemoContext.getStateManager(), PrefKey.D_ANDROID_ID, originalAnid);
            previousAnid = teemoContext.getStrategy(HashedItem.ANDROID_ID) == EncryptType.MD5 ? HashUtils.md5(previousAnid) :
                    previousAnid;
            cache.put("android_id", previousAnid);
        }
        // Order is {current, first-seen}, matching getImeiPair.
        return new String[]{currentAnid, previousAnid};
    }


    /**
     * Returns the stored value when one is present, otherwise the given value. It saves the given
     * value only when that value is non-empty and nothing is stored yet, so the first non-empty
     * value wins permanently. Example: stored "" with given "a" stores "a" and returns "a"; stored
     * "b" with given "a" returns "b" and writes nothing.
     */
    public static String resolveValue(ConfigStorage configStorage, PrefKey<String> key, String originalValue) {
        String savedValue = configStorage.get(key);
        if (!TextUtils.isEmpty(originalValue)) {
            if (TextUtils.isEmpty(savedValue)) {
                configStorage.put(key, originalValue);
            }
        }
        return !TextUtils.isEmpty(savedValue) ? savedValue : originalValue;
    }

    /**
     * Returns null until an ads ID is pushed, which the change check in getDeviceInfo treats as a
     * difference from any cached non-null value.
     */
    private static String getAdsId() {
        return cacheStore.getString(ADS_KEY, null);
    }

    /**
     * 获取渠道
     *
     * @param defaultValue 默认渠道
     * @return 渠道
     */
    public static String getChannel(String defaultValue) {
        return cacheStore.getString(CHANNEL_KEY, defaultValue);
    }

    /**
     * 获取用户的UID
     *
     * @return uid
     */
    public static String getUid() {
        return cacheStore.getString(UID_KEY, null);
    }

    private static String getAbInfo() {
        return cacheStore.getString(AB_INFO_KEY, null);
    }

    private static String getAbCodes() {
        return cacheStore.getString(AB_KEY, null);
    }


    /**
     * After a fresh read the counter is 0; each of the next twenty calls returns the cached JSON
     * and raises the counter by one, up to 20. The twenty-first call then reads the CPU again and
     * resets the counter, so results are at most twenty calls old.
     */
    private static String getCpuInfo(Context applicationContext) {
        if (cpuInfoCache != null && cpuInfoCache.length() > 0 && cpuInfoCount < MAX_CACHE_COUNT) {
            cpuInfoCount++;
            return cpuInfoCache;
        }
        JsonUtils.JsonBuilder json = JsonUtils.wrap(new JSONObject());
        json.put("cpu_max_freq", CpuUtils.getMaxFreq(applicationContext));
        json.put("cpu_min_freq", CpuUtils.getMinFreq(applicationContext));
        json.put("cpu_processor", CpuUtils.getProcessor(applicationContext));
        json.put("cpu_kernels", CpuUtils.getKernels(applicationContext));
        json.put("cpu_abis", CpuUtils.getAbis());
        // The cache is set only after all five readings are put, so an exception from a reader
        // leaves the previous cache and counter unchanged.
        cpuInfoCache = json.toString();
        cpuInfoCount = 0;
        return cpuInfoCache;
    }

    /**
     * Uses the same twenty-reuse cycle as getCpuInfo; MemoryUtils returns {total, free}.
     */
    private static String getRamInfo(Context applicationContext) {

        if (ramInfoCache != null && ramInfoCache.length() > 0 && ramInfoCount < MAX_CACHE_COUNT) {
            ramInfoCount++;
            return ramInfoCache;
        }
        JsonUtils.JsonBuilder json = JsonUtils.wrap(new JSONObject());
        String[] ramInfo = MemoryUtils.getRamSize(applicationContext);
        json.put("ram_total", ramInfo[0]);
        json.put("ram_free", ramInfo[1]);
        ramInfoCache = json.toString();
        ramInfoCount = 0;
        return ramInfoCache;
    }

    /**
     * Uses the same cycle; index 0 is total ROM and index 1 is free ROM.
     */
    private static String getRomInfo(Context applicationContext) {

        if (romInfoCache != null && romInfoCache.length() > 0 && romInfoCount < MAX_CACHE_COUNT) {
            romInfoCount++;
            return romInfoCache;
        }
        JsonUtils.JsonBuilder json = JsonUtils.wrap(new JSONObject());
        String[] romInfo = MemoryUtils.getRomSize(applicationContext);
        json.put("rom_total", romInfo[0]);
        json.put("rom_free", romInfo[1]);
        romInfoCache = json.toString();
        romInfoCount = 0;
        return romInfoCache;
    }

    /**
     * Uses the same cycle, with MemoryUtils supplying the SD card total and free sizes in that
     * order.
     */
    private static String getSdCardInfo(Context applicationContext) {
        if (sdCardInfoCache != null && sdCardInfoCache.length() > 0 && sdCardInfoCount < MAX_CACHE_COUNT) {
            sdCardInfoCount++;
            return sdCardInfoCache;
        }
        JsonUtils.JsonBuilder json = JsonUtils.wrap(new JSONObject());
        String[] ramInfo = MemoryUtils.getSdCardSize(applicationContext);
        json.put("sd_card_total", ramInfo[0]);
        json.put("sd_card_free", ramInfo[1]);
        sdCardInfoCache = json.toString();
        sdCardInfoCount = 0;
        return sdCardInfoCache;
    }

    /**
     * Uses the same cycle, so battery level and status can lag the device by up to twenty calls.
     */
    private static String getBatteryInfo(Context applicationContext) {

        if (batteryInfoCache != null && batteryInfoCache.length() > 0 && batteryInfoCount < MAX_CACHE_COUNT) {
            batteryInfoCount++;
            return batteryInfoCache;
        }
        JsonUtils.JsonBuilder json = JsonUtils.wrap(new JSONObject());
        json.put("battery_health", BatteryUtils.getHealth(applicationContext));
        json.put("battery_status", BatteryUtils.getStatus(applicationContext));
        json.put("battery_level", BatteryUtils.getLevel(applicationContext));
        json.put("battery_temperature", BatteryUtils.getTemperature(applicationContext));
        json.put("battery_voltage", BatteryUtils.getVoltage(applicationContext));
        batteryInfoCache = json.toString();
        batteryInfoCount = 0;
        return batteryInfoCache;
    }


    /**
     * Uses the same reuse cycle, but the input is the digits pushed under PACKAGE_DIGITS_KEY. When
     * they are empty, null is returned and any earlier cache is kept; because the counter stays
     * spent, each later call re-reads the digits.
     */
    public static String getPackageInfo() {
        if (packageInfoCache != null && packageInfoCache.length() > 0 && packageInfoCount < MAX_CACHE_COUNT) {
            packageInfoCount++;
            return packageInfoCache;
        }
        String digits = cacheStore.getString(PACKAGE_DIGITS_KEY, null);

        if (TextUtils.isEmpty(digits)) {
            return null;
        }
        JsonUtils.JsonBuilder json = JsonUtils.wrap(new JSONObject());
        json.put(PACKAGE_DIGITS_KEY, digits);
        packageInfoCache = json.toString();
        packageInfoCount = 0;
        return packageInfoCache;
    }

    private static JSONObject getCameraInfo(final Context context) {
        return null;
    }
}

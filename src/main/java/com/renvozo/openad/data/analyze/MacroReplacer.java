/*
 * Expands __NAME__ placeholders in tracking URLs with device and request values. A static
 * initializer runs once, on first use of the class, and needs AdContextHolder to already hold a
 * context. It reads the device id, Android id, user agent, model and MAC address, hashes the ids
 * and MAC with MD5 and caches all of them in static fields. replaceMacros fills the full set and
 * replaceTimestampMacros only the timestamp, and both then delete any placeholder still left.
 */
package com.renvozo.openad.data.analyze;

import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.openad.common.util.DeviceUtils;
import com.renvozo.openad.common.util.EncryptUtils;
import com.renvozo.openad.common.util.NetworkUtils;
import com.renvozo.openad.data.AdContextHolder;
import com.renvozo.openad.data.support.SdkSettings;

public class MacroReplacer {

    private static final String ANDROID_ID_MACRO = "__ANDROIDID__";
    private static final String MAC_MACRO = "__MAC__";
    private static final String IMEI_MACRO = "__IMEI__";
    private static final String OS_MACRO = "__OS__";
    private static final String TERM_MACRO = "__TERM__";
    private static final String TIMESTAMP_MACRO = "__TIMESTAMP__";
    private static final String IP_MACRO = "__IP__";
    private static final String UA_MACRO = "__UA__";
    private static final String AD_ID_MACRO = "__ADID__";
    private static final String IDEA_ID_MACRO = "__IDEAID__";
    private static final String TS_MACRO = "__TS__";
    private static final String REQUEST_ID_MACRO = "__REQUESTID__";
    /**
     * Non-greedy, so each token is matched on its own: "a__X__b__Y__c" becomes "abc" once both are
     * removed.
     */
    private static final String MACRO_PATTERN = "__(.*?)__";

    /**
     * Fixed value for the OS macro; nothing here changes it.
     */
    private static String osValue = "0";
    private static String imei;
    private static String term;
    private static String androidId;
    private static String mac;
    private static String userAgent;

    static {
        String deviceId = DeviceUtils.getDeviceId(AdContextHolder.getInstance().getContext());
        String md5DeviceId = EncryptUtils.md5String(deviceId);
        imei = md5DeviceId;

        String androidId = DeviceUtils.getAndroidId(AdContextHolder.getInstance().getContext());
        String md5AndroidId = EncryptUtils.md5String(androidId);
        MacroReplacer.androidId = md5AndroidId;

        userAgent = DeviceUtils.getUserAgent(AdContextHolder.getInstance().getContext());

        String model = DeviceUtils.getModel();
        if (!TextUtils.isEmpty(model)) {
            // A null or empty model leaves term null, so __TERM__ is later stripped.
            term = model.replace(" ", "");// 华为P8 MAX --> 华为P8MAX
        }

        String macAddress = NetworkUtils.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            // Uppercased with colons removed before hashing, so "a1:b2:c3" and "A1B2C3" both hash
            // the same input, "A1B2C3".
            macAddress = macAddress.toUpperCase().replace(":", "");
        }
        String md5Mac = EncryptUtils.md5String(macAddress);
        mac = md5Mac;

    }


    /**
     * 替换url宏
     */
    public static String replaceMacros(String url, String requestId, String adId) {

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // Seconds since the epoch, used for both __TIMESTAMP__ and __TS__.
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String ip = SdkSettings.getInstance(AdContextHolder.getInstance().getContext()).getRemoteIp();

        // An empty cached value leaves its macro in place for the final pass to remove, so that
        // parameter goes out empty; only the user agent is URL-encoded, and requestId and adId are
        // used as given.
        String replacedUrl = url.replace(OS_MACRO, TextUtils.isEmpty(osValue) ? OS_MACRO : osValue)
                .replace(IMEI_MACRO, TextUtils.isEmpty(imei) ? IMEI_MACRO : imei)
                .replace(MAC_MACRO, TextUtils.isEmpty(mac) ? MAC_MACRO : mac)
                .replace(ANDROID_ID_MACRO, TextUtils.isEmpty(androidId) ? ANDROID_ID_MACRO : androidId)
                .replace(UA_MACRO, TextUtils.isEmpty(userAgent) ? UA_MACRO : Uri.encode(userAgent))
                .replace(TIMESTAMP_MACRO, ts)
                .replace(TERM_MACRO, TextUtils.isEmpty(term) ? TERM_MACRO : term)
                .replace(TS_MACRO, ts)
                .replace(REQUEST_ID_MACRO, requestId)
                .replace(AD_ID_MACRO, adId)
                .replace(IDEA_ID_MACRO, adId)
                .replace(IP_MACRO, TextUtils.isEmpty(ip) ? IP_MACRO : ip);

        // For example, "x?m=__MAC__&z=__OTHER__" with an empty MAC hash gives "x?m=&z=".
        replacedUrl = replacedUrl.replaceAll(MACRO_PATTERN, "");
        return replacedUrl;
    }

    /**
     * 替换时间戳宏
     */
    public static String replaceTimestampMacros(String url, int timestamp) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String replacedUrl = url.replace(TIMESTAMP_MACRO, timestamp + "");
        // Every macro other than the timestamp is removed rather than filled on this path.
        return replacedUrl.replaceAll(MACRO_PATTERN, "");
    }

}

/*
 * Builds the binary request body for an AB testing query. It collects identifiers into a JSON map:
 * the session id, hashed with MD5 when the context's strategy for GID says so, the user id when
 * present, and a device id chosen by SDK level. It encrypts the JSON text with the context's AB
 * key and puts a header of protocol version, total length, app key and key version in front. Any
 * exception is logged and the method returns null.
 */
package com.renvozo.library.abtesting;

import android.os.Build;
import android.text.TextUtils;

import com.renvozo.library.abtesting.util.AesCipher;
import com.renvozo.library.abtesting.util.FileStore;
import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.sdk.content.EncryptType;
import com.renvozo.library.analytics.sdk.content.HashedItem;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.DeviceInfoCollector;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.utils.HashUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: request builder for request parameter.
 */
class AbTestingRequestBuilder {
    private static final String TAG = "ABTestingRequest";
    private static final String KEY_GID = "";
    private static final String KEY_MEITU_ACCOUNT = "meitu_account";
    private static final String KEY_IMEI = "imei";

    public static byte[] buildRequest() {
        try {
            //body json
            TeemoContext context = TeemoContext.getInstance();
            Map<String, String> body = new HashMap<>();
            String gid = Analytics.getSessionId();
            if (!TextUtils.isEmpty(gid)) {
                if (context.getStrategy(HashedItem.GID) == EncryptType.MD5) {
                    body.put(KEY_GID, HashUtils.md5(gid));
                } else {
                    body.put(KEY_GID, gid);
                }
            }
            String meituId = DeviceInfoCollector.getUid();
            if (!TextUtils.isEmpty(meituId)) {
                body.put(KEY_MEITU_ACCOUNT, meituId);
            }
            // From Android Q on, the Android ID replaces the IMEI, but it is still sent under the
            // imei key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                body.put(KEY_IMEI, DeviceInfoCollector.getAndroidIdPair(context)[0]);
            } else {
                body.put(KEY_IMEI, DeviceInfoCollector.getImeiPair(context)[0]);
            }
            JSONObject json = new JSONObject(body);
            String jsonData = json.toString();
            Logger.debug(TAG, jsonData);

            // header part and aes cipher
            String aesKey = context.getAbAesKey();
            byte[] keyBytes = FileStore.hexToBytes(aesKey);
            byte[] ciphered = AesCipher.encrypt(jsonData.getBytes("utf-8"), keyBytes);

            //包总长度(14字节包头 + body size)
            int totalLen = ciphered.length + 14;
            byte[] packageLen = FileStore.intToBytes(totalLen, true);
            byte appKey[] = FileStore.hexToBytes(context.getAppKey());
            // The fields go in this order: protocol version, packet length, app key, key version,
            // ciphertext. totalLen above must match the bytes this concatenation actually
            // produces.
            return FileStore.concat(new byte[]{context.getProtocolVersion()}, packageLen, appKey, new byte[]{context.getAbAesVersion()}, ciphered);

        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            return null;
        }
    }
}

/*
 * Builds the binary request that asks the server for a global id, and decodes the server's reply.
 * The constructor makes a fresh AES key and captures device info, the app key, the RSA key and the
 * protocol type. buildRequestData turns the old and current GidInfo plus device info into JSON and
 * AES-encrypts it. It then hashes the timestamp together with the ciphertext and packs a prefix, a
 * header carrying the RSA-encrypted AES key, and the body. parseResponseData checks the reply's
 * RSA signature and decrypts it with that same AES key, so it must run on the instance that built
 * the request.
 */
package com.renvozo.library.analytics.gid;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.crypto.cipher.AesCipher;
import com.renvozo.library.analytics.sdk.crypto.cipher.RsaCipher;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.storage.PrefKey;
import com.renvozo.library.analytics.sdk.utils.HashUtils;
import com.renvozo.library.analytics.sdk.utils.HexUtils;
import com.renvozo.library.analytics.sdk.utils.JsonUtils;
import com.renvozo.library.analytics.sdk.utils.StringUtils;
import com.renvozo.library.analytics.sdk.utils.device.CpuUtils;
import com.renvozo.library.analytics.sdk.utils.device.DeviceIdUtils;
import com.renvozo.library.analytics.sdk.utils.device.NetworkUtils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * Each instance serves one request/response exchange, because the AES key it holds both encrypts
 * the outgoing body and decrypts the reply.
 */
class GidNetWrapper {
    private static final String LOG_TAG = "GidNetWrapper";

    private static final String GID_KEY = "gid";
    private static final String SDK_VERSION_KEY = "sdk_version";
    private static final String ANDROID_UPDATE_COUNT_KEY = "android_update_count";
    private static final String DEVICE_MODEL_KEY = "device_model";
    private static final String BRAND_KEY = "brand";
    private static final String OS_TYPE_KEY = "os_type";
    private static final String OS_VERSION_KEY = "os_version";
    private static final String CARRIER_KEY = "carrier";
    private static final String NETWORK_KEY = "network";
    private static final String CPU_PROCESSOR_KEY = "cpu_processor";
    private static final String CPU_ABIS_KEY = "cpu_abis";
    private static final String OLD_INFO_KEY = "old_info";
    private static final String CURRENT_INFO_KEY = "current_info";
    private static final String DEVICE_INFO_KEY = "device_info";
    private static final String IMEI_KEY = "imei";
    private static final String ICCID_KEY = "iccid";
    private static final String MAC_ADDR_KEY = "mac_addr";
    private static final String ANDROID_ID_KEY = "android_id";
    private static final String ADVERTISING_ID_KEY = "advertising_id";
    private static final String G_UUID_KEY = "g_uuid";
    private static final String VAID_KEY = "vaid";
    private static final String OAID_KEY = "oaid";
    private static final String AAID_KEY = "aaid";
    private static final String MODEL_KEY = "model";

    private final short protocolType;
    /**
     * A random key made per instance; it travels RSA-encrypted in the request header and is reused
     * in parseResponseData to decrypt the reply.
     */
    private final byte[] aesKey;
    private final String appKey;
    /**
     * Holds the context's RSA key, which encrypts the AES key in the header and verifies the
     * response signature.
     */
    private final String appPassword;
    private final JSONObject deviceInfo;

    private final String androidUpdateCount;
    private final GidInfo oldInfo;
    /**
     * Sent as current_info, and it is also the object parseResponseData updates and returns, so
     * callers see the new gid on this same instance.
     */
    private final GidInfo currentInfo;
    private final short overrideStatus;

    GidNetWrapper(TeemoContext context, GidInfo currentGidInfo, GidInfo oldGidInfo) {
        this.currentInfo = currentGidInfo;
        this.oldInfo = oldGidInfo;
        aesKey = HexUtils.hexToBytes(AesCipher.generateKeyHex());
        appKey = context.getAppKey();
        appPassword = context.getRsaKey();
        deviceInfo = buildDeviceInfo(context.getContext());
        protocolType = context.getEtVersion();
        // Read once at construction and sent as android_update_count.
        androidUpdateCount = context.getStateManager().get(PrefKey.N_ANDROID_UPDATE_COUNT);
        overrideStatus = 0;
    }

    @Nullable
    private String buildGidJson() {
        JSONObject oldJsonObj;
        JSONObject nowJsonObj;
        final GidInfo oldGidInfo = this.oldInfo;
        final GidInfo nowGidInfo = this.currentInfo;

        // The gid sent is the old info's id; when that id is empty, the old identifiers are left
        // out and old_info goes as an empty object.
        String gid = oldGidInfo.getPageId();
        if (TextUtils.isEmpty(gid)) {
            oldJsonObj = new JSONObject();
        } else {
            // mac_addr is always sent as an empty string, in both old_info and current_info.
            oldJsonObj = JsonUtils.wrap(new JSONObject())
                    .put(IMEI_KEY, oldGidInfo.imei)
                    .put(ICCID_KEY, oldGidInfo.iccId)
                    .put(ANDROID_ID_KEY, oldGidInfo.androidId)
                    .put(MAC_ADDR_KEY, "")
                    .put(ADVERTISING_ID_KEY, oldGidInfo.adsId)
                    .put(G_UUID_KEY, oldGidInfo.guuId)
                    .put(VAID_KEY, oldGidInfo.vaid)
                    .put(OAID_KEY, oldGidInfo.oaid)
                    .put(AAID_KEY, oldGidInfo.aaid)
                    .put(MODEL_KEY, oldGidInfo.deviceModel)
                    .build();
        }

        nowJsonObj = JsonUtils.wrap(new JSONObject())
                .put(IMEI_KEY, nowGidInfo.imei)
                .put(ICCID_KEY, nowGidInfo.iccId)
                .put(ANDROID_ID_KEY, nowGidInfo.androidId)
                .put(MAC_ADDR_KEY, "")
                .put(ADVERTISING_ID_KEY, nowGidInfo.adsId)
                .put(G_UUID_KEY, nowGidInfo.guuId)
                .put(VAID_KEY, nowGidInfo.vaid)
                .put(OAID_KEY, nowGidInfo.oaid)
                .put(AAID_KEY, nowGidInfo.aaid)
                .put(MODEL_KEY, nowGidInfo.deviceModel)
                .build();

        // device_info is the object built in the constructor, so carrier and network type reflect
        // construction time, not send time.
        JSONObject gidJson = JsonUtils.wrap(new JSONObject())
                .put(GID_KEY, gid)
                .put(SDK_VERSION_KEY, "4.8.0")
                .put(OLD_INFO_KEY, oldJsonObj)
                .put(CURRENT_INFO_KEY, nowJsonObj)
                .put(DEVICE_INFO_KEY, deviceInfo)
                .put(ANDROID_UPDATE_COUNT_KEY, androidUpdateCount)
                .build();

        return gidJson.toString();
    }

    private String buildDebugString() {
        final TeemoContext context = TeemoContext.getInstance();
        return "{" +
                "Time：" + System.currentTimeMillis() + " " +
                "mAppKey：" + this.appKey + " " +
                "A_GUUID :" +
                DeviceIdUtils
                        .getGlobalUuid(context.getContext(), null) +
                " A_ANDROID_ID：" + DeviceIdUtils.getAndroidId(context.getContext(), null) +
                "}";
    }

    /**
     * Called once from the constructor; gathers model, brand, OS version, carrier, network type
     * and CPU details.
     */
    private JSONObject buildDeviceInfo(Context context) {
        return JsonUtils.wrap(new JSONObject())
                .put(DEVICE_MODEL_KEY, Build.MODEL)
                .put(BRAND_KEY, Build.BRAND)
                .put(OS_TYPE_KEY, "Android")
                .put(OS_VERSION_KEY, Build.VERSION.RELEASE)
                .put(CARRIER_KEY, NetworkUtils.getCarrier(context, null))
                .put(NETWORK_KEY, NetworkUtils.getNetworkType(context, null))
                .put(CPU_PROCESSOR_KEY, CpuUtils.getCpuProcessor(context))
                .put(CPU_ABIS_KEY, CpuUtils.getCpuAbis())
                .build();
    }

    @Nullable
    private byte[] encryptBody(String plainText) {
        byte[] bodyData;
        try {
            // Returns null if UTF-8 is unavailable, and buildRequestData treats null as failure; a
            // null result from AesCipher.encrypt is passed through to the same check.
            bodyData = plainText.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ignore) {
            Logger.warn(LOG_TAG, "Failed call encryptWithAes, UnsupportedEncodingException.");
            return null;
        }

        return AesCipher.encrypt(aesKey, bodyData);
    }

    @Nullable
    private byte[] signBody(byte[] bodyEncrypted, long timestamp) {
        // The hash input is the 8-byte big-endian timestamp followed by the ciphertext, so a
        // 64-byte body gives a 72-byte buffer; the same timestamp goes into the header, so the
        // receiver can recompute the hash.
        ByteBuffer bbuff = ByteBuffer.allocate(bodyEncrypted.length + 8);
        bbuff.putLong(timestamp);
        bbuff.put(bodyEncrypted);
        byte[] bodySign = HashUtils.hash(bbuff.array());

        return bodySign;
    }

    /**
     * Returns null if RSA encryption of the AES key fails or if appKey does not decode to exactly
     * 8 bytes, which means 16 hex digits. The header reserves 16 bytes for the sign, so bodySign
     * must be exactly 16 bytes long to fit its slot.
     */
    @Nullable
    private static byte[] generateHeader(short protocolType, String appKey, String appPwd, byte[] aesKey, long timestamp, byte[] bodySign) {
        byte[] passwordEncrypted;
        try {
            passwordEncrypted = RsaCipher.encryptByPublicKey(appPwd, aesKey);
        } catch (Exception e) {
            Logger.warn(LOG_TAG, "Failed call generateHeader, RsaCipher.encryptByPublicKey:"+e.getMessage());
            return null;
        }

        // protocol type, app key, timestamp, body sign, then the encrypted AES key
        byte[] header = new byte[8 + 8 + 2 + 16 + passwordEncrypted.length];
        ByteBuffer bbuff = ByteBuffer.wrap(header);
        bbuff.putShort(protocolType);
        byte[] hexBytes = HexUtils.hexToBytes(appKey);
        if (hexBytes.length != 8) {
            Logger.warn(LOG_TAG, "Failed call generateHeader, appKey hex byte len:" + hexBytes.length);
            return null;
        }
        bbuff.put(hexBytes);
        bbuff.putLong(timestamp);
        bbuff.put(bodySign);
        bbuff.put(passwordEncrypted);
        return header;
    }

    /**
     * Seven bytes, all big-endian: a leading format byte of 1, then the total request length
     * including these 7 bytes, then the header length.
     */
    private static byte[] buildPrefix(int total, short headerLen) {
        byte[] prefix = new byte[7];
        ByteBuffer bbuff = ByteBuffer.wrap(prefix);
        bbuff.put((byte) 1);
        bbuff.putInt(total);
        bbuff.putShort(headerLen);
        return prefix;
    }

    /**
     * Returns null at the first step that fails (JSON, encryption, hash or header); otherwise it
     * returns prefix, header and body concatenated.
     */
    @Nullable
    byte[] buildRequestData() {
        String gidJson = buildGidJson();
        Logger.verbose(LOG_TAG, "Gid info jsonData ->" + gidJson);
        if (TextUtils.isEmpty(gidJson)) {
            Logger.warn(LOG_TAG, "Failed call buildRequestData, jsonData isnull.");
            return null;
        }

        byte[] bodyData = encryptBody(gidJson);
        if (bodyData == null) {
            Logger.warn(LOG_TAG, "Failed call buildRequestData, bodyData isnull.");
            return null;
        }

        // The timestamp is taken once and used for both the hash and the header, so the two match.
        long timestamp = System.currentTimeMillis();
        byte[] bodySign = signBody(bodyData, timestamp);
        if (bodySign == null) {
            Logger.warn(LOG_TAG, "Failed call buildRequestData, bodySign isnull.");
            return null;
        }

        byte[] header = generateHeader(protocolType, appKey, appPassword, aesKey, timestamp, bodySign);
        if (header == null) {
            Logger.warn(LOG_TAG, "Failed call buildRequestData, header isnull.");
            return null;
        }

        //buildPrefix
        short headerLen = (short) header.length;
        // For example, a 162-byte header and a 64-byte body give 7 + 162 + 64 = 233, and this
        // total is written into the prefix itself.
        int totalDataLen = 7 + headerLen + bodyData.length;
        byte[] prefix = buildPrefix(totalDataLen, headerLen);
        byte[] requestData = new byte[totalDataLen];
        ByteBuffer bBuff = ByteBuffer.wrap(requestData);
        bBuff.put(prefix);
        bBuff.put(header);
        bBuff.put(bodyData);
        return requestData;
    }

    /**
     * The reply is laid out as int total length, short header length and short result code,
     * followed by a signature and a body. Returns null on short or malformed input, a bad
     * signature, failed decryption or a missing gid; otherwise it updates and returns currentInfo.
     */
    @Nullable
    GidInfo parseResponseData(byte[] respData) {
        final GidInfo gidInfo = this.currentInfo;
        // Eight bytes is the minimum: total (4), header length (2) and result code (2).
        if (respData == null || respData.length < 8) {
            Logger.warn(LOG_TAG, "ParseResponseData response data too short.");
            return null;
        }
        ByteBuffer buff = ByteBuffer.wrap(respData);
        int total = buff.getInt();
        short headLen = buff.getShort();
        short resultCode = buff.getShort();

        // Codes other than 1 and 2 carry no body to read; the info is updated with a null gid and
        // that code, and is still returned.
        if (resultCode != 1 && resultCode != 2) {
            gidInfo.update(null, resultCode);
        } else {
            // headLen counts the 2-byte result code, so the signature is the rest of the header.
            // The body is total minus headLen minus the 6 bytes of the total and headLen fields.
            // For example, total 300 and headLen 130 give a 128-byte sign and 300 - 130 - 6 = 164
            // body bytes, and 8 + 128 + 164 = 300.
            int signLen = headLen - 2;
            // Long arithmetic keeps an extreme total from wrapping around before the checks below.
            long bodyLenLong = (long) total - headLen - 6;
            // Rejects negative lengths and lengths past the buffer end, which would otherwise
            // throw NegativeArraySizeException or BufferUnderflowException.
            if (signLen < 0 || bodyLenLong < 0
                    || signLen > buff.remaining()
                    || bodyLenLong > buff.remaining() - signLen) {
                Logger.warn(LOG_TAG, "ParseResponseData invalid length fields.");
                return null;
            }
            byte[] signData = new byte[signLen];
            buff.get(signData);
            byte[] bodyData = new byte[(int) bodyLenLong];
            buff.get(bodyData);

            // The signature is checked on the still-encrypted body, before decryption.
            if (!RsaCipher.verify(bodyData, signData, appPassword)) {
                Logger.warn(LOG_TAG, "ParseResponseData check body sign error.");
                return null;
            }

            // Uses this instance's AES key, the one sent in the request header.
            byte[] originBody = AesCipher.decrypt(aesKey, bodyData);
            if (originBody == null) {
                Logger.warn(LOG_TAG, "ParseResponseData decrypt body error.");
                return null;
            }

            // Decodes with the platform default charset, which is UTF-8 on Android.
            String json = new String(originBody);
            String gid = JsonUtils.parse(json).optString(GID_KEY, null);
            if (TextUtils.isEmpty(gid)) {
                Logger.warn(LOG_TAG, "ParseResponseData get gid from json error.");
                return null;
            }
            gidInfo.update(gid, resultCode);
        }

        short testCode = overrideStatus;
        boolean validCode = resultCode == 1 || resultCode == 2;
        if (testCode != 0 && validCode) {
            gidInfo.update(gidInfo.getPageId(), testCode);
            Logger.debug(LOG_TAG, "ParseResponseData override gid status; real:%s, test:%s.", resultCode, (int) testCode);
        }

        return gidInfo;
    }

    /**
     * Returns true when any of imei, iccId, androidId, adsId, guuId or deviceModel differs between
     * the two infos; only these identifier fields are compared.
     */
    static boolean isInfoChanged(GidInfo oldInfo, GidInfo newInfo) {
        return !(StringUtils.equals(oldInfo.imei, newInfo.imei)
                && StringUtils.equals(oldInfo.iccId, newInfo.iccId)
                && StringUtils.equals("", "")
                && StringUtils.equals(oldInfo.androidId, newInfo.androidId)
                && StringUtils.equals(oldInfo.adsId, newInfo.adsId)
                && StringUtils.equals(oldInfo.guuId, newInfo.guuId)
                && StringUtils.equals(oldInfo.deviceModel, newInfo.deviceModel));
    }

}

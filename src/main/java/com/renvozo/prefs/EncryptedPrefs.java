/*
 * Stores typed preference values through PrefsUtils with both the entry name and the value
 * AES-encrypted and hex-encoded. Because the key and IV never change, the same name always
 * encrypts to the same hex string, which is what lets getDecrypted find an entry that putEncrypted
 * wrote. Values are stored as strings and come back converted to the type of the default passed
 * in.
 */
package com.renvozo.prefs;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.renvozo.library.util.prefs.PrefsUtils;
import com.renvozo.openad.common.util.LogUtils;
import com.mt.mttt.util.StringUtils;

public class EncryptedPrefs {

    private static final String ENCRYPT_KEY = "YOUR_PREFS_ENCRYPT_KEY";

    protected static void putEncrypted(String key, Object value) {
        putEncrypted(ShareKeys.SHARE_PREFS_NAME, key, value);
    }

    protected static void putEncrypted(String fileName, String key, Object value) {
        LogUtils.d("aaa", "key::" + key + "，encryptKey::" + encryptKey(key) + ",value::" + value);
        PrefsUtils.putString(fileName, encryptKey(key), encryptValue(value));
    }

    /**
     * A name that StringUtils.isEmpty accepts maps to the empty string instead of being encrypted;
     * getBytes here uses the platform default charset.
     */
    private static String encryptKey(String key) {
        if(StringUtils.isEmpty(key)) return "";
        return AesCrypto.bytesToHex(AesCrypto.encrypt(key.getBytes(), ENCRYPT_KEY, AesCrypto.getDefaultIv()));
    }

    private static String encryptValue(Object value) {
        // Null is stored as an empty string, which getDecrypted treats as absent and answers with
        // the default.
        if (value == null) return "";

        String strValue = null;
        // Only String, Boolean, Integer, Float and Long are converted; any other type leaves
        // strValue null, and getBytes below throws a NullPointerException.
        if (value instanceof String) {
            strValue = (String) value;
        } else if (value instanceof Boolean) {
            strValue = Boolean.toString((Boolean) value);
        } else if (value instanceof Integer) {
            strValue = Integer.toString((Integer) value);
        } else if (value instanceof Float) {
            strValue = Float.toString((Float) value);
        } else if (value instanceof Long) {
            strValue = Long.toString((Long) value);
        }

        return AesCrypto.bytesToHex(AesCrypto.encrypt(strValue.getBytes(), ENCRYPT_KEY, AesCrypto.getDefaultIv()));
    }

    protected static Object getDecrypted(@NonNull String key, @NonNull Object defValue) {
        return getDecrypted(ShareKeys.SHARE_PREFS_NAME, key, defValue);
    }

    protected static Object getDecrypted(@NonNull String fileName, @NonNull String key, @NonNull Object defValue) {
        String strCrypted = PrefsUtils.getString(fileName, encryptKey(key), null);

        if (strCrypted != null && !TextUtils.isEmpty(strCrypted)
                && !strCrypted.equals(defValue)) {
            String str = new String(AesCrypto.decrypt(AesCrypto.hexToBytes(strCrypted), ENCRYPT_KEY, AesCrypto.getDefaultIv())).trim();

            if (str != null && !StringUtils.isEmpty(str)
                    && !str.equals(defValue)) {
                // The default's runtime type picks the conversion: with defValue 0 and stored text
                // "5", Integer.valueOf returns 5. For the numeric types, text that is not a number
                // throws NumberFormatException, and a default of any other type falls through to
                // return the default.
                if (defValue instanceof String) {
                    LogUtils.d("aaa", "key::" + key + ",value::" + str);
                    return str;
                } else if (defValue instanceof Boolean) {
                    LogUtils.d("aaa", "key::" + key + ",value::" + Boolean.valueOf(str));
                    return Boolean.valueOf(str);
                } else if (defValue instanceof Integer) {
                    LogUtils.d("aaa", "key::" + key + ",value::" + Integer.valueOf(str));
                    return Integer.valueOf(str);
                } else if (defValue instanceof Float) {
                    LogUtils.d("aaa", "key::" + key + ",value::" + Float.valueOf(str));
                    return Float.valueOf(str);
                } else if (defValue instanceof Long) {
                    LogUtils.d("aaa", "key::" + key + ",value::" + Long.valueOf(str));
                    return Long.valueOf(str);
                }
            }
        }
        LogUtils.d("aaa", "key::" + key + "，encryptKey::" + encryptKey(key) + ",value::" + defValue);
        return defValue;
    }
}

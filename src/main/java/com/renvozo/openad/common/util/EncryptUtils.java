/*
 * Provides Base64 text conversion, MD5 hex digests and AES encryption of byte arrays as static
 * helpers. Failures are logged and answered with a fallback value instead of an exception. The two
 * MD5 methods pass their 16-byte digests to the private bytesToHex. encrypt and decrypt both route
 * into crypt with the algorithm fixed to AES and differ only in the mode flag.
 */
package com.renvozo.openad.common.util;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    /**
     * Values for the transformation argument of encrypt and decrypt; crypt passes an IV only when
     * iv is non-empty, which is how the ECB transformation is used.
     */
    public static final String ECB_TRANSFORMATION = "AES/ECB/PKCS5Padding";
    public static final String CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String base64Encode(String input)
    {
        try
        {
            // The string's bytes are taken in the platform default charset, and Base64.DEFAULT
            // output contains line breaks, including a trailing newline. If anything throws, for
            // instance on null input, the input is returned unchanged.
            return Base64.encodeToString(input.getBytes(), Base64.DEFAULT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtils.printStackTrace(e);
            return input;
        }
    }

    public static String base64Decode(String input)
    {
        byte[] decodeBytes;

        try
        {
            // Malformed Base64 is logged and treated as an empty byte array, so the result is an
            // empty string rather than an exception; the bytes are turned back into text with the
            // platform default charset.
            decodeBytes = Base64.decode(input, Base64.DEFAULT);
        }
        catch (IllegalArgumentException e)
        {
            LogUtils.printStackTrace(e);
            decodeBytes = new byte[0];
        }
        return new String(decodeBytes);
    }
    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 字节数组转为16进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        // Null or empty input returns null rather than an empty string.
        if (bytes == null) {
            return null;
        }
        int len = bytes.length;
        if (len == 0) {
            return null;
        }
        // Output is twice the input length, so a 16-byte MD5 digest becomes 32 uppercase hex
        // characters.
        char[] chars = new char[len << 1];
        for (int j = 0, i = 0; i < len; i++) {
            byte b = bytes[i];
            // High nibble first; masking before the shift keeps sign extension out of the index.
            // For example, -1 (0xFF) gives 0xF0 >>> 4 = 15, then 15, which is FF; 0x0A gives 0,
            // then 10, which is 0A.
            chars[j++] = HEX_DIGITS[(b & 0xF0) >>> 4];
            chars[j++] = HEX_DIGITS[b & 0x0F];
        }
        return new String(chars).toUpperCase();
    }

    /**
     * Computes the MD5 digest of the input string.
     *
     * @param str
     *          String to digest
     * @return Hex string format for the computed digest
     */
    public static String md5String(String str) {
        // Null or empty input returns an empty string without hashing; the text is hashed as
        // UTF-8, and any failure is logged and also yields an empty string.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            MessageDigest digester;
            digester = MessageDigest.getInstance("MD5");
            digester.update(str.getBytes("UTF-8"));
            byte[] hash = digester.digest();
            return bytesToHex(hash);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return "";
    }

    public static String md5Bytes(byte[] bytes) {
        // Unlike md5String, an empty array is hashed rather than short-circuited; only null
        // returns an empty string.
        if (bytes == null) {
            return "";
        }
        try {
            MessageDigest digester;
            digester = MessageDigest.getInstance("MD5");
            digester.update(bytes);
            byte[] hash = digester.digest();
            return bytesToHex(hash);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return "";
    }

    public static byte[] encrypt(byte[] data, byte[] key, String transformation, byte[] iv){
        return crypt(data, key, "AES", transformation, iv, true);
    }

    public static byte[] decrypt(byte[] data, byte[] key, String transformation, byte[] iv){
        return crypt(data, key, "AES", transformation, iv, false);
    }

    private static byte[] crypt(byte[] data, byte[] key, String algorithm, String transformation, byte[] iv, boolean isEncrypt)  {
        // Null or empty data or key returns null without touching the cipher. That is the same
        // value returned for any failure below, so callers must treat null as failure.
        if (data == null || data.length == 0 || key == null || key.length == 0) {
            return null;
        }
        try {
            SecretKey secretKey = null;
            if ("DES".equals(algorithm)) {
                DESKeySpec dks = new DESKeySpec(key);
                secretKey = SecretKeyFactory.getInstance(algorithm).generateSecret(dks);
            } else {
                // The raw key bytes are used directly; an AES key must be 16, 24 or 32 bytes, and
                // any other length makes init throw and the method return null.
                secretKey = new SecretKeySpec(key, algorithm);
            }

            Cipher cipher = Cipher.getInstance(transformation);
            // The IV parameter is supplied only when iv is non-empty; otherwise the cipher is
            // initialised with the key alone.
            if (iv != null && iv.length != 0) {
                cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
            } else {
                cipher.init(isEncrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secretKey);
            }
            return cipher.doFinal(data);
        }catch (Throwable t){
            t.printStackTrace();
        }
        return null;
    }
}

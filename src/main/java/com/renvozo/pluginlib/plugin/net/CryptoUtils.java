/*
 * Provides the hashing and AES helpers used to sign and encrypt request fields. encrypt and
 * decryptBase64 form a pair built on the same key and IV: the key is the first 16 hex characters
 * of the SHA-1 of a fixed string, and the IV is a fixed 16-character string. Because the cipher
 * runs without padding, encryptAes zero-fills data to a multiple of 16 bytes and decryptAes trims
 * it off again. toHex renders both digests as lowercase hex.
 */
package com.renvozo.pluginlib.plugin.net;

import android.text.TextUtils;
import android.util.Base64;

import com.renvozo.pluginlib.plugin.plug.utils.LogUtils;

import java.net.URLDecoder;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    private static final boolean DEBUG = LogUtils.DEBUG;

    private static final String AES_KEY = "YOUR_AES_KEY";
    private static final String AES_IV = "1234567890123456";
    private static final String AES_TRANSFORMATION = "AES/CBC/NoPadding";

    /**
     * Reverses encrypt by URL-decoding, then Base64-decoding, then AES-decrypting. Null or empty
     * input gives an empty string. On any failure the input is returned instead of an exception,
     * already URL-decoded if that step had finished.
     */
    public static String decryptBase64(String content) {
        try {
            if (content == null || content.length() == 0) {
                return "";
            }
            content = URLDecoder.decode(content);
            byte[] encryptedData = Base64.decode(content.getBytes(), Base64.NO_WRAP);
            return decryptAes(aesKey(), aesIv(), encryptedData);
        } catch (Throwable e) {
            if (DEBUG) {
                LogUtils.printStackTrace(e);
            }
            return content;
        }
    }

    /**
     * SHA-1 gives 40 hex characters. The first 16 are taken as text, so their 16 ASCII bytes make
     * an AES-128 key.
     */
    private static String aesKey() {
        return sha1(AES_KEY).substring(0, 16);
    }

    /**
     * SHA1加密文本
     *
     * @param digestStr 原文
     */
    public static String sha1(String digestStr) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(digestStr.getBytes());
            byte messageDigest[] = digest.digest();
            return toHex(messageDigest);
        } catch (Exception e) {
            if (DEBUG) {
                LogUtils.printStackTrace(e);
            }
        }
        return "";
    }

    /**
     * MD5加密文本
     *
     * @param text 原文
     */
    public static String md5(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(text.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();
            return toHex(messageDigest);
        } catch (Exception e) {
            if (DEBUG) {
                LogUtils.printStackTrace(e);
            }
        }
        return "";
    }

    /**
     * Each byte is masked to 0..255 so that negative bytes don't sign-extend, and single-digit
     * values get a leading zero: 0x0A becomes "0a" and -1 becomes "ff".
     */
    private static String toHex(byte[] bytes) {
        StringBuffer hexString = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                hexString.append("0");
            }
            hexString.append(hex);
        }
        return hexString.toString().toLowerCase();
    }

    private static byte[] hexToBytes(String encrypted) {
        if (encrypted == null || encrypted.length() < 2) {
            return new byte[]{};
        }
        encrypted = encrypted.toLowerCase();

        int count = encrypted.length() / 2;
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            String json = encrypted.substring(i * 2, i * 2 + 2);
            bytes[i] = (byte) (Integer.parseInt(json, 16) & 0xFF);
        }
        return bytes;
    }

    /**
     * Encrypts with the shared key and IV and Base64-encodes the result without line breaks. If
     * encryptAes fails it returns an empty array, which encodes to an empty string.
     */
    public static String encrypt(String content) {
        try {
            if (content == null || content.length() == 0) {
                return "";
            }

            byte[] encryptedData = encryptAes(aesKey(), aesIv(), content);
            return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
            return content;
        }
    }


    /**
     * AES加密
     *
     * @param keyStr     密钥
     * @param aesIvStr   初始向量
     * @param contentStr 加密文本
     */

    public static byte[] encryptAes(String keyStr, String aesIvStr, String contentStr) {
        byte[] encrypted = new byte[]{};
        byte[] rawKey = keyStr.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");

        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);//"算法/模式/补码方式"
            IvParameterSpec iv = new IvParameterSpec(aesIvStr.getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // Rounds the byte length up to the next multiple of the block size, which is 16 for
            // AES: 20 bytes become 32 and 32 stay 32. The added bytes remain zero, and this is
            // needed because NoPadding rejects partial blocks.
            int blockSize = cipher.getBlockSize();
            byte[] dataBytes = contentStr.getBytes();
            int length = dataBytes.length;
            if (length % blockSize != 0) {
                length = length + (blockSize - (length % blockSize));
            }
            System.out.println(length);
            byte[] plaintext = new byte[length];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
            encrypted = cipher.doFinal(plaintext);
        } catch (Exception e) {
            if (DEBUG) {
                LogUtils.printStackTrace(e);
            }
        }
        return encrypted;
    }

    /**
     * Any cipher error is rethrown as IllegalStateException, and decryptBase64 catches it. trim
     * removes the zero fill added by encryptAes, since it strips every character up to the space,
     * but it also strips real leading and trailing whitespace.
     */
    public static String decryptAes(String keyStr, String aesIvStr, byte[] encrypted) {
        String ret = "";
        byte[] rawKey = keyStr.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        try {
            Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);//"算法/模式/补码方式"
            IvParameterSpec iv = new IvParameterSpec(aesIvStr.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] original = cipher.doFinal(encrypted);
            ret = new String(original).trim();
        } catch (Exception e) {
            if (DEBUG) {
                LogUtils.printStackTrace(e);
            }
            throw new IllegalStateException(e);
        }
        return ret;
    }

    private static String aesIv() {
        return AES_IV;
    }
}

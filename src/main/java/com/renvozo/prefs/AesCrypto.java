/*
 * Performs AES in CBC mode with PKCS7 padding, using a key and IV derived from strings, and
 * converts the results to and from hex. makeKey and makeIv pad or cut their input to 32 and 16
 * characters before taking its UTF-8 bytes. encrypt and decrypt build a fresh Cipher on each call,
 * and the hex wrappers chain string, bytes, cipher and hex. Failures in encrypt, decrypt and both
 * hex wrappers are printed and returned as null rather than thrown.
 */
package com.renvozo.prefs;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    private static final String CCHARSET = "UTF-8";
    private static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";

    /**
     * 32 key bytes select AES-256 when every key character is a single byte in UTF-8.
     */
    private static int KEY_LENGTH = 32;

    /**
     * Generate Key(32)
     */
    private static SecretKeySpec makeKey(String key) {
        String keyAttr = key != null ? key : "";
        StringBuffer keyBuf = new StringBuffer(KEY_LENGTH);
        keyBuf.append(keyAttr);
        // Short keys are right-padded with '0' characters and long ones are cut: "abc" becomes
        // "abc" followed by 29 '0' characters, and a 40-character key keeps its first 32.
        while (keyBuf.length() < KEY_LENGTH) {
            keyBuf.append("0");
        }
        if (keyBuf.length() > KEY_LENGTH) {
            keyBuf.setLength(KEY_LENGTH);
        }

        byte[] raw = null;
        try {
            raw = keyBuf.toString().getBytes(CCHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If the charset lookup failed, raw stays null and SecretKeySpec rejects it with an
        // IllegalArgumentException, which encrypt and decrypt catch.
        SecretKeySpec secretKey = new SecretKeySpec(raw, "AES");//Generate SecretKeySpec by raw(32)

        return secretKey;
    }

    /**
     * Generate IV (16)
     */
    private static IvParameterSpec makeIv(String iv) {
        String ivAttr = iv != null ? iv : "";
        StringBuffer ivBuf = new StringBuffer(16);
        ivBuf.append(ivAttr);
        // 16 is the AES block size, which a CBC IV must match; padding and cutting work as in
        // makeKey.
        while (ivBuf.length() < 16) {
            ivBuf.append("0");
        }
        if (ivBuf.length() > 16) {
            ivBuf.setLength(16);
        }

        byte[] raw = null;
        try {
            raw = ivBuf.toString().getBytes(CCHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new IvParameterSpec(raw);
    }

    /**
     * Encrypt, output byte[]
     */
    public static byte[] encrypt(byte[] clear, String _key, String _iv) {
        byte[] encrypted;
        try {
            SecretKeySpec sks = makeKey(_key);
            IvParameterSpec ips = makeIv(_iv);

            Cipher cipher = null;
            cipher = Cipher.getInstance(TRANSFORMATION);

            cipher.init(Cipher.ENCRYPT_MODE, sks, ips);//SecretKeySpec & IvParameterSpec
            // Any exception, from key setup through doFinal, makes the method return null.
            encrypted = cipher.doFinal(clear);
        } catch (Exception e) {
            encrypted = null;
            e.printStackTrace();
        }
        return encrypted;
    }

    /**
     * Encrypt，output hexString
     */
    public static String encryptToHex(String clear, String key, String iv) {
        byte[] buf;
        try {
            buf = clear.getBytes("UTF-8");
        } catch (Exception e1) {
            buf = null;
            e1.printStackTrace();
        }

        buf = encrypt(buf, key, iv);
        if (buf == null) {
            return null;
        }
        return bytesToHex(buf);
    }

    /**
     * Decrypt, output byte[]
     */
    public static byte[] decrypt(byte[] encrypted, String _key, String _iv) {
        byte[] decrypted;
        try {
            SecretKeySpec sks = makeKey(_key);
            IvParameterSpec ips = makeIv(_iv);

            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, sks, ips);
            byte[] temp = encrypted;
            decrypted = cipher.doFinal(temp);
        } catch (Exception e) {
            decrypted = null;
            e.printStackTrace();
        }
        return decrypted;
    }

    /**
     * Decrypt from hexString
     */
    public static String decryptFromHex(String encrypted, String key, String iv) {
        byte[] decryptFrom;

        try {
            // A non-hex pair throws here, which leaves decryptFrom null; decrypt's catch then
            // turns that into a null result.
            decryptFrom = hexToBytes(encrypted);
        } catch (Exception e1) {
            decryptFrom = null;
            e1.printStackTrace();
        }

        decryptFrom = decrypt(decryptFrom, key, iv);
        if (decryptFrom == null) {
            return null;
        }

        String plainText = null;
        try {
            plainText = new String(decryptFrom, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return plainText;
    }

    /**
     * byte[] 2 hexString
     */
    public static String bytesToHex(byte[] b) {
        StringBuffer sb = new StringBuffer(b.length * 2);

        String tmp;
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xff stops sign extension, and single digits get a leading zero: byte
            // -1 gives "ff" and byte 10 gives "a", padded to "0a", so the pair ends as "FF0A".
            tmp = Integer.toHexString(b[i] & 0xff);
            if (tmp.length() == 1)
                sb.append("0");
            sb.append(tmp);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * hexString 2 byte[]
     */
    public static byte[] hexToBytes(String str) {
        // Null, or fewer than two characters, yields an empty array. An odd length drops the last
        // character, so "abc" gives the single byte 0xab. A non-hex pair throws
        // NumberFormatException.
        if (str == null || str.length() < 2) {
            return new byte[0];
        }
        str = str.toLowerCase();
        int l = str.length() / 2;
        byte[] result = new byte[l];
        for (int i = 0; i < l; i++) {
            String temp = str.substring(i * 2, i * 2 + 2);
            result[i] = (byte) (Integer.parseInt(temp, 16) & 0xff);
        }
        return result;
    }

    public static String getDefaultIv() {
        // The three pieces join into a 16-character string, so makeIv uses it without padding or
        // cutting.
        String defaultIv = "1234567";
        defaultIv += "8ABCDEFG" + "H";
        return defaultIv;
    }

}

/*
 * Symmetric encryption helpers built on AES in CBC mode with PKCS7 padding. Each public call
 * derives a key and an IV from plain strings through buildKey and buildIv, then runs a new Cipher.
 * Failures are printed and returned as null rather than thrown. encryptToHex and decryptFromHex
 * wrap encrypt and decrypt with UTF-8 text and an uppercase hex encoding, so text encrypted by one
 * can be read back by the other with the same key and IV.
 */
package com.renvozo.openad.common.util;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密类<br/>
 * 使用AES/CBC/PKCS7Padding
 */
public class AesUtil {

    private static final String ALGORITHM = "AES/CBC/PKCS7Padding";
    /**
     * The key length is counted in characters, not bits; 32 ASCII characters give a 32-byte,
     * 256-bit AES key.
     */
    private static int KEY_LENGTH = 32; // AES的key长度可选128，192，256

    /**
     * 秘钥
     *
     * @param key 要转换的密钥，不足补0，超出截取
     */
    private static SecretKeySpec buildKey(String key) {
        // A null key is treated as empty. For example, "abc" becomes "abc" followed by 29 '0'
        // characters, and a 40-character key keeps only its first 32. Because characters are
        // counted rather than bytes, non-ASCII characters encode to more than 32 UTF-8 bytes;
        // Cipher.init rejects that key and the public methods return null.
        byte[] keyBytes = null;
        if (key == null) {
            key = "";
        }

        StringBuffer sb = new StringBuffer(KEY_LENGTH);
        sb.append(key);
        while (sb.length() < KEY_LENGTH) {
            sb.append("0");
        }
        if (sb.length() > KEY_LENGTH) {
            sb.setLength(KEY_LENGTH);
        }

        try {
            keyBytes = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new SecretKeySpec(keyBytes, "AES");
    }

    /**
     *
     * 转换指定长度的IvParameterSpec
     *
     * @param uniq 初始向量字符串
     */
    private static IvParameterSpec buildIv(String uniq) {
        // Follows the same pad-or-cut rule as buildKey, but fixed at 16 characters to match the
        // 16-byte AES block that CBC needs as its IV.
        byte[] ivBytes = null;
        int ivLength = 16;
        if (uniq == null) {
            uniq = "";
        }

        //IV不足补0，超出16位截取
        StringBuffer sbIv = new StringBuffer(16);
        sbIv.append(uniq);
        while (sbIv.length() < ivLength) {
            sbIv.append("0");
        }
        if (sbIv.length() > ivLength) {
            sbIv.setLength(ivLength);
        }
        try {
            ivBytes = sbIv.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new IvParameterSpec(ivBytes);
    }

    /**
     * 加密
     *
     * @param byteContent 要加密的字符数组
     * @param key         加密的密钥
     * @param iv          初始向量，长度为16
     */
    public static byte[] encrypt(byte[] byteContent, String key, String iv) {
        try {
            SecretKeySpec secretKey = buildKey(key);
            IvParameterSpec ivParameterSpec = buildIv(iv);
            // A new Cipher is created on each call, so no cipher state carries over between calls.
            Cipher cipher = Cipher.getInstance(ALGORITHM);// 创建密码器
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);// 初始化
            // The output is the input rounded up to the next multiple of 16, and an input that is
            // already a multiple gains a full padding block: 20 bytes give 32, and 16 bytes also
            // give 32.
            byte[] result = cipher.doFinal(byteContent);
            return result; // 加密
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加密并转成Hex
     *
     * @param content 要加密的字符串
     * @param key     加密key
     * @param iv      初始向量，长度为16
     */
    public static String encryptToHex(String content, String key, String iv) {
        byte[] enc = null;
        try {
            // A null content throws here; that exception, like a null from encrypt, ends in a null
            // result.
            enc = encrypt(content.getBytes("UTF-8"), key, iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (enc == null) {
            return null;
        }
        return bytesToHex(enc);
    }

    /**
     * 解密
     *
     * @param encryptBytes 要解密的byte数组
     * @param key          解密的秘钥
     * @param iv           初始向量，长度为16
     */
    public static byte[] decrypt(byte[] encryptBytes, String key, String iv) {
        try {
            SecretKeySpec secretKey = buildKey(key);
            IvParameterSpec ivParameterSpec = buildIv(iv);
            Cipher cipher = Cipher.getInstance(ALGORITHM);// 创建密码器
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);// 初始化
            // A wrong key, wrong IV or bad padding makes doFinal throw, and the caller receives
            // null.
            byte[] result = cipher.doFinal(encryptBytes);
            return result; // 解密
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解密十六进制字符
     *
     * @param encryptHexStr 要解密的16进制字符
     * @param key           解密的密码
     * @param iv            初始向量，长度为16
     */
    public static String decryptFromHex(String encryptHexStr, String key, String iv) {
        byte[] bytesHex = null;
        try {
            // If parsing throws, bytesHex stays null; decrypt then fails on that null input and
            // the method returns null.
            bytesHex = hexToBytes(encryptHexStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] bytes = decrypt(bytesHex, key, iv);
        if (bytes == null) {
            return null;
        }

        String decryptStr = null;
        try {
            decryptStr = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decryptStr;
    }

    /**
     * byte[]转16进制字符串
     *
     * @param data 要转换成16进制的byte字符
     */
    private static String bytesToHex(byte[] data) {
        StringBuffer md5str = new StringBuffer(data.length * 2);

        int digital;
        for (int i = 0; i < data.length; i++) {
            // Masking turns a signed byte into 0–255, so -1 becomes 255 and prints as "ff". A
            // single digit gets a leading zero, so 0x0A gives "0a", which the final uppercasing
            // turns into "0A".
            digital = data[i] & 0xff; //使其成为无符号, byte转整数
            String teHex = Integer.toHexString(digital);

            if (teHex.length() == 1) {
                md5str.append("0");
            }
            md5str.append(teHex);
        }

        //转大写
        return md5str.toString().toUpperCase();
    }

    /**
     * 十六进制转换成byte数组
     *
     * @return byte[]
     */
    private static byte[] hexToBytes(String str) {
        // Fewer than 2 characters give an empty array. Each pair of characters becomes one byte,
        // so "0A1f" gives 0x0A and 0x1F. An odd trailing character is dropped, and a non-hex pair
        // throws NumberFormatException to the caller.
        if (str == null || str.length() < 2) {
            return new byte[0];
        } else {
            str = str.toLowerCase();

            int l = str.length() / 2;
            byte[] result = new byte[l];
            for (int i = 0; i < l; i++) {
                String tmp = str.substring(2 * i, 2 * i + 2);

                result[i] = (byte) (Integer.parseInt(tmp, 16) & 0xFF);
            }
            return result;
        }

    }

    /**
     * 默认key
     */
    public static String getDefaultKey(){
      return  "YOUR_DEFAULT_KEY";
    }
}

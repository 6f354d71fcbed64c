/*
 * Turns a raw byte payload into one upload packet: the payload is gzip-compressed, encrypted under
 * a fresh random key, and that key is itself encrypted with the app secret. encode drives the
 * sequence and returns null as soon as any step fails. The packet is an 8-byte prefix from
 * buildPrefix, then the header from buildHeader, then the encrypted body, joined by concat. All
 * multi-byte numbers are big-endian, which is ByteBuffer's default order.
 */
package com.renvozo.library.analytics.migrate.data.security;

import android.util.Log;

import com.renvozo.library.analytics.sdk.crypto.cipher.ApiEncrypt;
import com.renvozo.library.analytics.sdk.crypto.cipher.KeyEncrypt;
import com.renvozo.library.analytics.sdk.utils.HashUtils;
import com.renvozo.library.analytics.sdk.utils.RandomUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPOutputStream;

/**
 * <pre>
 * #包字节读写:
 * int 值以大端序写入
 * byte  版本号, 大版本号,实时保持1
 * byte  小版本号,实时保持1
 * int 为传输字节数 + 头部字节数 + 8
 * short 传输头部字节数 + 8
 *
 * #头部内容
 *
 * short 软件包版本
 *
 * byte 软件包类型
 *
 * byte 加密方式
 *
 * byte 头部压缩方式
 *
 * byte 内部数据补齐
 *
 * short Fix
 *  - 固定0
 *
 * byte AppKey[8]
 *
 * long Timestamp
 *
 * byte HeaderSign
 * - Timestamp + body + deviceId 的签名
 *
 * byte Key
 * - 加密后的密钥
 *
 * #传输内容
 * 进行压缩,再加密后的字节
 * </pre>
 */
public class PacketEncoder {

    /**
     * Written as the first two bytes of every packet by buildPrefix.
     */
    private interface HeaderVersion {
        /**
         * 头部版本号，主要版本号
         */
        byte MAJOR_VERSION = 1;

        /**
         * 头版本号，次要版本号
         */
        byte MINOR_VERSION = 1;
    }

    /**
     * KEY_LENGTH is the size buildHeader demands of the decoded appKey, and IV_LENGTH is one term
     * of the header size computed in encode.
     */
    private interface HeaderLayout {
        /**
         * short 占字节
         */
        short VERSION_SHORT = 2;
        short TYPE_SHORT = 2;
        short FLAG_SHORT = 1;

        short COUNT_SHORT = 3;

        /**
         * Key字节
         */
        short KEY_LENGTH = 8;

        /**
         * IV
         */
        short IV_LENGTH = 8;


        byte FORMAT_BYTE = 1;

        byte ENCODING_BYTE = 3;
        /**
         * 加密的块长度
         */
        short BLOCK_LENGTH = 16;
    }

    private static final String TAG = "AnalyticsDataSecurity";

    /**
     * 加密步骤：
     * 使用GZip的方式压缩后， 然后进行加密，加密后头部的处理{@link #buildHeader(int length, short packageVersion, byte packageType, String key, long timestamp, byte[] bizHeaderSign, byte[] bodyKey)}
     * 从而生成最终的Bytes。
     */
    public static byte[] encode(String appKey, String deviceId, String appSecret,
            short sdkVersion, int packageType, byte[] rawBytes) {
        //压缩
        byte[] gzipBytes = gzip(rawBytes);
        if (gzipBytes == null) {
            return null;
        }

        //生成密钥
        byte[] key = generateKey();
        //进行加密
        byte[] encryptedBytes = ApiEncrypt.encrypt(key, gzipBytes);
        if (encryptedBytes == null) {
            return null;
        }

        byte[] encryptedKey;
        //加密秘钥
        try {
            // The fresh body key is encrypted with appSecret, and any exception here ends encoding
            // with null.
            encryptedKey = KeyEncrypt.encrypt(appSecret, key);
        } catch (Exception e) {
            return null;
        }

        // The 8 + 16 covers the 24 fixed header bytes (2 version, 1 type, 1 cipher, 1 compression,
        // 1 padding, 2 flag, 8 appKey, 8 timestamp), and the last 16 is the room left for the
        // signature, so the digest from buildSignedHeader must be exactly 16 bytes. Example: a
        // 32-byte encrypted key gives 8 + 16 + 32 + 16 = 72.
        final int headerBytesLength = HeaderLayout.IV_LENGTH + 16 + encryptedKey.length + 16;
        //构建前缀
        byte[] prefixBytes = buildPrefix(encryptedBytes.length, headerBytesLength);

        // Read once so that the signed bytes and the header carry the same timestamp.
        long timestamp = System.currentTimeMillis();

        // The signature covers the encrypted body, not the raw payload.
        byte[] bizHeaderSign = buildSignedHeader(timestamp, encryptedBytes, deviceId);
        if (bizHeaderSign == null) {
            Log.e(TAG, "bizHeaderSign is null");
            return null;
        }

        //构建头部
        byte[] headerBytes = buildHeader(headerBytesLength, sdkVersion, (byte) packageType, appKey, timestamp, bizHeaderSign, encryptedKey);
        if (headerBytes == null) {
            return null;
        }

        return concat(prefixBytes, headerBytes, encryptedBytes);
    }

    /**
     * 合并三个数组
     */
    private static byte[] concat(byte[] a, byte[] b, byte[] c) {
        // The array is sized to the exact sum, so the three puts fill it with no gap, and writes
        // through the wrapping buffer land directly in data.
        byte[] data = new byte[a.length + b.length + c.length];
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.put(a);
        buffer.put(b);
        buffer.put(c);
        return data;
    }

    /**
     * Hashes the timestamp (8 bytes, big-endian), the encrypted body and the device id bytes, in
     * that order; getBytes uses the platform default charset.
     */
    private static byte[] buildSignedHeader(long timestamp, byte[] encryptedBodyBytes, String deviceId) {
        byte[] deviceIdBytes = deviceId.getBytes();
        final ByteBuffer buffer = ByteBuffer.allocate(8 + encryptedBodyBytes.length + deviceIdBytes.length);
        buffer.putLong(timestamp);
        buffer.put(encryptedBodyBytes);
        buffer.put(deviceIdBytes);
        return HashUtils.digest(buffer.array());
    }

    /**
     * The int counts the whole packet including this 8-byte prefix, and the short counts header
     * plus prefix. Example: 100 encrypted bytes and a 72-byte header give 180 and 80, and concat
     * then yields 8 + 72 + 100 = 180 bytes.
     */
    private static byte[] buildPrefix(final int transferBytesCount, final int headerBytesLength) {
        byte[] data = new byte[8];
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.put(HeaderVersion.MAJOR_VERSION);
        buffer.put(HeaderVersion.MINOR_VERSION);
        //剩下的字节数
        buffer.putInt(transferBytesCount + headerBytesLength + 8);
        buffer.putShort((short) (headerBytesLength + 8));
        return data;
    }


    /**
     * Writes the fields in the exact order the header size in encode assumes. It returns null when
     * the appKey does not decode to 8 bytes, which means it is not 16 hex characters.
     */
    private static byte[] buildHeader(final int length, final short packageVersion, final byte packageType, String key, final long timestamp, byte[] bizHeaderSign, byte[] bodyKey) {
        byte[] headerBytes = new byte[length];
        ByteBuffer buffer = ByteBuffer.wrap(headerBytes);

        buffer.putShort(packageVersion);

        //包类型
        buffer.put(packageType);

        //加密类型
        buffer.put((byte) 44);

        //压缩类型
        buffer.put((byte) 0);

        //无用字段
        buffer.put((byte) 0);

        //标志
        buffer.putShort((short) 0);

        //app key
        byte[] keyBytes = hexToBytes(key);
        if (keyBytes.length != HeaderLayout.KEY_LENGTH) {
            Log.e(TAG, "Failed call generateHeader, appKey hex byte len:" + keyBytes.length);
            return null;
        }
        buffer.put(keyBytes);

        //时间戳
        buffer.putLong(timestamp);

        //签名数据
        buffer.put(bizHeaderSign);

        //密钥
        buffer.put(bodyKey);
        return headerBytes;
    }

    /**
     * 压缩
     */
    private static byte[] gzip(byte[] rawBytes) {
        ByteArrayOutputStream outputStream = null;
        GZIPOutputStream gzipOutputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            gzipOutputStream = new GZIPOutputStream(outputStream);
            gzipOutputStream.write(rawBytes);
            // finish writes the gzip trailer into outputStream before its bytes are copied;
            // without it the copied stream would be incomplete.
            gzipOutputStream.finish();
            return outputStream.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, "Failed processGzip:" + e.getMessage());
            return null;
        } finally {
            // The return value is already computed when finally runs, so errors while closing are
            // ignored.
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (Exception e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
            }

        }
    }

    /**
     * 生成新的Key
     */
    private static byte[] generateKey() {
        // The key holds half as many bytes as the hex string from RandomUtils.generateHex has
        // characters.
        return hexToBytes(randomHex());
    }

    private static String randomHex() {
        return RandomUtils.generateHex(32);
    }

    private static byte[] hexToBytes(String hex) {
        // Uppercasing lets lowercase digits match HEX_CHARS. Each pair of characters makes one
        // byte, high nibble first, so "0a1F" becomes 0x0A, 0x1F; a trailing odd character is
        // dropped.
        hex = hex.toUpperCase();
        int length = hex.length() / 2;
        char[] hs = hex.toCharArray();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int k = i * 2;
            bytes[i] = (byte) (hexCharToNibble(hs[k]) << 4 | hexCharToNibble(hs[k + 1]));
        }
        return bytes;
    }

    private static final String HEX_CHARS = "0123456789ABCDEF";

    private static byte hexCharToNibble(char c) {
        // Returns the digit's position in HEX_CHARS, which is -1 for any character outside 0-9 and
        // A-F.
        return (byte) HEX_CHARS.indexOf(c);
    }
}

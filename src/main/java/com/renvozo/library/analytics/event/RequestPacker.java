/*
 * Turns an event payload into one binary request. The data is gzipped, AES-encrypted with a key
 * created with the packer, then signed by digesting the timestamp, the ciphertext and the app
 * password. The AES key is RSA-encrypted into a request header next to the protocol fields, the
 * app key and that signature. pack then prefixes an 8-byte frame with two magic bytes, the total
 * length and the combined header size. A failure at any step is logged and makes pack return null,
 * and all multi-byte fields are big-endian, ByteBuffer's default.
 */
package com.renvozo.library.analytics.event;

import android.support.annotation.Nullable;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.crypto.cipher.AesCipher;
import com.renvozo.library.analytics.sdk.crypto.cipher.RsaCipher;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.utils.HashUtils;
import com.renvozo.library.analytics.sdk.utils.HexUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.GZIPOutputStream;

class RequestPacker {

    /**
     * 第1、2字节分别为：1，3
     */
    private static final byte HEADER_MAGIC_1 = 1;
    private static final byte HEADER_MAGIC_2 = 3;

    private static final byte DEFAULT_FLAG = 1 - 1;

    private static final String LOG_TAG = "DataSecurity";

    private final String appKey;
    private final String rsaPublicKey;
    private final short protocolVersion;
    private final byte messageType;
    private final String bodySignKey;

    /**
     * Created once per instance and reused by every pack call, so all requests from one packer
     * share this AES key; buildRequestHeader RSA-encrypts it each time.
     */
    private final byte[] aesKey = HexUtils.hexToBytes(AesCipher.generateKeyHex());

    RequestPacker(TeemoContext context) {
        this.appKey = context.getAppKey();
        this.rsaPublicKey = context.getRsaKey();
        this.protocolVersion = context.getEtVersion();
        this.bodySignKey = context.getAppPassword();
        // Note the pairing: messageType takes getProtocolVersion, while protocolVersion takes
        // getEtVersion.
        this.messageType = context.getProtocolVersion();
    }

    byte[] pack(byte[] data) {
        data = gzip(data);
        if (data == null) {
            Logger.error(LOG_TAG, "Failed call processGzip, data isnull.");
            return null;
        }
        byte[] body = encryptAes(data);
        if (body == null) {
            Logger.error(LOG_TAG, "Failed call encryptWithAes, data isnull.");
            return null;
        }
        // One timestamp reading is both signed and written into the header, so the two always
        // match.
        long timestamp = System.currentTimeMillis();
        byte[] bodySign = buildSignature(body, timestamp, bodySignKey);
        if (bodySign == null) {
            Logger.error(LOG_TAG, "Failed call buildRequestData, bodySign isnull.");
            return null;
        }

        byte[] header = buildRequestHeader(messageType, protocolVersion, appKey, rsaPublicKey, aesKey, timestamp, bodySign);
        if (header == null) {
            Logger.error(LOG_TAG, "Failed call buildRequestData, header isnull.");
            return null;
        }
        // the 8-byte frame header precedes the request header
        int headerSize = (short) header.length + 8;
        // Total request length: with a headerSize of 176 and a 1000-byte body, bodySize is 1176,
        // and this same value is written into the frame.
        int bodySize = headerSize + body.length;
        byte[] headerFrame = buildFrameHeader(bodySize, (short) headerSize);
        byte[] requestData = new byte[bodySize];
        ByteBuffer wrap = ByteBuffer.wrap(requestData);
        // Frame, header and body fill requestData exactly, because its size is their sum.
        wrap.put(headerFrame);
        wrap.put(header);
        wrap.put(body);
        return requestData;
    }


    private static byte[] buildFrameHeader(int len, short headSize) {
        // Layout: two magic bytes, a 4-byte total length and a 2-byte header size, 8 bytes in all.
        byte[] data = new byte[8];
        ByteBuffer wrap = ByteBuffer.wrap(data);
        wrap.put(HEADER_MAGIC_1);
        wrap.put(HEADER_MAGIC_2);
        wrap.putInt(len);
        wrap.putShort(headSize);
        return data;
    }

    private byte[] buildSignature(byte[] body, long timestamp, String bodySignKey) {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] signKeyBytes = bodySignKey.getBytes();
        // 8 bytes for the timestamp plus the body and key; for example, a 100-byte body and a
        // 16-byte key give 124 bytes to hash.
        int signLen = 8
                + body.length
                + signKeyBytes.length;
        ByteBuffer sb = ByteBuffer.allocate(signLen);
        sb.putLong(timestamp);
        sb.put(body);
        sb.put(signKeyBytes);
        return HashUtils.digest(sb.array());
    }

    private byte[] gzip(byte[] src) {
        GZIPOutputStream gos = null;
        ByteArrayOutputStream os = null;
        byte[] result = null;
        try {
            os = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(os);
            gos.write(src);
            // finish writes the remaining compressed data and the gzip trailer before the bytes
            // are read; any exception leaves result null.
            gos.finish();
            result = os.toByteArray();
        } catch (Exception e) {
            Logger.error(LOG_TAG, "Failed processGzip:" + e.getMessage());
        } finally {
            // Each stream is closed in its own try, so a failure closing one still closes the
            // other; close errors are ignored.
            try {
                if (gos != null) {
                    gos.close();
                }
            } catch (Exception e) {
                //nothing
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                //nothing
            }
        }
        return result;
    }

    @Nullable
    private byte[] encryptAes(byte[] data) {
        // May return null, which pack treats as failure.
        return AesCipher.encrypt(aesKey, data);
    }

    @Nullable
    private static byte[] buildRequestHeader(byte messageType, short protocolVersion, String appKey, String rsaPublicKey,
                                             byte[] aesKey, long time, byte[] bodySignByteArray) {
        byte[] rsaKey;
        try {
            // Only the AES key is RSA-encrypted, and a failure here aborts the whole header.
            rsaKey = RsaCipher.encryptByPublicKey(rsaPublicKey, aesKey);
        } catch (Exception e) {
            Logger.error(LOG_TAG, "Failed call generateHeader, RsaCipher.encryptByPublicKey:" + e.getMessage());
            return null;
        }

        // The 40 fixed bytes are 24 bytes of fields (2+1+1+4+8+8) plus 16 for bodySign, so the
        // signature must be 16 bytes. A longer one throws BufferOverflowException; a shorter one
        // leaves zero bytes at the end.
        byte[] header = new byte[rsaKey.length + 40];
        int index = 0;
        ByteBuffer wrap = ByteBuffer.wrap(header);

        wrap.putShort(protocolVersion);
        wrap.put(messageType);
        wrap.put((byte) 44);
        // index stays 0, so these are four zero bytes.
        wrap.putInt(index);

        byte[] appKeyByte = HexUtils.hexToBytes(appKey);
        // The app key must decode to exactly 8 bytes, or the header is rejected.
        if (appKeyByte.length != 8) {
            Logger.error(LOG_TAG, "Failed call generateHeader, appKey hex byte len:" + appKeyByte.length);
            return null;
        }
        wrap.put(appKeyByte);
        wrap.putLong(time);
        wrap.put(bodySignByteArray);
        // The RSA block comes last and fills the remaining rsaKey.length bytes.
        wrap.put(rsaKey);
        return header;
    }

}

package com.renvozo.library.analytics.sdk.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {
    private HashUtils() {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text; null stays null.
     */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        return HexUtils.bytesToHex(digest(text.getBytes(Charset.forName("UTF-8"))));
    }

    /** MD5 of the bytes. */
    public static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] hash(byte[] data) {
        return digest(data);
    }
}

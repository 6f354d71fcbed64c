package com.renvozo.library.analytics.sdk.utils;

import java.security.SecureRandom;

public final class RandomUtils {
    private RandomUtils() {
    }

    /** A random hex string of the given length. */
    public static String generateHex(int length) {
        byte[] bytes = new byte[(length + 1) / 2];
        new SecureRandom().nextBytes(bytes);
        return HexUtils.bytesToHex(bytes).substring(0, length);
    }
}

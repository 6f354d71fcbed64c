package com.renvozo.library.analytics.sdk.crypto.cipher;

import javax.crypto.Cipher;

/**
 * Encrypts old-format upload packets (same AES scheme as AesCipher).
 */
public final class ApiEncrypt {
    private ApiEncrypt() {
    }

    public static byte[] encrypt(byte[] key, byte[] data) {
        return AesCipher.run(Cipher.ENCRYPT_MODE, key, data);
    }
}

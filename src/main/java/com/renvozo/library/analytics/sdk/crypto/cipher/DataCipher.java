package com.renvozo.library.analytics.sdk.crypto.cipher;

import javax.crypto.Cipher;

/**
 * Decrypts data stored by older versions (same AES scheme as AesCipher).
 */
public final class DataCipher {
    private DataCipher() {
    }

    public static byte[] decrypt(byte[] key, byte[] data) {
        return AesCipher.run(Cipher.DECRYPT_MODE, key, data);
    }
}

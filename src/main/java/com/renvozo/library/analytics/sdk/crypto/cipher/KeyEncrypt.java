package com.renvozo.library.analytics.sdk.crypto.cipher;

/**
 * Encrypts an old-format packet key with the app's RSA public key.
 */
public final class KeyEncrypt {
    private KeyEncrypt() {
    }

    public static byte[] encrypt(String publicKey, byte[] key) throws Exception {
        return RsaCipher.encryptByPublicKey(publicKey, key);
    }
}

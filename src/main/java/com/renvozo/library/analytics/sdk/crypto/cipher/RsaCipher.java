package com.renvozo.library.analytics.sdk.crypto.cipher;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with a Base64 X.509 public key: RSA/ECB/PKCS1Padding encryption, SHA1withRSA signatures.
 */
public final class RsaCipher {
    private RsaCipher() {
    }

    public static byte[] encryptByPublicKey(String publicKey, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, toPublicKey(publicKey));
        return cipher.doFinal(data);
    }

    public static boolean verify(byte[] data, byte[] sign, String publicKey) {
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(toPublicKey(publicKey));
            signature.update(data);
            return signature.verify(sign);
        } catch (Exception e) {
            return false;
        }
    }

    static PublicKey toPublicKey(String publicKey) throws Exception {
        byte[] encoded = Base64.decode(publicKey, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
}

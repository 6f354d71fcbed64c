/*
 * Checks an RSA signature over a config payload's UTF-8 bytes with a public key read from the
 * eva/public.key asset. AppConfigLoader passes loadPublicKey's result straight to verifySignature,
 * which returns false for any missing input or failure, so a missing key rejects the payload.
 */
package com.renvozo.library.channel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.KeySpec;
import java.security.spec.X509EncodedKeySpec;

final class SignatureVerifier {
    private static final String signatureAlgorithm = "MD5withRSA";
    private static final String charset = "UTF-8";
    private static final String publicKeyPath = "eva/public.key";

    public static boolean verifySignature(String payload, byte[] signature, PublicKey publicKey) {
        // An empty payload, a null or zero-length signature, or a null key each reject before
        // Signature is used.
        if (TextUtils.isEmpty(payload) || signature == null || signature.length <= 0 || publicKey == null) {
            return false;
        }

        boolean verifyResult = false;
        try {
            byte[] payloadBytes = payload.getBytes(charset);
            Signature signatureChecker = Signature.getInstance(signatureAlgorithm);
            signatureChecker.initVerify(publicKey);
            signatureChecker.update(payloadBytes);
            verifyResult = signatureChecker.verify(signature);
        } catch (Exception e) {
        }

        return verifyResult;
    }

    /**
     * The asset holds Base64 text of an X.509 encoded key: available() bytes are read, decoded and
     * turned into an RSA key. Any failure returns null.
     */
    public static PublicKey loadPublicKey(Context apkContext) {
        PublicKey result = null;

        InputStream input = null;
        try {
            input = apkContext.getAssets().open(publicKeyPath);
            int fileLength = input.available();
            byte[] keyBuffer = new byte[fileLength];
            input.read(keyBuffer);

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            KeySpec keySpec = new X509EncodedKeySpec(Base64.decode(keyBuffer, Base64.DEFAULT));
            result = keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e1) {
                }
            }
        }

        return result;
    }
}

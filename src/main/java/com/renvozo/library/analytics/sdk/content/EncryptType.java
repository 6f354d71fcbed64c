/*
 * Names the two encoding modes for collected values, plain or MD5, each with a label.
 */
package com.renvozo.library.analytics.sdk.content;

public enum EncryptType {

    // 不加密
    ORIGINAL("enc_original"),

    //MD5
    MD5("enc_md5");

    private String label;

    EncryptType(String label) {
        this.label = label;
    }
}

/*
 * Fixed key lengths that request gating checks, plus a protocol version byte.
 */
package com.renvozo.library.abtesting;

class ABTestingConstants {
    /**
     * The required length of the app key; isRequestAllowed rejects a key of any other length.
     */
    public static final int KEY_LENGTH         = 16;                            // length of string
    /**
     * The required length of the AES key string; isRequestAllowed rejects any other length.
     */
    public static final int ENCRYPT_KEY_LENGTH = 32;
    public static final byte   PROTOCOL_VERSION = 0x03;
}

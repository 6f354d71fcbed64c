/*
 * Holds fixed integer resource ids for the SDK's string and integer resources, grouped in two
 * nested constant classes; private constructors keep all three classes from being instantiated.
 */
package com.renvozo.library.analytics.gid;

public final class TeemoResources {

    private TeemoResources() {
    }

    public static final class StringIds {
        public static final int app_name = 0x7f0d0038;
        public static final int teemo_ab_aes_key = 0x7f0d01ab;
        public static final int teemo_app_key = 0x7f0d01ac;
        public static final int teemo_app_password = 0x7f0d01ad;
        public static final int teemo_rsa_key = 0x7f0d01ae;

        private StringIds() {
        }
    }

    public static final class IntegerIds {
        public static final int teemo_ab_aes_version = 0x7f090005;
        public static final int teemo_et_version = 0x7f090006;

        private IntegerIds() {
        }
    }
}

/*
 * Exposes the application's generated resource ids under module-local names. Integers are grouped
 * in IntIds and strings in StringIds. Each value is a plain copy of an R field.
 */
package com.renvozo.library.analytics.migrate;

import com.mt.mttt.R;

/**
 * Resource ids of this module.
 */

public final class ResourceIds {

    /**
     * The private constructors here and in the nested classes keep these holders from being
     * instantiated.
     */
    private ResourceIds() {
    }

    public static final class IntIds {
        public static final int teemo_ab_aes_version = R.integer.teemo_ab_aes_version;
        public static final int teemo_et_version = R.integer.teemo_et_version;

        private IntIds() {
        }
    }

    public static final class StringIds {

        public static final int app_name = R.string.app_name;
        public static final int teemo_ab_aes_key = R.string.teemo_ab_aes_key;
        public static final int teemo_app_key = R.string.teemo_app_key;
        public static final int teemo_app_password = R.string.teemo_app_password;
        public static final int teemo_rsa_key = R.string.teemo_rsa_key;

        private StringIds() {
        }
    }
}

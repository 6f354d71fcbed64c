/*
 * Loads the mtcrypt library when the class initializes, and again on demand. It goes through e.a
 * when SecretConfig.context is set, and through System.loadLibrary otherwise.
 */
package com.renvozo.secret;

import com.b.a.e;

public class NativeLibLoader {
    static {
        loadLibrary();
    }

    public static void loadLibrary() {
        if (SecretConfig.context != null) {
            e.a(SecretConfig.context, "mtcrypt");
        } else {
            System.loadLibrary("mtcrypt");
        }
    }
}

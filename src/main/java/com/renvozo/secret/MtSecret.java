/*
 * Wraps native routines from the mtcrypt library: APK and environment checks, DES and RSA string
 * transforms, and a byte transform. Most wrappers call their native method, and on
 * UnsatisfiedLinkError they load the library again and retry once; a second failure propagates to
 * the caller. The DES wrappers log a null input and return it unchanged. The RSA wrappers return
 * null when either argument is null.
 */
package com.renvozo.secret;

import android.content.Context;
import android.util.Log;

/**
 * Extending NativeLibLoader means its static block runs, loading the library, before the first
 * static call here is made.
 */
public class MtSecret extends NativeLibLoader {

    private static native boolean debugMode();
    private static native boolean apkValidate(Context context);
    private static native boolean securityCheck();

    static public boolean verifyApk(Context context) {
        boolean res;
        try {
            // The result is discarded; this call only probes whether the natives are linked, and
            // any Throwable, not just a link error, triggers a reload.
            debugMode();
        } catch (Throwable e) {
            loadLibrary();
        }

        try {
            // If the reload after the probe still left the method unlinked, this guard loads the
            // library once more and retries.
            res = apkValidate(context);
        } catch (UnsatisfiedLinkError e) {
            loadLibrary();
            res = apkValidate(context);
        }
        return res;
    }

    static public boolean checkSecurity() {
        try {
            return securityCheck();
        } catch (UnsatisfiedLinkError e) {
            loadLibrary();
            return securityCheck();
        }
    }

    /**
     * isEncrypt selects the direction; desEncryptWithFlag feeds its turn flag into shiftChar, and
     * the other wrappers pass false.
     */
    private static native String mtDesEncode(final String val, final String keyName, final boolean isEncrypt, final boolean shiftChar);

    static public String desDecrypt(String val, final String keyName) {
        if (val != null) {
            try {
                // Decryption is the same native call with isEncrypt set to false.
                val = mtDesEncode(val, keyName, false, false);
            } catch (UnsatisfiedLinkError e) {
                loadLibrary();
                val = mtDesEncode(val, keyName, false, false);
            }
        } else {
            Log.e("lier", "val is null");
        }

        return val;
    }

    static public String desEncrypt(String val, final String keyName) {
        if (val != null) {
            try {
                val = mtDesEncode(val, keyName, true, false);
            } catch (UnsatisfiedLinkError e) {
                loadLibrary();
                val = mtDesEncode(val, keyName, true, false);
            }
        } else {
            Log.e("lier", "val is null");
        }

        return val;
    }

    /*
     *DES加密
     * turn 是否对特殊字符进行转义
     */
    static public String desEncryptWithFlag(String val, final String keyName, boolean turn) {
        if (val != null) {
            try {
                // The caller's turn value fills the shiftChar argument here.
                val = mtDesEncode(val, keyName, true, turn);
            } catch (UnsatisfiedLinkError e) {
                loadLibrary();
                val = mtDesEncode(val, keyName, true, turn);
            }
        } else {
            Log.e("lier", "val is null");
        }

        return val;
    }

    /**
     * DES加密，按密钥序号加密当前值
     * @param val  要加密的数据
     */
    static public String encryptWithKeyIndex(String val, int position) {
        if (val != null) {
            try {
                // position is passed straight to native code with no range check on this side.
                val = DesEncodeWithKeyIndex(val, position);
            } catch (UnsatisfiedLinkError e) {
                loadLibrary();
                val = DesEncodeWithKeyIndex(val, position);
            }
        } else {
            Log.e("lier", "val is null");
        }

        return val;
    }

    private static native String DesEncodeWithKeyIndex(String val, int position);

    /**
     * DES加密
     */
    static public String desVsEncrypt(String val, boolean turn) {
        if (val != null) {
            try {
                // This variant takes no key name; only the value and turn reach native code.
                val = desVsEncode(val, turn);
            } catch (UnsatisfiedLinkError e) {
                loadLibrary();
                val = desVsEncode(val, turn);
            }
        } else {
            Log.e("lier", "val is null");
        }

        return val;
    }

    private static native String desVsEncode(String value, boolean turn);

    /**
     * DES加密，使用第二组KEY加密
     */
    static public String desEncryptWithSecondKey(String val, final String keyName, boolean turn) {
        if (val != null) {
            try {
                // In the second-key variants, shiftChar is fixed at false and turn has its own
                // argument; encrypt and decrypt differ only in isEncrypt.
                val = mtDesEncodeWithSecondKey(val, keyName, true, false, turn);
            } catch (UnsatisfiedLinkError e) {
                loadLibrary();
                val = mtDesEncodeWithSecondKey(val, keyName, true, false, turn);
            }
        } else {
            Log.e("lier", "val is null");
        }

        return val;
    }

    /**
     * DES解密，使用第二组KEY解密
     */
    static public String desDecryptWithSecondKey(String val, final String keyName, boolean turn) {
        if (val != null) {
            try {
                val = mtDesEncodeWithSecondKey(val, keyName, false, false, turn);
            } catch (UnsatisfiedLinkError e) {
                loadLibrary();
                val = mtDesEncodeWithSecondKey(val, keyName, false, false, turn);
            }
        } else {
            Log.e("lier", "val is null");
        }

        return val;
    }

    private static native String mtDesEncodeWithSecondKey(final String val, final String keyName, final boolean isEncrypt, final boolean shiftChar, boolean turn);

    private static native String nMtRsaEncrypt(String val, String publicKey);
    private static native String nMtRsaDecrypt(String val, String privateKey);

    static public String rsaEncrypt(String val, String publicKey) {
        // A null value or a null key both yield null without calling native code.
        if (val != null && publicKey != null) {
            try {
                val = nMtRsaEncrypt(val, publicKey);
            } catch (UnsatisfiedLinkError e) {
                loadLibrary();
                val = nMtRsaEncrypt(val, publicKey);
            }
        } else {
            Log.e("lier", "val is null");
            val = null;
        }

        return val;
    }

    static public String rsaDecrypt(String val, String privateKey) {
        if (val != null && privateKey != null) {
            try {
                val = nMtRsaDecrypt(val, privateKey);
            } catch (UnsatisfiedLinkError e) {
                loadLibrary();
                val = nMtRsaDecrypt(val, privateKey);
            }
        } else {
            Log.e("lier", "val is null");
            val = null;
        }

        return val;
    }

    private static native boolean mtShiftCrypt(String keyName);
    static public boolean shiftCrypt(String keyName) {
        // Returns false when keyName is null; otherwise it returns whatever the native call
        // reports.
        boolean ret = false;
        if (keyName != null) {
            try {
                ret = mtShiftCrypt(keyName);
            } catch (UnsatisfiedLinkError e) {
                loadLibrary();
                ret = mtShiftCrypt(keyName);
            }
        } else {
            Log.e("lier", "val is null");
        }
        return ret;
    }

    /*isEncode == true : 编码
      isEncode == false: 解码*/
    private static native byte[] mtShiftCryptPre100(byte[] byteData, boolean isEncode);
    static public byte[] shiftCryptBytes(byte[] byteData, boolean isEncode) {
        // Unlike the other wrappers, this has no null check and no reload-and-retry; the native
        // result is returned as is.
        byte[] ret = mtShiftCryptPre100(byteData, isEncode);
        return ret;
    }
}

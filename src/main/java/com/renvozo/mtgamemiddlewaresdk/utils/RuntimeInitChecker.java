/*
 * Checks once, by loading a class by name, whether the OkHttp client and a scheme registry class
 * are on the classpath. Each answer is cached in a volatile Boolean, where null means not checked
 * yet.
 */
package com.renvozo.mtgamemiddlewaresdk.utils;

/**
 * Desc: 依赖库是否加载完毕
 */

public class RuntimeInitChecker {

    /**
     * Catching Throwable turns any load failure into false, and a false answer is kept and never
     * retried.
     */
    private static volatile Boolean enableOkHttp = null;
    private static volatile Boolean enableSchemeSdk = null;

    public static boolean enableOkHttp() {
        if (enableOkHttp == null) {
            try {
                Class.forName("okhttp3.OkHttpClient");
                enableOkHttp = true;
            } catch (Throwable e) {
                enableOkHttp = false;
                e.printStackTrace();
            }
        }
        return enableOkHttp;
    }

    public static boolean enableSchemeSdk() {
        if (enableSchemeSdk == null) {
            try {
                Class.forName("com.renvozo.schemetransfer.SchemeRegistry2");
                enableSchemeSdk = true;
            } catch (Throwable e) {
                enableSchemeSdk = false;
                e.printStackTrace();
            }
        }
        return enableSchemeSdk;
    }
}

package com.renvozo.openad.data;

import android.content.Context;

/**
 * Holds the application context and the key that the SDK encrypts its reports with, both set by
 * MeituAdManager.init.
 */
public class AdContextHolder {
    private static final AdContextHolder INSTANCE = new AdContextHolder();

    private Context context;
    private String encryptKey;

    private AdContextHolder() {
    }

    public static AdContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String encryptKey) {
        this.context = context == null ? null : context.getApplicationContext();
        this.encryptKey = encryptKey;
    }

    public Context getContext() {
        return context;
    }

    public String getEncryptKey() {
        return encryptKey;
    }
}

package com.renvozo.libmtsns.framwork;

import android.content.Context;

import com.renvozo.libmtsns.R;
import com.renvozo.libmtsns.SinaWeibo.PlatformSinaWeiboConfig;
import com.renvozo.libmtsns.SinaWeibo.PlatformWeiboSSOShare;
import com.renvozo.libmtsns.framwork.i.PlatformConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Platform settings from the app's resources (sns_* strings), read once per platform class.
 */
public class ConfigLoader {
    private static final Map<Class, PlatformConfig> CONFIGS = new HashMap<>();

    public static synchronized PlatformConfig findConfig(Context context, Class platformClass) {
        PlatformConfig config = CONFIGS.get(platformClass);
        if (config == null && context != null) {
            if (PlatformWeiboSSOShare.class.isAssignableFrom(platformClass)) {
                config = new PlatformSinaWeiboConfig(context.getString(R.string.sns_weibo_app_key),
                        context.getString(R.string.sns_weibo_redirect_url), context.getString(R.string.sns_weibo_scope));
            } else {
                config = new PlatformConfig(context.getString(R.string.sns_weixin_app_id));
            }
            CONFIGS.put(platformClass, config);
        }
        return config;
    }
}

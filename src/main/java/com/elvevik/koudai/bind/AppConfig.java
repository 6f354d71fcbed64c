package com.elvevik.koudai.bind;

import android.content.Context;

import com.elvevik.koudai.R;
import com.elvevik.koudai.util.ConfigCache;
import com.elvevik.koudai.util.ToastUtil;

/**
 * 绑定安装的配置：独立安装的商城包名、宿主应用的顺序、渠道。
 */
public class AppConfig {
    /** 独立安装的商城应用的包名 */
    public static final String BIND_PACKAGE_NAME = new InstallConfigConstants().PACKAGE_NAME;

    /** 可绑定商城的宿主应用，排在前面的优先 */
    public static final String[] HOST_PACKAGE_NAMES = new String[]{
            new InstallConfigConstants().HOST_PACKAGE_NAME,
            "com.renvozo.meiyancamera"
    };

    /** 商城是否作为宿主应用的一部分运行（而不是独立安装的商城应用） */
    public static boolean isBindApp() {
        Context context = ToastUtil.getAppContext();
        return context == null || !BIND_PACKAGE_NAME.equals(context.getPackageName());
    }

    public static String getAppName(Context context) {
        return context.getResources().getString(R.string.kd_app_name);
    }

    public static String getChannel() {
        return new InstallConfigConstants().APP_CHANNEL;
    }

    /** 服务器配置 app.returnToMain：从推送或网页打开的页面关闭时回到首页 */
    public static boolean needReturnToMain() {
        Context context = ToastUtil.getAppContext();
        return context != null && ConfigCache.getConfig(context, "app").optBoolean("returnToMain", false);
    }

    /** 服务器配置 app.hideMessageCenter */
    public static boolean shouldHideMessageCenter() {
        Context context = ToastUtil.getAppContext();
        return context != null && ConfigCache.getConfig(context, "app").optBoolean("hideMessageCenter", false);
    }
}

package com.elvevik.koudai.bind;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.activity.SplashActivity;
import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.util.DensityUtil;
import com.elvevik.koudai.util.PreferenceUtil;
import com.elvevik.koudai.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BindUtil {
    public static final String PERMISSON_PROVIDER = "com.elvevik.koudai.permission.readsetting";

    private static Logger logger = LoggerFactory.getLogger();

    private BindUtil(){};

    private static boolean checkShouldCreateByLauncher(ProviderInfo provider) {
        boolean shouldCreate = true;
        if (provider.packageName == null
                || provider.packageName.indexOf("com.miui") == -1) {

        } else {
            shouldCreate = false;
        }

        return shouldCreate;
    }

    private static String creadBindConfigKey(Context context, String packageName) {
        String key = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo mtPkgInfo = pm.getPackageInfo(packageName, 0);
            key = mtPkgInfo.packageName.replaceAll("\\.", "") + mtPkgInfo.versionCode + "_bind";
        } catch (Exception e) {
        }

        return key;
    }

    public static void createBindShortCut(Context ctx) {
        if (!hasInstall(AppConfig.BIND_PACKAGE_NAME)) {
            //绑定的应用未安装时才创建快捷方式
            createShortCut(ctx);
        }
    }

    public static void createShortCut(final Context context) {
        final boolean isBindApp = AppConfig.isBindApp();
        boolean shouldCreate = shouldCreateShortcut(context, isBindApp);

        if (shouldCreate) {
            createSpecialShortCut(context, getShortCutIntent(context));
        }
    }


    private static void createSpecialShortCut(final Context context, Intent intent) {
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, AppConfig.getAppName(context));//快捷方式的标题
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);//快捷方式的动作
        Bitmap bmp = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.kd_app_logo)).getBitmap();
        int size = DensityUtil.dipToPx(context, 48.0F);
        Bitmap newBmp = Bitmap.createScaledBitmap(bmp, size, size, true);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, newBmp);//快捷方式的图标
        shortcutIntent.putExtra("duplicate", false);
        context.sendBroadcast(shortcutIntent);

        PreferenceUtil.putBoolean(AppConfig.isBindApp()?"should_add_shortcut_key_bind" :"should_add_shortcut_key", false);
    }


    public static void deleteBindShortCut(Context context) {
        // 要卸载的快捷方式的标题
        Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        String title = context.getResources().getString(R.string.kd_app_name);
        // 要卸载哪个快捷方式
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, getShortCutIntent(context));
        context.sendBroadcast(shortcut);

        tryToDeleteInDB(context);
    }


    private static String getDefaultLauncherPackageName() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        PackageManager pm = ToastUtil.getAppContext().getPackageManager();
        ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);

        if (resolveInfo == null || resolveInfo.activityInfo == null
                || "android".equals(resolveInfo.activityInfo.packageName))
            return null;

        return resolveInfo.activityInfo.packageName;
    }


    private static ProviderInfo getDefaultLauncherProvider(Context context) {

        String ltpk = getDefaultLauncherPackageName();
        if (TextUtils.isEmpty(ltpk)) {
            return null;
        }


        List<ProviderInfo> launcherProviders = getLauncherProviders(context);
        if (launcherProviders == null || launcherProviders.size() == 0) {
            return null;
        }

        for (int i = 0; i < launcherProviders.size(); i++) {
            if (ltpk.equals(launcherProviders.get(i).packageName)) {
                return launcherProviders.get(i);
            }
        }

        return null;
    }

    private static List<ResolveInfo> getIntentProcess(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> appProcessList = packageManager.queryIntentActivities(intent,
                                                    PackageManager.GET_ACTIVITIES);
        return appProcessList;
    }

    private static List<ProviderInfo> getLauncherProviders(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> intentProcessList = getIntentProcess(context, intent);
        if (intentProcessList == null || intentProcessList.size() == 0) {
            return null;
        }

        Set<String> systemLauncherString = new HashSet<String>();

        for(int i = 0; i < intentProcessList.size(); i++) {
            ActivityInfo activityInfo = intentProcessList.get(i).activityInfo;
            if (activityInfo != null && !TextUtils.isEmpty(activityInfo.packageName)) {
                systemLauncherString.add(activityInfo.packageName);
            }
        }

        PackageManager pkgmanager = context.getPackageManager();
        List<PackageInfo> packinfos = pkgmanager.getInstalledPackages(PackageManager.GET_PROVIDERS);
        if (packinfos == null || packinfos.size() == 0) {
            return null;
        }

        List<ProviderInfo> launcherProviders = new ArrayList<ProviderInfo>();

        for (int i = 0; i < packinfos.size(); i++) {
            ProviderInfo[] providers = packinfos.get(i).providers;
            if (providers != null && providers.length > 0) {
                for (ProviderInfo info: providers) {
                    if (systemLauncherString.contains(info.packageName))
                        launcherProviders.add(info);
                }
            }
        }
        return launcherProviders;
    }


    private static SharedPreferences getMeituSharedPreference(Context context, String packageName) {
        SharedPreferences sp = null;

        try {
            Context meituContext = context.createPackageContext(packageName,
                    Context.CONTEXT_IGNORE_SECURITY);

            sp = meituContext.getSharedPreferences(
                    "bind_" + AppConfig.BIND_PACKAGE_NAME,
                    Context.MODE_WORLD_READABLE);

            if (sp != null && sp.getAll() != null && sp.getAll().size() > 0) {
                return sp;
            }
        } catch (Exception e) {
        }

        return null;

    }


    private static Intent getShortCutIntent(Context context) {
        Class cls = AppConfig.isBindApp() ? LauncherActivity.class : SplashActivity.class;
        Intent intent = new Intent(context, cls);
        intent.putExtra("package", AppConfig.BIND_PACKAGE_NAME);
        intent.putExtra("channel", AppConfig.getChannel());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        return intent;
    }


    private static boolean hasBindKoudai(Context context, String meituPkgName) {

        final String xiuxiuPkgName = "com.renvozo.meiyancamera";
        final String installVersion2_3_0 = "2.3.0";
        //2.3.0 版本直接视为已绑定
        if (xiuxiuPkgName.equals(meituPkgName)) {
            try {
                PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(meituPkgName, 0);
                if (installVersion2_3_0.equals(pkgInfo.versionName)) {
                    return true;
                }
            } catch (Exception e) {
            }
        }

        String key = creadBindConfigKey(context, meituPkgName);
        String hasBinded = Boolean.FALSE.toString();

        if (!TextUtils.isEmpty(key)) {
            SharedPreferences mtSharedPreference = getMeituSharedPreference(context, meituPkgName);

            if (mtSharedPreference != null && mtSharedPreference.contains(key)) {
                hasBinded = mtSharedPreference.getString(key, Boolean.FALSE.toString());
            }
        }

        return Boolean.parseBoolean(hasBinded);
    }


    public static boolean hasExistShortCut(Context context) {
        boolean shouldCreate = true;
        try {

            ProviderInfo provider = getDefaultLauncherProvider(context);
            if (provider == null || TextUtils.isEmpty(provider.authority)) {
                return true;
            }

            String callName = "content://"+ provider.authority +"/favorites?notify=true";
            Uri CONTENT_URI = Uri.parse(callName);
            Cursor cursor = context.getContentResolver().query(CONTENT_URI,
                    new String[] { "title" }, "title='"
                            + context.getResources().getString(R.string.kd_app_name) + "'", null, null);
            if(cursor != null) {
                if(cursor.moveToNext() && cursor.getCount() > 0) {
                    shouldCreate = true;
                }
                else {
                    shouldCreate = false;
                }
                cursor.close();
            }
            else {
                shouldCreate = false;
            }
        } catch (Exception e) {
            shouldCreate = false;
        }


        return shouldCreate;
    }

    public static boolean hasInstall(final String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = ToastUtil.getAppContext().getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    public static void setBindConfig(Context context) {
        String key = creadBindConfigKey(context, new InstallConfigConstants().HOST_PACKAGE_NAME);
        if (!TextUtils.isEmpty(key)) {
            PreferenceUtil.putBoolean(key, true);
        }
    }

    /**
     * 判断是否需要在桌面创建快捷方式
     */
    private static boolean shouldCreateShortcut(Context context, final boolean isBindApp) {
        boolean shouldCreate = true;

        if (!isBindApp) {
            if (!PreferenceUtil.getBoolean(AppConfig.isBindApp() ? "should_add_shortcut_key_bind"
                            : "should_add_shortcut_key",true)) {
                shouldCreate = false;
                return shouldCreate;
            }
        }
        try {
            ProviderInfo provider = getDefaultLauncherProvider(context);

            if (provider == null || TextUtils.isEmpty(provider.authority)) {
                return shouldCreate;
            }

            if (!isBindApp && !checkShouldCreateByLauncher(provider)) {
                shouldCreate =  false;
                return shouldCreate;
            }

            String callName = "content://" + provider.authority + "/favorites?notify=true";
            Uri CONTENT_URI = Uri.parse(callName);
            Cursor cursor = context.getContentResolver().query(CONTENT_URI,
                    new String[]{"title"}, "title='"
                            + context.getResources().getString(R.string.kd_app_name) + "'", null, null);
            if (cursor != null) {
                if (cursor.moveToNext() && cursor.getCount() > 0) {
                    shouldCreate = false;
                } else {
                    shouldCreate = true;
                }
                cursor.close();
            }
        } catch (Exception e) {
            shouldCreate = true;
        }
        return shouldCreate;
    }


    public static boolean shouldIgnorePush(Context context) {
        boolean shouldIgnore = false;

        String[] meituPkgNames = AppConfig.HOST_PACKAGE_NAMES;
        // 只检查排在当前宿主之前的应用，宿主不在列表中时不检查
        int bindAppsLen = 0;

        String curPkgName = new InstallConfigConstants().HOST_PACKAGE_NAME;

        for (int i = 0; i < meituPkgNames.length; i++) {
            if (curPkgName.equals(meituPkgNames[i])) {
                bindAppsLen = i;
                break;
            }
        }

        for (int i = 0; i < bindAppsLen; i++) {
            if (hasBindKoudai(context, meituPkgNames[i])) {
                logger.error("meitu[" + meituPkgNames[i] + "] has bind demoshop app");

                shouldIgnore = true;
                break;
            }
        }

        return shouldIgnore;
    }

    public static boolean shouldNotify(Context context) {
        boolean shouldCreate = true;
        try {
            ProviderInfo provider = getDefaultLauncherProvider(context);
            if (provider == null || TextUtils.isEmpty(provider.authority)) {
                return true;
            }

            String callName = "content://" + provider.authority + "/favorites?notify=true";
            Uri CONTENT_URI = Uri.parse(callName);
            Cursor cursor = context.getContentResolver().query(CONTENT_URI,
                    new String[]{"title"}, "title='"
                            + context.getResources().getString(R.string.kd_app_name) + "'", null, null);
            if (cursor != null) {
                if (cursor.moveToNext() && cursor.getCount() > 0) {
                    shouldCreate = true;
                } else {
                    shouldCreate = false;
                }
                cursor.close();
            } else {
                shouldCreate = false;
            }
        } catch (Exception e) {
            shouldCreate = new InstallConfigConstants().defaultSend;
        }
        return shouldCreate && !BindUtil.shouldIgnorePush(context);
    }


    public static boolean shouldShield() {
        boolean bInBlacklist = false;
        if (!hasInstall(new InstallConfigConstants().PACKAGE_NAME)) {
            String buildModel = Build.MODEL;
            String[] blacklist = new InstallConfigConstants().modeArray;
            for (int i = 0; i < blacklist.length; i++) {
                if (buildModel.equals(blacklist[i])) {
                    bInBlacklist = true;
                    break;
                }
            }
        } else {
            bInBlacklist = true;
        }
        return bInBlacklist;
    }


    public static void showShortcutInvalid(Context context) {
        ToastUtil.makeText(context, "该快捷方式已经失效，请手动删除", Toast.LENGTH_SHORT).show();
    }


    private static void tryToDeleteInDB(Context context) {
        List<ProviderInfo> launcherProviders = getLauncherProviders(context);
        if (launcherProviders == null || launcherProviders.size() == 0) {
            return;
        }

        for (int i = 0; i < launcherProviders.size(); i++) {
            tryToDeleteInDB(context, launcherProviders.get(i));
        }
    }

    private static void tryToDeleteInDB(Context context, ProviderInfo provider) {
        try {
            if (TextUtils.isEmpty(provider.authority)) {
                return;
            }

            String url = "content://" + provider.authority + "/favorites?notify=true";
            Uri CONTENT_URI = Uri.parse(url);

            int rowcount = context.getContentResolver().delete(CONTENT_URI, "title='"
                    + AppConfig.getAppName(context) + "'", null);
            logger.debug("delete shortcut " + (rowcount > 0 ? "success" : "error") + "，provider：[" + provider.authority + "]");
        } catch (Exception e) {
            logger.error("delete shortcut error，provider：[" + provider.authority + "]");
        }
    }
}

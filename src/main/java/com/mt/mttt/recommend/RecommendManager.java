/*
 * Decides whether to offer one of three sister apps and tracks what has been offered.
 * popRecommendDialog passes several gates: not the first run, third-party apps allowed, network
 * up, box enabled and not yet used. It then builds the item list with resetRecommendList and shows
 * a RecommendDialog for the first package that is neither installed nor flagged. Flags are
 * booleans in the "Recommend" preferences file, keyed by package name for offers and by APK path
 * for install prompts. installDownloadedRecommend opens at most one downloaded APK per call.
 */
package com.mt.mttt.recommend;

import android.content.Context;
import android.content.DialogInterface;

import com.mt.mttt.R;
import com.renvozo.net.NetworkUtils;
import com.renvozo.prefs.SharedPrefsHelper;
import com.mt.mttt.app.AppTools;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.FileUtil;
import com.mt.mttt.util.Logger;

import java.io.File;
import java.util.ArrayList;

@Deprecated
public class RecommendManager {

	public static final String MEIPAIMV_PACKAGE = "com.renvozo.meipaimv";
    public static final String MEIYAN_CAMERA_PACKAGE = "com.renvozo.meiyancamera";
	public static final String MTXX_PACKAGE = "com.mt.mtxx.mtxx";

    public static final String MEIPAIMV_STORE_URL = "https://play.google.com/store/apps/details?id=com.renvozo.meipaimv";
    public static final String MEIYAN_STORE_URL = "https://play.google.com/store/apps/details?id=com.renvozo.meiyancamera";
    public static final String MTXX_STORE_URL = "https://play.google.com/store/apps/details?id=com.mt.mtxx.mtxx";
    public static final String MTGIF_STORE_URL = "https://play.google.com/store/apps/details?id=com.mt.mtgif";

    public static boolean recommendShown = false;

	private static String baseDir;

    /* 用来保存APK的路径和文件名 */
    private static String firstApkPath;
    private static String secondApkPath;
    private static String thirdApkPath;

    static{
        // Built from FileUtil.downloadPath when the class loads, and the directory is created, so
        // the APK paths below point into an existing folder.
        if(baseDir == null){
            baseDir = FileUtil.downloadPath + "/";
        }

        if(!new File(baseDir).exists()){
            new File(baseDir).mkdirs();
        }

        // apkName turns each of these file names back into the download name used in
        // resetRecommendList.
        firstApkPath = baseDir + "美拍.apk";
        secondApkPath = baseDir + "美图秀秀.apk";
        thirdApkPath = baseDir + "美颜相机.apk";
    }

    /**
     * Deletes whichever of the three downloaded APKs exist; missing files are skipped.
     */
    public static void deleteRecommendApks(){
        File apk = new File(secondApkPath);
        if(apk.exists()){
            apk.delete();
        }

        apk = new File(thirdApkPath);
        if(apk.exists()){
            apk.delete();
        }

        apk = new File(firstApkPath);
        if(apk.exists()){
            apk.delete();
        }
    }

    /**
     * 当前apk是否已经弹出过推荐
     */
    private static boolean isPackageRecommended(final String apkPath){
        // Keys here are APK paths. They share the preferences file with the package-name keys but
        // cannot clash, since paths and package names differ in form.
        return SharedPrefsHelper.getBoolean(MtttApplication.getInstance(), PREFS_NAME, apkPath);
    }

    /**
     * 标记某个apk为已经弹出过推荐对话框
     */
    private static void markPopInstallWin(final String apkPath){
        SharedPrefsHelper.putBoolean(MtttApplication.getInstance(), PREFS_NAME, apkPath, true);
    }

	
	public static boolean apkExists(final String apkPath){
		
		File apkFile = new File(apkPath);
		
		return apkFile.exists() ? true : false;
	}

    /**
     * popRecommendDialog checks isFirstRunApp. isDialogShowing is set by showRecommendDialog and
     * cleared by the dialog's dismiss listener.
     */
    public static boolean isFirstRunApp = false;
    public static boolean isDialogShowing = false;
    private static RecommendDialog currentDialog;

    /**
     * 是否已经向用户推荐过推荐框
     */
    private static boolean isRecommendFlagSet(String packageName) {
        return SharedPrefsHelper.getBoolean(MtttApplication.getInstance(), PREFS_NAME, packageName);
    }

    /**
     * 标记已经向用户推荐过推荐框
     */
    private static void markRecommendFlag(String packageName) {
        SharedPrefsHelper.putBoolean(MtttApplication.getInstance(), PREFS_NAME, packageName, true);
    }

    /**
     * 清除所有推荐标记
     */
    public static void clearRecommendPrefs(){
        // Clears both kinds of flag, offers and install prompts, because they share one file.
        SharedPrefsHelper.clearPrefs(MtttApplication.getInstance(), PREFS_NAME);
    }

    private static final String PREFS_NAME = "Recommend";

    public static boolean isRecommendBoxChecked(){

    	// When true, popRecommendDialog returns early; popRecommendDialog sets it at the end of
    	// each full pass.
    	return AppSettings.isCheckRecommendBox();
    }

    public static void setRecommendBoxChecked(boolean value){
    	AppSettings.setCheckRecommendBox(value);
    }

    public static boolean isRecommendBoxShown(){
    	// Must be true for popRecommendDialog to go past its gates.
    	return AppSettings.isOpenRecommendBox();
    }

    public static void setRecommendBoxShown(boolean value){
    	AppSettings.setOpenRecommendBox(value);
    }

	
	public static void installDownloadedRecommend(){
		Logger.logMessage(">>>>>>>>>>>>>>>>>>hasMTXXDownload = " + apkExists(secondApkPath) + "     hasPopMTXXInstallWin()=" + isPackageRecommended(secondApkPath));
		Logger.logMessage(">>>>>>mtxxApkDownloadPath=" + secondApkPath);
		// Checks the second, third, then first path, and opens at most one APK. Marking it first
		// means it is not offered again, even if the install is declined.
		if(apkExists(secondApkPath) && !isPackageRecommended(secondApkPath)){//弹出安装对话框
			markPopInstallWin(secondApkPath);

			AppTools.openFile(MtttApplication.getInstance(), secondApkPath);
			
		}else if(apkExists(thirdApkPath) && !isPackageRecommended(thirdApkPath)){
			markPopInstallWin(thirdApkPath);

			AppTools.openFile(MtttApplication.getInstance(), thirdApkPath);

		}else if(apkExists(firstApkPath) && !isPackageRecommended(firstApkPath)){
            markPopInstallWin(firstApkPath);

            AppTools.openFile(MtttApplication.getInstance(), firstApkPath);
        }

	}


    public static void recordInstalledPackages(){
        //meiyan camera
        if (AppTools.isPackageInstalled(MtttApplication.getInstance(), MEIYAN_CAMERA_PACKAGE)) {
            markRecommendFlag(MEIYAN_CAMERA_PACKAGE);
        }

        if(AppTools.isPackageInstalled(MtttApplication.getInstance(), MTXX_PACKAGE)){
            markRecommendFlag(MTXX_PACKAGE);
        }

        if(AppTools.isPackageInstalled(MtttApplication.getInstance(), MEIPAIMV_PACKAGE)){
            markRecommendFlag(MEIPAIMV_PACKAGE);
        }
    }

    //是否需要弹出推荐：未安装且未标记过
    private static boolean shouldPopRecommend(final String recommendPackage) {
        Context context = MtttApplication.getInstance();

        boolean noInstalled = !AppTools.isPackageInstalled(context, recommendPackage);

        // A set flag gives false; otherwise the result is true only when the package is not
        // installed.
        return isRecommendFlagSet(recommendPackage) ? false : noInstalled;
    }

    /**
     * The sister apps in the order they are offered. Each one's file is downloaded from the
     * setting mttt.recommend_download_url followed by its package name and ".apk", into baseDir
     * under the name its APK path above gives, so installDownloadedRecommend finds it.
     */
    private static void resetRecommendList(){
        Context context = MtttApplication.getInstance();
        String downloadUrl = System.getProperty("mttt.recommend_download_url", "https://apps.example/download/");
        recommendList = new ArrayList<RecommendItem>();
        // List order sets offer priority. 101 to 103 go to the download service as the items'
        // notification ids.
        recommendList.add(new RecommendItem(apkName(thirdApkPath), MEIYAN_CAMERA_PACKAGE,
                downloadUrl + MEIYAN_CAMERA_PACKAGE + ".apk", context.getString(R.string.recommend_meiyan_description),
                context.getString(R.string.more_camera_app), null, baseDir, 101,
                R.drawable.recommend_meiyan_bg, 0, R.drawable.recommend_meiyan_btn));
        recommendList.add(new RecommendItem(apkName(secondApkPath), MTXX_PACKAGE,
                downloadUrl + MTXX_PACKAGE + ".apk", context.getString(R.string.recommend_mtxx_description),
                context.getString(R.string.more_photo_editor), null, baseDir, 102,
                R.drawable.recommend_mtxx_bg, 0, R.drawable.recommend_mtxx_btn));
        recommendList.add(new RecommendItem(apkName(firstApkPath), MEIPAIMV_PACKAGE,
                downloadUrl + MEIPAIMV_PACKAGE + ".apk", context.getString(R.string.recommend_meipai_description),
                context.getString(R.string.recommend_video_app), null, baseDir, 103,
                R.drawable.recommend_meipai_bg, 0, R.drawable.recommend_meipai_btn));
    }

    private static String apkName(String apkPath){
        String name = new File(apkPath).getName();
        // Drops the ".apk" suffix, so a file "x.apk" gives "x"; this relies on each path ending in
        // ".apk".
        return name.substring(0, name.length() - ".apk".length());
    }

    /**
     * 弹出推荐对话框
     */
	public static void popRecommendDialog(final Context context){

        Logger.logMessage(">>>>>popRecommendDialog   isFirstRunApp = " + isFirstRunApp + "  isRecommondBoxShow=" + isRecommendBoxShown() + "  isRecommondBoxCheck=" + isRecommendBoxChecked());

        //第一次不要弹
        if(isFirstRunApp) return ;

        if(!AppTools.isNeedThirdApp()) return;

		if(!NetworkUtils.isNetworkAvailable(context.getApplicationContext())) return ;

        if(!isRecommendBoxShown()) return ;

        //如果已经被推荐过，就不再弹出
        if(isRecommendBoxChecked()) return ;

        // Rebuilt on every call, so the strings come from the current resources.
        resetRecommendList();

        for(RecommendItem recommendItem : recommendList){
            boolean isNeedPop = RecommendManager.shouldPopRecommend(recommendItem.packageName);
            //标记为已经向用户弹出过
            markRecommendFlag(recommendItem.packageName);
            Logger.logMessage(">>>>>> isNeedPop = " + isNeedPop + "   packageName=" + recommendItem.packageName);

            if (isNeedPop) {
                RecommendManager.showRecommendDialog(context, recommendItem);
                break;
            }

        }

        // Set even when nothing was shown, so later calls stop at the checked gate until the
        // setting is cleared.
        setRecommendBoxChecked(true);
	}

    /**
     * Plain holder; RecommendDialog reads url, appName, savePath, notificationId and the two
     * drawable ids.
     */
    public static class RecommendItem{
        public String appName;
        public String packageName;
        public String url;
        public String description;
        public String title;
        public String label;
        public String savePath;
        public int notificationId;
        public int backgroundRes;
        public int extraId;
        public int buttonBackgroundRes;

        public RecommendItem(String appName, String packageName, String url, String description, String title,
                             String label, String savePath, int notificationId, int backgroundRes, int extraId,
                             int buttonBackgroundRes){
            this.appName = appName;
            this.packageName = packageName;
            this.url = url;
            this.description = description;
            this.title = title;
            this.label = label;
            this.savePath = savePath;
            this.notificationId = notificationId;
            this.backgroundRes = backgroundRes;
            this.extraId = extraId;
            this.buttonBackgroundRes = buttonBackgroundRes;
        }
    }

    private static ArrayList<RecommendItem> recommendList;

    private static void showRecommendDialog(final Context context, final RecommendItem recommendItem){

        // Keeps one dialog at a time: any earlier one is dismissed and dropped first.
        dismissRecommendDialog();

        currentDialog = new RecommendDialog(context, recommendItem);

        currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Runs on any dismissal: a button, a back press or dismissRecommendDialog.
                isDialogShowing = false;

            }
        });

        currentDialog.show();

        // Set after show(), and cleared again by the dismiss listener.
        isDialogShowing = true;
    }

    /**
     * 关闭推荐对话框
     */
    public static void dismissRecommendDialog(){
        // If dismiss throws, the exception is printed and currentDialog stays set.
        try{
            if(currentDialog != null){

                currentDialog.dismiss();

                currentDialog = null;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}

/*
 * Holds process-wide static helpers: storage paths (cache, material, camera, app root) resolved on
 * first use, cached version info and screen metrics, a weak list of open activities, and a
 * material check. Getters fill their fields on first use, so getMaterialDir works before any init
 * call by falling back to initCacheDirFromApp. checkMaterialUpdate starts up to two background
 * jobs. One is a timed catalog fetch through MaterialCheckThread that sets the new-material flag.
 * The other rebuilds the material database from assets and records its progress in the dbSuccess
 * setting.
 */
package com.mt.mttt.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.materialCenter.MaterialCenterData;
import com.mt.mttt.materialCenter.MaterialCenterRepository;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.FileUtil;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.ThreadUtils2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppHelper {


	/**
	 * Filled by initScreenMetrics; a zero in any of the three means the metrics have not been read
	 * yet.
	 */
	public static int screenWidth;//屏幕宽度
	public static int screenHeight;//屏幕高度
	public static float screenDensity;//屏幕密度

	public static final String appTag = "MTTT";

	/**
	 * Weak references let finished activities be collected while still listed; finishAllActivities
	 * skips the cleared ones.
	 */
	public static List<WeakReference<Activity>> activityStack = new ArrayList<WeakReference<Activity>>();

	public static String cacheDir = null;

	private static String mtttDir;
	private static String materialDir;
	private static String savedPath;

	private static String versionName;
	private static int versionCode;

	/**
	 * Keeps checkMaterialUpdate from starting twice; volatile so a value written on one thread is
	 * seen by others.
	 */
	private static volatile boolean checking = false;


	/**
	 * 初始化一些基本信息：<br>
	 * 应用所需目录
	 */
	public static void initCacheDir(Context context) {
		// Resolved once, so later calls keep the first path. ensureMaterialDir still runs each
		// time but does nothing after its first run.
		if (cacheDir == null) {

			cacheDir = CompatHelper.getExternalCacheDirPath(context);

			// Falls back to a fixed external path when the platform gives no external cache
			// directory; either way the path ends in "/.temp".
			if (cacheDir == null)
				cacheDir = "/sdcard/Android/data/com.mt.mttt/cache/.temp";
			else
				cacheDir += "/.temp";
		}
		ensureMaterialDir();
	}

	/**
	 * Resolves the path the same way as initCacheDir, but takes the context from the application
	 * instance, so it can run where no Context is at hand.
	 */
	public static void initCacheDirFromApp() {
		if (cacheDir == null) {
			Context context = MtttApplication.getInstance();

			cacheDir = CompatHelper.getExternalCacheDirPath(context);

			if (cacheDir == null)
				cacheDir = "/sdcard/Android/data/com.mt.mttt/cache/.temp";
			else
				cacheDir += "/.temp";
		}

		ensureMaterialDir();
	}


	public static void ensureMaterialDir(){
		if (materialDir == null) {
			// The field is set before createDirectory runs, so a failed creation is not retried on
			// later calls.
			materialDir = Environment.getExternalStorageDirectory() + "/Android/data/com.mt.mttt/material";
			FileUtil.createDirectory(materialDir);
		}
	}

	public static String getMaterialDir() {
		// initCacheDirFromApp also resolves cacheDir as a side effect.
		if (materialDir == null)
			initCacheDirFromApp();

		return materialDir;
	}

	public static String getSavedPath(){
		return savedPath;
	}

	public static void setSavedPath(String path){
		savedPath = path;
	}

	/**
	 * 获取相机的照片文件夹路径，未设置时使用 DCIM/Camera
	 */
	public static String getCameraDir(){
		String dCIMFolderPath = AppSettings.getSavePath();
		// A stored setting wins and is returned as is. Only the default DCIM/Camera/ folder, which
		// ends in a slash, is created here.
		if(TextUtils.isEmpty(dCIMFolderPath)){
			dCIMFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Camera/";
			File file = new File(dCIMFolderPath);
			if(!file.exists()) file.mkdirs();
		}

		return dCIMFolderPath;
	}

	public static boolean saveChosenPath(final String chosenPath) {
		// Hands the path to AppSettings.encryptKey and reports true whatever happens there.
		AppSettings.encryptKey(chosenPath);
		return true;

	}

	public static String getStoredPath(){
		// Reads the same root-path setting that saveTempPath writes.
		return AppSettings.getRootPath();
	}

	public static void saveTempPath(String path) {
		AppSettings.setRootPath(path);
	}



	public static String getMtttDir() {
		if (mtttDir == null) {
			mtttDir = Environment.getExternalStorageDirectory() + "/MTTT/";
		}

		return mtttDir;
	}

	public static String getVersionName(Context context) {
		// Cached after the first lookup. On failure the exception is logged, null is returned and
		// nothing is cached, so the next call tries again.
		if(versionName == null) {
			PackageManager manager = context.getPackageManager();
			try {
				versionName = manager.getPackageInfo(context.getPackageName(), 0).versionName;
				return versionName;
			} catch (Exception e) {
				Logger.logException(e);
			}
			return null;
		}else{
			return versionName;
		}
	}


	/**
	 * 获取应用的版本号
	 */
	public static int getVersionCode(Context context) {
		// Zero marks the code as not yet read, so the package lookup happens once per process.
		if (versionCode == 0) {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = null;
			try {
				info = manager.getPackageInfo(context.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				Logger.logException(e);
			}
			versionCode = info.versionCode;
		}

		return versionCode;
	}

	/**
	 * 获取屏幕宽高
	 */
	public static void initScreenMetrics(Activity activity) {

		// Metrics are read only while one of the three fields is still zero. After that the first
		// activity's values are kept, so a later rotation does not change them.
		if (AppHelper.screenWidth == 0 || AppHelper.screenHeight == 0 || AppHelper.screenDensity == 0) {
			Display currentDisplay = activity.getWindowManager().getDefaultDisplay();

			DisplayMetrics dm = new DisplayMetrics();

			currentDisplay.getMetrics(dm);
			AppHelper.screenWidth = dm.widthPixels;
			AppHelper.screenHeight = dm.heightPixels;
			AppHelper.screenDensity = dm.density;
		}
	}



	public static void finishAllActivities() {
		// Entries whose activity was already collected are skipped; the list is emptied afterwards
		// either way.
		for (WeakReference<Activity> wa : AppHelper.activityStack) {
			if (wa.get() != null)
				wa.get().finish();
		}
		AppHelper.activityStack.clear();
	}




	public static void checkMaterialUpdate() {
		// checking is reset only when the database manager cannot be created, so after a normal
		// call every later call in the process returns here.
		if(checking) return;

		checking = true;

		ThreadUtils2.executeBackground(new Runnable() {
			@Override
			public void run() {

				long now = new Date().getTime();
				long lastCheckTime = AppSettings.getMaterialUpdateTime();

				// The value is minutes. The threshold is 1 minute when AppTools.isForTestLegacy is
				// true, else 60 * 48 = 2880 minutes. For example, a last check 3000 minutes ago
				// starts a new fetch, while one 2000 minutes ago does not.
				int hours = (int)((now - lastCheckTime) / 1000 / 60); //minutes

				if(hours >= (AppTools.isForTestLegacy(MtttApplication.getInstance().getResources())? 1 : (60 * 48))){
					new MaterialCheckThread(MtttApplication.getInstance()).start();
					// The time is stored as soon as the thread starts, not when the fetch ends, so
					// a failed fetch still waits out the full interval.
					AppSettings.setMaterialUpdateTime(now);
				}
			}
		});

		// If the manager cannot be built, checking is cleared so a later call can try again, and
		// the rebuild below is skipped.
		MaterialEntityManager materialEntityManager = null;
		try {
			materialEntityManager = new MaterialEntityManager(MtttApplication.getInstance());
		} catch (Exception e){
			e.printStackTrace();

			checking = false;
			return;
		}

		final MaterialEntityManager em = materialEntityManager;

		// Rebuilds when the last build did not end in state 1, or when the isMaterialUpdateV260
		// setting is false.
		if(AppSettings.getDbSuccess() != 1
				|| !AppSettings.isMaterialUpdateV260()
				){
			ThreadUtils2.executeBackground(new Runnable() {

				@Override
				public void run() {
					try{
						// State 3 is written before the rebuild, so an interrupted build is not
						// read as success on the next launch. An exception also leaves it at 3,
						// which triggers another rebuild next time.
						AppSettings.setDbSuccess(3); //build

						boolean ok = em.rebuildFromAssets();
						if(ok) {
							AppSettings.setDbSuccess(1);
						} else
							AppSettings.setDbSuccess(2); //failed
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
		}
	}




	/**
	 * Fetches the material catalog and compares its update time with the stored one to set the
	 * has-new-material flag; it does not write the stored update time itself.
	 */
	private static class MaterialCheckThread extends Thread {

		private MaterialCenterRepository materialCenter = null;
		private MaterialCenterData materialCatalog;

		public MaterialCheckThread(Context context) {

			materialCenter = MaterialCenterRepository.getInstance(context);
			materialCatalog = MaterialCenterData.getInstance();
		}

		@Override
		public void run() {
			super.run();

			int loadResult = materialCenter.loadPacks(materialCatalog);
			// Only a load result of 1 is acted on; any other result leaves the flag as it was.
			if (loadResult == 1) {
				final String lastUpdateTime = AppSettings.getUpdateTime();

				if (lastUpdateTime == null) { //首次下载
					AppSettings.setHasNewMaterial(true);
					return;
				}
                /*
                  字符串比较 compareTo 返回的是两个字符串不同字符的Unicode编码差，如果整个前缀完全一样则返回二者长度之差（可正可负）
				 */
				if (lastUpdateTime.compareTo(materialCatalog.getUpdateTime()) < 0) {
					AppSettings.setHasNewMaterial(true);
				} else {
					AppSettings.setHasNewMaterial(false);
				}
			}
		}
	}

}

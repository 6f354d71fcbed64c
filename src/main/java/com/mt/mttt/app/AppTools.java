/*
 * Gathers app-wide helpers: launcher shortcut broadcasts, package and manifest meta-data queries,
 * version checks, asset and stream copying, device identifiers, and a set of static feature flags.
 * The flags start from the defaults set on the fields below. loadChannelConfig and then
 * loadTestConfig overwrite them by passing an XML pull parser to parseConfigXml, so a test file on
 * external storage wins over the bundled asset for every key it contains. The flag getters only
 * read these statics, and any Resources argument they take is ignored. macAddress, deviceId and
 * cachedVersionCode are filled lazily on first success and reused on later calls.
 */
package com.mt.mttt.app;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Xml;
import android.webkit.MimeTypeMap;

import com.renvozo.net.FileUtils;
import com.mt.mttt.R;
import com.mt.mttt.activity.MtttActivity;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class AppTools {
	/**
	 * Return codes of checkVersionUpdate: NORMAL when the stored version is not older, SKIP on
	 * first run, UPDATE when the installed version code is greater than the stored one.
	 */
	public static final int STATUS_NORMAL = 0;
	public static final int STATUS_SKIP = 1;
	public static final int STATUS_UPDATE = 2;

	private static final String TAG = "AppTools";

	private static String sourceCode = "S40609";
	private static String macAddress; // mac 地址
	private static String deviceId; // 手机的 deviceid

	/**
	 * Defaults that parseConfigXml may overwrite; a flag keeps its default when its key is in
	 * neither XML source, and isNeedCheckUpdate always stays false because its key is skipped.
	 */
	private static int pushTimeDistance = 1;
	private static boolean isForTest = false;
	private static String channelId = "";
	private static boolean isNeedMaterialAd = true;
	private static boolean isNeedAppRecommend = true;
	private static boolean isNeedCheckUpdate = false;
	private static boolean isNeedHomepageAd = true;
	private static boolean isNeedHomepageAdSecondChannel = false;
	private static boolean isNeedSaveshareAd = false;
	private static boolean isNeedStartupAd = true;
	private static boolean isNeedThirdApp = true;


	/**
	 * Stays zero until getVersionCode succeeds; any value <= 0 makes the next call query the
	 * PackageManager again.
	 */
	private static int cachedVersionCode;

	/**
	 * Asks only for the single most recent running task and compares its top activity's package
	 * with this app's package; an empty package name yields false.
	 */
	public static boolean isAppInForeground(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);
		String currentPackageName = runningTaskInfo.topActivity.getPackageName();
		if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName())) {
			return true;
		}
		return false;
	}
	public static void createDeskShortcut(Context context) {
		Logger.writeLog(TAG, " createDeskShortCut !!!");
		// 创建快捷方式的Intent
		Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		// 不允许重复创建
		shortcutIntent.putExtra("duplicate", false);
		// 需要显示的名称
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, MtttApplication.getInstance().getResources().getString(R.string.app_name));
		// 快捷图片
		Parcelable ico = Intent.ShortcutIconResource.fromContext(MtttApplication.getInstance(), R.drawable.tietie_logo);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, ico);
		// The MAIN action and LAUNCHER category make the shortcut open MtttActivity the way the
		// app icon does.
		Intent intent = new Intent(context, MtttActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
		MtttApplication.getInstance().sendBroadcast(shortcutIntent);
	}

	/**
	 * Mirrors the name, component, action and category that createDeskShortcut puts in its
	 * shortcut, so the uninstall request describes the same shortcut.
	 */
	public static void removeDeskShortcut(Context context) {
		Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		Intent deleteIntent = new Intent();
		deleteIntent.setComponent(new ComponentName(context.getPackageName(), MtttActivity.class.getName()));
		deleteIntent.setAction(Intent.ACTION_MAIN);
		deleteIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, deleteIntent);
		MtttApplication.getInstance().sendBroadcast(intent);
	}

	/**
	 * Copies every installed package name into a list and checks membership; any exception is
	 * logged and yields false. Unlike checkPackageExists, it scans the whole installed list
	 * instead of looking up one name.
	 */
	public static boolean isPackageInstalled(Context mContext, String packageName) {
		try {
			PackageManager pm = mContext.getPackageManager();
			List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
			List<String> packageNames = new ArrayList<String>();
			if (installedPackages != null) {
				for (int i = 0; i < installedPackages.size(); i++) {
					PackageInfo packageInfo = installedPackages.get(i);
					packageNames.add(packageInfo.packageName);
				}
			}
			return packageNames.contains(packageName);
		} catch (Exception ex) {
			Logger.logException(ex);
			return false;
		}
	}
	
	/**
	 * Takes the MIME type from the file extension; with no extension the type stays empty. Any
	 * failure, such as no activity handling the intent, is only printed.
	 */
	public static void openFile(Context context, String filepath) {
		try {
			String extension = FileUtils.getExtension(filepath);
			String mime = "";
			if (!TextUtils.isEmpty(extension)) {
				mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			}
			File file = new File(filepath);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), mime);
			// NEW_TASK lets this start an activity from a non-activity context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads a boolean from the app's manifest meta-data; a missing key gives false from
	 * Bundle.getBoolean, and a null metaData bundle throws, which is logged and also returns
	 * false.
	 */
	public static boolean getMetaBoolean(Context context, String name) {
		try {
			ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle bundle = app.metaData;
			return bundle.getBoolean(name);
		} catch (NameNotFoundException e) {
			Logger.logException(e);
		} catch (Exception e) {
			Logger.logException(e);
		}

		return false;
	}

	/**
	 * Same lookup as getMetaBoolean, but returns null for a missing key, a null bundle or a failed
	 * lookup.
	 */
	public static String getMetaString(Context context, String name) {
		try {
			ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle bundle = app.metaData;
			return bundle.getString(name);
		} catch (NameNotFoundException e) {
			Logger.logException(e);
		} catch (Exception e) {
			Logger.logException(e);
		}

		return null;
	}

	/**
	 * Builds "V" plus versionName, adding a space and the test-build label when the test flag is
	 * set. For example, versionName 3.1 gives "V3.1". If the lookup fails, version stays null and
	 * StringBuilder appends it as "null".
	 */
	public static String getVersionNameText(Context context) {
		boolean isForTest = isForTestLegacy(context.getResources());
		// 获取packagemanager的实例
		PackageManager packageManager = context.getPackageManager();
		// getPackageName()是当前应用的包名，0代表是获取版本信息
		String version = null;
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			version = packInfo.versionName;
		} catch (NameNotFoundException e) {
			Logger.logException(e);
		}

		StringBuilder versionString = new StringBuilder();
		if (isForTest) {
			String boutique = context.getResources().getString(R.string.ceshiban);
			versionString.append("V").append(version).append(" ").append(boutique);
		} else {
			versionString.append("V").append(version);
		}
		return versionString.toString();
	}

	/**
	 * Caches the first positive version code; with a null context and nothing cached, it returns 0
	 * without a lookup.
	 */
	public static int getVersionCode(Context context) {
		if (cachedVersionCode <= 0 && context != null) {
			// 获取packagemanager的实例
			PackageManager packageManager = context.getPackageManager();
			try {
				// getPackageName()是当前应用的包名，0代表是获取版本信息
				PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
				cachedVersionCode = info.versionCode;
			} catch (NameNotFoundException e) {
				Logger.writeLog("mtAd", "AdTools getVersionCode failed");
			}
		}
		return cachedVersionCode;
	}

	/**
	 * Compares the configured channel id with one fixed channel name, ignoring case.
	 */
	public static boolean isSanxingChannel(Context context) {
		String channelID = getChannelIdLegacy(context.getResources());
		if ("Sanxingjlar".equalsIgnoreCase(channelID)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 检查新版本
	 */
	public static int checkVersionUpdate(Context context, boolean isSaveState) {
		// With isSaveState false, neither the first-run flag nor the stored version is written, so
		// the check can be repeated with the same answer. With true, the first run clears the
		// first-run flag and records the version, and an upgrade records the new version. Any
		// exception is logged and reported as STATUS_NORMAL.
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			int currentVersionCode = pi.versionCode;
			int historyVersion = AppSettings.getVersionCodeInt();

			if (AppSettings.isFirstRun()) {
				if (isSaveState) {
					AppSettings.setFirstRun(false);
					AppSettings.setVersionCodeInt(currentVersionCode);
				}
				return STATUS_SKIP;
			} else if (historyVersion < currentVersionCode) {
				if (isSaveState) {
					AppSettings.setVersionCodeInt(currentVersionCode);
				}

				// This runs whether or not isSaveState is set. Example: stored 2700 and installed
				// 2800 returns STATUS_UPDATE and, since 2700 <= 2710, also saves an empty chosen
				// path; stored 2800 with installed 2900 returns STATUS_UPDATE and leaves the path
				// alone.
				if (historyVersion <= 2710) {
					AppHelper.saveChosenPath("");
				}

				return STATUS_UPDATE;
			} else {
				return STATUS_NORMAL;
			}
		} catch (Exception ex) {
			Logger.logException(ex);
		}
		return STATUS_NORMAL;
	}

	@Deprecated
	public static boolean isForTestLegacy(Resources resources) {
		return isForTest;
	}

	public static boolean isForTest() {
		return isForTest;
	}

	/**
	 * This getter and the ones below return the current static value, so each result reflects
	 * whichever config loads have run before the call.
	 */
	public static boolean isNeedStartupAdFlag(Resources resources) {
		return isNeedStartupAd;
	}

	public static boolean isNeedThirdApp() {
		return isNeedThirdApp;
	}

	public static boolean isNeedHomepageAdSecondChannelFlag(Resources resources) {
		return isNeedHomepageAdSecondChannel;
	}

	public static boolean isNeedSaveshareAdFlag(Resources resources) {
		return isNeedSaveshareAd;
	}

	public static boolean isNeedMaterialAdFlag(Resources resources) {
		return isNeedMaterialAd;
	}

	public static boolean isNeedAppRecommendFlag(Resources resources) {
		return isNeedAppRecommend;
	}

	public static boolean isNeedCheckUpdateFlag(Resources resources) {
		return isNeedCheckUpdate;
	}

	public static boolean isNeedHomepageAdFlag(Resources resources) {
		return isNeedHomepageAd;
	}


	@Deprecated
	public static String getChannelIdLegacy(Resources resources) {
		return channelId;
	}

	public static String getChannelId() {
		return channelId;
	}

	/**
	 * An exact, case-sensitive match, unlike the comparison in isSanxingChannel.
	 */
	public static boolean isGoogleChannel() {
		return "google".equals(channelId);
	}

	/**
	 * Fixed to false regardless of any loaded configuration.
	 */
	public static boolean isDebugMode() {
		return false;
	}

	/**
	 * Stays 1 until a push_time_distance entry parses as an integer.
	 */
	public static int getPushTimeDistance() {
		return pushTimeDistance;
	}

	/**
	 * Returns null after a read error. The stream is closed in finally only when close is true, so
	 * a caller passing false keeps ownership and must close it.
	 */
	public static String readStreamToString(InputStream inputStream, boolean close) {
		try {
			byte[] buffer = new byte[1024];
			int len = -1;
			ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
			// All bytes are collected first and decoded once with the platform default
			// charset.
			while ((len = inputStream.read(buffer)) != -1) {
				outputBuffer.write(buffer, 0, len);
			}
			return new String(outputBuffer.toByteArray());
		} catch (IOException ex) {
			Logger.logException(ex);
		} finally {
			try {
				if (close)
					inputStream.close();
			} catch (IOException e) {
			}
		}

		return null;
	}

	/**
	 * Returns 1 when one getPackageInfo lookup finds the named package, 0 when it throws
	 * NameNotFoundException.
	 */
	public static int checkPackageExists(Context context, String packageName) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (NameNotFoundException e) {
			packageInfo = null;
		}
		return packageInfo != null ? 1 : 0;
	}

	/**
	 * Returns false for a null context, an empty asset or output name, or after a logged IO error;
	 * an existing outFile is overwritten. The copy loop stops when a read returns 0 or -1.
	 */
	public static boolean copyAssetToFile(Context context, String fileName, String outFile) {
		if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(outFile)) {
			return false;
		}

		InputStream inputStream = null;
		FileOutputStream fos = null;
		try {
			inputStream = context.getAssets().open(fileName);
			File file = new File(outFile);
			fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int byteCount = 0;
			while ((byteCount = (inputStream.read(buffer))) > 0) {
				fos.write(buffer, 0, byteCount);
			}
			fos.flush();
			// fos is closed here and again in finally; the second close of an already closed
			// FileOutputStream has no effect.
			fos.close();
			return true;
		} catch (IOException ex) {
			Logger.logException(ex);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
		return false;
	}

	/**
	 * Caches the first non-empty address. WifiManager is tried first, and only if it gives nothing
	 * is the wlan0 sysfs file read through a shell cat, taking its first line trimmed.
	 */
	public static String getMacAddress(Context context) {
		if (TextUtils.isEmpty(macAddress)) {
			// 先用 WifiManager 的方法获取mac
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if (wifi != null) {
				WifiInfo info = wifi.getConnectionInfo();
				if (info != null) {
					macAddress = info.getMacAddress();
				}
			}
			// 如果上面的方法没有获取到mac，则用Runtime命令去获取
			if (TextUtils.isEmpty(macAddress)) {
				Process process = null;
				String xmac = "";
				LineNumberReader input = null;
				try {
					process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
					InputStreamReader ir = new InputStreamReader(process.getInputStream());
					input = new LineNumberReader(ir);
					// Exits after the first non-null line or at the end of output; with no output,
					// macAddress keeps its empty or null value and the next call tries again.
					while (xmac != null) {
						xmac = input.readLine();
						if (xmac != null) {
							macAddress = xmac.trim();
							break;
						}
					}
					Logger.writeLog("mtAd", "Runtime mac=" + macAddress);
				} catch (IOException ex) {
				} finally {
					if (input != null) {
						try {
							input.close();
						} catch (IOException e) {
						}
					}
					// destroy ends the child process whether reading succeeded or failed.
					if (process != null) {
						process.destroy();
					}
				}
			}
		}
		return macAddress;
	}

	/**
	 * Returns null without READ_PHONE_STATE even when an id was cached earlier. Otherwise the
	 * first telephony id is cached, and any lookup exception is swallowed, leaving null.
	 */
	public static String getDeviceId(Context context) {
		if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(context,
				Manifest.permission.READ_PHONE_STATE)) {
			return null;
		}
		if (TextUtils.isEmpty(deviceId)) {
			try {
				TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				deviceId = telManager.getDeviceId();
			} catch (Exception e) {
			}
		}
		return deviceId;
	}

	/**
	 * Reloads both configs before logging, so calling it also refreshes every flag and may switch
	 * on test mode.
	 */
	public static void printConfig() {
		loadChannelConfig();
		loadTestConfig();
		Logger.writeLog(
				"AppTools",
				">>>>pushTimeDistance=" + pushTimeDistance + "   isForTest=" + isForTest + "    channelId="
						+ channelId + "  isNeedMaterialAd=" + isNeedMaterialAd + "  isNeedAppRecommend="
						+ isNeedAppRecommend + "    isNeedCheckUpdate=" + isNeedCheckUpdate + "  isNeedHomepageAd="
						+ isNeedHomepageAd + "   isNeedHomepageAdSecondChannel=" + isNeedHomepageAdSecondChannel
						+ "  isNeedSaveshareAd=" + isNeedSaveshareAd + "  isNeededStartupAd = " + isNeedStartupAd +
						" isNeedThirdAPP=" + isNeedThirdApp);
	}

	/**
	 * Opens the bundled asset through the application singleton, so MtttApplication must already
	 * exist. Errors are logged, and values that parseConfigXml assigned before the error remain.
	 */
	public static void loadChannelConfig() {
		String _path = "channel/appconfig.xml";
		InputStream is = null;
		BufferedInputStream bis = null;
		try {
			is = MtttApplication.getInstance().getAssets().open(_path);
			bis = new BufferedInputStream(is, 80960);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(bis, "UTF-8");
			parseConfigXml(parser);
		} catch (Exception ex) {
			Logger.writeLog(TAG, ex.getMessage());
			ex.printStackTrace();
		} finally {

			// Each stream is closed separately, and a failure on one is logged without stopping
			// the close of the other.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Logger.writeLog(TAG, e.getMessage());
					e.printStackTrace();
				}
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					Logger.writeLog(TAG, e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The file's presence alone turns on test mode, before and regardless of parsing; its entries
	 * then override whatever loadChannelConfig set. A missing file returns with all values
	 * untouched.
	 */
	public static void loadTestConfig() {
		String path = Environment.getExternalStorageDirectory() + "/ConfigForTest_MTTT.xml";
		File file = new File(path);
		if (!file.exists()) {
			return;
		}

		isForTest = true;
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		try {
			fis = new FileInputStream(file);
			bis = new BufferedInputStream(fis, 80960);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(bis, "UTF-8");
			parseConfigXml(parser);
		} catch (Exception ex) {
			Logger.writeLog(TAG, ex.getMessage());
			ex.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
					Logger.writeLog(TAG, e.getMessage());
					e.printStackTrace();
				}
			}

			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					Logger.writeLog(TAG, e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Walks events until END_DOCUMENT, acting only on start tags. Errors are logged and end the
	 * walk, and keys read before the error keep their new values.
	 */
	public static void parseConfigXml(XmlPullParser parser) {
		try {
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String nodeName = "";
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// The key is the value of the element's first attribute, not the tag name, so
					// <item name="channel_id">x</item> sets channelId to "x". Tags without
					// attributes and unknown keys are skipped, and nextText consumes the element's
					// text up to its end tag.
					nodeName = parser.getAttributeCount() > 0 ? parser.getAttributeValue(0) : "";
					if ("channel_id".equals(nodeName)) {
						channelId = parser.nextText();
					} else if ("is_needed_material_ad".equals(nodeName)) {
						String temp = parser.nextText();
						try {
							// Boolean.parseBoolean does not throw; any text other than "true",
							// ignoring case, sets the flag to false.
							isNeedMaterialAd = Boolean.parseBoolean(temp);
						} catch (Exception ex) {
							Logger.logMessage("is_needed_material_ad: " + temp);
						}
					} else if ("is_needed_app_recommend".equals(nodeName)) {
						String temp = parser.nextText();
						try {
							isNeedAppRecommend = Boolean.parseBoolean(temp);
						} catch (Exception ex) {
							Logger.logMessage("is_needed_app_recommend: " + temp);
						}
					} else if ("is_needed_check_update".equals(nodeName)) {
						// 该配置项不读取
					} else if ("is_needed_homepage_ad".equals(nodeName)) {
						String temp = parser.nextText();
						try {
							isNeedHomepageAd = Boolean.parseBoolean(temp);
						} catch (Exception ex) {
							Logger.logMessage("is_needed_homepage_ad: " + temp);
						}
					} else if ("is_needed_homepage_ad_second_channel".equals(nodeName)) {
						String temp = parser.nextText();
						try {
							isNeedHomepageAdSecondChannel = Boolean.parseBoolean(temp);
						} catch (Exception ex) {
							Logger.logMessage("is_needed_homepage_ad_second_channel: " + temp);
						}
					} else if ("is_needed_saveshare_ad".equals(nodeName)) {
						String temp = parser.nextText();
						try {
							isNeedSaveshareAd = Boolean.parseBoolean(temp);
						} catch (Exception ex) {
							Logger.logMessage("is_needed_saveshare_ad: " + temp);
						}
					} else if ("is_needed_startup_ad".equals(nodeName)) {
						String temp = parser.nextText();
						try {
							isNeedStartupAd = Boolean.parseBoolean(temp);
						} catch (Exception ex) {
							Logger.logMessage("is_needed_startup_ad: " + temp);
						}
					} else if ("push_time_distance".equals(nodeName)) {
						String temp = parser.nextText();
						try {
							// Non-numeric text throws NumberFormatException, which is logged, and
							// the previous distance is kept.
							pushTimeDistance = Integer.parseInt(temp);
						} catch (Exception ex) {
							Logger.logMessage("push_time_distance: " + temp);
						}
					} else if ("is_needed_third_app".equals(nodeName)) {
						String temp = parser.nextText();
						try {
							isNeedThirdApp =Boolean.parseBoolean(temp);
						} catch (Exception ex) {
							Logger.logMessage("is_needed_third_app: " + temp);
						}
					}
					break;

				default:
					break;
				}
				// Advancing after nextText moves past the end tag that nextText stopped on, to the
				// next event.
				eventType = parser.next();
			}
		} catch (Exception ex) {
			Logger.writeLog(TAG, ex.getMessage());
			ex.printStackTrace();
		}
	}
}

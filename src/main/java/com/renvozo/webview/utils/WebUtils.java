/*
 * Static helpers for the web view layer. They build a user-agent string from the app package,
 * version code, OS release, a mapped language code and 64-bit support. They gate log output behind
 * CommonWebView.isWriteLog() or an optional LogSink, and they provide file, package and intent
 * utilities. The language path runs getLanguageCode, then getIso2Language, then getLocale, which
 * reads the application's configured locale and falls back to the JVM default. Many helpers reach
 * the app through BaseApplication.getApplication(), so it must be initialised first, and most of
 * them catch exceptions and return a fallback (null, 0, false or the input) instead of throwing.
 */
package com.renvozo.webview.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.app.AppInfo;
import com.renvozo.library.util.io.FileUtils;
import com.renvozo.library.util.log.DebugLog;
import com.renvozo.library.util.ui.toast.ToastHelper;
import com.mt.mttt.R;
import com.renvozo.webview.core.CommonWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Properties;

public class WebUtils {
	/**
	 * 获取一个 UserAgent 包括包名、版本号 等等
	 */
	public static String getUserAgent(Context context) {
		// The lang field gets the mapped code from getLanguageCode, so it carries values such as
		// jp or tw rather than raw ISO codes.
		return WebUtils.buildUserAgent(context, getLanguageCode());
	}

	public static String buildUserAgent(Context context, String language) {
		String pkgName = context.getPackageName();
		// A few package names are replaced by fixed identifiers before use; any other package name
		// is sent unchanged.
		if ("com.mt.mtxx.mtxx".equals(pkgName)) {
			pkgName = "com.renvozo.mtxx.mtxx";
		} else if ("com.renvozo.meiyancamera".equals(pkgName)) {
			pkgName = "com.renvozo.myxj";
		} else if ("com.renvozo.meipaimv".equals(pkgName)) {
			pkgName = "com.renvozo.mtmv";
		} else if ("com.renvozo.meipailite".equals(pkgName)) {
			pkgName = "(lite) com.renvozo.mtmv";
		}
		// The result has the shape
		// package/versionCode(androidRELEASE)/lang:X/isDeviceSupport64Bit:B; e.g. package p with
		// version 100 on Android 9 in Japanese gives
		// p/100(android9)/lang:jp/isDeviceSupport64Bit:true. The 64-bit flag is true only when the
		// API level is above 21 and at least one 64-bit ABI is listed.
		return pkgName + "/" +
				AppInfo.getVersionCode() + "(android" +
				android.os.Build.VERSION.RELEASE + ")/lang:" + language + "/isDeviceSupport64Bit:" + (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && Build.SUPPORTED_64_BIT_ABIS.length > 0);
	}

	public static void showToast(String msg) {
		ToastHelper.show(msg);
	}

	/**
	 * Optional sink used only by log(); while it is null, log() drops messages. The field is
	 * static, so one sink serves the whole process.
	 */
	private static LogSink logger;

	public static void setLogger(LogSink logger) {
		WebUtils.logger = logger;
	}

	public static void log(String tag, String msg) {
		if (logger != null) {
			logger.log(tag, msg);
		}
	}

	/**
	 * Each level helper forwards to DebugLog only while CommonWebView.isWriteLog() is true;
	 * otherwise the message is discarded.
	 */
	public static void logError(String tag, String message) {
		if (CommonWebView.isWriteLog()) {
			DebugLog.error(tag, message);
		}
	}

	public static void logInfo(String tag, String message) {
		if (CommonWebView.isWriteLog()) {
			DebugLog.info(tag, message);
		}
	}

	public static void logDebug(String tag, String message) {
		if (CommonWebView.isWriteLog()) {
			DebugLog.debug(tag, message);
		}
	}

	public static void logException(String tag, String message, Throwable e) {
		if (CommonWebView.isWriteLog()) {
			DebugLog.errorWithThrowable(tag, message, e);
		}
	}

	public static void logWarning(String tag, String message) {
		if (CommonWebView.isWriteLog()) {
			DebugLog.warn(tag, message);
		}
	}

	/**
	 * Turns the two-letter language into the code the web side expects. ja becomes jp and ko
	 * becomes kor. Otherwise a zh locale with country CN gives zh, any other zh locale gives tw,
	 * and everything else passes through, including the zh fallback from getIso2Language for
	 * non-Chinese locales.
	 */
	public static String getLanguageCode() {
		String lang = getIso2Language();
		if (lang.equals("ja")) {
			lang = "jp";
		} else if (lang.equals("ko")) {
			lang = "kor";
		} else if (WebUtils.isSimplifiedChinese()) {
			lang = "zh";
		} else if (WebUtils.isChinese()) {
			lang = "tw";
		}
		return lang;
	}

	public static String getIso2Language() {
		// Starts empty, so a failure in getISO3Language ends in the zh fallback at the end.
		String lang639_3 = "";
		try {
			lang639_3 = WebUtils.getLocale().getISO3Language();
		} catch (Exception e) {
			e.printStackTrace();
		}

		String lang639_1 = lang639_3;
		Properties properties = new Properties();
		InputStream is = null;
		try {
			is = BaseApplication.getApplication().getResources().openRawResource(R.raw.lang_639_1);
			properties.load(is);
			lang639_1 = (String) properties.get(lang639_3);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Anything that is not exactly two characters, including null from a missing key, falls
		// back to zh.
		return TextUtils.isEmpty(lang639_1) || lang639_1.length() != 2 ? "zh" : lang639_1;
	}

	/**
	 * Prefers the application resources' configured locale and falls back to Locale.getDefault()
	 * when that is null or throws, so callers always get a locale.
	 */
	private static Locale getLocale() {
		Locale locale = null;
		try {
			locale = BaseApplication.getApplication().getResources().getConfiguration().locale;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (locale == null) {
			locale = Locale.getDefault();
		}
		return locale;
	}

	/**
	 * 是否中文
	 */
	private static boolean isChinese() {
		return "zh".equals(getLocale().getLanguage());
	}

	private static boolean isSimplifiedChinese() {
		Locale l = WebUtils.getLocale();
		String language = l.getLanguage();    //语言
		// The country is lower-cased, so CN and cn both match.
		String cou = l.getCountry().toLowerCase();
		return "zh".equals(language) && "cn".equals(cou);
	}

	/**
	 * Recursively sums file lengths under a directory. A missing path gives 0, and a directory
	 * whose listFiles returns null contributes 0.
	 */
	public static long getFileSize(File file) {
		long totalSize = 0;
		if (file.exists()) {
			if (file.isDirectory()) {
				File[] list = file.listFiles();
				if (list != null) {
					for (File f : list) {
						totalSize += getFileSize(f);
					}
				}
			} else {
				totalSize = file.length();
			}
		}
		return totalSize;
	}

	public static void scanMediaFile(String path) {
		// Only existing paths are handed to the media scanner, with no MIME type and no completion
		// callback.
		if (FileUtils.isFileExist(path)) {
			MediaScannerConnection.scanFile(BaseApplication.getApplication(), new String[]{path}, null, null);
		}
	}

	/**
	 * 是否是APK文件
	 */
	public static boolean isApkUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		// The file name is guessed from the URL alone, with no Content-Disposition or MIME type,
		// and the .apk check ignores case.
		String fileName = URLUtil.guessFileName(url, null, null);
		return !TextUtils.isEmpty(fileName) && fileName.toLowerCase().endsWith(".apk");
	}

	/**
	 * Does nothing for a null context. It tries the market: scheme first; if starting that fails,
	 * it opens the Play Store web page for the package, and a second failure is only printed.
	 */
	public static void openMarket(Context context, String packageName) {
		if (context != null) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=" + packageName));
				context.startActivity(intent);
			} catch (Exception e) {
				try {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	public static int getVersionCode(String packName) {
		try {
			// Returns 0 when the package is not installed or the lookup fails, so that result
			// cannot be told apart from a real versionCode of 0.
			PackageInfo pi = BaseApplication.getApplication().getPackageManager().getPackageInfo(packName, 0);
			return pi.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * getMethod finds only public methods, inherited ones included, that take a primitive boolean.
	 * Any failure, including a null obj, is swallowed, and only a successful call is logged.
	 */
	public static void invokeBooleanMethod(Object obj, String methodName, boolean args) {
		try {
			Class<?> objClass = obj.getClass();
			Method compatMethod = objClass.getMethod(methodName, boolean.class);
			compatMethod.invoke(obj, args);
			WebUtils.logInfo("CommonWebView", "invoke " + methodName + " " + args);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public static String unescapeUnicode(String str) {
		if (str == null) {
			return null;
		}
		try {
			StringBuilder sb = new StringBuilder();
			int length = str.length();
			for (int i = 0; i < length; i++) {
				char c = str.charAt(i);
				// 解析 \\uXXXX 形式的转义，解析失败时保留原字符
				if (c == '\\' && i < length - 5 && (str.charAt(i + 1) == 'u' || str.charAt(i + 1) == 'U')) {
					try {
						sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
						// Skips the u and the four hex digits; together with the loop's i++, the
						// whole six-character escape is consumed. On bad hex only the backslash is
						// kept, and scanning resumes at the u.
						i += 5;
					} catch (NumberFormatException e) {
						sb.append(c);
					}
				} else {
					sb.append(c);
				}
			}

			return sb.toString();
		} catch (Exception e) {
			return str;
		}
	}

	/**
	 * 是否Debug模式<br>
	 * 规则: 判断Manifest中是否设置Application Debug属性
	 */
	public static boolean isDebugMode() {
		boolean isDebug = false;
		try {
			// Reads the FLAG_DEBUGGABLE bit of the installed application's flags; any failure
			// leaves the result false.
			int debug = BaseApplication.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE;
			isDebug = (debug != 0);
		} catch (Exception e) {
		}
		WebUtils.logInfo("CommonWebView", "isDebug:" + isDebug);
		return isDebug;
	}

	/**
	 * 计算文件的MD5算法
	 */
	public static String getFileMd5(File file) {
		FileInputStream in = null;
		String result = null;
		try {
			in = new FileInputStream(file);
			// Maps the whole file read-only and feeds it to the digest in a single update call.
			MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(byteBuffer);
			BigInteger bi = new BigInteger(1, messageDigest.digest());
			result = bi.toString(16);
			// BigInteger drops leading zeros, so the hex string is left-padded to the fixed 32
			// characters of an MD5 digest.
			while (result.length() < 32) {
				result = "0" + result;
			}
		} catch (Exception e) {
			// On any failure the message is logged and null is returned.
			logInfo("MTWebView", e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					logInfo("MTWebView", e.getMessage());
				}
			}
		}
		return result;
	}

	public static void openFile(String filePath) {
		openFileWithType(filePath, null);
	}

	/**
	 * 打开文件，fileProviderAuthorities为null，默认authority文件名为[包名].fileProvider
	 * @param filePath 需要打开的文件路径
	 * @param fileProviderAuthorities 文件路径对应的fileProviderAuthorities，如果为null，默认authority文件名为[包名].fileProvider
	 */
	public static void openFileWithType(String filePath, String fileProviderAuthorities) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				try {
					Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
					m.invoke(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			String ext = FileUtils.getFileExtension(filePath);
			String type = "";
			// The type stays empty when there is no extension, and getMimeTypeFromExtension
			// returns null for an unknown extension.
			if (!TextUtils.isEmpty(ext)) {
				type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
			}

			// The activity is started from the application context, not an activity, which is why
			// FLAG_ACTIVITY_NEW_TASK is added.
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			// 这行代码避免的心烦的 Unknown source拦截.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				//需要注意Android N因为文件权限问题，使用FileProvider的setDataAndType()方法替换Uri.fromFile()
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// The authority defaults to packageName + .fileProvider when none is given. The
				// file must lie under a path declared for that provider, or getUriForFile throws
				// and the outer catch logs it.
				Uri uri = FileProvider.getUriForFile(BaseApplication.getApplication(), TextUtils.isEmpty(fileProviderAuthorities) ? BaseApplication.getApplication().getPackageName() + ".fileProvider" : fileProviderAuthorities, new File(filePath));
				intent.setDataAndType(uri, type);
			} else {
				intent.setDataAndType(Uri.fromFile(new File(filePath)), type);
			}
			BaseApplication.getApplication().startActivity(intent);
		} catch (Exception e) {
			DebugLog.printThrowable(e);
		}
	}
}

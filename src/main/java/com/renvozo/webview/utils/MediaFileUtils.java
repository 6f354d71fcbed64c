/*
 * Builds target paths for captured photos, videos and WebView images, and turns files into URIs
 * that other apps can open. The three capture paths share one folder rule: the save path from
 * CommonWebView's WebH5Config if set, else the public DCIM/Camera folder, created when missing. On
 * API levels above M a FileProvider content URI is used, with the authority taken from the WebView
 * or found once by scanning the app's providers and kept in a static cache.
 */
package com.renvozo.webview.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.io.FileUtils;
import com.renvozo.library.util.io.StorageUtils;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.WebH5Config;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MediaFileUtils {

	public static String createImageFilePath() {
		String imageFolderPath = null;
		// 开发者配置的存储路径(optional)
		WebH5Config webH5Config = CommonWebView.getWebH5Config();
		if ((webH5Config != null) && (!TextUtils.isEmpty(webH5Config.getSavePath()))) {
			imageFolderPath = webH5Config.getSavePath();
		} else {
			imageFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
			imageFolderPath += File.separator + "Camera";
		}
		if (!FileUtils.isFileExist(imageFolderPath)) {
			FileUtils.createDirectory(imageFolderPath);
		}
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
				.format(new Date());
		// The timestamp has one-second resolution, so two calls within the same second return the
		// same path.
		String imageFileName = imageFolderPath + File.separator + "MT_" + timeStamp + ".jpg";
		return imageFileName;
	}
	
	public static String createVideoFilePath() {
		String videoFolderPath = null;
		// 开发者配置的存储路径(optional)
		WebH5Config webH5Config = CommonWebView.getWebH5Config();
		if ((webH5Config != null) && (!TextUtils.isEmpty(webH5Config.getSavePath()))) {
			videoFolderPath = webH5Config.getSavePath();
		} else {
			videoFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
			videoFolderPath += File.separator + "Camera";
		}
		if (!FileUtils.isFileExist(videoFolderPath)) {
			FileUtils.createDirectory(videoFolderPath);
		}
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
				.format(new Date());
		// Same folder and naming rule as createImageFilePath, with an .mp4 extension.
		String videoFileName = videoFolderPath + File.separator + "MT_" + timeStamp + ".mp4";
		return videoFileName;
	}
	
    public static String createNamedImagePath(String imagePath) {
        String imageFolderPath = null;
        // 开发者配置的存储路径(optional)
        WebH5Config webH5Config = CommonWebView.getWebH5Config();
        if ((webH5Config != null) && (!TextUtils.isEmpty(webH5Config.getSavePath()))) {
            imageFolderPath = webH5Config.getSavePath();
        } else {
            imageFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
            imageFolderPath += File.separator + "Camera";
        }
        if (!FileUtils.isFileExist(imageFolderPath)) {
            FileUtils.createDirectory(imageFolderPath);
        }
        // The name depends only on imagePath, so the same source always maps to the same file and
        // a later save replaces it.
        String imageFileName = imageFolderPath + File.separator + "MT_" + toBase36Md5(imagePath) + ".jpg";
        return imageFileName;
    }
	
    public static String createWebViewImagePath() {
        // Uses the app storage folder from StorageUtils rather than the configurable save path,
        // and millisecond timestamps for names.
        String imageFolderPath = StorageUtils.getStorageDirPath(BaseApplication.getApplication()) + File.separator + "WebView";
        if(!FileUtils.isFileExist(imageFolderPath)) {
            FileUtils.createDirectory(imageFolderPath);
        }
        return imageFolderPath + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg";
    }
    
    /**
     * base36的MD5摘要
     */
    static String toBase36Md5(String str) {
        byte[] md5 = md5(str.getBytes());
        // BigInteger reads the 16 digest bytes as a signed number, so abs keeps a '-' out of the
        // name; base 36 uses 0-9 and a-z, giving at most 25 characters.
        return new BigInteger(md5).abs().toString(36);
    }
    
    private static byte[] md5(byte[] buffer) {
        byte[] result = null;
        try {
            MessageDigest dig = MessageDigest.getInstance("MD5");
            dig.update(buffer);
            result = dig.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }
    
	/**
	 * 缓存FileProviderAuthority
	 */
	private static String cachedFileProviderAuthority;
	
	/**
	 * 获取当前应用的FileProviderAuthority
	 */
	public static String getFileProviderAuthority(CommonWebView webView, File file) {
		// The scan runs at most once under the class lock; later calls return the cached value
		// until setFileProviderAuthority changes it.
		synchronized (MediaFileUtils.class) {
			if (cachedFileProviderAuthority == null) {
				Context context = webView.getContext();
				String processName = context.getApplicationInfo().processName;
				// Only providers declared for the app's own process name and uid are queried.
				List<ProviderInfo> providerInfos = context.getPackageManager()
					.queryContentProviders(processName, Process.myUid(), PackageManager.GET_META_DATA);
				for (ProviderInfo providerInfo : providerInfos) {
					// The class name must match exactly, so a subclass of FileProvider is not
					// picked; if several match, the last one listed wins.
					if (providerInfo != null && "android.support.v4.content.FileProvider".equals(providerInfo.name)) {
						cachedFileProviderAuthority = providerInfo.authority;
					}
				}
				
				// 赋空字符串，避免无FileProvider的情况下重复解析
				if (cachedFileProviderAuthority == null) {
					cachedFileProviderAuthority = "";
				}
			}
			return cachedFileProviderAuthority;
		}
	}

	public static void setFileProviderAuthority(String authority) {
		// Overrides the cache: null makes the next lookup scan again, while "" stops any scan.
		cachedFileProviderAuthority = authority;
	}
	
	public static Uri getFileUri(CommonWebView webView, File file) {
		Uri fileUri = null;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			String authority = webView.getFileProviderAuthority();
			// The WebView's own authority takes precedence; the scanned one is used only when that
			// is empty.
			if (TextUtils.isEmpty(authority)) {
				authority = MediaFileUtils.getFileProviderAuthority(webView, file);
			}
			if (TextUtils.isEmpty(authority)) {
				WebUtils.logDebug("CommonWebView", "We can't find fileProvider !!!!");
			}
			fileUri = FileProvider.getUriForFile(webView.getContext(), authority, file);
		} else {
			fileUri = Uri.fromFile(file);
		}
		return fileUri;
	}

}

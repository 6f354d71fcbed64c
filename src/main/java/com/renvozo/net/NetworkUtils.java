/*
 * Static helpers for network and file chores: joining and parsing query strings, percent-decoding,
 * reading an HTTP response body, creating directories and files, and classifying the active
 * connection. The connection checks read ConnectivityManager's active NetworkInfo and map it to
 * the NET_* codes or to a short type name, which getNetworkCode reduces further to a number. The
 * dialog helpers turn a NET_* code from getNetworkState into a message and offer to open a system
 * settings screen, optionally finishing the calling activity. getNetworkState and
 * getNetworkTypeName store their lookups in two shared static fields.
 */
package com.renvozo.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.app.MtttApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;

public class NetworkUtils {
	public static final String PROXY_CTWAP = "ctwap";
	public static final String PROXY_CMWAP = "cmwap";
	public static final String PROXY_3GWAP = "3gwap";
	public static final String PROXY_UNIWAP = "uniwap";
	/**
	 * Codes returned by getNetworkType.
	 */
	public static final int NET_UNAVAILABLE = 0;
	public static final int NET_OTHER_WAP = 4;
	public static final int NET_CTWAP = 5;
	public static final int NET_WIFI = 6;

	/**
	 * Codes returned by getNetworkState and read by the dialog helpers.
	 */
	public static final int NET_WAP = -5;
	public static final int NET_CONNECTED = 1;
	public static final int NET_DISCONNECTED = -1;
	public static final int NET_FAIL = -2;
	public static final int NET_UNOPEN = -3;
	public static final int NET_CHECK_ERROR = -4;

	/**
	 * Values are appended as given, without URL encoding. Null entries are skipped, but a null
	 * first entry still leaves the next one prefixed with '&', e.g. (null, a=1) gives "&a=1".
	 */
	public static String joinParams(NameValuePair... nameValuePairs) {
		String params = "";
		if (nameValuePairs == null || nameValuePairs.length <= 0)
			return params;
		int size = nameValuePairs.length;
		NameValuePair first = nameValuePairs[0];
		if (first != null)
			params += first.getName() + "=" + first.getValue();
		for (int i = 1; i < size; i++) {
			NameValuePair nvp = nameValuePairs[i];
			if (nvp != null)
				params += "&" + nvp.getName() + "=" + nvp.getValue();
		}
		return params;
	}

	public static boolean isIpAddress(String ip) {
		String regex = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(ip);
		return matcher.matches();
	}

	/**
	 * Returns true if the path already exists, even as a plain file. After a failed mkdirs it
	 * checks exists again, since another caller may have created the path meanwhile, and then
	 * retries mkdirs once.
	 */
	public static boolean ensureDirectory(String path) {
		File file = new File(path);
		if (!file.exists()) {
			if (!file.mkdirs() && !file.exists()) {
				return file.mkdirs();
			}
		}
		return true;
	}

	/**
	 * Keeps the trailing slash: "a/b/c.zip" gives "a/b/"; a path without a slash gives "" because
	 * lastIndexOf returns -1.
	 */
	public static String getParentPath(String path) {
		return TextUtils.isEmpty(path) ? null : path.substring(0,
				path.lastIndexOf("/") + 1);
	}

	/**
	 * Instance method with the same pattern as isIpAddress, so it needs a NetworkUtils object.
	 */
	public boolean isIpv4Address(String ip) {
		String regex = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(ip);
		return matcher.matches();
	}

	/**
	 * False for an empty path or when mkdirs fails; true when the parent already exists.
	 */
	public static boolean ensureParentDirectory(String path) {
		boolean ensured = false;
		if (!TextUtils.isEmpty(path)) {
			String parentDir = getParentPath(path);
			File parent = new File(parentDir);
			if (!parent.exists()) {
				ensured = parent.mkdirs();
			} else {
				ensured = true;
			}
		}
		return ensured;
	}

	/**
	 * True if src already exists, as a file or a directory; otherwise creates the parent
	 * directories if needed and then an empty file. A failed mkdirs leaves ensured false without
	 * trying createNewFile.
	 */
	public static boolean ensureFile(String src) {
		boolean ensured = false;
		if (TextUtils.isEmpty(src)) {
			return ensured;
		}

		File f = new File(src);
		if (f.exists()) {
			ensured = true;
		} else {
			if (f.isDirectory()) {
				ensured = f.mkdirs();
			} else {
				String parent = getParentPath(src);
				File p = new File(parent);
				if (p.exists()) {
					try {
						ensured = f.createNewFile();
					} catch (IOException e) {
						ensured = false;
						DebugLog.logException(e);
					}
				} else if (new File(parent).mkdirs()) {
					try {
						ensured = f.createNewFile();
					} catch (IOException e) {
						ensured = false;
						DebugLog.logException(e);
					}
				}
			}
		}
		return ensured;
	}

	/**
	 * Takes the text after the first "access_token=" up to the next '&' or the end, e.g.
	 * "cb#access_token=abc&exp=1" gives "abc". With no marker the result is null, and a null
	 * target is caught and also gives null.
	 */
	public static String getAccessToken(String target) {
		String ret = null;
		int begin;
		int end;
		try {
			if (target.contains("access_token=")) {
				begin = target.indexOf("access_token=")
						+ "access_token=".length();
				end = target.indexOf("&", begin);
				if (end == -1) {
					end = target.length();
				}
				ret = target.substring(begin, end);
			}
		} catch (Exception e) {
			return null;
		}
		return ret;
	}

	/**
	 * Unlike getAccessToken, empty arguments throw NullPointerException instead of returning null.
	 * A missing parameter returns null and an empty value returns "", as for x in "a?x=&y=1".
	 */
	public static String getUrlParam(String url, String paramName) {
		int begin = 0;
		int end = -1;
		if (TextUtils.isEmpty(url)) {
			throw new NullPointerException("URL is null");
		}
		if (TextUtils.isEmpty(paramName)) {
			throw new NullPointerException("paramater name is null");
		}

		paramName = paramName + "=";
		if (url.contains(paramName)) {
			begin = url.indexOf(paramName);
			begin += paramName.length();
			end = url.indexOf("&", begin);
			if (end == -1) {
				end = url.length();
			}
			return url.substring(begin, end);
		} else {
			return null;
		}
	}

	/**
	 * Two passes: the first counts output bytes, treating each %XX as one byte, and the second
	 * fills them in; the bytes are then decoded as UTF-8. E.g. "a%20b" counts 3 bytes, 'a', 0x20
	 * and 'b', giving "a b".
	 */
	public static String urlDecode(String str) {
		byte bs[];
		int count = 0;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == '%') {
				i += 2;
			}
			count++;
		}
		bs = new byte[count];
		count = 0;
		for (int i = 0; i < str.length(); count++) {
			if (str.charAt(i) != '%') {
				// Characters other than '%' are narrowed to a single byte, so only ASCII input
				// keeps its value.
				bs[count] = (byte) str.charAt(i);
				i++;
			} else {
				String s = new String();
				// A '%' needs two following characters: a trailing "%" or "%4" throws
				// StringIndexOutOfBoundsException, and non-hex digits throw NumberFormatException.
				s = s + str.charAt(i + 1) + str.charAt(i + 2);
				i += 3;
				bs[count] = Integer.valueOf(s, 16).byteValue();
			}
		}
		String ret = "";
		try {
			ret = new String(bs, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Joins all lines with their line breaks removed, reading in the platform default charset
	 * through a 4000-char buffer. Returns null on IllegalStateException or IOException; the reader
	 * is closed in finally.
	 */
	public static String readResponseBody(HttpResponse response) {
		BufferedReader reader = null;
		try {
			InputStream is = response.getEntity().getContent();
			reader = new BufferedReader(new InputStreamReader(is), 4000);
			StringBuilder builder = new StringBuilder();
			String line = reader.readLine();
			while (line != null) {
				builder.append(line);
				line = reader.readLine();
			}
			return builder.toString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * Text after the last '/': "a/b.zip" gives "b.zip". The result is null for a null path, a path
	 * without '/', or one ending in '/'.
	 */
	public static String getFileName(String path) {
		String name = null;
		int pos = 0;
		if (path != null) {
			pos = path.lastIndexOf("/");
			if (pos != -1 && pos < path.length() - 1) {
				name = path.substring(pos + 1);
			}
		}
		return name;
	}

	/**
	 * Anything not recognised as mobile WAP maps to NET_WIFI, including other connection types, a
	 * mobile network without extra info, and any exception. Only the lack of a usable network
	 * gives NET_UNAVAILABLE.
	 */
	public static int getNetworkType(Context context) {
		try {
			/**
			 * 获取网络状态
			 */
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable()) {
				// 判断是否为wifi
				int type = networkInfo.getType();
				if (type == ConnectivityManager.TYPE_WIFI) {
					return NET_WIFI;
				} else if (type == ConnectivityManager.TYPE_MOBILE) {
					// 判断是WAP还是NET
					Cursor c = context.getContentResolver().query(
							Uri.parse("content://telephony/carriers/preferapn"),
							null, null, null, null);
					if (c != null) {
						try {
							c.moveToFirst();
							String user = c.getString(c.getColumnIndex("user"));
							if (!TextUtils.isEmpty(user)) {
								if (user.startsWith(PROXY_CTWAP)) {
									return NET_CTWAP;
								}
							}
						} finally {
							c.close();
						}
					}

					// 判断extraInfo
					String extraInfo = networkInfo.getExtraInfo();
					if (extraInfo != null) {
						extraInfo = extraInfo.toLowerCase();
					} else {
						return NET_WIFI;
					}
					// Exact match on the lowercased extra info, so "cmwap" gives NET_OTHER_WAP
					// while "cmnet" gives NET_WIFI.
					if (extraInfo.equals(PROXY_CMWAP)
							|| extraInfo.equals(PROXY_3GWAP)
							|| extraInfo.equals(PROXY_UNIWAP)) {
						return NET_OTHER_WAP;
					} else {
						return NET_WIFI;
					}
				} else {
					return NET_WIFI;
				}
			} else {
				return NET_UNAVAILABLE;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return NET_WIFI;
		}
	}

	/**
	 * Overwritten by every call to getNetworkState or getNetworkTypeName; each call uses only the
	 * value it has just stored.
	 */
	private static ConnectivityManager connectivityManager;
	private static NetworkInfo networkInfo;

	public static int getNetworkState(Context context) {
		try {
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			networkInfo = connectivityManager.getActiveNetworkInfo();

			// Checks run in order: no active network gives NET_UNOPEN, a network that is not
			// connected gives NET_DISCONNECTED, and empty extra info gives NET_CONNECTED.
			if (networkInfo == null) {
				return NET_UNOPEN;
			}

			if (!networkInfo.isConnected()) {
				return NET_DISCONNECTED;
			}

			if (TextUtils.isEmpty(networkInfo.getExtraInfo())) {
				return NET_CONNECTED;
			}

			// indexOf > 0 needs "wap" after the first character: "cmwap" gives NET_WAP, but extra
			// info that starts with "wap" gives NET_CONNECTED.
			if (networkInfo.getExtraInfo().toLowerCase().indexOf("wap") > 0) {
				return NET_WAP;
			}

			return NET_CONNECTED;
		} catch (Exception e) {
			DebugLog.logException(e);
			return NET_CHECK_ERROR;
		}
	}

	/**
	 * WAP counts as available; NET_UNOPEN, NET_DISCONNECTED and NET_CHECK_ERROR do not.
	 */
	public static boolean isNetworkAvailable(Context context) {
		int netState = getNetworkState(context);
		if (netState == NET_CONNECTED || netState == NET_WAP) {
			return true;
		}

		return false;
	}

	/**
	 * Returns "" when nothing is connected or on any exception, and "wifi" based on the type name.
	 * Otherwise it returns a label from the lowercased extra info, or "other" when there is none.
	 */
	public static String getNetworkTypeName(Context context) {
		try {
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			networkInfo = connectivityManager.getActiveNetworkInfo();

			if (networkInfo == null || !networkInfo.isConnected()) {
				return "";
			}

			if (networkInfo.getTypeName().toLowerCase().contains("wifi")) {
				return "wifi";
			}

			if (networkInfo.getExtraInfo() != null) {
				String nameString = networkInfo.getExtraInfo().toLowerCase();
				// Order matters: "3gwap" and "3gnet" both give "3g" because "3g" is tested first;
				// "cmnet" gives "net", "cmwap" gives "wap", and anything else is returned as is.
				if (nameString.contains("3g")) {
					return "3g";
				} else if (nameString.contains("net")) {
					return "net";
				} else if (nameString.contains("wap")) {
					return "wap";
				} else {
					return nameString;
				}
			}

			return "other";
		} catch (Exception e) {
			DebugLog.logException(e);
			return "";
		}
	}

	/**
	 * With needFinish, either button finishes the activity; on the settings button this happens
	 * before the settings screen is started.
	 */
	public static void showNetworkErrorDialog(final Activity activity,
			final int netState, final boolean needFinish) {
		try {
			String msg = MtttApplication.getInstance().getResources()
					.getString(R.string.unusable_network);
			// The message defaults to the unusable-network text for NET_DISCONNECTED and every
			// other unlisted code, and network_is_setting is always appended.
			if (netState == NET_WAP) {
				msg = MtttApplication.getInstance().getResources()
						.getString(R.string.network_wap);
			} else if (netState == NET_FAIL) {
				msg = MtttApplication.getInstance().getResources()
						.getString(R.string.network_fail);
			} else if (netState == NET_UNOPEN) {
				msg = MtttApplication.getInstance().getResources()
						.getString(R.string.network_unopen);
			} else if (netState == NET_CHECK_ERROR) {
				msg = MtttApplication.getInstance().getResources()
						.getString(R.string.network_check_error);
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(msg
					+ MtttApplication.getInstance().getResources()
							.getString(R.string.network_is_setting))
					.setPositiveButton(MtttApplication.getInstance()
							.getResources().getString(R.string.set_title),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									if (needFinish) {
										activity.finish();
									}
									if (netState == NET_WAP) {
										activity.startActivityForResult(
												new Intent(
														Settings.ACTION_APN_SETTINGS),
												0);
									} else {
										// API 10 and below open the wireless settings screen and
										// newer versions the main settings screen, while WAP
										// always opens APN settings; request code 0 is used in
										// each case.
										if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
											activity.startActivityForResult(
													new Intent(
															Settings.ACTION_WIRELESS_SETTINGS),
													0);
										} else {
											activity.startActivityForResult(
													new Intent(
															Settings.ACTION_SETTINGS),
													0);
										}
									}
								}
							});
			builder.setNegativeButton(MtttApplication.getInstance()
					.getResources().getString(R.string.cancel),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (needFinish) {
								activity.finish();
							}
						}
					});

			// Custom title TextView: 20 sp, opaque white, centered.
			TextView title = new TextView(activity);
			title.setText(activity.getString(R.string.prompt));
			title.setTextSize(20);
			title.setTextColor(0xffffffff);
			title.setGravity(Gravity.CENTER);
			builder.setCustomTitle(title);

			AlertDialog dialog = builder.create();
			dialog.show();
		} catch (Exception e) {
			DebugLog.logException(e);
		}
	}

	/**
	 * Same dialog as showNetworkErrorDialog, but the activity is finished whenever the dialog is
	 * dismissed.
	 */
	public static void showNetworkErrorDialogWithFinish(final Activity activity,
			final int netState) {
		try {
			String msg = MtttApplication.getInstance().getResources()
					.getString(R.string.unusable_network);
			if (netState == NET_WAP) {
				msg = MtttApplication.getInstance().getResources()
						.getString(R.string.network_wap);
			} else if (netState == NET_FAIL) {
				msg = MtttApplication.getInstance().getResources()
						.getString(R.string.network_fail);
			} else if (netState == NET_UNOPEN) {
				msg = MtttApplication.getInstance().getResources()
						.getString(R.string.network_unopen);
			} else if (netState == NET_CHECK_ERROR) {
				msg = MtttApplication.getInstance().getResources()
						.getString(R.string.network_check_error);
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(msg
					+ MtttApplication.getInstance().getResources()
							.getString(R.string.network_is_setting))
					.setPositiveButton(MtttApplication.getInstance()
							.getResources().getString(R.string.set_title),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									if (netState == NET_WAP) {
										activity.startActivityForResult(
												new Intent(
														Settings.ACTION_APN_SETTINGS),
												0);
									} else {
										if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
											activity.startActivityForResult(
													new Intent(
															Settings.ACTION_WIRELESS_SETTINGS),
													0);
										} else {
											activity.startActivityForResult(
													new Intent(
															Settings.ACTION_SETTINGS),
													0);
										}
									}
								}
							});
			builder.setNegativeButton(MtttApplication.getInstance()
					.getResources().getString(R.string.cancel),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

			TextView title = new TextView(activity);
			title.setText(activity.getString(R.string.prompt));
			title.setTextSize(20);
			title.setTextColor(0xffffffff);
			title.setGravity(Gravity.CENTER);
			builder.setCustomTitle(title);

			AlertDialog dialog = builder.create();
			dialog.show();
			// Set after show(). Because AlertDialog buttons dismiss the dialog, both the settings
			// and cancel buttons end in finish(), after the settings screen has been started.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					activity.finish();
				}
			});
		} catch (Exception e) {
			DebugLog.logException(e);
		}
	}

	/**
	 * 显示网络设置
	 */
	public static void showNetworkErrorDialogSimple(final Activity activity,
			final int netState) {
		// Same as showNetworkErrorDialog with needFinish false, so the activity stays open.
		showNetworkErrorDialog(activity, netState, false);
	}

	/**
	 * 获取联网的状态码 100 wifi网络 32 3g网络 0 无网络 8 其他网络
	 */
	public static int getNetworkCode(Context context) {
		String netWorkTypeName = getNetworkTypeName(context);
		int netWorkType;
		// Every other name, including "net", "wap", "other" and raw APN names, falls through to 8;
		// only "" gives 0.
		if ("wifi".equals(netWorkTypeName)) {
			netWorkType = 100;
		} else if ("3g".equals(netWorkTypeName)) {
			netWorkType = 32;
		} else if ("net".equals(netWorkTypeName) || "wap".equals("netWorkType")) {
			netWorkType = 8;
		} else if ("".equals(netWorkTypeName)) {
			netWorkType = 0;
		} else {
			netWorkType = 8;
		}
		return netWorkType;
	}
}

/*
 * Checks the device's active connection through ConnectivityManager and maps it either to integer
 * status codes or to a short type label. It also derives a rough quality score from that label,
 * shows a dialog leading to the system network settings, and fetches the public IP with an HTTP
 * GET. getNetworkState and getNetworkTypeName each fetch the manager and the active network info
 * again into shared static fields, overwriting what the other stored. isNetworkAvailable builds on
 * the status codes and getNetworkQuality on the label. The checks log exceptions and return a
 * status or fallback value instead of throwing.
 */
package com.mt.net;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.mt.mttt.R;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.StringUtils;
import com.mt.mttt.widget.AlertDialogHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 网络辅助类
 */
public class NetworkUtil {
	// 定义常量
	/** 连接成功 */
	public static final int NETWORK_CONNECTED = 1;
	/**
	 * Returned when an active network exists but isConnected reports false.
	 */
	public static final int NETWORK_DISCONNECTED = -1;
	/** 网络不可用（没有激活网络） */
	public static final int NETWORK_UNAVAILABLE = -2;
	/** 网络未打开 */
	public static final int NETWORK_UNOPENED = -3;
	/** 网络检查出错 */
	public static final int NETWORK_CHECK_ERROR = -4;
	/** 网络是WAP */
	public static final int NETWORK_WAP = -5;

	// 定义变量
	/** 连接管理器 */
	private static ConnectivityManager connectivityManager;
	/** 可用网络连接（链接状态，类型等信息）信息集合 */
	private static NetworkInfo activeNetworkInfo;

	/** 获得IP地址的URL */
	public static final String IP_URL = "http://ip.example/1/getIP.php";

	/**
	 * 测试网络是否打开
	 * 
	 * @param context
	 *            the application context for getting the service
	 * @return 返回网络打开情况
	 */
	public static int getNetworkState(Context context) {
		int status = 0;
		try {
			// The manager and network info go into static fields, so concurrent callers of either
			// check share and overwrite them.
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			// A null active network means no network is active, reported as NETWORK_UNOPENED.
			if (activeNetworkInfo == null) {
				status = NETWORK_UNOPENED;
			} else if (!activeNetworkInfo.isConnected()) {
				status = NETWORK_DISCONNECTED;
			} else {
				// A connected network whose extra info (the APN name on mobile) contains "wap"
				// after its first character is reported as WAP; e.g. "cmwap" lowercased gives
				// index 2, so NETWORK_WAP.
				if (!StringUtils.isEmpty(activeNetworkInfo.getExtraInfo())
						&& activeNetworkInfo.getExtraInfo().toLowerCase()
								.indexOf("wap") > 0) {
					status = NETWORK_WAP;
				} else {
					status = NETWORK_CONNECTED;
				}
			}
		} catch (Exception e) {
			Logger.logException(e);
			// Any failure, such as a null context, is logged and becomes NETWORK_CHECK_ERROR.
			status = NETWORK_CHECK_ERROR;
		}
		return status;
	}

	/**
	 * 测试网络是否或者连接
	 * 
	 * @param context
	 *            context the application context for getting the service
	 * @return true:网络可用;false:网络不可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		int status = getNetworkState(context);
		// WAP is a connected state too, so both codes return true; every other code, including the
		// error code, returns false.
		if (status == NETWORK_CONNECTED || status == NETWORK_WAP) {
			return true;
		}
		return false;
	}

	/**
	 * 获得当前网络类型 netWorkType:返回类型包括wifi,net(CMNET,UNINET),wap(CMWAP
	 * ,UNIWAP),3g
	 * 
	 * @param context
	 *            the application context for getting the service
	 * @return 返回字符串站位网络类型
	 */
	public static String getNetworkTypeName(Context context) {
		// Stays empty when no network is connected or when an exception occurs, and
		// getNetworkQuality maps the empty label to 0.
		String netWorkType = "";
		try {
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
				String typeName = activeNetworkInfo.getTypeName().toLowerCase();
				// Wi-Fi is detected from the type name. Other types are matched on extra info in
				// the order 3g, net, wap, so "cmnet" gives "net" and "uniwap" gives "wap"; an
				// unmatched value is returned lowercased as it is.
				if (typeName.contains("wifi")) {
					netWorkType = "wifi";
				} else if (activeNetworkInfo.getExtraInfo() != null) {
					String extraInfo = activeNetworkInfo.getExtraInfo().toLowerCase();
					if(extraInfo.contains("3g"))
						netWorkType = "3g";
					else if(extraInfo.contains("net"))
						netWorkType = "net";
					else if(extraInfo.contains("wap"))
						netWorkType = "wap";
					else
						netWorkType = extraInfo;
				} else {
					// A connected non-Wi-Fi network without extra info is labelled "other".
					netWorkType = "other";
				}
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return netWorkType;
	}

	/**
	 * 显示网络设置界面对话框
	 * 
	 * @param mContext
	 * @param status
	 * @param isNeedFinish
	 */
	public static void showNetworkDialog(final Activity mContext, final int status,
			final boolean isNeedFinish) {
		try {
			// Starts from the generic unusable-network text and swaps in a specific message for
			// the WAP, unavailable, unopened and check-error codes; the connected and disconnected
			// codes keep the generic text.
			String show = MtttApplication.getInstance().getResources().getString(R.string.unusable_network);
			if (status == NETWORK_WAP) {
				show = MtttApplication.getInstance().getResources().getString(R.string.network_wap);
			} else if (status == NETWORK_UNAVAILABLE) {
				show = MtttApplication.getInstance().getResources().getString(R.string.network_fail);
			} else if (status == NETWORK_UNOPENED) {
				show = MtttApplication.getInstance().getResources().getString(R.string.network_unopen);
			} else if (status == NETWORK_CHECK_ERROR) {
				show = MtttApplication.getInstance().getResources().getString(R.string.network_check_error);
			}
			// The message is the chosen text followed by the network_is_setting string, with a
			// settings button and a cancel button.
			AlertDialogHelper.showDialog(mContext, mContext.getString(R.string.prompt), show
					+ MtttApplication.getInstance().getResources().getString(R.string.network_is_setting),
					MtttApplication.getInstance().getResources().getString(R.string.set_title),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							AlertDialogHelper.dismissDialog();
							// When isNeedFinish is true the activity is finished first, and the
							// settings screen is still started from it.
							if (isNeedFinish) {
								mContext.finish();
							}
							// WAP status opens the APN settings; otherwise API level 10 and older
							// get the wireless settings screen and newer levels the general
							// settings screen.
							if (status == NETWORK_WAP) {
								mContext.startActivityForResult(new Intent(
										Settings.ACTION_APN_SETTINGS), 0);
							} else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
								// 跳到无线和网络的设置界面
								mContext.startActivityForResult(new Intent(
										Settings.ACTION_WIRELESS_SETTINGS), 0);
							} else {
								mContext.startActivityForResult(new Intent(
										Settings.ACTION_SETTINGS), 0);
							}
						}
					}, MtttApplication.getInstance().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							// Cancel only closes the dialog and, if requested, the activity.
							AlertDialogHelper.dismissDialog();
							if (isNeedFinish) {
								mContext.finish();
							}
						}
					});
		} catch (Exception e) {
			// Failures such as a null activity or a missing resource are logged rather than
			// thrown.
			Logger.logException(e);
		}
	}

	/**
	 * 显示网络设置界面对话框
	 * 
	 * @param mContext
	 * @param status
	 */
	public static void showNetworkDialog(Activity mContext, int status) {
		// Keeps the calling activity open after either button.
		showNetworkDialog(mContext, status, false);
	}

	/**
	 * 获取网络质量，0-100
	 * 
	 * @param context
	 * @return
	 */
	public static int getNetworkQuality(Context context) {
		// Maps the type label to a score: "wifi" gives 100, "3g" gives 32, an empty label (no
		// connection) gives 0, and any other label, "net" included, gives 8.
		int result = 8;
		String networkType = NetworkUtil.getNetworkTypeName(context);
		if ("wifi".equals(networkType)) {
			result = 100;
		} else if ("3g".equals(networkType)) {
			result = 32;
		} else if ("net".equals(networkType) || "wap".equals("netWorkType")) {
			result = 8;
		} else if ("".equals(networkType)) {
			result = 0;
		}

		return result;
	}

	/**
	 * 获取公网IP
	 * 
	 * @return
	 */
	public static String getPublicIp() {
		// An IOException yields an empty string, while a non-200 reply makes the helper return
		// null, which is passed through.
		try {
			return requestIpAddress();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Sends a GET to IP_URL and returns the whole body decoded as UTF-8, or null when the status
	 * is not 200.
	 */
	private static String requestIpAddress() throws IOException {
		String result = null;
		HttpClient client = new DefaultHttpClient();
		try {
			HttpGet get = new HttpGet(IP_URL);
			HttpResponse response = client.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						response.getEntity().getContent(), "UTF-8"));
				try {
					StringBuffer buffer = new StringBuffer();
					String line = "";
					// readLine drops line terminators, so a multi-line body is joined into one
					// string.
					while ((line = reader.readLine()) != null) {
						buffer.append(line);
					}
					result = buffer.toString();
				} finally {
					reader.close();
				}
			}
		} finally {
			// Shuts the connection manager down whether the request succeeds or throws, releasing
			// the client's connections.
			client.getConnectionManager().shutdown();
		}
		return result;
	}
}

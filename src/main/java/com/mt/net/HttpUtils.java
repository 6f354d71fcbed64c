/*
 * Static HTTP helpers. Reachability probes open a URL stream. GET and POST calls go through the
 * Apache DefaultHttpClient and return the body with the status line as text. A raw POST and a
 * multipart file upload run over HttpURLConnection. There is also a bitmap download, temp-file
 * naming for a download, and opening a local file in a viewer chosen by a MIME type taken from its
 * extension. No state is shared: each call builds its own client or connection, and the request
 * methods catch exceptions and return an empty string, null or false instead of throwing.
 */
package com.mt.net;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.URLUtil;

import com.mt.mttt.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 《网络链接公共库》
 * 
 */
public class HttpUtils {

	/**
	 * 测试url链接是否可用
	 * 
	 * @param url
	 * @return
	 */
	public static boolean isUrlReachable(String url) {
		// Opening the stream sends a real request. Any IOException from it, such as an unknown
		// host, a refused connection or an error status that openStream reports, counts as
		// unreachable.
		InputStream in;
		try {
			URL netUrl = new URL(url);
			in = netUrl.openStream();
			Logger.writeLog("tag", "连接正常");
			in.close();
			return true;
		} catch (IOException ex) {
			Logger.writeLog("tag", "无法连接到：" + url.toString());
			return false;
		}
	}

	/**
	 * 测试网络是否可用
	 * 
	 * @return
	 */
	public static boolean isNetworkAvailable() {
		// Probes one fixed public site, so success only shows that this single host answered.
		InputStream in = null;
		URL netTestUrl = null;
		try {
			netTestUrl = new URL("http://www.baidu.com/");
			in = netTestUrl.openStream();
			Logger.logMessage("连接正常");
			in.close();
			return true;
		} catch (IOException ex) {
			Logger.logMessage("无法连接到：" + netTestUrl.toString());
			return false;
		}
	}

	/**
	 * Sends a POST with an empty UTF-8 form body. On 200 the result is the body, " && " and the
	 * status line, e.g. "ok && HTTP/1.1 200 OK". Any other code yields the status line alone, and
	 * an exception leaves the empty string. The body is decoded without a charset argument, so the
	 * entity's declared charset or the library default applies.
	 */
	public static String postRequest(String url) {
		String result = "";
		try {
			Logger.logMessage("url=" + url);
			HttpPost httppost = new HttpPost(url);
			List<NameValuePair> postParameters = new ArrayList<NameValuePair>();

			httppost.setEntity(new UrlEncodedFormEntity(postParameters,
					HTTP.UTF_8));
			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httppost);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(httpResponse.getEntity());
				result += " && " + httpResponse.getStatusLine().toString();
			} else {
				result = httpResponse.getStatusLine().toString();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * 设置头文件"X-Online-Host"信息，通知服务器这个请求的转发原地址。
	 * 
	 * @param url
	 * @return
	 */
	public static String postToDevServer(String url) {
		// Replaces the API host prefix in the URL with a fixed proxy address and sends the
		// original host in X-Online-Host. A URL without that prefix passes through unchanged. The
		// result format matches postRequest.
		String result = "";
		try {
			String tempUrl = url.replace("http://api.example",
					"http://10.0.0.172");
			Logger.logMessage("url=" + tempUrl);
			HttpPost httppost = new HttpPost(tempUrl);
			// 设置头文件"X-Online-Host"信息，通知服务器这个请求的转发原地址。
			httppost.setHeader("X-Online-Host", "http://api.example");
			List<NameValuePair> postParameters = new ArrayList<NameValuePair>();

			httppost.setEntity(new UrlEncodedFormEntity(postParameters,
					HTTP.UTF_8));
			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httppost);
			Logger.logMessage("getStatusCode="
					+ httpResponse.getStatusLine().getStatusCode());
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(httpResponse.getEntity());
				result += " && " + httpResponse.getStatusLine().toString();
			} else {
				result = httpResponse.getStatusLine().toString();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * GET请求（AsReadableString）
	 * 
	 * @param url
	 * @return
	 */
	public static String getRequest(String url) {
		// 获取HttpGet对象
		String result = "";
		HttpGet request = new HttpGet(url);
		// Each isUrlReachable call opens its own connection, so the URL is hit once for this log
		// line and once more by the guard below, before the real request.
		Logger.writeLog("tag", "isConnect-->" + isUrlReachable(url));
		try {
			// When the probe fails, the request is skipped and the empty string is returned.
			if (isUrlReachable(url)) {
				HttpResponse httpResponse = new DefaultHttpClient()
						.execute(request);

				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					// The body is decoded as UTF-8 here. getRequestGbk follows the same flow but
					// decodes as GBK.
					result = EntityUtils.toString(httpResponse.getEntity(),
							HTTP.UTF_8);
					result += " && " + httpResponse.getStatusLine().toString();
				} else {
					result = httpResponse.getStatusLine().toString();
				}

			}
		} catch (Exception e) {
			Logger.logException(e);
		}

		return result;
	}

	/**
	 * 获取文本内容
	 * 
	 * @param url
	 * @return
	 */
	public static String getResponseText(String url) {
		// Same flow as getRequest, except that on 200 it returns the body alone, with no status
		// line appended.
		String strResult = "";
		HttpGet request = new HttpGet(url);
		Logger.writeLog("tag", "isConnect-->" + isUrlReachable(url));
		try {
			if (isUrlReachable(url)) {
				HttpResponse httpResponse = new DefaultHttpClient()
						.execute(request);

				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					strResult = EntityUtils.toString(httpResponse.getEntity(),
							"UTF-8");
					Logger.writeLog("tag", "strResult-->" + strResult);
				} else {
					strResult = httpResponse.getStatusLine().toString();
				}

			}
		} catch (Exception e) {
			Logger.logException(e);
		}

		return strResult;
	}

	/**
	 * 下载图片
	 * 
	 * @param strPath
	 * @return
	 */
	public static Bitmap downloadBitmap(String strPath) {
		// Returns null when the probe fails, when any exception is thrown, or when BitmapFactory
		// cannot decode the stream. The finally block closes the stream even if decoding throws.
		Bitmap bmp = null;

		try {

			URL url = new URL(strPath);
			/* 将网址解析成URL对象 */

			if (isUrlReachable(strPath)) {
				InputStream in = url.openStream();
				try {
					bmp = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return bmp;
	}

	/**
	 * GET请求
	 * 
	 * @param url
	 * @return
	 */
	public static String getRequestGbk(String url) {
		// 获取HttpGet对象
		String result = "";
		HttpGet request = new HttpGet(url);
		Logger.writeLog("tag", "isConnect-->" + isUrlReachable(url));
		try {
			if (isUrlReachable(url)) {
				HttpResponse httpResponse = new DefaultHttpClient()
						.execute(request);

				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					result = EntityUtils.toString(httpResponse.getEntity(),
							"GBK");
					result += " && " + httpResponse.getStatusLine().toString();
				} else {
					result = httpResponse.getStatusLine().toString();
				}

			}
		} catch (Exception e) {
			Logger.logException(e);
		}

		return result;
	}

	/**
	 * POST请求
	 * 
	 * @param url
	 * @param jsonString
	 * @return
	 */
	public static String postBody(String url, String jsonString) {
		// The result is the reason phrase, CRLF, then the body read as UTF-8, e.g. "OK\r\n{...}".
		// When getInputStream throws on an error status, the append does not happen, so the result
		// keeps the reason phrase and CRLF, e.g. "Not Found\r\n".
		HttpURLConnection connHttp;
		String line_end = "\r\n";
		String result = "";

		try {

			URL url01 = new URL(url);
			connHttp = (HttpURLConnection) url01.openConnection();

			// The output flag, headers and method must be set before getOutputStream is called,
			// because that call opens the connection and they cannot be changed afterwards.
			connHttp.setDoOutput(true);
			connHttp.setDoInput(true);
			connHttp.setUseCaches(false);

			connHttp.setRequestProperty("Connection", "Keep-Alive");
			connHttp.setRequestProperty("Charset", "utf-8");
			connHttp.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			connHttp.setRequestMethod("POST");

			DataOutputStream outStream = null;
			outStream = new DataOutputStream(connHttp.getOutputStream());
			// The body is sent as UTF-8, the charset named above. The Content-Type declares form
			// encoding whatever the body holds.
			outStream.write(jsonString.getBytes("UTF-8"));
			outStream.flush();
			outStream.close();

			// getOutputStream has already connected, so this connect call has no further effect.
			connHttp.connect();
			result = connHttp.getResponseMessage();
			result += line_end;
			result += readStream(connHttp.getInputStream());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;

	}

	/**
	 * 上传文件
	 * 
	 * @param url
	 * @param filePathName
	 * @return
	 */
	public static String uploadFile(String url, String filePathName) {
		// Uses the same result format as postBody (reason phrase, CRLF, body), and also
		// disconnects in finally whether or not the upload succeeds.
		HttpURLConnection connHttp = null;
		String line_end = "\r\n";
		String twoHyphens = "--";
		String boundary = "----LYOUL-14b6a80217444fbea4cdedc961c56134-";
		String result = "";

		try {

			URL url01 = new URL(url); // 一個請求的位置!
			connHttp = (HttpURLConnection) url01.openConnection();

			connHttp.setDoInput(true);
			connHttp.setDoOutput(true);
			connHttp.setUseCaches(false);

			connHttp.setRequestMethod("POST");
			connHttp.setRequestProperty("Connection", "Keep-Alive");
			connHttp.setRequestProperty("User-Agent", "My User Agent v1.0");
			connHttp.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=" + boundary);

			DataOutputStream ds = new DataOutputStream(
					connHttp.getOutputStream());
			// Body layout: "--" + boundary, the part headers, an empty line, the raw file bytes,
			// then a line break and "--" + boundary + "--" to close. The boundary must not occur
			// inside the file.
			ds.writeBytes(twoHyphens + boundary + line_end);
			// The filename parameter carries the full path passed in, not just the last segment,
			// and the part is always labelled as a zip whatever the file holds.
			ds.writeBytes("Content-Disposition: form-data; name=\"file\";filename="
					+ "\"" + filePathName + "\"" + line_end);
			ds.writeBytes("Content-Type:" + "application/x-zip-compressed"
					+ line_end);
			ds.writeBytes(line_end);

			FileInputStream fis = new FileInputStream(filePathName);
			try {
				// Copies the file in 1 KB chunks until read returns -1. The finally block closes
				// the file even if writing to the connection throws.
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = fis.read(buffer)) != -1) {
					ds.write(buffer, 0, len);
				}
			} finally {
				fis.close();
			}

			// The closing delimiter is CRLF, "--", the boundary, "--" and CRLF. The trailing "--"
			// marks the end of the multipart body.
			ds.writeBytes(line_end + twoHyphens + boundary + twoHyphens + line_end);
			ds.flush();
			ds.close();
			result = connHttp.getResponseMessage();
			result += line_end;
			result += readStream(connHttp.getInputStream());
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (connHttp != null) {
				connHttp.disconnect();
			}
		}

		return result;

	}

	/**
	 * 当前url的下载路径（临时文件路径）
	 * 
	 * @param strPath
	 * @param mContext
	 * @return
	 */
	public static String getDownloadTempPath(String strPath, Context mContext) {

		// The suffix is the lowercased text after the last ".", and the prefix is the text between
		// the last "/" and the last ".", e.g. ".../pic.JPG" gives "pic" and "jpg". If there is no
		// "." after the last "/", substring throws and the result stays empty. A prefix shorter
		// than three characters makes createTempFile throw, with the same empty result.
		String tempAddress = "";
		try {
			String mType = strPath.substring(strPath.lastIndexOf(".") + 1,
					strPath.length()).toLowerCase();
			String fileName = strPath.substring(strPath.lastIndexOf("/") + 1,
					strPath.lastIndexOf("."));

			URL url = null;
			URLConnection urlconn = null;
			InputStream in = null;

			// 判断网址格式是否正确
			boolean boolExist = URLUtil.isNetworkUrl(strPath);
			// Only http and https URLs pass this check. Any other URL returns the marker text
			// "error url" instead of a path.
			if (boolExist == true) {
			} else {
				tempAddress = "error url";
				return tempAddress;
			}

			// 链接url地址及http访问连接
			url = new URL(strPath);
			urlconn = url.openConnection();
			urlconn.connect();
			in = urlconn.getInputStream();

			if (in == null) {
				return "file empty";
			} else {
				// The stream is closed unread, because connecting only checks that the URL
				// answers. The temp file created next is empty and sits in the default temp
				// directory.
				in.close();

				File file = File.createTempFile(fileName, "." + mType);

				tempAddress = file.getAbsolutePath();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return tempAddress;
	}

	/**
	 * 通过手机系统中的应用查看文件
	 * 
	 * @param file
	 * @param mContext
	 * @return
	 */
	public static boolean openFileWithSystemApp(File file, Context mContext) {

		try {

			Intent intent = new Intent();

			// NEW_TASK is needed when mContext is not an Activity. The method returns false
			// when startActivity fails.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			intent.setAction(Intent.ACTION_VIEW);

			String type = getMimeType(file);

			intent.setDataAndType(Uri.fromFile(file), type);

			mContext.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 判断文件的mime类别
	 * 
	 * @param file
	 * @return
	 */
	public static String getMimeType(File file) {

		String type = "";

		try {

			String fileName = file.getName();

			String mType = fileName
					.substring(fileName.lastIndexOf(".") + 1,
							fileName.length()).toLowerCase();

			if (mType.equals("m4a") || mType.equals("mp3") || mType.equals("mid")
					|| mType.equals("xmf") || mType.equals("ogg")
					|| mType.equals("wav")) {

				type = "audio";

			} else if (mType.equals("3gp") || mType.equals("mp4")) {

				type = "video";

			} else if (mType.equals("jpg") || mType.equals("gif")
					|| mType.equals("png") || mType.equals("jpeg")
					|| mType.equals("bmp")) {

				type = "image";

			} else if (mType.equals("apk")) {

				type = "application/vnd.android.package-archive";

			} else {

				type = "*";

			}

			if (mType.equals("apk")) {

			} else {

				type += "/*";

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return type;
	}

	/**
	 * Reads until the end of the stream in 1 KB chunks and decodes all collected bytes as UTF-8 at
	 * once, so a multi-byte character split across chunks stays intact. The finally block closes
	 * the stream even when a read throws.
	 */
	private static String readStream(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}

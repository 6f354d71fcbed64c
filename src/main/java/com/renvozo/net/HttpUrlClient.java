/*
 * Sends multipart/form-data requests over HttpURLConnection and saves downloads to files, behind a
 * lazily created singleton guarded by double-checked locking on the volatile instance field. The
 * public methods lead into two workers. executeTextRequest writes the file parts, then the form
 * fields, then the closing boundary, and reads the reply as text; executeDownload streams the body
 * to savePath, writing at an offset when a range is served. Both open connections through
 * openConnection, which sets the timeouts and the boundary that every part writer shares. The
 * Async variants run the same workers on EXECUTOR and report through HttpCallback.
 */
package com.renvozo.net;

import android.content.Context;

import com.renvozo.net.http.HttpCallback;
import com.renvozo.net.http.HttpClient2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HttpUrlClient implements HttpClient2 {
	static volatile HttpUrlClient instance;
	String dashes = "--";
	/**
	 * This boundary appears both in the Content-Type header and in every delimiter line, so all of
	 * them must use this one field.
	 */
	String boundary = "****************fD4fH3gL0hK7aI6";
	/**
	 * Part lines end with CRLF, as multipart/form-data requires.
	 */
	String brEnd = "\r\n";// 换行

	public static HttpUrlClient getInstance() {
		return getInstanceWithContext(null);
	}

	/**
	 * Only the first call builds the instance; no context passed here is kept.
	 */
	public static HttpUrlClient getInstanceWithContext(Context context) {
		if (instance == null) {
			synchronized (HttpUrlClient.class) {
				if (instance == null) {
					instance = new HttpUrlClient(context);
				}
			}
		}
		return instance;
	}

	private HttpUrlClient(Context context) {
	}

	private HttpUrlClient() {
		this(null);
	}

	@Override
	public String postForm(String url, HashMap<String, Object> bodyData,
			HashMap<String, File> uploadFiles) {
		return executeTextRequest(url, bodyData, uploadFiles, null);
	}

	private String executeTextRequest(String url,
			HashMap<String, Object> bodyData,
			HashMap<String, File> uploadFiles, HttpCallback<String> callback) {
		DebugLog.logDebug("httpclient", "request url=" + url);
		HttpURLConnection client = null;
		String resultStr = null;
		DataOutputStream ds = null;
		BufferedReader reader = null;
		int code = -1;
		try {
			String method = "GET";
			// Only a non-null bodyData switches the method to POST, even when it is empty.
			if (bodyData != null) {
				DebugLog.logLongMessage("httpclient",
						"bodyData:" + buildQueryString(bodyData));
				method = "POST";
			}
			client = openConnection(url, method);
			client.connect();

			// The body goes out in a fixed order: file parts, then fields, then the closing
			// "--boundary--" line. It is flushed before getResponseCode reads the reply, and with
			// both maps null only the closing line is sent.
			ds = new DataOutputStream(client.getOutputStream());
			writeFileParts(uploadFiles, ds);
			writeFormFields(bodyData, ds);
			ds.writeBytes(dashes + boundary + dashes + brEnd);
			ds.flush();

			code = client.getResponseCode();
			String responseType = client.getContentType();
			long contentLength = client.getContentLength();

			String response = "";
			DebugLog.logDebug("httpclient", "statusCode=" + code + " contentType="
					+ responseType + " contentLength=" + contentLength);
			StringBuilder builder = new StringBuilder();
			reader = new BufferedReader(new InputStreamReader(
					client.getInputStream()));
			// Without a callback, the body is read here and returned. With a callback, reading is
			// left to the finally block, and resultStr stays null unless an exception sets it to
			// "error".
			if(callback == null){
				String line = null;
				while ((line = reader.readLine()) != null) {
					// readLine strips line endings, so each line gets "\n" back and the text
					// always ends with one.
					builder.append(line + "\n");
				}
				response = builder.toString();
				DebugLog.logDebug("httpclient", "response=" + response);
				resultStr = response;
			}

		} catch (Exception e) {
			DebugLog.logException(e);
			// Any failure turns into "error" for the synchronous caller, including the
			// RuntimeException that the part writers wrap around an IOException.
			resultStr = "error";

		} finally {
			try {
				// the callback receives the response body, also after a failure: a 2xx response
				// through onSuccess, anything else through onFailure with the status code
				if (callback != null) {
					StringBuilder builder = new StringBuilder();
					String line = null;
					// If getInputStream threw, reader is still null and the callback gets an empty
					// body; code stays -1 when the failure came before the status was read.
					if (reader != null) {
						try {
							while ((line = reader.readLine()) != null) {
								builder.append(line + "\n");
							}
						} catch (IOException e) {
							DebugLog.logException(e);
						}
					}
					DebugLog.logDebug("httpclient",
							"executeRequestWithTextResponse response str="
									+ builder);
					// For example, status 201 goes to onSuccess, while 404 or -1 goes to onFailure
					// with that code.
					if (code >= 200 && code < 300) {
						callback.onSuccess(builder + "");
					} else {
						callback.onFailure(code, builder + "");
					}
				}
				// The callback runs before the streams close and before disconnect, on the thread
				// running this method.
				if (ds != null) {
					ds.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
			}
			if (client != null) {
				client.disconnect();
			}
		}
		return resultStr;
	}

	@Override
	public void postFormAsync(final String url,
			final HashMap<String, Object> bodyData,
			final HashMap<String, File> uploadFiles,
			final HttpCallback<String> callback) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				executeTextRequest(url, bodyData, uploadFiles, callback);
			}
		};
		// Returns at once; results reach the caller only through the callback.
		EXECUTOR.execute(runnable);
	}

	@Override
	public String uploadSync(String url, HashMap<String, Object> bodyData,
			HashMap<String, File> uploadFiles) {
		return executeTextRequest(url, bodyData, uploadFiles, null);
	}

	@Override
	public void uploadAsync(String url, HashMap<String, Object> bodyData,
			HashMap<String, File> uploadFiles, HttpCallback<String> callback) {
		postFormAsync(url, bodyData, uploadFiles, callback);
	}

	@Override
	public String sendRequest(String url, String savePath, Long startPos,
			Long endPos) {
		return executeDownload(url, savePath, startPos, endPos, 10, null);
	}

	private String executeDownload(String url, String savePath, Long startPos,
			Long endPos, Integer threadNum, HttpCallback<String> callback) {
		DebugLog.logDebug("httpclient", "request url=" + url);
		HttpURLConnection client = null;
		DataOutputStream ds = null;
		BufferedInputStream in = null;
		BufferedOutputStream out = null;
		RandomAccessFile raf = null;
		String result = null;
		int code = -1;
		try {
			client = openConnection(url, "GET");
			if (startPos != null) {
				// The end of an HTTP range is inclusive. startPos 1000 with no endPos sends
				// "bytes=1000-", which asks for everything from byte 1000 onward.
				client.setRequestProperty("Range", "bytes=" + startPos + "-"
						+ (endPos != null ? String.valueOf(endPos) : ""));
			}
			client.connect();
			ds = new DataOutputStream(client.getOutputStream());
			ds.writeBytes(dashes + boundary + dashes + brEnd);
			ds.flush();
			code = client.getResponseCode();
			// getContentLength returns -1 when the server sends no length. Such a download is
			// taken as whole when the body ends.
			long totalBytes = client.getContentLength();
			String responseType = client.getContentType();
			DebugLog.logDebug("httpclient", "code=" + code + " contentType=" + responseType
					+ " contentLength=" + totalBytes);
			in = new BufferedInputStream(client.getInputStream());
			// Only a 206 reply to a range request writes at startPos inside the existing file. Any
			// other status, such as a 200 from a server that ignores Range, recreates savePath
			// from its first byte.
			if (startPos != null && code == HttpURLConnection.HTTP_PARTIAL) {
				raf = new RandomAccessFile(savePath, "rw");
				raf.seek(startPos);
				out = new BufferedOutputStream(new FileOutputStream(raf.getFD()));
			} else {
				out = new BufferedOutputStream(new FileOutputStream(savePath));
			}
			int len = 0;
			int readBytes = 0;
			byte[] buf = new byte[32768];
			while ((len = in.read(buf)) != -1) {
				readBytes += len;
				out.write(buf, 0, len);
			}
			// For example, a declared length of 5000 with the stream ending after 3000 bytes
			// throws here; the partial file stays on disk and the result is "error".
			if (totalBytes >= 0 && readBytes != totalBytes) {
				throw new InterruptedIOException();
			}
			result = "success";
		} catch (Exception e) {
			DebugLog.logException(e);
			result = "error";
		} finally {
			try {
				if (ds != null) {
					ds.close();
				}
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.flush();
					out.close();
				}
				if (raf != null) {
					raf.close();
				}
			} catch (IOException e) {
			}
			if (client != null) {
				client.disconnect();
			}
		}
		// The callback fires only after all streams are closed and the connection is dropped, so
		// the file has been written out when onSuccess receives "success".
		if (callback != null) {
			if ("success".equals(result)) {
				callback.onSuccess(result);
			} else {
				callback.onFailure(code, result);
			}
		}
		return result;
	}

	@Override
	public void downloadAsync(final String url, final String savePath,
			final Long startPos, final Long endPos,
			final HttpCallback<String> callback) {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				executeDownload(url, savePath, startPos, endPos, null, callback);
			}
		};
		EXECUTOR.execute(task);
	}

	/**
	 * @param method
	 *            GET POST
	 */
	private HttpURLConnection openConnection(String url, String method)
			throws IOException {
		URL u = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) u.openConnection();
		// Waits up to 20 seconds to connect and 60 seconds between reads. The multipart
		// Content-Type is set on every connection, downloads included.
		conn.setConnectTimeout(20000);
		conn.setReadTimeout(60000);
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setUseCaches(false);

		conn.setRequestMethod(method);
		conn.setRequestProperty("Connection", "keep-alive");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary="
				+ boundary);
		return conn;
	}

	/**
	 * Used here only to build the log line for bodyData; keys and values are appended raw, without
	 * URL encoding.
	 */
	private String buildQueryString(HashMap<String, Object> bodyData) {
		StringBuilder builder = new StringBuilder();
		Set<Map.Entry<String, Object>> entrys = bodyData.entrySet();
		for (Map.Entry<String, Object> entry : entrys) {
			String key = entry.getKey();
			builder.append(key + "=");
			builder.append(entry.getValue() + "&");
		}
		// Drops the trailing "&", so {a=1, b=2} gives "a=1&b=2" in HashMap order. An empty map
		// gives an empty string.
		if (builder.length() > 0) {
			builder.deleteCharAt(builder.length() - 1);
		}
		return builder.toString();
	}

	private void writeFileParts(HashMap<String, File> uploadFiles,
			DataOutputStream dataOutputStream) {
		if (uploadFiles != null) {
			Set<Map.Entry<String, File>> enties = uploadFiles.entrySet();
			for (Map.Entry<String, File> file : enties) {
				// 上传文件
				StringBuilder sb = new StringBuilder();
				// Each file part is a delimiter line, a disposition header naming the map key and
				// the file's own name, a fixed image/jpg type, a blank line, the raw bytes and a
				// CRLF.
				sb.append(dashes + boundary + brEnd);
				sb.append("Content-Disposition: form-data; name=" + "\""
						+ file.getKey() + "\"" + "; filename=" + "\""
						+ file.getValue().getName() + "\"" + brEnd);
				sb.append("Content-Type: image/jpg" + brEnd);
				sb.append(brEnd);
				try {
					// Headers are encoded as UTF-8, so a non-ASCII filename is sent as UTF-8
					// bytes; a read failure is rethrown unchecked and ends in executeTextRequest's
					// catch.
					dataOutputStream.write(sb.toString().getBytes("UTF-8"));
					BufferedInputStream buffereInputstream = new BufferedInputStream(
							new FileInputStream(file.getValue().getPath()));
					byte[] fileBytes = new byte[buffereInputstream.available()];
					buffereInputstream.read(fileBytes);
					buffereInputstream.close();
					dataOutputStream.write(fileBytes);
					dataOutputStream.writeBytes(brEnd);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	private void writeFormFields(HashMap<String, Object> bodyData,
			DataOutputStream dataOutputStream) {
		// All field parts are gathered in one builder and written in a single call; a null map
		// writes nothing, and the closing line is left to the caller.
		StringBuilder sb = new StringBuilder();
		if (bodyData != null) {
			Set<Map.Entry<String, Object>> params = bodyData.entrySet();
			for (Map.Entry<String, Object> param : params) {
				sb.append(dashes + boundary + brEnd);
				sb.append("Content-Disposition: form-data; name=" + "\""
						+ param.getKey() + "\"" + brEnd);
				sb.append(brEnd);
				sb.append(param.getValue() + brEnd);
			}
			try {
				// The text is sent as UTF-8. Values are stringified by
				// concatenation, so a null value becomes "null".
				dataOutputStream.write(sb.toString().getBytes("UTF-8"));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public void downloadRange(String url, String savePath, long startPos,
			long endPos, HttpCallback<String> callback) {

	}

	@Override
	public boolean cancel(Object obj) {
		return false;
	}

}

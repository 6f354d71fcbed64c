package com.mt.mttt.share.common;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a text with a picture to Sina Weibo (multipart: access_token, status, pic). The address is the
 * setting mttt.sina_share_url, so a run can point it at this machine.
 */
public class ShareService {
	private static final String BOUNDARY = "----mtttShareBoundary";
	private final String accessToken;
	private volatile HttpURLConnection connection;

	public ShareService(String accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * True when the server took the post (HTTP 200).
	 */
	public boolean send(String text, String imagePath) {
		try {
			String url = System.getProperty("mttt.sina_share_url", "https://api.weibo.com/2/statuses/upload.json");
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			DataOutputStream out = new DataOutputStream(connection.getOutputStream());
			writeField(out, "access_token", accessToken);
			writeField(out, "status", text);
			out.writeBytes("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"pic\"; filename=\""
					+ new File(imagePath).getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n");
			InputStream in = new FileInputStream(imagePath);
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			out.writeBytes("\r\n--" + BOUNDARY + "--\r\n");
			out.close();
			return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			return false;
		} finally {
			stop();
		}
	}

	private static void writeField(DataOutputStream out, String name, String value) throws java.io.IOException {
		out.writeBytes("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + name
				+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n");
		out.write(String.valueOf(value).getBytes("UTF-8"));
		out.writeBytes("\r\n");
	}

	public void stop() {
		HttpURLConnection conn = connection;
		if (conn != null) {
			conn.disconnect();
		}
	}
}

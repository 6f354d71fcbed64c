package com.mt.mttt.share.common;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Posts a text with a picture (multipart: access_token, the text, the picture), by default to Sina Weibo
 * (fields status and pic) at the setting mttt.sina_share_url, so a run can point it at this machine.
 */
public class ShareService {
	private static final String BOUNDARY = "----mtttShareBoundary";
	private final String url;
	private final String accessToken;
	private final String textField;
	private final String picField;
	/** More form fields, sent before the text. */
	public final Map<String, String> fields = new LinkedHashMap<String, String>();
	private volatile HttpURLConnection connection;

	public ShareService(String accessToken) {
		this(System.getProperty("mttt.sina_share_url", "https://api.weibo.com/2/statuses/upload.json"), accessToken,
				"status", "pic");
	}

	/**
	 * A post to another platform's server, with its own names for the text and picture fields.
	 */
	public ShareService(String url, String accessToken, String textField, String picField) {
		this.url = url;
		this.accessToken = accessToken;
		this.textField = textField;
		this.picField = picField;
	}

	/**
	 * True when the server took the post (HTTP 200).
	 */
	public boolean send(String text, String imagePath) {
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			DataOutputStream out = new DataOutputStream(connection.getOutputStream());
			writeField(out, "access_token", accessToken);
			for (Map.Entry<String, String> field : fields.entrySet()) {
				writeField(out, field.getKey(), field.getValue());
			}
			writeField(out, textField, text);
			out.writeBytes("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + picField + "\"; filename=\""
					+ new File(imagePath).getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n");
			InputStream in = new FileInputStream(imagePath);
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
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

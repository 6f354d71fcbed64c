package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/** 上传头像：表单参数与图片（files：字段名到 JPEG 数据）以 multipart 提交，返回新头像地址 */
public class UploadImageRequest extends PendingRequest {
	private static final String BOUNDARY = "----koudai-upload";
	private final Map<String, byte[]> files;
	private final int type;

	public UploadImageRequest(Context context, Map params, Map<String, byte[]> files, Message message, int type) {
		super(context, params, message);
		this.files = files;
		this.type = type;
	}

	@Override
	protected String getPath() {
		return "user/uploadAvatar?type=" + type;
	}

	@Override
	protected String post(HttpURLConnection conn) throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (Map.Entry<String, String> e : params.entrySet()) {
			body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
					+ e.getValue() + "\r\n").getBytes("UTF-8"));
		}
		for (Map.Entry<String, byte[]> f : files.entrySet()) {
			body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + f.getKey() + "\"; filename=\""
					+ f.getKey() + ".jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
			body.write(f.getValue());
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		OutputStream out = conn.getOutputStream();
		out.write(body.toByteArray());
		out.close();
		return read(conn.getInputStream());
	}

	@Override
	protected Object parse(JSONObject data) {
		return data.optString("avatarUrl");
	}
}

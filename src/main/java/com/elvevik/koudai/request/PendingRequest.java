package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.elvevik.koudai.config.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 发往商城服务器的一个请求。后台线程请求 数据服务器 + getPath()，参数以表单提交；
 * 返回 {"code":0,"message":"","path":"..","data":..}。结果（或 RequestError）放进构造时给的
 * Message 的 obj 发回页面，"path" 放在 Message 的 data 里。
 */
public abstract class PendingRequest {
	private static final ExecutorService executor = Executors.newFixedThreadPool(4);

	protected final Context context;
	protected final Map<String, String> params;
	private final Message message;
	private volatile boolean cancelled;
	private Map<String, String> clientParams;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public PendingRequest(Context context, Map params, Message message) {
		this.context = context;
		this.params = params == null ? new HashMap<String, String>() : params;
		this.message = message;
	}

	/** 接口路径，如 "search.do" */
	protected abstract String getPath();

	/** 把返回的 data 解析成页面要的结果 */
	protected abstract Object parse(JSONObject data) throws JSONException;

	public void send() {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				perform();
			}
		});
	}

	/** 同 send() */
	public void execute() {
		send();
	}

	/** 随请求放在请求头里的客户端参数（如所在页面的 path） */
	public void setClientParams(Map<String, String> clientParams) {
		this.clientParams = clientParams;
	}

	/** 同 setClientParams */
	public void setExtraParams(Map<String, String> extraParams) {
		setClientParams(extraParams);
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	protected String buildBody() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (e.getValue() == null) continue;
			if (sb.length() > 0) sb.append('&');
			try {
				sb.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
			} catch (Exception ex) {
			}
		}
		return sb.toString();
	}

	/** 发送请求体并读回文本；子类可改为上传文件 */
	protected String post(HttpURLConnection conn) throws Exception {
		byte[] body = buildBody().getBytes("UTF-8");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		out.write(body);
		out.close();
		return read(conn.getInputStream());
	}

	static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
		in.close();
		return out.toString("UTF-8");
	}

	final void perform() {
		Object result;
		String path = null;
		String text;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(ServerConfig.getDataServer() + getPath()).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			if (clientParams != null) {
				for (Map.Entry<String, String> e : clientParams.entrySet()) {
					if (e.getValue() != null) conn.setRequestProperty(e.getKey(), e.getValue());
				}
			}
			text = post(conn);
		} catch (Exception e) {
			deliver(new RequestError(RequestError.NETWORK_ERROR, String.valueOf(e.getMessage())), null);
			return;
		} finally {
			if (conn != null) conn.disconnect();
		}
		try {
			JSONObject root = new JSONObject(text);
			int code = root.optInt("code", 0);
			path = root.optString("path", null);
			if (code != 0) {
				result = new RequestError(code, root.optString("message"));
			} else {
				JSONObject data = root.optJSONObject("data");
				result = parse(data == null ? root : data);
			}
		} catch (Exception e) {
			result = new RequestError(RequestError.PARSE_ERROR, String.valueOf(e.getMessage()));
		}
		deliver(result, path);
	}

	private void deliver(Object result, String path) {
		if (cancelled || message == null) return;
		message.obj = result;
		if (path != null) {
			Bundle data = new Bundle();
			data.putString("path", path);
			message.setData(data);
		}
		if (message.getTarget() != null) message.sendToTarget();
	}
}

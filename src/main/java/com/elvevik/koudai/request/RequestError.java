package com.elvevik.koudai.request;

/**
 * 请求失败：1001 网络不可用或连接失败，1002 返回内容无法解析，其他为服务器返回的错误码。
 */
public class RequestError {
	public static final int NETWORK_ERROR = 1001;
	public static final int PARSE_ERROR = 1002;

	private final int code;
	private final String message;

	public RequestError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return code + ":" + message;
	}
}

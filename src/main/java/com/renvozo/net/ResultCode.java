/*
 * Holds result identifiers as strings, namely one final success value and a set of error strings,
 * along with a per-instance numeric code.
 */
package com.renvozo.net;

public class ResultCode {
	public static final String SUCCESS = "success";
	public int code;
	/**
	 * Unlike SUCCESS, the error strings are static but not final, so any code can reassign them at
	 * runtime.
	 */
	public static String ERROR = "error";
	public static String ERROR_HTTP_PROTOCOL = "error_http_protocol"; // HTTP协议解析错误
	public static String ERROR_NET = "error_net";
	public static String ERROR_IO = "error_io";
	public static String ERROR_SERVER = "error_server";
	public static String ERROR_TIMEOUT = "error_timeout";
	public static String ERROR_PIC_NOT_FOUND = "error_picNotFound";
	public static String ERROR_UNWRITEABLE = "error_unwriteable";
	public static String ERROR_INDEX_ILLEGAL = "error_indexIllegal";
	public static String ERROR_UNKNOWN = "error_unknow";
}

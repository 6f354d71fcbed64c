/*
 * Wraps one HTTP reply from either an HttpURLConnection or a commons-httpclient HttpMethodBase,
 * exposing status, content type, length and the body as a stream. The body can be read lazily as
 * text, which is cached and reused by the JSON and XML accessors. It can instead be written to a
 * file, with progress sent to a Handler or to the DownloadManager2 singleton. Reading the text
 * marks the stream consumed, after which getStream throws, so a caller uses either the text
 * accessors or the raw stream. The file writers keep their output stream in a field that
 * closeStream closes.
 */
package com.mt.net;

import android.os.Handler;
import android.os.Message;

import com.mt.mttt.materialCenter.DownloadManager2;
import com.mt.mttt.materialCenter.StateHolder;
import com.mt.mttt.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * 服务器的网络响应类，对于Apache HttpClient的HttpMethodBase或Android原生端的HttpURLConnection的封装实现。
 * 响应中保存了服务响应中主要的数据码、数据类型、数据长度以及服务器的数据。
 * 
 */
public class Response {
	/**
	 * Values for result: applyMethod sets SUCCESS or ERROR_SERVER, and the save methods return
	 * SUCCESS.
	 */
	public static final String SUCCESS = "success";
	public static String ERROR = "error";
	public static String ERROR_JSON = "error_json";
	public static String ERROR_NET = "error_net";
	public static String ERROR_SERVER = "error_server";
	public static String ERROR_PIC_NOT_FOUND = "error_picNotFound";
	public static String ERROR_UNKNOWN = "error_unknow";

	/** 服务器请求结果 */
	public int statusCode;

	/** 服务器返回值 */
	public String statusText;

	/** 服务器类型（图片，文本，流，JSON） */
	public String contentType = null;

	/*** 服务器数据大小 */
	public long contentLength;

	/** 服务器返回的流 */
	public InputStream inputStream;

	/*** 写入文件的输出流 */
	FileOutputStream outputStream = null;

	/** 响应结果 */
	public String result;
	/** 是否变为文件了 */
	public boolean changedToFile = false;
	/** 进度 */
	public int progress;

	/** 返回的响应的字符串,只有在返回是文本的时候返回，为的是不反复读流 */
	private String responseText = null;

	/** 返回的响应的JsonObject */
	private JSONObject jsonObject = null;

	/** 返回的响应的JsonArray */
	private JSONArray jsonArray = null;
	
	/** 返回的响应的Document */
	private Document document = null;
	
	/** 是否得到了流 */
	private boolean streamConsumed = false;

	/**
	 * 已下载文件大小
	 */
	public int loadedSize;
	
	/**
	 * httpMethod句柄
	 */
	public HttpMethodBase httpMethod;
	
	/**
	 * Log输出变量
	 */
	private String logTag = "response";
	
	/** 下载进度监听对象 */
	private HttpManager.DownloadListener2 listener;
	/** 返回的二进制数据流 */
	private byte[] responseBytes;
	
	/**
	 * Set only by the HttpURLConnection constructor; getHeader and disconnect depend on it.
	 */
	private HttpURLConnection connection;

	public Response() {

	}

	/**
	 * 基于HttpURLConnection构造响应，gzip编码时解压响应流
	 * 
	 * @param connection
	 * @throws IOException
	 */
	public Response(HttpURLConnection connection) throws IOException {
		// This constructor leaves statusText, contentType and contentLength at their defaults.
		this.connection = connection;
		this.statusCode = connection.getResponseCode();
		// The error stream is non-null only for error replies, so a 4xx or 5xx body stays
		// readable; otherwise the normal input stream is used.
		if ((this.inputStream = connection.getErrorStream()) == null) {
			this.inputStream = connection.getInputStream();
		}
		// Only a Content-Encoding of exactly "gzip" wraps the stream in a decompressor.
		if (this.inputStream != null && "gzip".equals(connection.getContentEncoding())) {
			this.inputStream = new GZIPInputStream(this.inputStream);
		}
	}

	/**
	 * Errors while reading are logged, and fields set before the failure keep their values, so the
	 * response may be only partly filled.
	 */
	public Response(final HttpMethodBase httpMethod) {
		try {
			this.statusCode = httpMethod.getStatusCode();
			this.statusText = httpMethod.getStatusText();
			// If the header is missing, contentType stays null and the body is read as text.
			Header contentTypeHeader = httpMethod.getResponseHeader(HTTP.CONTENT_TYPE);
			contentType = (contentTypeHeader == null) ? null : contentTypeHeader.getValue();
			// commons-httpclient reports -1 when the server sends no length, and the save methods
			// later compare against this value.
			this.contentLength = httpMethod.getResponseContentLength();
			this.httpMethod = httpMethod;

			// Text, JSON or a missing type is buffered into responseText now; any other type keeps
			// the body as a stream for saving to a file.
			if (contentType == null || contentType.contains("text")|| contentType.contains("json")) {
				responseText = httpMethod.getResponseBodyAsString();
			} else {
				this.inputStream = httpMethod.getResponseBodyAsStream();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * 赋值
	 * @param httpMethod
	 * @return
	 */
	public Response applyMethod(HttpMethodBase httpMethod) throws IOException {
		this.statusCode = httpMethod.getStatusCode();
		this.statusText = httpMethod.getStatusText();
		Header contentTypeHeader = httpMethod.getResponseHeader(HTTP.CONTENT_TYPE);
		contentType = (contentTypeHeader == null) ? null : contentTypeHeader.getValue();
		this.contentLength = httpMethod.getResponseContentLength();
		this.httpMethod = httpMethod;
		// A 4xx or 5xx status is a server error. Every other status, a range's 206 included, yields
		// SUCCESS.
		if (statusCode >= 400) {
			result = ERROR_SERVER;
		} else {
			this.result = SUCCESS;
		}
		// Unlike the constructor, this always exposes the body as a stream whatever the type, and
		// it returns this for chaining.
		this.inputStream = httpMethod.getResponseBodyAsStream();
		return this;
	}

	/**
	 * 只有在返回是文本的时候返回，为的是不反复读流
	 * 
	 * @return
	 */
	public String getResponseText() {
		// Reads and caches the text on the first successful call; if there is no stream or the
		// read fails, it returns null.
		if (null == responseText) {
			try {
				if (null != inputStream)
					responseText = readStream(inputStream);
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
		return responseText;
	}

	/**
	 * 读取请求的请求流
	 * 
	 * @param inputStream
	 * @return
	 * @throws IOException
	 */
	private String readStream(final InputStream inputStream)
			throws IOException {
		final StringBuffer tmpsb = new StringBuffer();
		final char[] buff = new char[4096];
		int len = 0;
		// The flag is set before reading, so getStream refuses the stream even if this read fails.
		streamConsumed = true;
		// The stream is decoded with the platform default charset.
		final InputStreamReader reader = new InputStreamReader(inputStream);
		while ((len = reader.read(buff)) != -1)
			tmpsb.append(buff, 0, len);
		return tmpsb.toString();
	}

	/**
	 * 获取响应对应的{@link JSONObject}对象
	 * 
	 * @return
	 */
	public JSONObject getJsonObject() {
		if (null == jsonObject) {
			try {
				responseText = getResponseText();
				// Parses only when JsonParser accepts the text as an object, then replaces
				// responseText with the parsed object's string form; otherwise jsonObject stays
				// null and the check runs again on the next call.
				if (JsonParser.isJsonObject(responseText)) {
					jsonObject = new JSONObject(responseText);
					responseText = jsonObject.toString();
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
		return jsonObject;
	}

	/**
	 * 获取响应对应的{@link JSONArray}对象
	 * 
	 * @return
	 */
	public JSONArray getJsonArray() {
		if (null == jsonArray) {
			try {
				responseText = getResponseText();
				// Parse errors are swallowed, so text that is not a JSON array returns null and
				// the parse is tried again on each call.
				jsonArray = new JSONArray(responseText);
				responseText = jsonArray.toString();
			} catch (Exception e) {
			}
		}
		return jsonArray;
	}

	/**
	 * 将响应转到文件中
	 * 
	 * @param filePath
	 * @return
	 * @throws IOException
	 *             再发生异常的时候
	 */
	public String saveToFile(final String filePath, final Handler handler,
			final int bufSize,final Integer compeleteSize)
			throws IOException{
		Logger.writeLog(logTag,"change2File->filePath="+filePath+" compeleteSize="+compeleteSize);
		// A null compeleteSize counts as zero bytes already on disk.
		int hasLoadedSize = compeleteSize==null?0:compeleteSize;
		changedToFile = false;
		// A positive completed size means a resumed download, so the file is opened for appending
		// after the earlier bytes; otherwise it is truncated.
		if (hasLoadedSize > 0)
			this.outputStream = new FileOutputStream(filePath, true);
		else
			this.outputStream = new FileOutputStream(filePath);
		// With a handler, the body is copied in chunks of bufSize KiB, and each chunk posts what
		// 1, arg1 the bytes on disk and arg2 the expected total. For example, resuming at 4000
		// bytes with 6000 still to come, the first 1024-byte chunk reports 5024 of 10000.
		if (null != handler) {

			int nRead = 0;
			byte[] buffer = new byte[bufSize*1024];
			int thisDownedFileSize = 0;
			while ((nRead = this.inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, nRead);
				thisDownedFileSize += nRead;
				Message msg = new Message();
				msg.what = 1;
				msg.arg1 = thisDownedFileSize + hasLoadedSize;
				loadedSize = msg.arg1;
				msg.arg2 = (int) this.contentLength + hasLoadedSize;
				handler.sendMessage(msg);
			}
			Logger.writeLog(HttpManager.TAG,"change2File contentSize="+this.contentLength+" thisDownedFileSize="+thisDownedFileSize+
					" AllLoadedSize="+(hasLoadedSize+thisDownedFileSize)
					+" filePath="+filePath);
			// contentLength covers only this reply, so it is compared with the bytes read in this
			// call, and a shortfall throws after the partial data is written.
			if (thisDownedFileSize != this.contentLength)
				throw new InterruptedIOException();

		} else {

			// Without a handler the whole body is taken from httpMethod as one array, so this
			// branch needs a response built from an HttpMethodBase.
			responseBytes = this.httpMethod.getResponseBody();
			this.outputStream.write(responseBytes);
			responseBytes = null;
		}

		// Set only after every byte was written without an exception.
		changedToFile = true;
		return SUCCESS;
	}
	
	/**
	 * 将响应转到文件中
	 * 进度也走上报
	 * @param filePath
	 * @return
	 * @throws IOException
	 *             再发生异常的时候
	 */
	public String saveToFileWithProgress(int downloadId,String filePath,final int bufSize,final Integer compeleteSize)throws IOException {
		Logger.writeLog(logTag,"change2File->filePath="+filePath+" compeleteSize="+compeleteSize);
		
		int hasLoadedSize = compeleteSize==null?0:compeleteSize;
		
		changedToFile = false;
		if (hasLoadedSize > 0)
			this.outputStream = new FileOutputStream(filePath, true);
		else
			this.outputStream = new FileOutputStream(filePath);
		
		int nRead = 0;
		byte[] buffer = new byte[bufSize*1024];
		int thisDownedFileSize = 0;
		DownloadManager2 downloadManager = DownloadManager2.getInstance();
		// The same StateHolder instance is passed on every report.
		StateHolder state = new StateHolder();
		// Each chunk reports LOADING to DownloadManager2 under downloadId, with the reply length
		// as the first argument and the bytes on disk, resumed bytes included, as the second.
		while ((nRead = this.inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, nRead);
			thisDownedFileSize += nRead;
			state.setState(StateHolder.DownloadState.DOWNLOAD_STATE_LOADING);
			downloadManager.setDownloadData((int)this.contentLength,thisDownedFileSize+hasLoadedSize,state,downloadId);
		}
		// A short read is reported as FAIL through the manager rather than thrown; the method
		// returns SUCCESS either way.
		if(thisDownedFileSize==this.contentLength)
			state.setState(StateHolder.DownloadState.DOWNLOAD_STATE_SUCESS);
		else 
			state.setState(StateHolder.DownloadState.DOWNLOAD_STATE_FAIL);
		// This final report also includes resumed bytes.
		downloadManager.setDownloadData((int)this.contentLength,thisDownedFileSize+hasLoadedSize,state,downloadId);
		changedToFile = true;
		return SUCCESS;
	}	

	/**
	 * 将响应转到文件中
	 * 进度通过DownloadManager2上报
	 * @param filePath
	 * @return
	 * @throws IOException
	 */
	public String saveToFileWithState(int downloadId,String filePath,final int bufSize)throws IOException {
		Logger.writeLog(logTag,"change2File->filePath="+filePath);
		// Always truncates the file, because this variant has no resume offset.
		this.outputStream = new FileOutputStream(filePath);

		int nRead = 0;
		byte[] buffer = new byte[bufSize*1024];
		long thisDownedFileSize = 0;
		DownloadManager2 downloadManager = DownloadManager2.getInstance();
		StateHolder state = new StateHolder();
		while ((nRead = this.inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, nRead);
			thisDownedFileSize += nRead;
			
			// The percentage is bytes read divided by contentLength times 100, truncated; for a
			// 4096-byte reply, 2048 bytes give 50 and LOADING, and the chunk reaching 4096 gives
			// 100 and SUCCESS. No failure state is set here.
			Double downloadRate = (double) thisDownedFileSize/contentLength*100;
			boolean isSuccess = downloadRate.intValue()>=100?true:false;
			if(isSuccess)
				state.setState(StateHolder.DownloadState.DOWNLOAD_STATE_SUCESS);
			else 
				state.setState(StateHolder.DownloadState.DOWNLOAD_STATE_LOADING);
			downloadManager.setDownloadData((int)this.contentLength,(int)thisDownedFileSize,state,downloadId);
			
		}
		
		changedToFile = true;
		return SUCCESS;
	}
	
	/**
	 * 读取流文件到文件对象中
	 * 
	 * @param file
	 * @param filePath
	 * @return
	 * @throws IOException
	 */
	public boolean saveToFileObject(final File file, String filePath)
			throws IOException {
		Logger.writeLog(logTag,"change2File->file="+file);
		// Writes the body fetched from httpMethod in one call and closes the file even when the
		// write throws.
		FileOutputStream fout = new FileOutputStream(file);
		try {
			responseBytes = this.httpMethod.getResponseBody();
			fout.write(responseBytes);
			responseBytes = null;
		} finally {
			fout.close();
		}
		changedToFile = true;
		return true;
	}

	/**
	 * 关闭FileOutputStream
	 */
	public void closeStream() {
		// Closes the stream that saveToFile, saveToFileWithProgress or saveToFileWithState leave
		// open; a close error is logged, not thrown.
		if (null != outputStream) {
			try {
				outputStream.close();
			} catch (IOException e) {
				Logger.logException(e);
			}
		}
	}

	@Override
	public String toString() {
		// Calls getResponseText, so logging a response that holds a stream reads and consumes its
		// body.
		return "Response{" + "statusCode=" + statusCode + " ,statusText="
				+ statusText + " ,contentType=" + contentType + " ,contentSize="
				+ contentLength + ", result=" + result + ", changed2File="
				+ changedToFile+",hasLoadedSize="+loadedSize
				+ ", responseString=" + getResponseText() + "}";
	}
	
	/**
	 * 从GET方法读取响应流和数据长度
	 * 
	 * @param httpMethod
	 */
	public boolean readFromGetMethod(final GetMethod httpMethod) {
		try {
			// Replaces only the stream and length; status, type and result keep their earlier
			// values.
			this.inputStream = httpMethod.getResponseBodyAsStream();
			this.contentLength = httpMethod.getResponseContentLength();
			return true;
		} catch (IOException e) {
			Logger.logException(e);
			return false;
		}
	
	}

    public InputStream getStream() {
    	// Throws once readStream has run, because the text accessors have drained the stream.
    	if(streamConsumed){
    		throw new IllegalStateException("Stream has already been consumed.");
    	}
    	return inputStream;
    }
    
    /**
     * @return status code
     */
    public int getStatusCode() {
    	return statusCode;
    }
    
    public String getHeader(final String name) {
    	// Headers are available only for responses built from a connection; the others return
    	// null.
    	return connection != null ? connection.getHeaderField(name) : null;    	
    }
    
    /**
     * Gives each thread its own DocumentBuilder, since one builder must not be used by several
     * threads at once.
     */
    private static ThreadLocal<DocumentBuilder> documentBuilderHolder = new ThreadLocal<DocumentBuilder>() {
        @Override
        protected DocumentBuilder initialValue() {
            return createBuilder();
        }

        protected DocumentBuilder createBuilder() {
                try {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    // Support for these features varies by parser, so an unsupported one is
                    // skipped and the builder is still created; only a failure to create the
                    // builder is fatal.
                    try {
                        // 禁止解析外部实体
                        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    } catch (ParserConfigurationException ignored) {
                    }
                    return factory.newDocumentBuilder();
                } catch (ParserConfigurationException ex) {
                    throw new ExceptionInInitializerError(ex);
                }
        }
    };
	
    public Document getDocument()throws IOException,SAXException{
    	if(document==null){
    		// Parses the cached text encoded as UTF-8 and caches the result; null text throws
    		// NullPointerException and malformed XML throws SAXException.
    		document = documentBuilderHolder.get().parse(new ByteArrayInputStream(getResponseText().getBytes("UTF-8")));
    	}
		return document;
    }

    public InputStreamReader getReader() {
        try {
	        // Wraps the raw stream in a UTF-8 reader and falls back to the platform charset; it
	        // does not set the consumed flag.
	        return new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e) {
	        return new InputStreamReader(inputStream);
        }
    }

    /**
     * Only 3 to 5 digit decimal entities match, so "&#65;" stays as it is. The char cast keeps the
     * low 16 bits, so 99999 becomes 34463.
     */
    private static Pattern ENTITY_PATTERN = Pattern.compile("&#([0-9]{3,5});");

	/**
	 * Decodes all the decimal numeric XML entities included in value.
	 * 
	 * @param originalString
	 *            The String to decode.
	 * @return The decoded String.
	 */
	public static String decodeNumericEntities(String originalString) {

		// Decode base-10 entities
		Matcher matcher = ENTITY_PATTERN.matcher(originalString);
		StringBuffer buffer = new StringBuffer();

		// Replaces each match with the character for its decimal code; quoteReplacement keeps a
		// decoded "$" or backslash from being read as a group reference, e.g. "&#036;" becomes
		// "$".
		while (matcher.find()) {
			matcher.appendReplacement(buffer, Matcher.quoteReplacement(Character.toString((char) Integer
					.parseInt(matcher.group(1), 10))));
		}
		// Text after the last match is appended unchanged, so a string with no entities comes back
		// equal to the input.
		matcher.appendTail(buffer);
		originalString = buffer.toString();

		return originalString;
	
	}

	/**
     * Closes any connections/streams etc associated with this response.
     * 
     */
    public void disconnect() {
    	// Requires a response built from an HttpURLConnection, since connection is null for the
    	// others.
    	connection.disconnect();
    }

	public void setListener(HttpManager.DownloadListener2 listener) {
		this.listener = listener;
	}
}

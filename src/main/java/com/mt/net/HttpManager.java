/*
 * Wraps one shared commons-httpclient HttpClient, created lazily through double-checked
 * getInstance, for GET and form POST requests, multipart file uploads and file downloads. Each
 * public call normalizes the URL, builds a GetMethod or PostMethod, executes it on the shared
 * client and copies the outcome into a Response; if a method was created, its connection is
 * released in finally. IOExceptions become ERROR_* strings in Response.result. Downloads may add a
 * Range header and hand the body to Response's save methods, and the two id-based variants report
 * any non-success result to DownloadManager2. Building the client registers TlsSocketFactory for
 * https, so every https socket is handshaken and hostname-checked before use.
 */
package com.mt.net;

import android.os.Handler;

import com.mt.mttt.materialCenter.DownloadManager2;
import com.mt.mttt.materialCenter.StateHolder;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;

// HTTP 客户端单例: 普通请求、上传与下载
public class HttpManager {

	/**
	 * Kept so setDownloadListener can forward it to the response stored by downloadInto.
	 */
	private DownloadListener2 downloadListener;
	private final String charset = "UTF-8";
	/**
	 * Default per-host pool limit applied in initClient; setMaxConnectionsPerHost can change it
	 * later for every caller of the singleton.
	 */
	private final int maxConnectionsPerHost = 4;

	/**
	 * Only downloadInto assigns this, and it keeps the last response passed in, so
	 * setDownloadListener can reach a download that is already running.
	 */
	Response response;
	/**
	 * volatile is required for the double-checked locking in getInstance, so other threads never
	 * see a partly constructed instance.
	 */
	volatile static HttpManager instance = null;
	public HttpClient client;
	/**
	 * Private, so getInstance is the only way to obtain the shared client.
	 */
	private HttpManager() {
		client = initClient();
	}
    /**
     * Checks once without the lock for speed, then again under the class lock so two racing
     * threads create only one instance.
     */
    public static HttpManager getInstance() {   
        if (instance == null) {   
            synchronized (HttpManager.class) {   
                if (instance == null) {
                    instance = new HttpManager();   
                }  
            }  
        }  
        return instance;   
    } 
	/**
	 * The timeout fields are declared further down, but all field initializers run before the
	 * constructor body calls this, so they already hold 20000 and 60000 ms.
	 */
	private HttpClient initClient() {
		if (client == null) {
			// Protocol.registerProtocol is process-wide in commons-httpclient, so every HttpClient
			// in the process then uses TlsSocketFactory for https on port 443.
			Protocol.registerProtocol("https", new Protocol("https", new TlsSocketFactory(), 443));
			MultiThreadedHttpConnectionManager connectionManager = new MultiThreadedHttpConnectionManager();
			connectionManager.getParams().setDefaultMaxConnectionsPerHost(maxConnectionsPerHost);
			client = new HttpClient(connectionManager);
			client.getParams().setParameter("http.protocol.content-charset", charset);
			//设置 连接超时时间 20s
			client.getHttpConnectionManager().getParams().setConnectionTimeout(connectTimeout);
			//设置 读数据超时时间 1min
			client.getHttpConnectionManager().getParams().setSoTimeout(socketTimeout);
			// The library's default retry handler retries recoverable I/O failures up to 3 times,
			// and does not retry once the request has been fully sent.
			client.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler());
		}
		return client;
	}

	/**
	 * Acts on the shared connection manager, so the new limit holds for all later requests from
	 * every caller.
	 */
	public void setMaxConnectionsPerHost(int num) {
		client.getHttpConnectionManager().getParams().setDefaultMaxConnectionsPerHost(num);
	}

	/**
	 * Connection timeout in milliseconds (20 s); TlsSocketFactory receives it through
	 * HttpConnectionParams.
	 */
	final int connectTimeout = 20000;
	final int socketTimeout = 60000;
	/**
	 * The id-based downloads compare Response.result against this to decide whether to report
	 * failure.
	 */
	public static final String SUCCESS = "success";
	public static String TAG = "httpclient";
	//-----------------------返回码说明-----------------------//
	public static final int STATUS_OK 		= 0x01;
	public static final int STATUS_PROGRESS = 0x01;
	public static final int STATUS_FAILED	= -1;
	//------------------------------------------//
	//-----------------------错误说明-----------------------//
	public static String ERROR = "error";
	public static String ERROR_JSON = "error_json";
	/**
	 * Set by every request method here when an IOException escapes, unless a narrower timeout
	 * catch came first.
	 */
	public static String ERROR_NET = "error_net";
	/**
	 * Set only by the download variants that catch SocketTimeoutException or
	 * InterruptedIOException.
	 */
	public static String ERROR_TIMEOUT = "error_timeout";
	public static String ERROR_SERVER = "error_server";
	/**
	 * Set by upload when FileUtils.toExistingFile returns null, before any request is sent.
	 */
	public static String ERROR_PIC_NOT_FOUND = "error_picNotFound";
	public static String ERROR_UNKNOWN = "error_unknow";
	//------------------------------------------//
	public int statusOk = 200;
	public int statusNotFound = 404;

	/**
	 * Passes a null body, which makes request send a GET instead of a POST.
	 */
	public Response get(String url) {
		return request(url, null);
	}

	public Response upload(String url, HashMap<String, Object> rawData, String field, String fileName) {
		Response resp = new Response();
		HttpMethodBase method = null;
		try {
			//为url做个标准化处理
			url = StringUtils.normalizeUrl(url);
			Logger.logLong(TAG, "upload url=" + url + " " + field + " = " + fileName);
			// A missing file returns before method is created, so finally skips releaseConnection
			// and only logs.
			File file = FileUtils.toExistingFile(fileName);
			if (file == null) {
				resp.result = ERROR_PIC_NOT_FOUND;
				return resp;
			}
			// A non-null field and file make buildRequest produce a multipart body; a null rawData
			// makes toPairs throw, and the generic catch below logs it.
			method = buildRequest(url, rawData, field, file);
			client.executeMethod(method);
			resp.applyMethod(method);
			// The body must be read before finally releases the connection, because after release
			// it can no longer be read.
			resp.getResponseText();
		} catch (IOException e) {
			resp.result = ERROR_NET;
			Logger.writeLog(TAG, "Fatal transport error: " + e.getClass().getName() + e.getMessage());
			Logger.logException(e);
		} catch (Exception e) {
			Logger.writeLog(TAG, "exception: " + e.getClass().getName() + " " + e.getMessage());
			Logger.logException(e);
		} finally {
			if(method != null){
				method.releaseConnection();
			}
			Logger.logLong(TAG, resp + "");

		}
		return resp;
	}

	/**
	 * Always builds a POST. It is multipart only when both file and field are non-null, otherwise
	 * a url-encoded form; bodyData must not be null because toPairs dereferences it.
	 */
	private HttpMethodBase buildRequest(String url, Map<String, Object> bodyData, String field, File file) throws FileNotFoundException {
		HttpMethodBase method = new PostMethod(url);
		//添加请求参数
		NameValuePair[] data = toPairs(bodyData);
		Logger.logLong(TAG, "bodyData:" + toQueryString(data));
		if (file != null && field != null) {
			// One slot per form field plus one for the file, which goes last; with fields a and b,
			// parts[0] and parts[1] are strings and parts[2] is the file.
			Part[] parts = new Part[data.length + 1];
			for (int i = 0; i < data.length; i++) {
				parts[i] = new StringPart(data[i].getName(), data[i].getValue(), charset);
			}

			//文件
			FilePart fp = new FilePart(field, file);
			fp.setCharSet("UTF-8");
			//根据文件后缀修改Content type
			String imagePath = file.getName();
			// Suffix matching is case-sensitive, so "x.JPG" gets no explicit type and FilePart
			// keeps the library default content type.
			if (imagePath.endsWith(".jpg") || imagePath.endsWith(".jpeg")) {
				fp.setContentType("image/jpeg");
			} else if (imagePath.endsWith(".png")) {
				fp.setContentType("image/png");
			}

			// A separate if rather than an else-if; a name cannot end in both ".png" and ".gif",
			// so it never overrides an earlier branch.
			if (imagePath.endsWith(".gif")) {
				fp.setContentType("image/gif");
			}

			parts[parts.length - 1] = fp;
			((PostMethod) method).setRequestEntity(new MultipartRequestEntity(parts, ((PostMethod) method).getParams()));
		} else {
			((PostMethod) method).setRequestBody(data);
		}
		return method;
	}

	/**
	 * Values are stringified with +"", so a null value is sent as the text "null"; pair order
	 * follows the map's key iteration order.
	 */
	private NameValuePair[] toPairs(Map<String, Object> data){
		Set<String> keys = data.keySet();
		NameValuePair[] result = new NameValuePair[keys.size()];
		int index = 0;

		for (String key : keys) {
			result[index] = new NameValuePair(key, data.get(key)+"");
			index++;
		}
		return result;
	}

	/**
	 * Used only for logging. Values are not URL-encoded, and the trailing '&' is removed, so {a=1,
	 * b=2} logs as "a=1&b=2" and an empty array logs as "".
	 */
	private String toQueryString(NameValuePair[] params) {
		StringBuilder s = new StringBuilder();
		for(int i= 0; i < params.length; i++){
			NameValuePair p = params[i];
			s.append(p.getName()+"=");
			s.append(p.getValue()+"&");
		}
		if (s.length() > 0) {
			s.deleteCharAt(s.length() - 1);
		}
		return s.toString();
	}

	/**
	 * Any non-null bodyData, even an empty map, sends a POST; only null sends a GET.
	 */
	public Response request(String url, Map<String, Object> bodyData) {
		Response       resp   = new Response();
		HttpMethodBase method = null;
		try {
			url = StringUtils.normalizeUrl(url);
			Logger.logLong(TAG, "request url=" + url);
			
			if (bodyData != null)
				method = buildRequest(url, bodyData, null, null);
			else
				method = new GetMethod(url);

			client.executeMethod(method);
			resp.applyMethod(method);
			resp.getResponseText();
		} catch (IOException e) {
			resp.result = ERROR_NET;
			Logger.writeLog(TAG, "Fatal transport error: " + e.getClass().getName() + e.getMessage());
			Logger.logException(e);
		} catch (Exception e) {
			Logger.writeLog(TAG, "exception: " + e.getClass().getName() + " " + e.getMessage());
			Logger.logException(e);
		} finally {
			if(method != null){
				method.releaseConnection();
			}
			Logger.logLong(TAG, resp + "");
		}
		return resp;
	}

	/**
	 * 下载文件的方法
	 */
	public Response download(String url, String savePath, String fileName, final Handler handler, Integer threadNum, Integer completeSize, Integer contentSize) {
		// Streams the response body to savePath + fileName, optionally resuming from a byte
		// offset; result codes follow the same catch mapping as request.
		Response       resp   = new Response();
		HttpMethodBase method = null;
		try {
			//为url做个标准化处理
			url = StringUtils.normalizeUrl(url);
			Logger.logLong(TAG, "download url=" + url + " savePath=" + savePath + " fileName=" + fileName);
			// Returns ERROR before any request if the directory cannot be ensured; method stays
			// null, so nothing is released.
			if(!FileUtils.ensureDirectory(savePath)) {
				resp.result = ERROR;
				return resp;
			}
			//create the object for getting file from network using get request.
			method = new GetMethod(url);
			//断点下载
			if(completeSize != null&&completeSize>0&&contentSize != null&&contentSize>0) {
				// Sent only when both sizes are positive; for example, completeSize 1000 and
				// contentSize 5000 give "bytes=1000-5000", and otherwise the full body is
				// requested.
				method.setRequestHeader("Range", "bytes=" + completeSize + "-" + contentSize);
				Logger.logLong(TAG, "ombdownload compeleteSize=" + completeSize + " contentSize=" + contentSize);
			}
			//execute
			client.executeMethod(method);
			resp.applyMethod(method);
			// A null threadNum becomes 8 before it is passed to Response.saveToFile.
			if (threadNum == null) threadNum = 8;
			resp.saveToFile(savePath + fileName, handler, threadNum, completeSize);
		} catch (SocketTimeoutException e) {
			// SocketTimeoutException is a subclass of InterruptedIOException, which is a subclass
			// of IOException, so the catches must stay in this order to be reachable and to map
			// timeouts before the generic network error.
			resp.result = ERROR_TIMEOUT;
			Logger.writeLog(TAG, "exception: " + e.getClass().getName() + " " + e.getMessage());
			Logger.logException(e);
		} catch (InterruptedIOException e) {
			resp.result = ERROR_TIMEOUT;
			Logger.writeLog(TAG, "Fatal transport error: " + e.getClass().getName() + e.getMessage());
			Logger.logException(e);
		} catch (IOException e) {
			resp.result = ERROR_NET;
			Logger.writeLog(TAG, "Fatal transport error: " + e.getClass().getName() + e.getMessage());
			Logger.logException(e);
		} catch (Exception e) {
			Logger.writeLog(TAG, "exception: " + e.getClass().getName() + " " + e.getMessage());
			Logger.logException(e);
		} finally {
			// The stream exists only if saveToFile opened it; it is closed before the connection
			// is released.
			if(resp.outputStream != null){
				resp.closeStream();
			}
			if(method != null){
				// Guarded so a failure while releasing cannot skip the final log or replace the
				// returned response.
				try{
					method.releaseConnection();
				}catch(Exception e){
					Logger.logException(e);
				}

			}
			Logger.logLong(TAG, resp + "");
		}
		return resp;
	}

	/**
	 * Like download, but saves through saveToFileWithProgress keyed by id with no Handler, and
	 * reports failure to DownloadManager2 afterwards.
	 */
	public Response downloadWithId(int id, String url, String savePath, String fileName, Integer threadNum, Integer completeSize, Integer contentSize) {
		Response       resp   = new Response();
		HttpMethodBase method = null;
		try {
			//为url做个标准化处理
			url = StringUtils.normalizeUrl(url);
			Logger.logLong(TAG, "download url=" + url + " savePath=" + savePath + " fileName=" + fileName);
			// Does not return early, unlike download, so the failure report after finally still
			// runs for a directory error.
			if(!FileUtils.ensureDirectory(savePath)) {
				resp.result = ERROR;
			} else {
				//create the object for getting file from network using get request.
				method = new GetMethod(url);
				//断点下载
				if(completeSize != null && completeSize > 0&&contentSize != null&&contentSize>0) {
					method.setRequestHeader("Range", "bytes=" + completeSize + "-" + contentSize);
					Logger.logLong(TAG, "ombdownload compeleteSize=" + completeSize + " contentSize=" + contentSize);
				}
				//execute
				client.executeMethod(method);
				resp.applyMethod(method);
				if (threadNum == null) threadNum = 8;
				resp.saveToFileWithProgress(id, savePath + fileName, threadNum, completeSize);
			}
		} catch (SocketTimeoutException e) {
			resp.result = ERROR_TIMEOUT;
			Logger.writeLog(TAG, "exception: " + e.getClass().getName() + " " + e.getMessage());
			Logger.logException(e);
		} catch (InterruptedIOException e) {
			resp.result = ERROR_TIMEOUT;
			Logger.writeLog(TAG, "Fatal transport error: " + e.getClass().getName() + e.getMessage());
			Logger.logException(e);
		} catch (IOException e) {
			resp.result = ERROR_NET;
			Logger.writeLog(TAG, "Fatal transport error: " + e.getClass().getName() + e.getMessage());
			Logger.logException(e);
		} catch (Exception e) {
			Logger.writeLog(TAG, "exception: " + e.getClass().getName() + " " + e.getMessage());
			Logger.logException(e);
		} finally {
			if(resp.outputStream != null){
				resp.closeStream();
			}
			if(method != null){
				try{
					method.releaseConnection();
				}catch(Exception e){
					Logger.logException(e);
				}

			}
			Logger.logLong(TAG, resp + "");
		}
		// Runs after finally on every path, including exceptions, because all of them are caught
		// above.
		DownloadManager2 instance = DownloadManager2.getInstance();
		StateHolder holder = new StateHolder();
		// A null result also fails this check, so a generic exception that set no result is still
		// reported as a failure.
		if (!SUCCESS.equals(resp.result)) {
			holder.setState(StateHolder.DownloadState.DOWNLOAD_STATE_FAIL);
			// Records the failed state for this id through setDownloadData with both sizes passed
			// as 0.
			instance.setDownloadData(0, 0, holder, id);
		}

		return resp;
	}


	// 下载到外部传入的 response 中, 该 response 会保存为当前的 response
	public Response downloadInto(String url, String savePath, String fileName, final Handler handler, final Integer threadNum, Response response, Integer completeSize,
	                             Integer contentSize) {
		// Throws before any work is done, so the shared field never holds null from this call.
		if (response == null) {
			throw new NullPointerException("response is null");
		}
		else {
			// Stored in the shared field so setDownloadListener, possibly called from another
			// thread, can attach a listener while this download runs.
			this.response = response;
		}
		HttpMethodBase method = null;
		try {
			//为url做个标准化处理
			url = StringUtils.normalizeUrl(url);
			Logger.logLong(TAG, "download url=" + url + " savePath=" + savePath + " fileName=" + fileName);
			if (!FileUtils.ensureDirectory(savePath)) {
				this.response.result = ERROR;
				return this.response;
			}
			//create the object for getting file from network using get request.
			method = new GetMethod(url);
			//断点下载
			if(completeSize != null&&completeSize>0&&contentSize != null&&contentSize>0) {
				method.setRequestHeader("Range", "bytes=" + completeSize + "-" + contentSize);
				Logger.logLong(TAG, "ombdownload compeleteSize=" + completeSize + " contentSize=" + contentSize);
			}
			//execute
			client.executeMethod(method);
			this.response.applyMethod(method);

			// threadNum is a final parameter, so the default of 8 goes into a new local.
			int threadNum1 = (threadNum == null) ? 8 : threadNum;
			this.response.saveToFile(savePath + fileName, handler, threadNum1, completeSize);
		} catch (SocketTimeoutException e) {
			// There is no InterruptedIOException catch here, so non-timeout interruptions fall
			// through to ERROR_NET.
			this.response.result = ERROR_TIMEOUT;
			Logger.writeLog(TAG, "exception: " + e.getClass().getName() + " " + e.getMessage());
			Logger.logException(e);
		} catch (IOException e) {
			this.response.result = ERROR_NET;
			Logger.writeLog(TAG, "Fatal transport error: " + e.getClass().getName() + e.getMessage());
			Logger.logException(e);
		} catch (Exception e) {
			Logger.writeLog(TAG, "exception: " + e.getClass().getName() + " " + e.getMessage());
			Logger.logException(e);
		} finally {
			if (this.response != null && this.response.outputStream != null) {
				this.response.closeStream();
			}
			if(method != null){
				try{
					method.releaseConnection();
				}catch(Exception e){
					Logger.logException(e);
				}
			}
			Logger.logLong(TAG, this.response + "");
		}
		return this.response;
	}


	/**
	 * Progress callback that setDownloadListener passes on to the response stored by downloadInto.
	 */
	public static interface DownloadListener2 {
		public void onProgress(int complete, int total);
	}

	/**
	 * Only the response stored at the time of this call receives the listener; a later
	 * downloadInto does not reapply it to its new response.
	 */
	public void setDownloadListener(DownloadListener2 downloadListener) {
		Logger.writeLog(TAG, "HttpClient setDownloadListener downloadListener=" + downloadListener);
		this.downloadListener = downloadListener;
		if (response != null) {
			response.setListener(this.downloadListener);
		}
	}

	/**
	 * Plain full download with no Range header. Every IOException, timeouts included, maps to
	 * ERROR_NET, and failures are reported to DownloadManager2 as in downloadWithId.
	 */
	public Response downloadWithIdSimple(int id, String url, String savePath, String fileName, Integer threadNum) {
		Response       resp   = new Response();
		HttpMethodBase method = null;
		try {
			//为url做个标准化处理
			url = StringUtils.normalizeUrl(url);
			Logger.logLong(TAG, "download url=" + url + " savePath=" + savePath + " fileName=" + fileName);
			if(!FileUtils.ensureDirectory(savePath)) {
				resp.result = ERROR;
			} else {
				//create the object for getting file from network using get request.
				method = new GetMethod(url);

				//execute
				client.executeMethod(method);
				resp.applyMethod(method);
				if (threadNum == null) threadNum = 8;
				resp.saveToFileWithState(id, savePath + fileName, threadNum);
			}
		} catch (IOException e) {
			resp.result = ERROR_NET;
			Logger.writeLog(TAG, "Fatal transport error: " + e.getClass().getName() + e.getMessage());
			Logger.logException(e);
		} catch (Exception e) {
			Logger.writeLog(TAG, "exception: " + e.getClass().getName() + " " + e.getMessage());
			Logger.logException(e);
		} finally {
			if(resp.outputStream != null){
				resp.closeStream();
			}
			if(method != null){
				// Unlike the other download variants, this release is not wrapped, so an exception
				// here propagates before the failure report below.
				method.releaseConnection();
			}
			Logger.logLong(TAG, resp + "");
		}

		DownloadManager2 instance = DownloadManager2.getInstance();
		StateHolder holder = new StateHolder();
		if (!SUCCESS.equals(resp.result)) {
			holder.setState(StateHolder.DownloadState.DOWNLOAD_STATE_FAIL);
			instance.setDownloadData(0, 0, holder, id);
		}
		return resp;
	}


	// https 连接使用的 TLS socket 工厂, SSLContext 懒加载
	private class TlsSocketFactory implements ProtocolSocketFactory {

        /**
         * Cached after the first successful creation; while creation fails it stays null and is
         * attempted again on the next socket.
         */
        private SSLContext sslContext = null;

        /**
         * Null key and trust managers make init use the platform defaults. Returns null if either
         * exception occurs.
         */
        private SSLContext createSslContext() {

            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, null, new SecureRandom());

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
            return sslContext;
        }

        private SSLContext getSslContext(){
            if(sslContext == null){
                sslContext = createSslContext();
            }
            return sslContext;
        }

        /**
         * Runs the handshake explicitly so certificate errors surface here, closing the socket on
         * failure. A plain SSLSocket does not check the hostname, so it is then compared against
         * the certificate with the platform default HostnameVerifier; a mismatch closes the socket
         * and throws.
         */
        private Socket verifyHost(Socket socket, String host) throws IOException {
            SSLSocket sslSocket = (SSLSocket) socket;
            try {
                sslSocket.startHandshake();
            } catch (IOException e) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                throw e;
            }
            SSLSession session = sslSocket.getSession();
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)) {
                socket.close();
                throw new SSLPeerUnverifiedException("Hostname " + host + " not verified");
            }
            return socket;
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            // Connects at once with no connect timeout; only the params overload applies one.
            return verifyHost(getSslContext().getSocketFactory().createSocket(host, port), host);
        }

		@Override
		public Socket createSocket(String host, int port, InetAddress clientHost, int clientPort) throws IOException {
			return verifyHost(getSslContext().getSocketFactory().createSocket(host, port, clientHost, clientPort), host);
		}

		@Override
		public Socket createSocket(String host, int port, InetAddress localAddress, int localPort, HttpConnectionParams params) throws IOException {
			// HttpConnectionParams supplies the timeout, so it is required.
			if (params == null) {
				throw new IllegalArgumentException("Parameters may not be null");
			}
			int timeout = params.getConnectionTimeout();
			SocketFactory socketFactory = getSslContext().getSocketFactory();
			// A timeout of 0 means no limit, so the factory may connect directly; otherwise, for
			// example with the client's 20000 ms, an unconnected socket is bound and then
			// connected with that limit.
			if (timeout == 0) {
				return verifyHost(socketFactory.createSocket(host, port, localAddress, localPort), host);
			}else {
				// The SSL factory returns an unconnected SSLSocket, which keeps the cast in
				// verifyHost valid.
				Socket socket = socketFactory.createSocket();
				InetSocketAddress localaddr = new InetSocketAddress(localAddress, localPort);
				InetSocketAddress remoteaddr = new InetSocketAddress(host, port);
				socket.bind(localaddr);
				socket.connect(remoteaddr, timeout);
				return verifyHost(socket, host);
			}
		}
	}

}

/*
 * Facade that forwards every HttpClient2 call to a static delegate taken from
 * NetClient.getInstance, plus shortcuts that fill in rarely used arguments. The instance is
 * created on the first request. The delegate is fetched only while the static field is still null,
 * so later contexts have no effect. get and getWithParams go through postForm, postWithFile
 * through uploadSync, and getWithData through sendRequest with no range.
 */
package com.renvozo.net;

import android.content.Context;

import com.renvozo.net.http.HttpCallback;
import com.renvozo.net.http.HttpClient2;

import java.io.File;
import java.util.HashMap;

public class NetClient2 implements HttpClient2 {
	static volatile NetClient2 instance;
	static HttpClient2 delegate;
	
	
	public static NetClient2 getInstance(){
		return getInstanceWithContext(null);
	}
	
	public static NetClient2 getInstanceWithContext(Context context) {
		if (instance == null) {
			instance = new NetClient2(context);
		}
		return instance;
	}
	
	private NetClient2() {
		
	}
	
	private NetClient2(Context context) {
		if (delegate == null) {
			delegate = NetClient.getInstance(context);
		}
	}

	public String get(String url) {
		// Passes a null body and no files; the delegate decides what request that becomes.
		return postForm(url, null, null);
	}
	
	public String getWithParams(String url, HashMap<String, Object> params){
		return postForm(url, params, null);
	}
	
	public String postWithFile(String url, HashMap<String, Object> params, String fileKey, String file){
		HashMap<String, File> filParams = new HashMap<String, File>();
		// The file is sent under the given part name.
		filParams.put(fileKey, new File(file));
		return uploadSync(url, params, filParams);
	}

	@Override
	public String postForm(String url, HashMap<String, Object> bodyData,
			HashMap<String, File> uploadFiles) {
		return delegate.postForm(url, bodyData, uploadFiles);
	}

	@Override
	public void postFormAsync(String url, HashMap<String, Object> bodyData,
			HashMap<String, File> uploadFiles, HttpCallback<String> callback) {
		
		delegate.postFormAsync(url, bodyData, uploadFiles, callback);
	}

	@Override
	public String uploadSync(String url, HashMap<String, Object> bodyData,
			HashMap<String, File> uploadFiles) {
		return delegate.uploadSync(url, bodyData, uploadFiles);
	}

	@Override
	public void uploadAsync(String url, HashMap<String, Object> bodyData,
			HashMap<String, File> uploadFiles, HttpCallback<String> callback) {
		delegate.uploadAsync(url, bodyData, uploadFiles, callback);
	}
	
	public String getWithData(String url, String savePath){
		// Null start and end positions pass no range.
		return sendRequest(url, savePath, null, null);
	}

	@Override
	public String sendRequest(String url, String savePath, Long startPos,
			Long endPos) {
		return delegate.sendRequest(url, savePath, startPos, endPos);
	}

	@Override
	public void downloadAsync(String url, String savePath, Long startPos,
			Long endPos, HttpCallback<String> callback) {
		delegate.downloadAsync(url, savePath, startPos, endPos, callback);
	}

	@Override
	public void downloadRange(String url, String savePath, long startPos,
			long endPos, HttpCallback<String> callback) {
		
	}

	@Override
	public boolean cancel(Object obj) {
		return delegate.cancel(obj);
	}
	
	

}

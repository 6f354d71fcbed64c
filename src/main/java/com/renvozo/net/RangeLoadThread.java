/*
 * Background thread that asks NetClient2 to download the range from startPosition to endPosition
 * of a URL into the file at savePath, and logs how long each outcome took. The thread name,
 * "thread" plus the index given to the constructor, tags the log lines so that lines from several
 * such threads can be told apart.
 */
package com.renvozo.net;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;

import com.renvozo.net.http.HttpCallback;

public class RangeLoadThread extends Thread {
	/**
	 * Offset of the first byte of this thread's range.
	 */
	long startPosition;
	// 字节块的结尾位置
	long endPosition;
	String url = "";
	String savePath;
	String TAG = "httpclient";

	RandomAccessFile file; 

	public RangeLoadThread(int i, String url, String savePath, long start, long end) {
		setName("thread" + i);
		this.url = url;

		this.savePath  = savePath;
		startPosition = start;
		endPosition = end;

	}

	@Override
	public void run() {
		super.run();
		try {
			
			final Date startDate = new Date();
			DebugLog.logDebug(TAG, getName() + " start to load");
			// Opening with "rw" creates the file if it is missing. The handle is only closed in
			// finally; downloadRange is given savePath, not this handle.
			file = new RandomAccessFile(savePath, "rw");
			NetClient2.getInstance().downloadRange(url, savePath, startPosition, endPosition, new HttpCallback<String>() {
				public void onFailure(int statusCode, String text) {
					super.onFailure(statusCode, text);
					// The elapsed time is in whole seconds, cut down by integer division; 2,999 ms
					// logs as 2.
					DebugLog.logDebug(RangeLoadThread.this.TAG, RangeLoadThread.this.getName() + " load onResponse time=" + (new Date().getTime() - startDate.getTime()) / 1000 + " statusCoe "+statusCode+" text="+ text);
				}

				public void onSuccess(String result) {
					super.onSuccess(result);
					DebugLog.logDebug(RangeLoadThread.this.TAG, RangeLoadThread.this.getName() + " load onSuccess time=" + (new Date().getTime() - startDate.getTime()) / 1000+" result="+result);
				}

				public void onFailureDetail(int statusCode, String text,String errorType) {
					super.onFailureDetail(statusCode, text, errorType);
					DebugLog.logErrorWithTag(RangeLoadThread.this.TAG, RangeLoadThread.this.getName() + " load onFailure time=" + (new Date().getTime() - startDate.getTime()) / 1000+" statusCode="+ statusCode + " text=" + text  + " errorType=" + errorType ) ;
				}
			});
		} catch (FileNotFoundException e) {
			// Only a FileNotFoundException from opening the file is caught here; it is logged and
			// the range is never requested.
			DebugLog.logException(e);
		} finally {
			if (file != null) {
				try {
					file.close();
				} catch (IOException e) {
					DebugLog.logException(e);
				}
			}
		}

	}
}

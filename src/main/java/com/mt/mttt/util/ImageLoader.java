/*
 * Loads bitmaps by URL or file path through three tiers: a map of weak references in memory, image
 * files in AppHelper.getMaterialDir(), and a download into that directory in the background.
 * loadImage returns a bitmap at once when a tier hits. Otherwise it returns null and later
 * delivers the downloaded bitmap through ImageCallback on the calling thread. Files are matched by
 * the last path segment of the URL, so URLs that end in the same name share one file.
 * loadBitmapFromFile uses only the map and a direct decode of the given path.
 */
package com.mt.mttt.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.mt.mttt.app.AppHelper;
import com.mt.net.HttpManager;
import com.mt.net.Response;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoader {

    /**
     * Passed to HttpManager.download as the retry count for every download.
     */
    private int retryCount = 8;
	/**
	 * Weak references let the garbage collector reclaim bitmaps, so a key can be present while its
	 * reference is already cleared. The map is synchronized because pool threads write to it.
	 */
	private Map<String, WeakReference<Bitmap>> bitmapCache; // 图片缓存库(弱引用)
	private BlockingQueue taskQueue; // 下载任务队列
	private ThreadPoolExecutor executor; // 线程池

	// ================构造器===================================================
	public ImageLoader() {
		bitmapCache = Collections.synchronizedMap(new HashMap<String, WeakReference<Bitmap>>());
		taskQueue = new LinkedBlockingQueue();
		// Because the queue is unbounded, the pool never grows past its 5 core threads: extra
		// downloads wait in the queue, and the 50-thread maximum and 3-minute keep-alive never
		// take effect.
		executor = new ThreadPoolExecutor(5, 50, 3 * 60, TimeUnit.SECONDS,
				(BlockingQueue<Runnable>) taskQueue);
	}

	// ===================================================
	/**
	 * 异步加载远程图片
	 */
	public Bitmap loadImage(final ImageView imageView, final String url,
			final ImageCallback callback) {
	    
		Bitmap temp;

		// If the key is present but its bitmap has been collected, the url is decoded as a local
		// path. If that fails, the code falls through to a download and skips the
		// material-directory scan.
		if (bitmapCache.containsKey(url)) { // 缓存库中有对应键
            Logger.logMessage("==============search in cache!!================");
			temp = bitmapCache.get(url).get();

			if (temp != null) { // 获取缓存中的图片供显示
				return temp;
			} else { // 缓存库中的图片已被回收，则删除这个无效数据
				bitmapCache.remove(url);
				temp = BitmapFactory.decodeFile(url); // try to get it from the file.
				if (temp != null) {
					WeakReference<Bitmap> wref = new WeakReference(temp);
					bitmapCache.put(url, wref);
					return temp;
				}	
			}
		} else {
		    Logger.logMessage("==============search in SD file================");
			int i;
			
			// For example, a url ending in "/thumbs/b.png" gives "b.png", the name the download
			// below also uses.
			String fileName = url.substring(url.lastIndexOf("/")+1);
			File dir = new File(AppHelper.getMaterialDir());
			// listFiles returns null when the directory is missing or unreadable, which leads
			// straight to the download.
			File[] files = dir.listFiles();
		
			// 遍历Cache中的图片
			if (files != null) {
				for (i = 0; i < files.length; i++) {
					if (fileName.equals(files[i].getName())) {
						break;
					}
				}
								
				// i only equals files.length when the loop found no file with a matching name.
				if (i < files.length) {
					temp = BitmapFactory.decodeFile(AppHelper.getMaterialDir()+"/"+fileName);
					if (temp != null) {
                        bitmapCache.put(url, new WeakReference<Bitmap>(temp));
						return temp;
					}
				}				
			}
		}

		Logger.logMessage("==============no cache thread download!!================");
		// handler接受到消息后调用方法
		final Handler handler = new Handler() {
			public void handleMessage(Message message) {
				callback.onImageLoaded(imageView, (Bitmap) message.obj, url);
			}
		};

		executor.execute(new Runnable() { // 使用线程下载中途图片
					public void run() {
					    HttpManager hm = HttpManager.getInstance();
					    
					    String dataPath = AppHelper.getMaterialDir() + "/";
						String fileName = 
							    url.substring(url.lastIndexOf("/")+1);
					    
						// The file is saved under the same name in the material directory, so the
						// next call finds it in the file tier.
						Response res = hm.download(url,dataPath,fileName,
									null, retryCount, null, null);
						// A failed download or an undecodable file sends no message, so the
						// callback is never called for that url.
						if (Response.SUCCESS.equals(res.result)) {
					        String filePath = AppHelper.getMaterialDir()+"/"+fileName;
					        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
					        if (bitmap != null) {
					            bitmapCache.put(url, new WeakReference<Bitmap>(bitmap));// 缓存到图片库
					            Message msg = handler.obtainMessage(0, bitmap);// 向handler发送消息
					            handler.sendMessage(msg);
					        }
					    }
					}
				});

		// Null means a download was scheduled; the caller gets the image only through the
		// callback.
		return null;
	}

	// ================获取本地图片===================================================
	/**
	 * 取SD卡中的原图
	 * 
	 * @param url
	 *            原图的路径
	 * @return 原始位图
	 */
	public Bitmap loadBitmapFromFile(String url) {

		Bitmap temp;

		// Same weak-cache lookup as loadImage; a collected entry is dropped and decoded again from
		// the path.
		if (bitmapCache.containsKey(url)) {
			temp = bitmapCache.get(url).get();
			if (temp != null) { // 获取缓存中的图片供显示
				return temp;
			} else { // 缓存库中的图片已被回收，则删除这个无效数据
				bitmapCache.remove(url);
				temp = BitmapFactory.decodeFile(url);
				
				if (temp != null) {
					WeakReference<Bitmap> wref = new WeakReference<Bitmap>(temp);
					bitmapCache.put(url, wref);
					return temp;
				}
			}
		}
		else {
			// On a cache miss the url is treated as a file path and decoded directly.
			temp = BitmapFactory.decodeFile(url);
			if (temp != null) {
				WeakReference<Bitmap> wref = new WeakReference<Bitmap>(temp);
				bitmapCache.put(url, wref);
				return temp;
			}
		}			

		// Null when the file is missing or cannot be decoded; nothing is cached in that case.
		return null;
	}

	// ==================回调接口====================================================
	public interface ImageCallback {
		public void onImageLoaded(ImageView imageView, Bitmap bitmap,
				String url);
	}
}

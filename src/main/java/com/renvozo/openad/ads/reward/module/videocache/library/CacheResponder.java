/*
 * Serves one proxied media request: respond sends headers sized from the cache or the source, then
 * streams body bytes from the requested offset onward. The cached path polls the current
 * SliceDownloader, sleeps while bytes are still downloading, reads ready bytes from FileCache,
 * hands them to the DataSource and switches to the slice holding the offset once the current one
 * completes. The read counter and the slow-polling flag are instance fields, so they carry across
 * every respond call on the same responder. close then shuts the storage and releases the source's
 * connection pool.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

import android.text.TextUtils;

import com.a.a.b;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats.CacheLogger;
import com.renvozo.openad.ads.reward.module.videocache.library.file.FileCache;
import com.renvozo.openad.ads.reward.module.videocache.library.file.SliceDownloader;
import com.renvozo.openad.common.util.LogUtils;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Writes the HTTP response for a proxied request, either from the slice cache or straight from the source.
 */
class CacheResponder {
  private final HttpUrlSource source;
  private final FileCache sliceStorage;
  private static final int WAIT_INTERVAL_MS = 50;
  private static final int WAIT_INTERVAL_PRELOAD_MS = 200;
  private static final int MAX_BUFFER_BYTES =  1024 * 512;

  //已读数据超过 MAX_BUFFER_BYTES 后置为true，之后等待间隔变长。
  private volatile boolean largeBufferReached = false;
  /**
   * Counts cache bytes served by this instance, and is only updated until largeBufferReached
   * flips.
   */
  private final AtomicInteger bytesRead = new AtomicInteger();

  public CacheResponder(HttpUrlSource source, FileCache sliceStorage) {
    this.sliceStorage = sliceStorage;
    this.source = source;
  }

  public void saveSourceInfo(CacheListener listener) {
    sliceStorage.attachListener(listener, source.getUrl());
  }

  /**
   * The header bytes go to dataSource before any body bytes; shouldUseCache returns true, so the
   * body always comes from responseWithCache.
   */
  public void respond(HttpRequest2 request, DataSource dataSource) throws BaseProxyException, IOException {
    String pendingResponse = buildResponseHeaders(request);
    byte[] responseBuffer = pendingResponse.getBytes("UTF-8");
    dataSource.read(responseBuffer, 0, responseBuffer.length);

    long offset = request.rangeStart;
    if (shouldUseCache(request)) {
      responseWithCache(dataSource, offset);
    } else {
      responseWithoutCache(dataSource, offset);
    }
  }

  public CacheLogger getSourceInfo() {
    return source == null ? null : this.source.getStatListener();
  }

  public SourceInfo getCurrentSlice() {
    return source == null ? null : this.source.getSourceInfo();
  }

  private String buildResponseHeaders(HttpRequest2 request) throws BaseProxyException {
    String mime = source.getMimeType();
    boolean mimeKnown = !TextUtils.isEmpty(mime);
    // A completed cache's own length wins over the source's, and a negative value means unknown,
    // which drops both Content-Length and Content-Range. Example: a partial request from 1000 on a
    // 5000-byte source gives Content-Length 4000 and Content-Range bytes 1000-4999/5000.
    int length = sliceStorage.isCompleted() ? sliceStorage.length() : source.length();
    boolean lengthKnown = length >= 0;
    long contentLength = request.partial ? length - request.rangeStart : length;
    boolean addRange = lengthKnown && request.partial;
    return b.a.a(request.partial ? "HTTP/1.1 206 PARTIAL CONTENT" : "HTTP/1.1 200 OK",
      lengthKnown ? String.format(Locale.getDefault(), "Content-Length: %d", contentLength) : "",
      addRange ? String.format(Locale.getDefault(), "Content-Range: bytes %d-%d/%d", request.rangeStart, length - 1, length) : "",
      mimeKnown ? String.format(Locale.getDefault(), "Content-Type: %s", mime) : "");
  }

  private boolean shouldUseCache(HttpRequest2 request) {
    return true;
  }

  /**
   * Nothing is thrown out of this method, because every failure is caught and logged below; a
   * slice attached here is detached in the finally block on every exit path.
   */
  private void responseWithCache(DataSource dataSource,  long offset) throws BaseProxyException {

    SliceDownloader slice = sliceStorage.getSlice((int)offset);
    if(slice != null){
      slice.onRequestAttach(dataSource.isCached());
      if(LogUtils.isEnabled){
        LogUtils.i("[videocache] responseWithCache, offset=" + offset+  ",end:"+slice.getEnd()+",limit:"+slice.getLimit()+", source.length()=" + source.length());
      }
    }else{
      if(LogUtils.isEnabled){
        LogUtils.i("[videocache] responseWithCache, offset=" + offset + " no slice ! source.length()=" + source.length());
      }
    }
    try {
      byte[] buffer = new byte[8192];
      sliceLoop:
      while (true) {
        //当前片已完成但不是最后一片时，切换到 offset 所在的新片。
        if(slice != null && slice.isComplete()  && slice.getEnd() != source.length()){
          // Example: if the finished slice ended at byte 1048576 of a longer source and offset has
          // reached that byte, this lookup returns the following slice, so the old one is detached
          // and the new one attached.
          SliceDownloader newSlice = sliceStorage.getSlice((int) offset);
          if(newSlice != slice){
            LogUtils.i("[videocache] responseWithCache, offset=" + offset+" , newSlice!=slice, slice=" + slice + ",newSlice="+newSlice+",isPreLoad?"+(dataSource.isCached()));
            slice.onRequestDetach(true,dataSource.isCached());
            if(newSlice != null) {
              newSlice.onRequestAttach(dataSource.isCached());
            }
            slice = newSlice;
          }
        }
        if(slice != null) {
          while (true) {
            // A positive result is used as the byte count to read at offset; 0 means wait, -1
            // restarts the outer loop, and -2 stops.
            int readBytes = slice.checkReadable((int) offset, buffer.length);
            if(readBytes == 0){
              //当前无数据或正在下载中
              try {
                //已读数据较多后，等待更久一些。
                Thread.sleep(largeBufferReached ? WAIT_INTERVAL_PRELOAD_MS: WAIT_INTERVAL_MS);
              } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag before leaving so the caller can still see it.
                Thread.currentThread().interrupt();
                return;
              }
            }else if(readBytes == -1){
              //eof 缓存文件已经"读完"啦。
              if(LogUtils.isEnabled){
                LogUtils.w("[videocache] responseWithCache readBytes is EOF !");
              }
              // Going back to the outer loop lets a completed slice be swapped for the one that
              // now holds offset.
              continue sliceLoop;
            }else if(readBytes == -2){
              //缓存已经关闭或者不可恢复的失败啦啦啦。
              if(LogUtils.isEnabled){
                LogUtils.w("[videocache] responseWithCache readBytes is error or closed !");
              }
              // Leaving the inner loop reaches the final log, dataSource.open() and return, the
              // same exit used when no slice covers the offset.
              break;
            }else{//读到数据啦。
              if(!largeBufferReached){
                bytesRead.addAndGet(readBytes);
                // Example: once the running total passes 524288 bytes, each empty poll sleeps 200
                // ms instead of 50 ms.
                if(bytesRead.get() > MAX_BUFFER_BYTES){
                  largeBufferReached = true;
                }
              }
              //读缓存
              readBytes = sliceStorage.read(buffer, offset, readBytes);
              if(readBytes == -1){
                //eof 缓存文件已经"读完"啦。
                if(LogUtils.isEnabled){
                  LogUtils.w("[videocache] responseWithCache readBytes is EOF !");
                }
                continue sliceLoop;
              }
              else if(readBytes == -2 || readBytes == -3 ){
                //缓存已经关闭或者不可恢复的失败啦啦啦。
                if(LogUtils.isEnabled){
                  LogUtils.w("[videocache] responseWithCache readBytes is error or closed !");
                }
                break;
              }
              dataSource.read(buffer, 0, readBytes);
              offset += readBytes;
              // Stopping here at the source length keeps the loop from polling for bytes past the
              // end.
              if(offset >= source.length()){
                //已读到源的末尾，表示播放完成了。
                break;
              }
              continue sliceLoop;
            }
          }
        }
        if(LogUtils.isEnabled){
          LogUtils.w("[videocache] responseWithCache  has writed all!");
        }
        dataSource.open();
        return;
      }
    } catch (Throwable e) {
       LogUtils.w("[videocache] " + e);
    }finally {
      if(slice != null){
        slice.onRequestDetach(dataSource.isCached(), dataSource.isCached());
      }
    }
  }

  private void responseWithoutCache(DataSource dataSource, long offset) throws BaseProxyException, IOException {
    // Reads through a separate HttpUrlSource copy from offset until it returns -1, and closes it
    // in finally whether or not copying succeeds.
    HttpUrlSource newSourceNoCache = new HttpUrlSource(source);
    try {
      newSourceNoCache.seek((int)offset, -1);
      byte[] buffer = new byte[8192];
      int readBytes;
      while ((readBytes = newSourceNoCache.read((int)offset, buffer, buffer.length)) != -1) {
        dataSource.read(buffer, 0, readBytes);
        offset += readBytes;
      }
      dataSource.open();
    } finally {
      newSourceNoCache.close();
    }
  }
  /**
   * Storage is closed before the pool is released, and a BaseProxyException from either step is
   * only printed.
   */
  public void close(){
    try {
      sliceStorage.close();
      source.getConnectionPool().release(null);
    } catch (BaseProxyException e) {
      e.printStackTrace();
    }
  }
}

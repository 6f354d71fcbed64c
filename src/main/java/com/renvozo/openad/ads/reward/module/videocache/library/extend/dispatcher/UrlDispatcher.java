/*
 * Turns a proxy source url, whose url query parameter holds the play url, into a RequestInfo
 * naming the host and file to download. dispatch loads a DispatchBean from a process-wide
 * DispatchManager cache or fetches it over the network, builds a QualityDispatcher from its urls,
 * narrows the files to the requested bitrate, and joins the chosen host with the chosen file name.
 * checkProgress and getTopQualityIndex then pass speed samples and errors to that same
 * QualityDispatcher. All three are synchronized on the instance because they share dispatchBean
 * and urlFilter. Once dispatchFailed is set, later dispatch calls stop at the fallback url.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.openad.ads.reward.module.videocache.library.HttpProxyCacheException;
import com.renvozo.openad.ads.reward.module.videocache.library.ProxyCacheException;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.VideoCacheManager;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ConnectionFactory;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ConnectionUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.stats.QualityDispatcher;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats.CacheLogger;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.DispatchBean;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.DispatchManager;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.FileBean;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.HttpResponse2;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.RouteInfo;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed.DispatchConfig;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed.DispatcherProvider;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed.FileCache;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.ProcessChecker;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.StatsUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.request.RequestInfo;
import com.renvozo.openad.common.util.LogUtils;

import java.util.Locale;

import lombok.SneakyThrows;

public class UrlDispatcher implements Dispatcher {
    private Context appContext;
    @SuppressLint("StaticFieldLeak")
    private volatile static DispatchManager cacheInstance;
    /**
     * Dispatch answer for playUrl; setting it to null makes the next dispatch load or fetch it
     * again and re-run file filtering.
     */
    private DispatchBean dispatchBean;
    /**
     * Built from the bean's urls in fetchDispatchBean; while it is null, checkProgress returns
     * true and getTopQualityIndex returns -1.
     */
    private QualityDispatcher urlFilter;
    private String sourceUrl;
    private String playUrl;
    private boolean networkEnabled;
    private final ProcessChecker processChecker = new ProcessChecker();

    /**
     * Sticky: once dispatch sets it, every later dispatch on this instance returns the fallback
     * RequestInfo without touching cache or network.
     */
    private boolean dispatchFailed = false;

    public UrlDispatcher(Context context, String url) {
        // The application context is kept instead of the caller's because it is also handed to the
        // static cache that outlives this object.
        this.appContext = context.getApplicationContext();
        setSourceUrl(url);
    }

    // set sourceUrl and playUrl
    private void setSourceUrl(String url) {
        this.sourceUrl = url;
        Uri uri = Uri.parse(sourceUrl);
        this.playUrl = uri.getQueryParameter("url");
    }

    private DispatchManager getCache() {
        return getInstance(appContext);
    }

    /**
     * The unlocked null check keeps the common path lock-free, and the second check under the
     * class lock stops two threads from creating two managers.
     */
    static public DispatchManager getInstance(Context context) {
        if (cacheInstance == null) {
            synchronized (UrlDispatcher.class) {
                if (cacheInstance == null) {
                    cacheInstance = new DispatchManager(context.getApplicationContext());
                }
            }
        }
        return cacheInstance;
    }

    public boolean isDispatchFailed() {
        return dispatchFailed;
    }

    public void setNetworkEnabled(boolean networkEnabled) {
        this.networkEnabled = networkEnabled;
    }

    public boolean isNetworkEnabled() {
        return networkEnabled;
    }

    @Override
    public synchronized RequestInfo dispatch(ConnectionFactory connectionFactory, CacheLogger stats, FileBean userFilterFileBean) {
        // Without a play url nothing can be dispatched, so the source url itself is returned.
        if (TextUtils.isEmpty(playUrl)) {
            if (LogUtils.isEnabled) {
                LogUtils.w("error:" + 0 + ",sourceUrl:1000", sourceUrl);
            }
            if (LogUtils.isEnabled) {
                LogUtils.w("ChaosDispatcher#dispatch: mSourceUrl is empty , dispatch fail");
            }
            return new RequestInfo(sourceUrl);
        }

        if (LogUtils.isEnabled) {
            LogUtils.d("start to dispatch " + "!fileBean:" + userFilterFileBean + " mSourceUrl:" + playUrl);
        }

        // 无论调度是否成功都会生成一个可用的url返回
        String fileBeanHost = null;
        // A positive requested bitrate starts the result with no host; with bitrate 0 or -1 the
        // play url is the fallback returned when dispatch fails.
        if (userFilterFileBean.getBitrate() > 0) {
            fileBeanHost = null;
        } else {
            fileBeanHost = playUrl;
        }
        RequestInfo dispatchResult = new RequestInfo(fileBeanHost);

        //network request check
        if (dispatchFailed || !connectionFactory.isNetworkAvailable()) {
            if (LogUtils.isEnabled) {
                LogUtils.w("ChaosDispatcher#dispatch:isDispatchFailed = " + dispatchFailed + " , network is enable?" + connectionFactory.isNetworkAvailable());
            }
            return dispatchResult;
        }
        // A true result asks the registered strategy for a new url with code -1; renewDispatchUrl
        // also replaces sourceUrl and playUrl, and clearing dispatchBean makes the code below
        // fetch for the new url.
        boolean shouldRedispatch = urlFilter != null && urlFilter.consumeFatalError();
        if (LogUtils.isEnabled) {
            LogUtils.d("shouldRedispatch ?" + shouldRedispatch);
        }
        if (shouldRedispatch) {
            //redispatch
            String newUrl = renewDispatchUrl(-1, playUrl, lookupStrategy(sourceUrl));
            if (LogUtils.isEnabled) {
                LogUtils.d(String.format(Locale.getDefault(), "renewDispatchUrl : %s", newUrl));
            }
            // With no strategy or no new url the old bean is kept and the fallback is returned.
            if (TextUtils.isEmpty(newUrl)) {
                if (LogUtils.isEnabled) {
                    LogUtils.w("shouldRedispatch failed ! newUrl is empty! return dispatchResult " + dispatchResult);
                }
                return dispatchResult;
            }
            dispatchBean = null;
        }

        VideoCacheManager.init(appContext, connectionFactory);
        // Filtering runs only when the bean was just obtained; a reused bean keeps the optimal
        // file chosen earlier.
        boolean isRefillSpace = dispatchBean == null;

        if (dispatchBean == null) {
            dispatchBean = fetchDispatchBean(connectionFactory, stats, sourceUrl, playUrl);
        }

        // urlFilter is checked as well because it is only built when a bean is obtained; either
        // one missing marks this dispatcher as failed.
        if (dispatchBean == null || urlFilter == null) {
            dispatchFailed = true;
            return dispatchResult;
        }
        if (isRefillSpace) {
            if (LogUtils.isEnabled) {
                LogUtils.d("filterUrlBeans...");
            }
            // May clear dispatchBean and throw when the requested codec and bitrate are absent;
            // the exception leaves dispatch through @SneakyThrows.
            filterUrlBeans(sourceUrl, stats, userFilterFileBean);
        }
        // A negative return is treated as failure; the code below reads dispatchResult.getHost()
        // after this call.
        int topLevel = urlFilter.fillTopQuality(dispatchResult);
        FileBean optimalFile = dispatchBean.getOptimalFile();
        if (LogUtils.isEnabled) {
            LogUtils.d("dispatch" + "->topQualityIndex:" + topLevel + ",optimalFile:" + optimalFile);
        }
        if (topLevel < 0) {
            dispatchFailed = true;
            try {
                // Dropping the cached bean keeps a later dispatch for the same play url from
                // reloading the one that failed; a locked database is only logged.
                getCache().remove(playUrl);
            } catch (SQLiteDatabaseLockedException e) {
                if (LogUtils.isEnabled && stats != null) {
                    stats.logErrorWithMessage(e, "dispatch" + "=>getDataBase().remove()=>mainProcess?" + processChecker.isMainProcess(appContext));
                }
            }
            if (LogUtils.isEnabled) {
                LogUtils.w("dispatch failed ! return " + dispatchResult);
            }
            if (LogUtils.isEnabled) {
                LogUtils.w("errorCode:" + 0, ",error_extar:1002:" + sourceUrl);
            }
            return dispatchResult;
        } else {
            if (optimalFile != null) {
                String optimalFileName = optimalFile.getFilename();
                if (LogUtils.isEnabled) {
                    LogUtils.w("dispatch check ! optimalFileName:" + optimalFileName + ", fileBeanName:" + userFilterFileBean.getFilename());
                }
                // The optimal file is dropped when the caller named a different file, or when
                // neither side has a name; e.g. a requested a.mp4 against optimal b.mp4 is
                // dropped, while an empty request against b.mp4 keeps b.mp4.
                if ((!TextUtils.isEmpty(userFilterFileBean.getFilename()) && !userFilterFileBean.getFilename().equals(optimalFileName)) || (TextUtils.isEmpty(userFilterFileBean.getFilename()) && TextUtils.isEmpty(optimalFileName))) {
                    dispatchBean.setOptimalFile(null);
                    if (LogUtils.isEnabled) {
                        LogUtils.w("dispatch -> mDispatchBean.setOptimalFile(null) and optimalFile = null ");
                    }
                    optimalFile = null;
                } else {
                    String dispatchResultUrl = dispatchResult.getHost() + optimalFile.getFilename();
                    dispatchResult.setFileBean(optimalFile);
                    dispatchResult.setUrl(dispatchResultUrl);

                    if (LogUtils.isEnabled) {
                        LogUtils.d("dispatch new style ->" + dispatchResult);
                    }
                }
            }
            if (optimalFile == null) {
                String dispatchResultUrl = dispatchResult.getUrl();
                if (LogUtils.isEnabled) {
                    LogUtils.d("dispatch" + " -> optimalFile is null ! dispatchResultUrl=" + dispatchResultUrl);
                }
                if (!TextUtils.isEmpty(dispatchResultUrl)) {
                    Uri resultUri = Uri.parse(dispatchResultUrl);
                    String dispatchHost = resultUri.getHost();
                    if (!TextUtils.isEmpty(dispatchHost)) {
                        String containHost = dispatchHost + "/";
                        int index = dispatchResultUrl.indexOf(containHost);
                        String fileName = dispatchResultUrl.substring(index + containHost.length());
                        String result = dispatchResult.getHost() + fileName;
                        if (LogUtils.isEnabled) {
                            LogUtils.i("dispatch" + " not contains optimalFile => " + result);
                        }
                        dispatchResult.setUrl(result);
                    } else if (LogUtils.isEnabled) {
                        LogUtils.w("dispatch" + " not contains optimalFile ! host is null ");
                    }
                }
            }

            if (LogUtils.isEnabled) {
                LogUtils.d("dispatch" + " finally -> dispatchResult=" + dispatchResult);
            }
            return dispatchResult;
        }
    }

    @Override
    public synchronized boolean checkProgress(RequestInfo requestInfo, int Index, long currentThreadReceivedBytes) {
        // With no filter the sample is accepted; otherwise the filter judges the bytes received
        // for this request index and thread index.
        return urlFilter == null || urlFilter.onSpeedSample(requestInfo.getIndex(), Index, currentThreadReceivedBytes);
    }

    private String appendCodingParam(String url) {
        // The codec comes from the global DispatchConfig and is added with '&' after the query the
        // url already carries.
        return url + "&video_coding=" + DispatcherProvider.getDispatchConfig().getVideoCodec();
    }

    /**
     * Get dispatch bean for specified sourceUrl.
     * First, get bean from database cache. If cache miss, then do network dispatch.
     */
    private DispatchBean fetchDispatchBean(ConnectionFactory connectionFactory, CacheLogger stats, String finalUrl, String playUrl) {
        DispatchBean dispatchBean = null;
        try {
            dispatchBean = getCache().load(playUrl);
        } catch (SQLiteDatabaseLockedException e) {
            if (LogUtils.isEnabled && stats != null) {
                stats.logErrorWithMessage(e, "getDispatchBean" + "=>getDataBase().get()=>mainProcess?" + processChecker.isMainProcess(appContext));
            }
        }

        // A cache miss also deletes any entry stored under playUrl before the network request.
        if (dispatchBean == null) {
            try {
                getCache().remove(playUrl);
            } catch (SQLiteDatabaseLockedException e) {
                if (LogUtils.isEnabled && stats != null) {
                    stats.logErrorWithMessage(e, "getDispatchBean" + "=>getDataBase().remove()=>mainProcess?" + processChecker.isMainProcess(appContext));
                }
            }

            String url = appendCodingParam(finalUrl);
            // on a 403 response the request is retried once with a renewed url
            HttpResponse2 httpResult = null;
            // messageCount is post-incremented, so the first pass sees 1 and the second 2; at most
            // two requests are made, and the second pass always ends in break or return.
            int messageCount = 0;
            while (messageCount++ < 2) {
                httpResult = ConnectionUtils.executeRequest(connectionFactory, new ConnectionUtils.RequestConfig(url));
                if (LogUtils.isEnabled) {
                    LogUtils.i("dispatch url:" + url + ",\n Result:" + httpResult);
                }
                // Success needs status 200 or 206 and a non-empty body; progress code 1 reports
                // it.
                if ((httpResult.getResponseCode() == 200 || httpResult.getResponseCode() == 206) && !TextUtils.isEmpty(httpResult.getBody())) {
                    //progress notify
                    notifyProgress(stats, 1, httpResult.getErrorCode());
                    break;
                }
                DispatchListener strategy = lookupStrategy(finalUrl);
                // retry for 403 code
                if (httpResult.getResponseCode() == 403 && strategy != null && messageCount == 1) {
                    String dispatchResultUrl = renewDispatchUrl(403, playUrl, strategy);
                    if (!TextUtils.isEmpty(dispatchResultUrl)) {
                        url = appendCodingParam(dispatchResultUrl);
                        playUrl = this.playUrl;
                        continue;
                    }
                }
                LogUtils.w("error_what:" + 0 + ",error_extra:1001,responseCode:" + httpResult.getResponseCode());
                // A 403 closes the logger before failure code 2 is reported; returning null leaves
                // urlFilter as it was.
                closeOnForbidden(stats, httpResult.getResponseCode());
                notifyProgress(stats, 2, httpResult.getErrorCode());
                return null;
            }
            // The body is parsed against playUrl, which after a 403 retry is the renewed play url.
            dispatchBean = httpResult != null ? DispatchBean.Companion.parseString(httpResult.getBody(), playUrl) : null;

            if (dispatchBean != null) {
                try {
                    // Saving lets later calls take the cache path above instead of the network; a
                    // locked database only skips the save.
                    getCache().save(dispatchBean);
                } catch (SQLiteDatabaseLockedException e) {
                    if (LogUtils.isEnabled && stats != null) {
                        stats.logErrorWithMessage(e, "getDispatchBean" + "=>getDataBase().put()=>mainProcess?" + processChecker.isMainProcess(appContext));
                    }
                }
            }
        } else {
            if (LogUtils.isEnabled) {
                LogUtils.i(String.format(Locale.getDefault(), "DispatchBean from DB:%s", dispatchBean));
            }
            // Code 3 marks a cache hit, with -1 as the error code since no request was made.
            notifyProgress(stats, 3, -1);
        }
        if (null != dispatchBean) {
            // Every obtained bean replaces the filter, so speed and error tracking start over for
            // its url list.
            this.urlFilter = new QualityDispatcher(dispatchBean.getUrls());
        }
        LogUtils.d(String.valueOf(dispatchBean));
        return dispatchBean;
    }

    /**
     * Besides returning the new url, a non-empty result replaces sourceUrl and playUrl on this
     * instance.
     */
    private String renewDispatchUrl(int responseCode, String playUrl, DispatchListener strategy) {
        String newUrl = renewUrl(responseCode, playUrl, strategy);
        if (!TextUtils.isEmpty(newUrl)) {
            setSourceUrl(newUrl);
        }
        return newUrl;
    }

    public static String renewUrl(int responseCode, String playUrl, DispatchListener strategy) {
        if (strategy == null) {
            return null;
        }

        // add ROUTE info
        playUrl = StatsUtils.stripQuery(playUrl);
        RouteInfo lastRoute = new RouteInfo(playUrl);
        return strategy.redispatch(lastRoute, responseCode).getUrl();
    }

    @SneakyThrows
    private void filterUrlBeans(String sourceUrl, CacheLogger stats, FileBean userFilterFileBean) {
        if (LogUtils.isEnabled) {
            LogUtils.d("filterUrlBeans expectFileBean.getBitrate = " + userFilterFileBean.getBitrate());
        }
        // Bitrate 0 leaves the bean's optimal file as loaded; -1 lets DispatchConfig pick from
        // cache status, cache count and the cached ranges of sourceUrl; any other value must match
        // a file by codec and bitrate.
        if (userFilterFileBean.getBitrate() == 0) {
            // if the user inputFileBean have no bitrate
        } else {
            DispatchConfig dispatchConfig = DispatcherProvider.getDispatchConfig();
            FileCache fileCache = DispatcherProvider.getFileStats();

            //user input bitrate , and filter dispatchBean
            if (userFilterFileBean.getBitrate() != -1) {// the requested bitrate must exist in the dispatch files
                FileBean[] files = dispatchBean.getFiles();
                boolean isFind = false;
                for (FileBean file : files) {
                    if (userFilterFileBean.getCodec().equals(file.getCodec()) && userFilterFileBean.getBitrate() == file.getBitrate()) {
                        isFind = true;
                        break;
                    }
                }
                if (LogUtils.isEnabled) {
                    LogUtils.d("filterUrlBeans find from " + dispatchBean + " , result is " + isFind);
                }
                if (!isFind) {
                    if (stats != null) {
                        stats.logWarning(String.valueOf(userFilterFileBean.getBitrate()));
                    }
                    if (LogUtils.isEnabled) {
                        LogUtils.w("filterUrlBeans Not found bitrate file " + userFilterFileBean.getFilename());
                    }
                    // The bean is cleared before throwing so the next dispatch fetches again,
                    // while urlFilter stays set.
                    dispatchBean = null;
                    ProxyCacheException cause = new ProxyCacheException(userFilterFileBean.getFilename());
                    throw new HttpProxyCacheException("Not found bitrate file", cause);
                }

            } else {// bitrate -1: let the dispatch config select the file
                FileBean selectFileBean = dispatchConfig.selectFile(fileCache.getStatus(), fileCache.getCacheCount(), fileCache.getRanges(sourceUrl), dispatchBean.getFiles());
                dispatchBean.setOptimalFile(selectFileBean);
                if (LogUtils.isEnabled) {
                    LogUtils.d("filterUrlBeans expectFileBean.getBitrate() == -1 , mDispatchBean = " + dispatchBean);
                }
            }

            FileBean optimalFile = dispatchBean.getOptimalFile();
            if (LogUtils.isEnabled) {
                LogUtils.d("filterUrlBeans optimalFile=" + optimalFile);
            }
            // The chosen codec and bitrate are logged as a key and value only when a file was
            // chosen.
            if (optimalFile != null && stats != null) {
                if (LogUtils.isEnabled) {
                    LogUtils.d("filterUrlBeans onBitrateChange !" + optimalFile.getCodec() + "/" + optimalFile.getBitrate());
                }
                stats.logKeyValue(optimalFile.getCodec(), String.valueOf(optimalFile.getBitrate()));
            }
        }


    }

    @Override
    public synchronized int getTopQualityIndex(RequestInfo exception, int currentThreadRetryCount) {
        // Passes the request's index and retry count to the filter; without one it returns -1, the
        // same negative value dispatch treats as no usable level.
        return urlFilter != null ? urlFilter.onError(exception.getIndex(), currentThreadRetryCount) : -1;
    }

    private void notifyProgress(CacheLogger stats, int code, int errorcode) {
        if (stats != null) {
            stats.logRange(code, errorcode);
        }
    }

    private void closeOnForbidden(CacheLogger stats, int result) {
        if (stats != null && result == 403) {
            stats.close();
        }
    }

    public static DispatchListener lookupStrategy(String url) {
        // Strategies are looked up per url from the global VideoCacheManager; a null result
        // disables both the 403 retry and the redispatch.
        return VideoCacheManager.getInstance().getDispatcher(url);
    }
}

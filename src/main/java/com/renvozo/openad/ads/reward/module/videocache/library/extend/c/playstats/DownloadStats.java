/*
 * Collects per-download statistics from CacheLogger callbacks and turns them into report fields
 * when fillStats copies them into a map. Each collection has its own lock, so connection, retry
 * and error callbacks can arrive from different threads. logConnection is the main writer. It uses
 * lastUrl and lastResponseCode to fold repeated connections into a count, and records response
 * times, non-206 codes, CDN names and remote IPs by byte offset. Remote IPs may come from an
 * asynchronous DNS lookup and can arrive after fillStats has run. fillStats is meant to run at the
 * end. It also turns the unset use-buffer value into 2.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.VideoCacheManager;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed.DispatcherProvider;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.DnsResolver;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.NetworkUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.StatsUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.network.NetworkSpeedMonitor;
import com.renvozo.openad.common.util.LogUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class DownloadStats implements CacheLogger {
    /**
     * Starts at 0 and becomes 1, for good, once a connection reports a non-null CDN that differs
     * from the previous entry.
     */
    private int hasChangeCdn = 0;
    /**
     * Holds at most one entry, keyed 0, because logKeyValue only adds while the list is empty.
     */
    private final ArrayList<Pair<Integer, String>> bitrateChanges = new ArrayList<Pair<Integer, String>>();
    private final ArrayList<Pair<Integer, String>> remoteIps = new ArrayList<Pair<Integer, String>>();
    private final ArrayList<Pair<Integer, String>> cdnHosts = new ArrayList<Pair<Integer, String>>();
    private final ArrayList<Pair<Integer, Integer>> firstResponseTimes = new ArrayList<Pair<Integer, Integer>>();
    private final ArrayList<Pair<Integer, Integer>> responseCodes = new ArrayList<Pair<Integer, Integer>>();//记录每次下载任务的起始response_code
    private final ArrayList<Pair<String, Integer>> reqHosts = new ArrayList<Pair<String, Integer>>();
    private final HashMap<String, String> proxyErrors = new HashMap<String, String>();
    private final HashMap<String, String> otherErrors = new HashMap<String, String>();
    /**
     * -2 means no result has been reported yet; fillStats reports it as 2.
     */
    private int useBufferInfo = -2;
    /**
     * -1 until setFileSize stores a positive value; any value that is zero or below can still be
     * replaced.
     */
    private int fileSize = -1;
    private int downloadTime = 0;
    private int downloadFileSize = 0;
    /**
     * These two stay -1 until logRange runs, and are reported unchanged as is_sche_req and
     * sche_time.
     */
    private int scheduleRequest = -1;
    private int scheduleTime = -1;
    private String dns = null;
    private int lastResponseCode = -1;//存储最后一次请求的response_code
    private String lastUrl = null;
    private boolean finished = false;
    private volatile String codec = "";//首个码率的编码格式
    private boolean bitrateFileError = false;
    private String databaseError;
    private final LinkedList<String> clientMessages = new LinkedList<>();
    @Deprecated
    private String previousUrl;
    private String dispatcherUrl;

    @Override
    public void logKeyValue(String key, String value) {
        // Only the first call counts: later calls are ignored even if they pass a different key,
        // and isH265 reads that first key.
        if (bitrateChanges.size() == 0) {
            this.codec = key;
            synchronized (bitrateChanges) {
                bitrateChanges.add(new Pair<Integer, String>(0, value));
            }
        }
    }

    @Override
    public void onNetworkUnavailable() {
        logWarning("network unavailable");
    }

    @Override
    public void logWarning(String message) {
        // Sets the flag read by isBitrateFileError; a second warning overwrites the stored
        // message.
        this.bitrateFileError = true;
        synchronized (otherErrors) {
            otherErrors.put("bitrate_file_error", message);
        }
    }

    @Override
    public void logRange(int cur, int max) {
        this.scheduleRequest = cur;
        this.scheduleTime = max;
    }

    @Override
    public void logErrorWithMessage(Throwable error, String message) {
        // Both arguments must be non-null. The newest pair replaces any earlier one.
        if (message == null || error == null) {
            return;
        }
        synchronized (this) {
            databaseError = error.toString() + ",otherMessage:" + message;
        }
    }

    @Override
    public void logResult(int errorCode, int useBuffer) {
        // The first 0 or 1 sticks; any other value is replaced by the next call. For example, the
        // calls 3, 1, 0 leave 1.
        if (this.useBufferInfo != 0 && this.useBufferInfo != 1) {
            this.useBufferInfo = useBuffer;
        }
        // The first argument becomes file_size only while the stored size is not positive.
        setFileSize(errorCode);
    }

    @Override
    public void logConnection(String url, List<InetAddress> inetAddress, int offset, String cdn, int responseCode,
                              long timeMills) {
        // A URL that differs from the previous one adds a (host, 1) entry, and a repeat adds one
        // to the last count. For example, the URLs A, A, B give [(hostA, 2), (hostB, 1)].
        synchronized (reqHosts) {
            if (TextUtils.isEmpty(lastUrl) || !lastUrl.equals(url)) {
                String host = StatsUtils.getUrlHost(url);
                if (host != null) {
                    reqHosts.add(new Pair<String, Integer>(host, 1));
                }
            } else {
                if (reqHosts.size() > 0) {
                    int lastIndex = reqHosts.size() - 1;
                    Pair<String, Integer> last = reqHosts.get(lastIndex);
                    reqHosts.set(lastIndex, new Pair<String, Integer>(last.first, last.second + 1));
                }

                // When the same URL repeats with the same code as last time, only the count grows:
                // times, codes, CDN and IPs are not recorded again.
                if (responseCode == lastResponseCode) {
                    return;
                }
            }
        }

        // DNS servers are looked up once per instance; NetworkUtils keeps its own cache as well.
        if (dns == null) {
            dns = NetworkUtils.getDnsServers(VideoCacheManager.getInstance().getContext());
        }

        synchronized (firstResponseTimes) {
            // The time is narrowed to int. pairsToJsonObject keys by offset, so a later entry at
            // the same offset replaces an earlier one.
            firstResponseTimes.add(new Pair<Integer, Integer>(offset, (int) timeMills));
        }
        // 206 partial-content codes are left out, so only other codes are reported, grouped by
        // offset.
        if (responseCode != 206) {
            synchronized (responseCodes) {
                responseCodes.add(new Pair<Integer, Integer>(offset, responseCode));
            }
        }
        // These two values drive the repeat check above; close() also sets the code to 403.
        this.lastResponseCode = responseCode;
        this.lastUrl = url;

        synchronized (cdnHosts) {
            // The comparison includes an "unknown" entry, so a named CDN that follows a null one
            // sets the flag; a null CDN never sets it.
            if (cdnHosts.size() > 0) {
                Pair<Integer, String> last = cdnHosts.get(cdnHosts.size() - 1);
                if (cdn != null && !cdn.equals(last.second)) {
                    hasChangeCdn = 1;
                }
            }
            if (LogUtils.isEnabled) {
                LogUtils.d("add cdn url:" + url + ",inetAddress:" + inetAddress + ",offset:" + offset + ",cdn:" + cdn
                        + ",responseCode:" + responseCode);
            }
            if (cdn != null) {
                cdnHosts.add(new Pair<Integer, String>(offset, cdn));
            } else {
                cdnHosts.add(new Pair<Integer, String>(offset, "unknown"));
            }
        }

        synchronized (remoteIps) {
            // Joins the host addresses with commas and skips null entries.
            if (inetAddress != null && inetAddress.size() > 0) {
                StringBuilder sb = new StringBuilder(inetAddress.size()*(15+13));
                for (int i = 0; i < inetAddress.size(); i++) {
                    InetAddress address = inetAddress.get(i);
                    if (address != null) {
                        if (i > 0) {
                            sb.append(",");
                        }
                        sb.append(address.getHostAddress());
                    }
                }
                remoteIps.add(new Pair<Integer, String>(offset, sb.toString()));
            } else {
                // With no addresses supplied, the IP is added later from the resolver callback.
                // That can happen after fillStats has run. If resolution fails, the callback gets
                // null and the entry is "unknown".
                DnsResolver.resolveAsync(url, new DnsResolver.ResolveCallback() {
                    @Override
                    public void onResolved(String address) {
                        synchronized (remoteIps) {
                            if (address != null) {
                                remoteIps.add(new Pair<Integer, String>(offset, address));
                            } else {
                                remoteIps.add(new Pair<Integer, String>(offset, "unknown"));
                            }
                        }
                    }
                });
            }
        }

    }

    @Override
    public boolean shouldRetry(int currentRetryCount, int recentReadBytes, long finishWaitTime) {
        // Both totals are ints, so the long wait time is narrowed by the compound assignment. The
        // method returns true on every call.
        downloadFileSize += recentReadBytes;
        downloadTime += finishWaitTime;
        //记录缓存文件下载速度
        DispatcherProvider.getFileStats().recordSize(recentReadBytes, finishWaitTime);
        return true;
    }

    @Override
    public void logMessage(int errorCode, String url) {
        synchronized (proxyErrors) {
            // Codes for each URL are joined in order of arrival; for example, 404 then 500 gives
            // "404,500".
            String errors = proxyErrors.get(url);
            if (errors == null) {
                errors = "";
            } else {
                errors += ",";
            }
            proxyErrors.put(url, errors + errorCode);
        }
    }

    @Override
    public void logInfo(final String info) {
        synchronized (clientMessages) {
            clientMessages.add(info);
        }
    }

    @Override
    public void logError(final Throwable error) {
        synchronized (clientMessages) {
            // For an IOException the storage state is kept, plus the usable bytes when storage is
            // mounted; the exception itself is neither logged nor stored. Other errors are logged
            // and their message is kept in braces.
            if (error instanceof IOException) {
                String state = Environment.getExternalStorageState();
                clientMessages.add("{storageState:" + state + "}");
                if (Environment.MEDIA_MOUNTED.equals(state)) {
                    clientMessages.add("{Storage free space=" + Environment.getExternalStorageDirectory().getUsableSpace() + "bytes}");
                }
            } else {
                LogUtils.e("onClientMessage", error);
                clientMessages.add("{" + error.getMessage() + "}");
            }
        }
    }

    @Override
    public void flush() {
        // Makes isComplete return true.
        finished = true;
    }

    @Override
    public void close() {
        // After this call getLastResponseCode returns 403. A later connection to the same URL with
        // code 403 is then treated as a repeat.
        lastResponseCode = 403;
    }

    public void fillStats(HashMap<String, Object> stats) {
        stats.put("has_change_cdn", hasChangeCdn);
        synchronized (firstResponseTimes) {
            if (firstResponseTimes.size() > 0) {
                stats.put("first_response_time", StatsUtils.pairsToJsonObject(firstResponseTimes));
            }
        }
        synchronized (responseCodes) {
            if (this.responseCodes.size() > 0) {
                stats.put("response_code", StatsUtils.pairsToGroupedJson(responseCodes));
            }
        }
        // This changes the field itself: after fillStats, getUseBufferInfo returns 2, and
        // logResult still accepts a new value because 2 is neither 0 nor 1.
        if (useBufferInfo == -2) {
            useBufferInfo = 2;
        }
        stats.put("use_buffer_info", useBufferInfo);
        stats.put("download_time", downloadTime);
        stats.put("download_file_size", downloadFileSize);
        synchronized (this) {
            if (databaseError != null) {
                stats.put("database_error", databaseError);
            }
        }
        synchronized (cdnHosts) {
            if (cdnHosts.size() > 0) {
                stats.put("cdn", StatsUtils.pairsToGroupedJson(cdnHosts));
            }
        }
        synchronized (remoteIps) {
            if (remoteIps.size() > 0) {
                stats.put("remote_ip", StatsUtils.pairsToGroupedJson(remoteIps));
            }
        }
        synchronized (proxyErrors) {
            if (proxyErrors.size() > 0) {
                stats.put("proxy_error_info", StatsUtils.mapToJson(proxyErrors));
            }
        }
        synchronized (bitrateChanges) {
            if (bitrateChanges.size() > 0) {
                stats.put("bitrate_change", StatsUtils.pairsToJsonObject(bitrateChanges));
            }
        }
        synchronized (otherErrors) {
            if (otherErrors.size() > 0) {
                stats.put("other_error_info", StatsUtils.mapToJson(otherErrors));
            }
        }

        synchronized (reqHosts) {
            if (reqHosts.size() > 0) {
                stats.put("req_hosts", StatsUtils.pairsToJsonArray(reqHosts));
            }
        }

        if (dns != null) {
            stats.put("dns", dns);
        }

        stats.put("is_sche_req", scheduleRequest);
        stats.put("sche_time", scheduleTime);
        stats.put("file_size", fileSize);
        // net_state is added only on API 23 and above, and only when either speed is not negative.
        // Each speed is written as a float with "Kb", so 512 becomes "512.0Kb". If building the
        // JSON throws, the key is left out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (NetworkSpeedMonitor.getDownstreamKbps() >= 0 || NetworkSpeedMonitor.getUpstreamKbps() >= 0) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("down_speed", String.valueOf(1.0f * NetworkSpeedMonitor.getDownstreamKbps()) + "Kb");
                    jsonObject.put("up_speed", String.valueOf(1.0f * NetworkSpeedMonitor.getUpstreamKbps()) + "Kb");
                    stats.put("net_state", jsonObject.toString());
                } catch (Throwable throwable) {
                }
            }
        }

        if (!TextUtils.isEmpty(dispatcherUrl)) {
            stats.put("dispatcherUrl", dispatcherUrl);
        }

        synchronized (clientMessages) {
            if (clientMessages.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                int totalLength = 0;
                // Each message is followed by a comma. The loop stops once the total length passes
                // 2048, but the message that crosses the limit is kept. For example, messages of
                // 1500 and 1000 characters are both written and a third is dropped.
                for (String message : clientMessages) {
                    stringBuilder.append(message).append(',');
                    totalLength += message.length();
                    if (totalLength > 2048) {
                        break;
                    }
                }
                stats.put("client_msg", stringBuilder.toString());
            }
        }
    }

    public int getUseBufferInfo() {
        return useBufferInfo;
    }

    public boolean isComplete() {
        // True when nothing has been downloaded and there are no proxy errors, after flush, or
        // once any proxy error exists.
        return (downloadFileSize <= 0 && proxyErrors.size() == 0) || (finished || proxyErrors.size() > 0);
    }

    public int getDownloadFileSize() {
        return downloadFileSize;
    }

    public int getProxyErrorCount() {
        return proxyErrors.size();
    }

    public boolean isH265() {
        return "H265".equals(codec);
    }

    public String getCodec() {
        return codec;
    }

    public boolean isBitrateFileError() {
        return bitrateFileError;
    }

    public void setFileSize(int fileSize) {
        // The first positive value wins; values of zero or below are always replaced.
        if (this.fileSize <= 0) {
            this.fileSize = fileSize;
        }
    }

    public void setDispatcherUrl(String dispatcherUrl) {
        this.dispatcherUrl = dispatcherUrl;
    }

    public int getLastResponseCode() {
        return lastResponseCode;
    }
}

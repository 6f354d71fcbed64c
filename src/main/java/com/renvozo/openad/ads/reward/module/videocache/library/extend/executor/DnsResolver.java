/*
 * Resolves the host of a URL to one IP address string and hands the result to a callback.
 * Successful results are cached in a static map by URL. Only cache misses do the lookup on a
 * TaskExecutor thread.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.executor;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DnsResolver {

    /**
     * Keyed by the whole URL, not the host, so two URLs on the same host are resolved separately;
     * only successes are stored.
     */
    private static ConcurrentHashMap<String, String> dnsCache = new ConcurrentHashMap<String, String>();

    public static void resolveAsync(final String url, final ResolveCallback callback) {
        // On a cache hit the callback runs at once on the caller's thread; on a miss it runs later
        // on the executor thread.
        if (dnsCache.get(url) != null) {
            callback.onResolved(dnsCache.get(url));
        } else {
            TaskExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    try {
                        String host = extractHost(url);
                        InetAddress address = InetAddress.getByName(host);
                        String hostAddress = address.getHostAddress();
                        dnsCache.put(url, hostAddress);
                        callback.onResolved(hostAddress);
                    } catch (UnknownHostException e) {
                        if (DispatchLog.isDebugEnabled())
                            DispatchLog.warnDefaultTag(e.getMessage());
                        callback.onResolved(null);
                    }
                    if (DispatchLog.isDebugEnabled())
                        DispatchLog.debugDefaultTag("dns parser use time :" + (System.currentTimeMillis() - startTime));
                }
            });
        }

    }

    public static String extractHost(String url) {
        if (url == null || url.trim().equals("")) {
            return "";
        }
        String host = "";
        Pattern cn = Pattern.compile("(?<=//|)(([\\w-])+\\.)+[\\w-]+");
        Matcher cm = cn.matcher(url);
        if (cm.find()) {
            host = cm.group();
        }
        return host;
    }

    public interface ResolveCallback {
        void onResolved(String address);
    }

}

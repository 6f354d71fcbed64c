/*
 * Reads device network state through Android system services. getNetState maps the active
 * connection to one of the constant codes, and canNetworking accepts only OK or WAP. getDnsServers
 * reads the Wi-Fi DHCP DNS entries and turns them into dotted strings with intToIp. Both the
 * connectivity manager and the DNS string are cached in static fields.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.executor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

public class NetworkUtils {
    /**
     * NET_OK is the only positive code; all failure codes are negative.
     */
    public static final int NET_OK = 1;
    public static final int NET_WAP = -5;
    public static final int NET_DISCONNECTED = -1;
    public static final int NET_UNKNOWN = -2;
    public static final int NET_NO_INFO = -3;
    public static final int NET_EXCEPTION = -4;

    private static ConnectivityManager connectivityManager;
    private static NetworkInfo activeNetworkInfo;

    public static boolean canNetworking(Context context) {
        int netState = getNetState(context);
        DispatchLog.debugDefaultTag("canNetworking => netState = " + netState + "(OK=" + NET_OK + ",WAP=" + NET_WAP + ")");
        return (netState == NET_OK || netState == NET_WAP);
    }

    public static int getNetState(Context context) {
        try {
            // The connectivity manager is cached statically; the active network info is
            // looked up again on every call.
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetworkInfo == null) {
                return NET_NO_INFO;
            } else {
                if (!activeNetworkInfo.isConnected()) { // netState DISCONNECTED
                    return NET_DISCONNECTED;
                } else if (!TextUtils.isEmpty(activeNetworkInfo.getExtraInfo())
                        && activeNetworkInfo.getExtraInfo().toLowerCase().indexOf("wap") > 0) { // netState NET_WAP
                    return NET_WAP;
                } else { // netState NET_OK
                    return NET_OK;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from a null context on the first call, is reported as
            // NET_EXCEPTION rather than thrown.
            return NET_EXCEPTION;
        }
    }

    private static String cachedDnsServers;

    /**
     * 获取dns配置
     */
    public static String getDnsServers(Context context) {
        // Once a value has been found it is returned for the rest of the process, even if the
        // network changes. A null result is not cached, so the lookup is tried again.
        if (cachedDnsServers != null)
            return cachedDnsServers;

        if (context == null)
            return null;

        try {
            // Only Wi-Fi DHCP data is read. A zero entry is skipped, so when both entries are zero
            // the result is null.
            DhcpInfo dhcpInfo = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
            if (dhcpInfo != null) {
                int dns1 = dhcpInfo.dns1;
                if (dns1 != 0) {
                    cachedDnsServers = intToIp(dns1);
                }
                int dns2 = dhcpInfo.dns2;
                if (dns2 != 0) {
                    if (cachedDnsServers == null) {
                        cachedDnsServers = intToIp(dns2);
                    } else {
                        cachedDnsServers = cachedDnsServers + "," + intToIp(dns2);
                    }
                }
            }

            return cachedDnsServers;
        } catch (Exception e) {

        }
        return null;
    }

    public static String intToIp(int i) {
        return (i & 0xFF) + "." + (i >> 8 & 0xFF) + "."
                + (i >> 16 & 0xFF) + "." + (i >> 24 & 0xFF);
    }

}

/*
 * Static entry points that turn simple arguments into Analytics calls. String maps become
 * FilterRule.FilterItem arrays, LogType values become numeric topics, and DataScope values become
 * PermissionType values applied one at a time. Each method ends in Analytics calls and keeps no
 * state of its own.
 */
package com.renvozo.library.analytics;

import com.renvozo.library.analytics.sdk.content.PermissionType;
import com.renvozo.library.analytics.sdk.observer.intent.FilterRule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AnalyticsFacade {
    public static void flush() {
        Analytics.flush();
    }

    public static void endPage(String name) {
        Analytics.endPage(name);
    }

    /**
     * map must be non-null. Each key becomes a FilterItem carrying its value, null values
     * included. Parameter order follows the map's iteration, so a HashMap gives no fixed order.
     */
    public static void onEvent(String eventName, Map<String, String> map) {
        List<FilterRule.FilterItem> list = new ArrayList<>();
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            list.add(new FilterRule.FilterItem(key, map.get(key)));
        }
        FilterRule.FilterItem[] filterItems = list.toArray(new FilterRule.FilterItem[list.size()]);
        Analytics.trackEvent(eventName, filterItems);
    }

    public static void log(String eventName, LogType logType) {
        int topic;
        // ACTION falls to the default topic 1; DEBUG maps to 2, AUTO to 3 and IMAGE to 4, matching
        // the strings LogType.toString returns. For example, log("x", LogType.AUTO) tracks topic 3
        // with id 0 and null parameters.
        switch (logType) {
            case AUTO:
                topic = 3;
                break;
            case DEBUG:
                topic = 2;
                break;
            case IMAGE:
                topic = 4;
                break;
            default:
                topic = 1;
                break;
        }
        Analytics.trackEvent(topic, 0, eventName, (FilterRule.FilterItem[]) null);
    }

    public static void logWithParams(String eventName, LogType logType, Map<String, String> map) {
        int topic;
        // Same topic mapping as log, then the map is converted the same way as in onEvent.
        switch (logType) {
            case AUTO:
                topic = 3;
                break;
            case DEBUG:
                topic = 2;
                break;
            case IMAGE:
                topic = 4;
                break;
            default:
                topic = 1;
                break;
        }
        List<FilterRule.FilterItem> list = new ArrayList<>();
        Iterator<String> it = map.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            list.add(new FilterRule.FilterItem(key, map.get(key)));
        }
        FilterRule.FilterItem[] filterItems = list.toArray(new FilterRule.FilterItem[list.size()]);
        Analytics.trackEvent(topic, 0, eventName, filterItems);
    }

    public static void enableScopes(DataScope... scopes) {
        // Each scope is sent in its own one-element array. A null entry in scopes throws
        // NullPointerException at the switch.
        for (DataScope dataScope : scopes) {
            PermissionType type = null;
            switch (dataScope) {
                case APP_LIST:
                    type = PermissionType.APP_LIST;
                    break;
                case LOCATION:
                    type = PermissionType.LOCATION;
                    break;
                case WIFI:
                    type = PermissionType.WIFI;
                    break;
                case NETWORK:
                    type = PermissionType.NETWORK;
                    break;
            }
            if (type != null) {
                Analytics.unregisterAll(new PermissionType[]{type});
            }
        }
    }

    public static void disableScopes(DataScope... scopes) {
        for (DataScope dataScope : scopes) {
            PermissionType type = null;
            switch (dataScope) {
                case APP_LIST:
                    type = PermissionType.APP_LIST;
                    break;
                case LOCATION:
                    type = PermissionType.LOCATION;
                    break;
                case WIFI:
                    type = PermissionType.WIFI;
                    break;
                case NETWORK:
                    type = PermissionType.NETWORK;
                    break;
            }
            if (type != null) {
                Analytics.registerAll(new PermissionType[]{type});
            }
        }
    }

    /**
     * Starts true and ANDs in Analytics.register for each scope with the non-short-circuit &=, so
     * every scope is still queried. An empty argument list returns true, and one false result
     * makes the answer false.
     */
    public static boolean areScopesEnabled(DataScope... scopes) {
        boolean enabled = true;
        for (DataScope dataScope : scopes) {
            PermissionType type = null;
            switch (dataScope) {
                case APP_LIST:
                    type = PermissionType.APP_LIST;
                    break;
                case LOCATION:
                    type = PermissionType.LOCATION;
                    break;
                case WIFI:
                    type = PermissionType.WIFI;
                    break;
                case NETWORK:
                    type = PermissionType.NETWORK;
                    break;
            }
            if (type != null) {
                enabled &= Analytics.register(type);
            }
        }
        return enabled;
    }

    public static void setChannel(String channel) {
        Analytics.setChannel(channel);
    }

    public static String getDeviceId() {
        return Analytics.getSessionId();
    }

    public static int getDeviceIdType() {
        return Analytics.getStatus();
    }

    public static void reportEvent(String eventName) {
        // Passes an empty parameter array, not null.
        Analytics.logEvent(eventName, new FilterRule.FilterItem[0]);
    }

    public static void sendEvent(String eventName) {
        Analytics.updateEvent(eventName, new FilterRule.FilterItem[0]);
    }

    public static void setLocation(double latitude, double longitude) {
        Analytics.setLocation(latitude, longitude);
    }

    public static int getProcessType() {
        return Analytics.getVersionCode();
    }

    public static String getSdkVersion() {
        return Analytics.getVersionName();
    }
}

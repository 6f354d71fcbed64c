package com.renvozo.net.download.core;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Progress records of interrupted downloads ("filesize" and "write" byte counts), kept per task
 * id and url for the life of the process.
 */
public class BreakpointRecord {
    private static final Map<String, JSONObject> RECORDS = new ConcurrentHashMap<>();

    private final String id;

    public BreakpointRecord(String id) {
        this.id = id;
    }

    public JSONObject queryRecord(String url) {
        return RECORDS.get(id + '\n' + url);
    }

    public void removeRecord(String url) {
        RECORDS.remove(id + '\n' + url);
    }
}

package com.renvozo.library.analytics.migrate.model;

import com.renvozo.library.analytics.binaryjson.BinaryJsonWriter;
import com.renvozo.library.analytics.migrate.config.MigrationConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 旧库中待上传的全部数据：会话、事件、启动、页面与 wifi 记录，以二进制 JSON 写出。
 */
public class UploadPacket {
    private final MigrationConfig config;
    private final List<SessionEntity> sessions = new ArrayList<>();
    private final List<EventEntity> events = new ArrayList<>();
    private final List<LaunchEntity> launches = new ArrayList<>();
    private final List<SessionPages> sessionPages = new ArrayList<>();
    private final List<WifiEntity> wifis = new ArrayList<>();

    public UploadPacket(MigrationConfig config) {
        this.config = config;
    }

    public void addSession(SessionEntity session) {
        sessions.add(session);
    }

    public void addEvent(EventEntity event) {
        events.add(event);
    }

    public void addLaunch(LaunchEntity launch) {
        launches.add(launch);
    }

    public void addSessionPages(SessionPages pages) {
        sessionPages.add(pages);
    }

    public void addWifis(Collection<WifiEntity> wifi) {
        wifis.addAll(wifi);
    }

    public List<SessionEntity> getSessions() {
        return sessions;
    }

    public byte[] toBytes() throws IOException {
        try {
            JSONObject json = new JSONObject();
            json.put("app_key", config.getAppId());
            json.put("gid", config.getPluginName());
            json.put("uid", config.getUid());
            JSONArray array = new JSONArray();
            for (SessionEntity s : sessions) {
                array.put(new JSONObject().put("session_id", s.sessionId).put("start_time", s.startTime)
                        .put("end_time", s.endTime).put("app_version", s.appVersion)
                        .put("network", s.network).put("ab_codes", s.abCodes));
            }
            json.put("sessions", array);
            array = new JSONArray();
            for (EventEntity e : events) {
                JSONObject params = new JSONObject();
                for (EventParam p : e.params) {
                    params.put(p.name, p.value);
                }
                array.put(new JSONObject().put("event_id", e.eventId).put("session_id", e.sessionId)
                        .put("start_time", e.startTime).put("duration", e.duration)
                        .put("event_type", e.eventType).put("params", params));
            }
            json.put("events", array);
            array = new JSONArray();
            for (LaunchEntity l : launches) {
                array.put(new JSONObject().put("session_id", l.sessionId).put("start_time", l.startTime)
                        .put("duration", l.duration).put("source", l.source));
            }
            json.put("launches", array);
            array = new JSONArray();
            for (SessionPages sp : sessionPages) {
                for (PageEntity p : sp.pages) {
                    array.put(new JSONObject().put("session_id", p.sessionId).put("page_id", p.pageId)
                            .put("start_time", p.startTime).put("end_time", p.endTime));
                }
            }
            json.put("pages", array);
            array = new JSONArray();
            for (WifiEntity w : wifis) {
                array.put(new JSONObject().put("session_id", w.sessionId).put("name", w.name).put("time", w.time));
            }
            json.put("wifis", array);
            return BinaryJsonWriter.toBytes(json);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}

package com.mt.mttt.share.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads a QQ Weibo user's friends from the friend list server (the setting mttt.qqweibo_friends_url,
 * answering a JSON array of {"name", "nick"}) and keeps the last list of each user for this process.
 */
public class FriendLoader {
	private static final Map<String, FriendCache> saved = new HashMap<String, FriendCache>();
	private final String userId;

	public FriendLoader(String userId) {
		this.userId = userId;
	}

	/**
	 * Fills the cache with the saved list, then with the server's when it answers. False when the
	 * server could not be read.
	 */
	public boolean load(FriendCache cache) {
		synchronized (saved) {
			FriendCache old = saved.get(userId);
			if (old != null && cache.names.isEmpty()) {
				cache.names.addAll(old.names);
				cache.nicks.addAll(old.nicks);
			}
		}
		String base = System.getProperty("mttt.qqweibo_friends_url", "https://open.t.qq.com/api/friends/idollist");
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(base + "?uid="
					+ URLEncoder.encode(String.valueOf(userId), "UTF-8")).openConnection();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
			JSONArray friends = new JSONArray(out.toString("UTF-8"));
			synchronized (cache) {
				cache.names.clear();
				cache.nicks.clear();
				for (int i = 0; i < friends.length(); i++) {
					JSONObject friend = friends.getJSONObject(i);
					cache.names.add(friend.getString("name"));
					cache.nicks.add(friend.optString("nick", friend.getString("name")));
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	public void saveCache(FriendCache cache) {
		synchronized (saved) {
			saved.put(userId, cache);
		}
	}
}

package com.elvevik.koudai.channel;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvevik.koudai.request.CategoryResult;
import com.elvevik.koudai.util.PathCache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏频道（簇、店铺分组等）：存在设置 kd_channels 里，id 为键，值为名称与添加时页面的 path。
 */
public class ChannelAddHelper {
	private static final String PREFS = "kd_channels";
	protected final Context context;
	protected final ChannelAddListener listener;
	private final String store;

	public ChannelAddHelper(Context context, ChannelAddListener listener) {
		this(context, listener, PREFS);
	}

	/** store：存放的设置名 */
	protected ChannelAddHelper(Context context, ChannelAddListener listener, String store) {
		this.context = context;
		this.listener = listener;
		this.store = store;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public boolean contains(String id) {
		return id != null && context.getSharedPreferences(store, Context.MODE_PRIVATE).contains(id);
	}

	public static boolean isAdded(Context context, String id) {
		return id != null && prefs(context).contains(id);
	}

	public boolean addChannel(CategoryResult channel) {
		if (channel == null || channel.id == null) return false;
		JSONObject json = new JSONObject();
		try {
			json.put("name", channel.name);
			String from = PathCache.get("favorite");
			json.put("path", from != null ? from : listener == null ? null : listener.getPath());
		} catch (JSONException e) {
			return false;
		}
		context.getSharedPreferences(store, Context.MODE_PRIVATE).edit().putString(channel.id, json.toString()).apply();
		channel.collectStatus = 1;
		onChannelChanged(channel);
		return true;
	}

	public boolean removeChannel(CategoryResult channel) {
		if (channel == null || channel.id == null) return false;
		context.getSharedPreferences(store, Context.MODE_PRIVATE).edit().remove(channel.id).apply();
		channel.collectStatus = 0;
		onChannelChanged(channel);
		return true;
	}

	/** 添加或删除之后 */
	protected void onChannelChanged(CategoryResult channel) {
	}
}

package com.mt.mttt.share;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.mt.mttt.R;

import java.util.List;

/**
 * Shows the friends that match the current keyword (all of them without one).
 */
class FriendHandler extends Handler {
	private final AtFriendsActivity activity;

	FriendHandler(AtFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.isFinishing() || activity.friendList == null) {
			return;
		}
		synchronized (activity.friendCache) {
			List<Integer> found = activity.friendCache.search(activity.keyword);
			activity.displayNames = new String[found.size()];
			activity.friendNames = new String[found.size()];
			for (int i = 0; i < found.size(); i++) {
				activity.displayNames[i] = activity.friendCache.nicks.get(found.get(i));
				activity.friendNames[i] = activity.friendCache.names.get(found.get(i));
			}
		}
		activity.searchResults = activity.friendNames;
		activity.adapter = new ArrayAdapter<String>(activity, R.layout.at_friends_list_item, activity.displayNames);
		activity.friendList.setAdapter(activity.adapter);
	}
}

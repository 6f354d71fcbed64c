package com.mt.mttt.share;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picks the friend tapped in the list and puts the friend's handle in the search field.
 */
class FriendItemClickListener implements AdapterView.OnItemClickListener {
	private final AtFriendsActivity activity;

	FriendItemClickListener(AtFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.friendNames != null && position < activity.friendNames.length) {
			activity.selectedFriend = activity.friendNames[position];
		}
	}
}

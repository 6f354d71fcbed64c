package com.mt.mttt.share.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's friends: the handle used after "@" and the nickname shown, in the same order.
 */
public class FriendCache {
	public final List<String> names = new ArrayList<String>();
	public final List<String> nicks = new ArrayList<String>();

	/**
	 * Indexes of the friends whose handle or nickname contains the keyword (all for an empty one).
	 */
	public List<Integer> search(String keyword) {
		List<Integer> found = new ArrayList<Integer>();
		for (int i = 0; i < names.size(); i++) {
			if (keyword == null || names.get(i).contains(keyword) || nicks.get(i).contains(keyword)) {
				found.add(i);
			}
		}
		return found;
	}
}

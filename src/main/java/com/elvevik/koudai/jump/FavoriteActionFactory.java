package com.elvevik.koudai.jump;

import android.content.Context;

public class FavoriteActionFactory {
	/** 没有跳转目标时返回 null */
	public static FavoriteAction create(Context context, FavoriteItem item) {
		return item == null ? null : new FavoriteAction(context, item);
	}
}

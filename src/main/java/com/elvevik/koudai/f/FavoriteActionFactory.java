package com.elvevik.koudai.f;

import android.content.Context;

/** 同 com.elvevik.koudai.jump.FavoriteActionFactory */
public class FavoriteActionFactory {
	public static FavoriteAction create(Context context, com.elvevik.koudai.jump.FavoriteItem item) {
		return item == null ? null : new FavoriteAction(context, item);
	}
}

package com.elvevik.koudai.f;

import android.content.Context;

/** 同 com.elvevik.koudai.jump.FavoriteAction */
public class FavoriteAction extends com.elvevik.koudai.jump.FavoriteAction {
	public FavoriteAction(Context context, com.elvevik.koudai.jump.FavoriteItem item) {
		super(context, item);
	}
}
